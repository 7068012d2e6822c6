/*
 * Checks how WeatherManager turns the client's world state into WeatherData: when data first
 * appears, which condition and icon are chosen, the derived numbers, and the update throttle. Each
 * test gets a new manager, but the client singleton is shared, so every test sets its world and
 * player itself.
 */
package com.ixbetec.weather;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ixbetec.config.WeatherConfig;

import net.minecraft.class_1959;
import net.minecraft.class_2338;
import net.minecraft.class_310;
import net.minecraft.class_638;
import net.minecraft.class_746;

import org.junit.jupiter.api.Test;

class WeatherManagerTest {

    private final class_310 client = class_310.method_1551();
    private final WeatherManager manager = new WeatherManager(new WeatherConfig());

    private void loadWorld(boolean raining, boolean thundering, float gradient, float biomeTemperature) {
        // The thunder gradient follows the rain gradient only while thundering, and is 0
        // otherwise.
        client.field_1687 = new class_638(raining, thundering, gradient, thundering ? gradient : 0.0F,
            new class_1959(biomeTemperature));
        client.field_1724 = new class_746(new class_2338(0, 64, 0));
    }

    private String forced(boolean raining, boolean thundering, float gradient, float biomeTemperature) {
        loadWorld(raining, thundering, gradient, biomeTemperature);
        manager.forceUpdate();
        return manager.getCurrentWeather().getDescription() + " " + manager.getCurrentWeather().getIconCode();
    }

    @Test
    void noDataUntilWorldAndPlayerAreLoaded() {
        client.field_1687 = null;
        client.field_1724 = null;
        manager.tick();
        assertFalse(manager.hasWeatherData());
        // A world with no player still gives no data; both must be set.
        loadWorld(true, false, 1.0F, 0.8F);
        client.field_1724 = null;
        manager.tick();
        assertFalse(manager.hasWeatherData());
        loadWorld(true, false, 1.0F, 0.8F);
        manager.tick();
        assertTrue(manager.hasWeatherData());
    }

    @Test
    void readsConditionTemperatureAndIntensity() {
        // Thunder is chosen before the cold-biome snow, and a rain gradient of 0.1 reads as Clear
        // although the world is raining.
        assertEquals("Thunder 11d", forced(true, true, 1.0F, 0.1F));
        assertEquals("Snow 13d", forced(true, false, 1.0F, 0.1F));
        assertEquals("Rain 10d", forced(true, false, 1.0F, 0.8F));
        assertEquals("Clear 01d", forced(true, false, 0.1F, 0.8F));

        // Gradient 0.555 with biome temperature 0.8 fixes the expected 19.0 temperature, 55
        // humidity and 5.55 wind speed.
        forced(true, false, 0.555F, 0.8F);
        WeatherData data = manager.getCurrentWeather();
        assertEquals(19.0, data.getTemperature(), 1e-5);
        assertEquals(55, data.getHumidity());
        assertEquals(5.55, data.getWindSpeed(), 1e-5);
    }

    @Test
    void tickWaitsFiveSecondsButForceUpdateDoesNot() {
        loadWorld(true, false, 1.0F, 0.8F);
        manager.tick();
        loadWorld(false, false, 0.0F, 0.8F);
        // A second tick right after the first keeps the old Rain, while forceUpdate reads the new
        // clear world at once.
        manager.tick();
        assertEquals("Rain", manager.getCurrentWeather().getDescription());
        manager.forceUpdate();
        assertEquals("Clear", manager.getCurrentWeather().getDescription());
    }
}
