// Stand-in for Minecraft's RenderTickCounter (intermediary class_9779); it is only handed to the HUD callback.
package net.minecraft;

public class class_9779 {
}
