// Stand-in for Minecraft's KeyBinding (intermediary class_304): its key code and the presses not yet consumed.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_304 {
    /** The game's keys by their code; KeyBindingHelper adds to it. */
    public static final Map<Integer, class_304> KEYS = new HashMap<>();

    public final int keyCode;
    private int presses;

    public class_304(String translationKey, class_3675.class_307 type, int keyCode, String category) {
        this.keyCode = keyCode;
    }

    /** wasPressed: true once for each press not yet consumed. */
    public boolean method_1436() {
        if (presses == 0) {
            return false;
        }
        presses--;
        return true;
    }

    /** One press of the key with this code, counted on the binding registered with it, if there is one. */
    public static void press(int keyCode) {
        class_304 binding = KEYS.get(keyCode);
        if (binding != null) {
            binding.presses++;
        }
    }
}
