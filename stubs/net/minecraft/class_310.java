// Stand-in for Minecraft's MinecraftClient (intermediary class_310): the one client, with no world or player until one is loaded.
package net.minecraft;

public class class_310 {
    private static class_310 instance;

    /** options */
    public final class_315 field_1690 = new class_315();
    /** textRenderer */
    public final class_327 field_1772 = new class_327();
    /** world, null until a world is loaded */
    public class_638 field_1687;
    /** player, null until a world is loaded */
    public class_746 field_1724;

    /** getInstance: made on first call. */
    public static class_310 method_1551() {
        if (instance == null) {
            instance = new class_310();
        }
        return instance;
    }
}
