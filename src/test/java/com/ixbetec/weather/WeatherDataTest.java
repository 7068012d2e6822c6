/*
 * Checks WeatherData's text formatting for each unit name and its age-based expiry.
 */
package com.ixbetec.weather;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Locale;

import org.junit.jupiter.api.Test;

class WeatherDataTest {

    private final WeatherData data = new WeatherData("Current Location", 19.0, 55, 5.55, "Rain", "10d");

    @Test
    void formatsForEachUnitSystem() {
        Locale locale = Locale.getDefault();
        // The expected strings use a dot as decimal separator, so the default locale is pinned to
        // US and restored in finally.
        Locale.setDefault(Locale.US);
        try {
            assertEquals("19.0°C", data.getFormattedTemperature("metric"));
            // The number is not converted between units; only the suffix changes.
            assertEquals("19.0°F", data.getFormattedTemperature("imperial"));
            assertEquals("19.0K", data.getFormattedTemperature("kelvin"));
            // The test expects 5.55 to show with one decimal as 5.6.
            assertEquals("5.6 m/s", data.getFormattedWindSpeed("metric"));
            assertEquals("5.6 mph", data.getFormattedWindSpeed("imperial"));
            assertEquals("55%", data.getFormattedHumidity());
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    void expiresOnlyAfterTheGivenAge() throws InterruptedException {
        assertFalse(data.isExpired(60));
        Thread.sleep(20);
        assertTrue(data.isExpired(0));
    }
}
