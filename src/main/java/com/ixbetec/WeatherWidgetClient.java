/*
 * Sets up the weather widget on the client. It loads one config, then builds a WeatherManager and
 * a WeatherRenderer that both hold that same config object. It registers a toggle key, a HUD
 * callback that draws the widget, and an end-of-tick handler that reads the key and then ticks the
 * manager. The static instance lets other classes reach the manager through getInstance. It stays
 * null until onInitializeClient runs.
 */
package com.ixbetec;

import com.ixbetec.config.WeatherConfig;
import com.ixbetec.render.WeatherRenderer;
import com.ixbetec.weather.WeatherManager;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_304;
import net.minecraft.class_3675;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Main client class for the WeatherWidget mod.
 * Handles Client-Side initialization and coordinates all components.
 */
@Environment(EnvType.CLIENT)
public class WeatherWidgetClient implements ClientModInitializer {
    
    public static final String MOD_ID = "weatherwidget";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
    
    /**
     * Assigned first in onInitializeClient, so getInstance returns null until initialization
     * starts; the renderer checks for that null before using the manager.
     */
    private static WeatherWidgetClient instance;

    private WeatherConfig config;
    private WeatherManager weatherManager;
    private WeatherRenderer weatherRenderer;

    private static class_304 toggleWeatherKey;

    @Override
    public void onInitializeClient() {
        instance = this;
        LOGGER.info("Initializing WeatherWidget mod...");

        // Initialize configuration
        config = new WeatherConfig();
        // Must run before the manager and renderer are constructed, because both keep this
        // reference and read settings from it.
        config.load();
        
        // Initialize Minecraft weather manager
        weatherManager = new WeatherManager(config);
        
        // Initialize renderer
        weatherRenderer = new WeatherRenderer(config);
        
        // Registriere KeyBinding für Wetter-Toggle
        toggleWeatherKey = KeyBindingHelper.registerKeyBinding(new class_304(
            "key.weatherwidget.toggle",
            class_3675.class_307.field_1668,
            297, // F8 Key
            "category.weatherwidget.general"
        ));
        
        // Register HUD render callback
        HudRenderCallback.EVENT.register((drawContext, tickCounter) -> {
            // The renderer repeats this visibility check itself; this outer check just skips the
            // call when the widget is hidden.
            if (config.isVisible()) {
                weatherRenderer.render(drawContext, tickCounter);
            }
        });
        
        // Register tick handler for Minecraft weather updates
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Prüfe Keybindings
            if (toggleWeatherKey.method_1436()) {
                // Each key press flips visibility once, and save runs right after, so the stored
                // config follows every toggle.
                config.setVisible(!config.isVisible());
                config.save();
                LOGGER.info("Weather widget visibility toggled: {}", config.isVisible());
            }
            
            // Update Minecraft weather
            weatherManager.tick();
        });
        
        LOGGER.info("WeatherWidget mod initialized successfully!");
    }

    /**
     * Returns null if called before onInitializeClient.
     */
    public static WeatherWidgetClient getInstance() {
        return instance;
    }

    public WeatherConfig getConfig() {
        return config;
    }

    public WeatherManager getWeatherManager() {
        return weatherManager;
    }

    public WeatherRenderer getWeatherRenderer() {
        return weatherRenderer;
    }
}
