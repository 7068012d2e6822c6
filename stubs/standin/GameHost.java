// Stand-in host for the game: loads the mod through fabric.mod.json as Fabric Loader does, then drives it
// with commands read one a line (world, tick, key, render) in place of Minecraft's world, ticks, keys and frames.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_1959;
import net.minecraft.class_2338;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.minecraft.class_9779;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.function.Consumer;

public final class GameHost {
    private static final int F1 = 290;

    public static void main(String[] args) throws Exception {
        run(new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)), System.out::println);
    }

    /** Makes the client, loads the mods, then carries out each command until the input ends. */
    public static void run(BufferedReader in, Consumer<String> out) throws Exception {
        class_310 client = class_310.method_1551();
        try (Reader modJson = new InputStreamReader(GameHost.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            // Each client entry is read as a class name string and built through its no-argument
            // constructor; Fabric Loader also accepts object entries with an adapter, which
            // getAsString rejects here.
            for (JsonElement entrypoint : JsonParser.parseReader(modJson).getAsJsonObject()
                    .getAsJsonObject("entrypoints").getAsJsonArray("client")) {
                ((ClientModInitializer) Class.forName(entrypoint.getAsString()).getDeclaredConstructor().newInstance())
                    .onInitializeClient();
            }
        }
        for (String line; (line = in.readLine()) != null; ) {
            String[] words = line.trim().split("\\s+");
            switch (words[0]) {
                case "world" -> {
                    boolean thunder = words[1].equals("thunder");
                    float gradient = Float.parseFloat(words[2]);
                    client.field_1687 = new class_638(thunder || words[1].equals("rain"), thunder, gradient,
                        thunder ? gradient : 0.0F, new class_1959(Float.parseFloat(words[3])));
                    client.field_1724 = new class_746(new class_2338(0, 64, 0));
                }
                case "tick" -> {
                    for (int i = Integer.parseInt(words[1]); i > 0; i--) {
                        // Only the end-of-tick event fires, so the world set by the last world
                        // command stays as it is between ticks, unlike the game's.
                        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
                        Thread.sleep(50);
                    }
                }
                case "key" -> {
                    int code = Integer.parseInt(words[1]);
                    if (code == F1) {
                        client.field_1690.field_1842 = !client.field_1690.field_1842;
                    } else {
                        class_304.press(code);
                    }
                }
                case "render" -> HudRenderCallback.EVENT.invoker().onHudRender(new class_332(out), new class_9779());
                default -> out.accept("unknown command: " + line);
            }
        }
    }
}
