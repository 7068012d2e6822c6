// Stand-in for Minecraft's DrawContext (intermediary class_332): prints each call on a line of its own.
package net.minecraft;

import java.util.function.Consumer;
import java.util.function.Function;

public class class_332 {
    private final Consumer<String> out;
    private final class_4587 matrices;

    public class_332(Consumer<String> out) {
        this.out = out;
        this.matrices = new class_4587(out);
    }

    /** getMatrices */
    public class_4587 method_51448() {
        return matrices;
    }

    /** fill */
    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        out.accept(String.format("fill %d %d %d %d #%08X", x1, y1, x2, y2, color));
    }

    /** drawTexture: says whether the texture is on the classpath, where the game looks for it. */
    public void method_25290(Function<class_2960, class_1921> renderLayers, class_2960 texture, int x, int y,
                             float u, float v, int width, int height, int textureWidth, int textureHeight) {
        class_2960 id = renderLayers.apply(texture).texture();
        boolean found = class_332.class.getClassLoader().getResource("assets/" + id.namespace() + "/" + id.path()) != null;
        out.accept(String.format("texture %s %d %d %d %d %s", id, x, y, width, height, found ? "found" : "missing"));
    }

    /** drawText; with no font here, the width of the text is not measured. */
    public int method_51433(class_327 textRenderer, String text, int x, int y, int color, boolean shadow) {
        out.accept(String.format("text \"%s\" %d %d #%08X", text, x, y, color));
        return x;
    }
}
