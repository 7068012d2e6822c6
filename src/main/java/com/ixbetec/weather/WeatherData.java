/*
 * Holds one weather reading whose fields are fixed at construction and stamped with the wall-clock
 * time in milliseconds. isExpired measures age against that stamp. The format methods turn the
 * stored numbers into display strings, and the units argument only picks the suffix, with no
 * conversion of the value.
 */
package com.ixbetec.weather;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * Represents weather data for a specific location.
 */
@Environment(EnvType.CLIENT)
public class WeatherData {
    private final String location;
    private final double temperature;
    private final int humidity;
    private final double windSpeed;
    private final String description;
    private final String iconCode;
    /**
     * Set from System.currentTimeMillis in the constructor rather than passed in, so it records
     * when the object was built.
     */
    private final long timestamp;

    public WeatherData(String location, double temperature, int humidity, double windSpeed, 
                       String description, String iconCode) {
        this.location = location;
        this.temperature = temperature;
        this.humidity = humidity;
        this.windSpeed = windSpeed;
        this.description = description;
        this.iconCode = iconCode;
        this.timestamp = System.currentTimeMillis();
    }

    public String getLocation() {
        return location;
    }

    public double getTemperature() {
        return temperature;
    }

    public int getHumidity() {
        return humidity;
    }

    public double getWindSpeed() {
        return windSpeed;
    }

    public String getDescription() {
        return description;
    }

    public String getIconCode() {
        return iconCode;
    }

    public long getTimestamp() {
        return timestamp;
    }

    /**
     * Checks if the data is older than the given maximum age.
     */
    public boolean isExpired(int maxAgeSeconds) {
        long currentTime = System.currentTimeMillis();
        // The comparison is strict. With maxAgeSeconds 5 the limit is 5000 ms, so data exactly
        // 5000 ms old is not expired but 5001 ms is. The 1000L keeps the multiplication in long
        // arithmetic.
        return (currentTime - timestamp) > (maxAgeSeconds * 1000L);
    }

    /**
     * Formats the temperature based on the unit system.
     */
    public String getFormattedTemperature(String units) {
        String symbol;
        // A null units string makes this switch throw NullPointerException. Any unmatched string
        // falls back to °C, and the number is never converted: 20.0 with "imperial" gives
        // "20.0°F".
        switch (units) {
            case "imperial":
                symbol = "°F";
                break;
            case "kelvin":
                symbol = "K";
                break;
            default:
                symbol = "°C";
                break;
        }
        // String.format uses the default locale, so the decimal separator may be a comma.
        return String.format("%.1f%s", temperature, symbol);
    }

    /**
     * Formats the wind speed based on the unit system.
     */
    public String getFormattedWindSpeed(String units) {
        String speedUnit;
        // Only "imperial" changes the suffix; "kelvin" and every other string get m/s.
        switch (units) {
            case "imperial":
                speedUnit = "mph";
                break;
            default:
                speedUnit = "m/s";
                break;
        }
        return String.format("%.1f %s", windSpeed, speedUnit);
    }

    /**
     * Formats the humidity as a percentage.
     */
    public String getFormattedHumidity() {
        // The value is not range-checked; 55 gives "55%".
        return humidity + "%";
    }
}
