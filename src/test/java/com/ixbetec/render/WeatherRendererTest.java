/*
 * Renders single frames of the widget into a recording draw context and compares the printed
 * calls, one frame for each settings file written. All tests share one client singleton, set up
 * once with a rainy world, so any state a test changes there must be restored.
 */
package com.ixbetec.render;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ixbetec.WeatherWidgetClient;
import com.ixbetec.config.WeatherConfig;

import net.minecraft.class_1921;
import net.minecraft.class_1959;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.minecraft.class_9779;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The default frame is checked by StartTest, through the stand-in host. */
class WeatherRendererTest {

    private static final Path FILE = Path.of("config", "weatherwidget.json");
    private static final class_310 CLIENT = class_310.method_1551();
    private final List<String> drawn = new ArrayList<>();

    @BeforeAll
    static void rainyWorld() throws Exception {
        Files.createDirectories(FILE.getParent());
        // Raining, not thundering, rain gradient 1.0, biome temperature 0.8, which
        // WeatherManagerTest shows reading as Rain with icon 10d.
        CLIENT.field_1687 = new class_638(true, false, 1.0F, 0.0F, new class_1959(0.8F));
        CLIENT.field_1724 = new class_746(new class_2338(0, 64, 0));
        // Initialising the client entry point creates the instance that getInstance returns;
        // forceUpdate fills the weather data without waiting for a tick.
        new WeatherWidgetClient().onInitializeClient();
        WeatherWidgetClient.getInstance().getWeatherManager().forceUpdate();
    }

    /**
     * Each call overwrites the settings file, loads it into a new config and renders once into
     * context, whose lines go to drawn.
     */
    private List<String> draw(String settings, class_332 context) throws Exception {
        Files.writeString(FILE, settings);
        drawn.clear();
        WeatherConfig config = new WeatherConfig();
        config.load();
        new WeatherRenderer(config).render(context, new class_9779());
        return drawn;
    }

    private List<String> draw(String settings) throws Exception {
        return draw(settings, new class_332(drawn::add));
    }

    @Test
    void followsPositionScaleBackgroundAndIcons() throws Exception {
        // At scale 2.0 the expected coordinates are halved, 100 becoming 50, so the matrix scale
        // brings them back; the background runs from 4 before the icon to 89 past it across and 28
        // past it down, here 46 to 139 and 46 to 78.
        assertEquals(List.of("matrix push", "matrix scale 2.0 2.0 1.0", "fill 46 46 139 78 #80000000",
            "texture weatherwidget:textures/weather/rain.png 50 50 24 24 found",
            "text \"Rain\" 80 58 #FFFFFFFF", "matrix pop"),
            draw("{\"positionX\": 100, \"positionY\": 100, \"scale\": 2.0}"));
        assertEquals(List.of("matrix push", "matrix scale 1.0 1.0 1.0",
            "texture weatherwidget:textures/weather/rain.png 10 10 24 24 found",
            "text \"Rain\" 40 18 #FFFFFFFF", "matrix pop"), draw("{\"showBackground\": false}"));
        assertEquals(List.of("matrix push", "matrix scale 1.0 1.0 1.0", "fill 6 6 99 38 #80000000",
            "text \"Rain\" 40 18 #FFFFFFFF", "matrix pop"), draw("{\"useCustomIcons\": false}"));
    }

    @Test
    void drawsNothingWhenHidden() throws Exception {
        assertEquals(List.of(), draw("{\"visible\": false}"));
        // Setting hudHidden, as F1 does, must also blank the frame; it is reset because CLIENT
        // outlives this test.
        CLIENT.field_1690.field_1842 = true;
        assertEquals(List.of(), draw("{}"));
        CLIENT.field_1690.field_1842 = false;
    }

    @Test
    void textureThatThrowsGivesASquareInTheConditionsColour() throws Exception {
        // When drawTexture throws, the expected frame has a 24 by 24 fill at the icon's place, 10
        // to 34, in the colour the test name ties to the condition.
        class_332 failingTextures = new class_332(drawn::add) {
            @Override
            public void method_25290(Function<class_2960, class_1921> renderLayers, class_2960 texture, int x, int y,
                                     float u, float v, int width, int height, int textureWidth, int textureHeight) {
                throw new IllegalStateException("texture not loaded");
            }
        };
        assertEquals(List.of("matrix push", "matrix scale 1.0 1.0 1.0", "fill 6 6 99 38 #80000000",
            "fill 10 10 34 34 #FF4169E1", "text \"Rain\" 40 18 #FFFFFFFF", "matrix pop"),
            draw("{}", failingTextures));
    }
}
