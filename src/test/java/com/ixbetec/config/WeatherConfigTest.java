/*
 * Checks that settings survive a save and load round trip and fall back to defaults when the file
 * is missing or malformed.
 */
package com.ixbetec.config;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;

class WeatherConfigTest {

    private static final Path FILE = Path.of("config", "weatherwidget.json");
    /**
     * Same order as loaded() returns them: visible, positionX, positionY, scale, showBackground,
     * useCustomIcons.
     */
    private static final List<Object> DEFAULTS = List.of(true, 10, 10, 1.0F, true, true);

    private static List<Object> loaded() {
        WeatherConfig config = new WeatherConfig();
        config.load();
        return List.of(config.isVisible(), config.getPositionX(), config.getPositionY(), config.getScale(),
            config.isShowBackground(), config.isUseCustomIcons());
    }

    @Test
    void keepsSettingsInTheFile() throws Exception {
        Files.deleteIfExists(FILE);
        assertEquals(DEFAULTS, loaded());

        Files.createDirectories(FILE.getParent());
        Files.writeString(FILE, "{\"positionX\": 30, \"scale\": 2.0, \"showBackground\": false}");
        WeatherConfig config = new WeatherConfig();
        config.load();
        config.setVisible(false);
        config.save();
        // Keys absent from the hand-written file keep their defaults, and setVisible(false)
        // reaches the file through save.
        assertEquals(List.of(false, 30, 10, 2.0F, false, true), loaded());

        // Unparseable text makes a fresh config keep every default.
        Files.writeString(FILE, "{ not json");
        assertEquals(DEFAULTS, loaded());
    }
}
