// Stand-in for Minecraft's InputUtil (intermediary class_3675).
package net.minecraft;

public class class_3675 {
    /** InputUtil.Type */
    public enum class_307 {
        /** KEYSYM: a keyboard key code */
        field_1668
    }
}
