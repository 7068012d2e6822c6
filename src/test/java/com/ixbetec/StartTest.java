/*
 * Drives the mod end to end through GameHost with a rainy world and checks the HUD calls it
 * prints.
 */
package com.ixbetec;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.BufferedReader;
import java.io.StringReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import standin.GameHost;

class StartTest {

    @Test
    void rainyWorldShowsRainUntilF8HidesIt() throws Exception {
        // With no settings file, the frame follows the default position, scale and background.
        Files.deleteIfExists(Path.of("config", "weatherwidget.json"));
        List<String> drawn = new ArrayList<>();
        // The second render comes after key 297, the F8 press in the test name, and adds no lines.
        GameHost.run(new BufferedReader(new StringReader(
            "world rain 1.0 0.8\ntick 1\nrender\nkey 297\ntick 1\nrender\n")), drawn::add);
        // The first frame alone; the one after F8 draws nothing.
        assertEquals(List.of("matrix push", "matrix scale 1.0 1.0 1.0", "fill 6 6 99 38 #80000000",
            "texture weatherwidget:textures/weather/rain.png 10 10 24 24 found",
            "text \"Rain\" 40 18 #FFFFFFFF", "matrix pop"), drawn);
    }
}
