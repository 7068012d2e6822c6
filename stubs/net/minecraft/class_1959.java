// Stand-in for Minecraft's Biome (intermediary class_1959): its temperature (0.8 plains, below 0.15 snowy).
package net.minecraft;

public class class_1959 {
    private final float temperature;

    public class_1959(float temperature) {
        this.temperature = temperature;
    }

    /** getTemperature */
    public float method_8712() {
        return temperature;
    }
}
