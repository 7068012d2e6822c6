// Stand-in for Minecraft's TextRenderer (intermediary class_327); it is only handed to drawText.
package net.minecraft;

public class class_327 {
}
