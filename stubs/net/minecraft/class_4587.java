// Stand-in for Minecraft's MatrixStack (intermediary class_4587): prints each call on a line of its own.
package net.minecraft;

import java.util.function.Consumer;

public class class_4587 {
    private final Consumer<String> out;

    public class_4587(Consumer<String> out) {
        this.out = out;
    }

    /** push */
    public void method_22903() {
        out.accept("matrix push");
    }

    /** scale */
    public void method_22905(float x, float y, float z) {
        out.accept("matrix scale " + x + " " + y + " " + z);
    }

    /** pop */
    public void method_22909() {
        out.accept("matrix pop");
    }
}
