// Stand-in of the game's ParticleTypes.
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final ParticleOptions HAPPY_VILLAGER = new ParticleOptions() {};
    public static final ParticleOptions SONIC_BOOM = new ParticleOptions() {};
    public static final ParticleOptions GLOW = new ParticleOptions() {};
}
