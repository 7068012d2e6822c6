// Stand-in for Minecraft's ClientWorld (intermediary class_638): its rain and thunder state, both gradients and the biome at the player.
package net.minecraft;

public class class_638 {
    private final boolean raining;
    private final boolean thundering;
    private final float rainGradient;
    private final float thunderGradient;
    private final class_1959 biome;

    public class_638(boolean raining, boolean thundering, float rainGradient, float thunderGradient, class_1959 biome) {
        this.raining = raining;
        this.thundering = thundering;
        this.rainGradient = rainGradient;
        this.thunderGradient = thunderGradient;
        this.biome = biome;
    }

    /** isRaining */
    public boolean method_8419() {
        return raining;
    }

    /** isThundering */
    public boolean method_8546() {
        return thundering;
    }

    /** getRainGradient, 0 to 1 */
    public float method_8430(float tickDelta) {
        return rainGradient;
    }

    /** getThunderGradient, 0 to 1 */
    public float method_8478(float tickDelta) {
        return thunderGradient;
    }

    /** getBiome: this world has one biome, the one at the player. */
    public class_6880<class_1959> method_23753(class_2338 pos) {
        return new class_6880<>(biome);
    }
}
