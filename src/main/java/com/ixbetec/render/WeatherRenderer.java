package com.ixbetec.render;

import com.ixbetec.WeatherWidgetClient;
import com.ixbetec.config.WeatherConfig;
import com.ixbetec.weather.WeatherData;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_9779;

/**
 * Renders the weather widget on the HUD.
 * Displays weather icon and weather description.
 * Horizontal layout with icon left, text right.
 */
@Environment(EnvType.CLIENT)
public class WeatherRenderer {
    
    private final WeatherConfig config;
    private final class_310 client;
    
    // Weather icon textures
    private static final class_2960 CLEAR_ICON = class_2960.method_60655(WeatherWidgetClient.MOD_ID, "textures/weather/clear.png");
    private static final class_2960 RAIN_ICON = class_2960.method_60655(WeatherWidgetClient.MOD_ID, "textures/weather/rain.png");
    private static final class_2960 SNOW_ICON = class_2960.method_60655(WeatherWidgetClient.MOD_ID, "textures/weather/snow.png");
    private static final class_2960 THUNDERSTORM_ICON = class_2960.method_60655(WeatherWidgetClient.MOD_ID, "textures/weather/thunderstorm.png");

    public WeatherRenderer(WeatherConfig config) {
        this.config = config;
        this.client = class_310.method_1551();
    }

    /**
     * Renders the weather widget on the HUD.
     */
    public void render(class_332 context, class_9779 tickCounter) {
        // Also returns when client.field_1690.field_1842 is set, so nothing is drawn in that
        // state.
        if (!config.isVisible() || client.field_1690.field_1842) {
            return;
        }

        WeatherWidgetClient instance = WeatherWidgetClient.getInstance();
        // No data exists until WeatherManager has seen a world and a player, so the first frames
        // draw nothing.
        if (instance == null || !instance.getWeatherManager().hasWeatherData()) {
            return;
        }

        WeatherData weatherData = instance.getWeatherManager().getCurrentWeather();
        if (weatherData == null) {
            return;
        }

        renderWeatherWidget(context, weatherData);
    }

    /**
     * Renders the complete weather widget with horizontal layout.
     */
    private void renderWeatherWidget(class_332 context, WeatherData weatherData) {
        int x = config.getPositionX();
        int y = config.getPositionY();
        float scale = config.getScale();

        // Apply scale transformation
        context.method_51448().method_22903();
        // Pushed here and popped at the end of renderWeatherWidget; every path between them must
        // reach the pop, or the scale leaks into later HUD drawing.
        context.method_51448().method_22905(scale, scale, 1.0F);
        
        // Adjust coordinates for scaling
        x = (int)(x / scale);
        // Divided so the scaled drawing still lands at the configured screen position: position
        // 100 at scale 2 becomes 50, which draws at 100. The int cast truncates, so odd positions
        // can shift by a pixel.
        y = (int)(y / scale);

        // Calculate dimensions
        int widgetWidth = 85;
        int widgetHeight = calculateWidgetHeight();

        // Render background if enabled
        if (config.isShowBackground()) {
            // With the 85x24 box this gives a 93x32 rectangle from (x-4, y-4). Alpha 0x80 is about
            // half opacity.
            int padding = 4;
            context.method_25294(x - padding, y - padding, 
                        x + widgetWidth + padding, y + widgetHeight + padding, 
                        0x80000000); // Semi-transparent black
        }

        class_327 textRenderer = client.field_1772;

        // Render weather icon on the left
        int iconSize = 24;
        if (config.isUseCustomIcons()) {
            class_2960 iconId = getWeatherIcon(weatherData.getIconCode());
            
            try {
                // Drawn at 24x24 with u/v at 0 and a 24x24 texture size, so the whole image is
                // used without tiling.
                context.method_25290(class_1921::method_62277, iconId, x, y, 0.0F, 0.0F, iconSize, iconSize, iconSize, iconSize);
            } catch (Exception e) {
                // Fallback: Zeichne ein farbiges Quadrat statt des Icons
                int iconColor = getIconColor(weatherData.getIconCode());
                // Only reached when the texture draw throws; the square uses the same 24 px size
                // so the text position does not change.
                context.method_25294(x, y, x + iconSize, y + iconSize, iconColor);
            }
        }

        // Render weather description on the right
        String description = capitalizeFirst(weatherData.getDescription());
        int textX = x + iconSize + 6; // 6px Abstand zum Icon
        // Offset by the icon even when custom icons are off, so the text keeps its place. With
        // iconSize 24 it sits at y+8, which centres text about 8 px tall.
        int textY = y + iconSize / 2 - 4; // Text zentriert
        context.method_51433(textRenderer, description, textX, textY, -1, false);

        context.method_51448().method_22909();
    }

    /**
     * Calculates the total height of the widget.
     */
    private int calculateWidgetHeight() {
        return 24; // Icon size only
    }

    /**
     * Gets the appropriate weather icon based on the weather condition.
     */
    private class_2960 getWeatherIcon(String iconCode) {
        // Callers must pass codes of at least two characters; a single character makes
        // substring(0, 2) throw StringIndexOutOfBoundsException.
        if (iconCode == null || iconCode.isEmpty()) {
            return CLEAR_ICON;
        }

        // Map OpenWeatherMap icon codes to Minecraft weather types
        // Icon codes: 01d (clear), 02d-04d (clouds), 09d-10d (rain), 11d (thunderstorm), 13d (snow), 50d (mist)
        switch (iconCode.substring(0, 2)) {
            case "01": // Clear sky
                return CLEAR_ICON;
            case "02": // Few clouds
            case "03": // Scattered clouds
            case "04": // Broken clouds
                // Clouds, mist and unknown codes all use the clear icon; only rain, thunderstorm
                // and snow get their own.
                return CLEAR_ICON;
            case "09": // Shower rain
            case "10": // Rain
                return RAIN_ICON;
            case "11": // Thunderstorm
                return THUNDERSTORM_ICON;
            case "13": // Snow
                return SNOW_ICON;
            case "50": // Mist/Fog
                return CLEAR_ICON;
            default:
                return CLEAR_ICON;
        }
    }

    /**
     * Capitalizes the first letter of a string.
     */
    private String capitalizeFirst(String text) {
        if (text == null || text.isEmpty()) {
            return text;
        }
        // toUpperCase uses the default locale, so the first letter can differ between locales.
        return text.substring(0, 1).toUpperCase() + text.substring(1);
    }

    /**
     * Gibt eine passende Farbe für das Icon basierend auf dem Wettertyp zurück.
     */
    private int getIconColor(String iconCode) {
        if (iconCode == null || iconCode.isEmpty()) {
            return 0xFF87CEEB; // Sky blue
        }

        // Only "10" maps to blue here, so "09" gets the default sky blue even though
        // getWeatherIcon treats it as rain.
        switch (iconCode.substring(0, 2)) {
            case "01": // Clear sky - Orange/Sonne
                return 0xFFFFD700; // Gold
            case "10": // Rain - Blau
                return 0xFF4169E1; // Royal blue
            case "11": // Thunderstorm - Lila
                return 0xFF800080; // Purple
            case "13": // Snow - Weiß
                return 0xFFFFFFFF; // White
            default:
                return 0xFF87CEEB; // Sky blue
        }
    }
    
    /**
     * Gibt die Glow-Farbe für den Schein hinter dem Icon zurück (ARGB Format mit Alpha).
     */
    private int getGlowColor(String iconCode) {
        if (iconCode == null || iconCode.isEmpty()) {
            return 0x20FFD700; // Sichtbarer Gold Glow
        }
        
        switch (iconCode.substring(0, 2)) {
            case "01": // Clear sky - Gold Schein
                return 0x20FFD700; // Sichtbarer Gold
            case "10": // Rain - Blauer Schein
                return 0x204169E1; // Sichtbarer blauer Schein
            case "11": // Thunderstorm - Lila Schein
                return 0x20800080; // Sichtbarer lila Schein
            case "13": // Snow - Weißer Schein
                return 0x20FFFFFF; // Sichtbarer weißer Schein
            default:
                return 0x2087CEEB; // Sichtbarer default
        }
    }
    
    /**
     * Zeichnet ein Rechteck mit Füllfarbe (der Radius wird nicht verwendet).
     */
    private void drawRoundedRect(class_332 context, int x, int y, int width, int height, int radius, int color) {
        context.method_25294(x, y, x + width, y + height, color);
    }
    
    /**
     * Zeichnet einen Rand innerhalb des übergebenen Rechtecks (der Radius wird nicht verwendet).
     */
    private void drawRoundedBorder(class_332 context, int x, int y, int width, int height, int radius, int color) {
        int borderWidth = 1;
        // Zeichne die Ränder innerhalb des Rechtecks
        context.method_25294(x, y, x + width, y + borderWidth, color);               // Oben
        context.method_25294(x, y + height - borderWidth, x + width, y + height, color); // Unten
        context.method_25294(x, y, x + borderWidth, y + height, color);               // Links
        context.method_25294(x + width - borderWidth, y, x + width, y + height, color); // Rechts
    }
}
