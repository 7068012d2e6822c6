/*
 * Holds the widget's six display settings and keeps them as pretty-printed JSON in
 * config/weatherwidget.json, a path resolved against the working directory. load replaces all six
 * fields from a parsed copy, but only when the file exists and parses; otherwise the current
 * values stay. save writes every field back, replacing the file's contents. Only visible has a
 * setter, so the other five change only through the file.
 */
package com.ixbetec.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Settings of the weather widget, kept as JSON in config/weatherwidget.json under the game
 * directory.
 */
@Environment(EnvType.CLIENT)
public class WeatherConfig {

    private static final Logger LOGGER = LoggerFactory.getLogger("WeatherWidget");
    private static final Path CONFIG_FILE = Path.of("config", "weatherwidget.json");
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    private boolean visible = true;
    private int positionX = 10;
    private int positionY = 10;
    private float scale = 1.0F;
    private boolean showBackground = true;
    private boolean useCustomIcons = true;

    /**
     * Reads the settings file; without one, or when it cannot be read, the defaults stay.
     */
    public void load() {
        if (!Files.exists(CONFIG_FILE)) {
            return;
        }
        try (Reader reader = Files.newBufferedReader(CONFIG_FILE)) {
            // Gson builds the copy through the no-argument constructor, so a key missing from the
            // file keeps its field initializer's value: {"positionX": 30} gives positionX 30 and
            // positionY 10.
            WeatherConfig loaded = GSON.fromJson(reader, WeatherConfig.class);
            // An empty file gives null here, and then the current values are kept.
            if (loaded != null) {
                visible = loaded.visible;
                positionX = loaded.positionX;
                positionY = loaded.positionY;
                scale = loaded.scale;
                showBackground = loaded.showBackground;
                useCustomIcons = loaded.useCustomIcons;
            }
        } catch (IOException | JsonParseException e) {
            LOGGER.warn("Could not read {}, using the defaults: {}", CONFIG_FILE, e.getMessage());
        }
    }

    /**
     * Writes the settings file, making its folder first.
     */
    public void save() {
        try {
            Files.createDirectories(CONFIG_FILE.getParent());
            // Gson skips static fields, so the file holds exactly the six instance fields.
            Files.writeString(CONFIG_FILE, GSON.toJson(this));
        } catch (IOException e) {
            LOGGER.error("Could not save {}: {}", CONFIG_FILE, e.getMessage());
        }
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public int getPositionX() {
        return positionX;
    }

    public int getPositionY() {
        return positionY;
    }

    public float getScale() {
        return scale;
    }

    public boolean isShowBackground() {
        return showBackground;
    }

    public boolean isUseCustomIcons() {
        return useCustomIcons;
    }
}
