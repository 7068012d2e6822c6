package com.ixbetec.weather;

import com.ixbetec.config.WeatherConfig;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1959;
import net.minecraft.class_2338;
import net.minecraft.class_310;
import net.minecraft.class_638;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Manages Minecraft weather data for the player's current location.
 * Provides weather information based on biome and weather conditions.
 */
@Environment(EnvType.CLIENT)
public class WeatherManager {
    
    private static final Logger LOGGER = LoggerFactory.getLogger("WeatherWidget");
    
    private final WeatherConfig config;
    private final class_310 client;
    
    private WeatherData currentWeather;
    /**
     * Starting at 0 makes the first tick see a huge elapsed time; currentWeather is null then
     * anyway.
     */
    private long lastUpdateTime = 0;

    public WeatherManager(WeatherConfig config) {
        this.config = config;
        this.client = class_310.method_1551();
    }

    /**
     * Called every tick to check if weather should be updated.
     */
    public void tick() {
        long currentTime = System.currentTimeMillis();
        // Integer division rounds down, so ">= 5" below means at least 5000 ms have passed.
        long timeSinceLastUpdate = (currentTime - lastUpdateTime) / 1000;

        // While no world is loaded currentWeather stays null, so an update is tried on every tick
        // until it succeeds.
        if (currentWeather == null || timeSinceLastUpdate >= 5) { // Update every 5 seconds
            updateMinecraftWeather();
        }
    }

    /**
     * Updates weather information based on Minecraft's current weather state.
     * All information comes from Minecraft - no external APIs.
     */
    private void updateMinecraftWeather() {
        // Returns without touching currentWeather or lastUpdateTime, so the last data is kept.
        if (client.field_1687 == null || client.field_1724 == null) {
            return;
        }

        class_638 world = client.field_1687;
        class_2338 playerPos = client.field_1724.method_24515();
        
        // Get current weather conditions
        boolean isRaining = world.method_8419();
        boolean isThundering = world.method_8546();
        // This gradient also fills the humidity and wind fields: 0.555 gives humidity 55
        // (truncated) and wind 5.55.
        float rainGradient = world.method_8430(1.0F);
        float thunderGradient = world.method_8478(1.0F);
        
        // Get biome information
        class_1959 biome = world.method_23753(playerPos).comp_349();
        String biomeName = getBiomeName(biome);
        float biomeTemperature = biome.method_8712();
        
        // Determine weather type based on Minecraft conditions
        String iconCode;
        String description;
        
        // Thunder is checked first, so a cold biome during a thunderstorm shows "Thunder", not
        // "Snow". A gradient of 0.1 or less counts as no weather, so fading rain shows as clear.
        if (isThundering && thunderGradient > 0.1F) {
            iconCode = "11d";
            description = "Thunder";
        } else if (isRaining && rainGradient > 0.1F) {
            // Check if it's snow based on temperature
            if (biomeTemperature < 0.15F) {
                // Below 0.15, which converts to 0.15 * 30 - 5 = -0.5 °C, rain is reported as snow.
                // A biome value of 0.8 gives 19.0 °C.
                iconCode = "13d";
                description = "Snow";
            } else {
                iconCode = "10d";
                description = "Rain";
            }
        } else {
            iconCode = "01d";
            description = "Clear";
        }
        
        // Convert Minecraft temperature to Celsius
        // Minecraft temp range is roughly -0.5 to 2.0, convert to -20 to 55 Celsius
        double temperatureCelsius = biomeTemperature * 30.0 - 5.0;
        
        // Create weather data
        currentWeather = new WeatherData(
            biomeName,
            temperatureCelsius,
            (int)(rainGradient * 100), // "Humidity" represents rain intensity (0-100)
            rainGradient * 10.0, // "Wind speed" represents rain intensity (0-10)
            description,
            iconCode
        );
        
        // Set only after a successful update, so the 5-second wait counts from the last real
        // reading.
        lastUpdateTime = System.currentTimeMillis();
        LOGGER.debug("Minecraft weather updated: {} in {} (temp: {}°C, rain: {})", 
            description, biomeName, String.format("%.1f", temperatureCelsius), String.format("%.1f", rainGradient));
    }
    
    /**
     * Gets the biome name.
     */
    private String getBiomeName(class_1959 biome) {
        // Return generic biome name
        return "Current Location";
    }

    /**
     * Gets the current weather data.
     */
    public WeatherData getCurrentWeather() {
        return currentWeather;
    }

    /**
     * Checks if weather data is available.
     */
    public boolean hasWeatherData() {
        return currentWeather != null;
    }

    /**
     * Forces an immediate weather update.
     */
    public void forceUpdate() {
        // Skips the 5-second wait; does nothing when no world or player is loaded.
        updateMinecraftWeather();
    }
}
