// Stand-in of the game's ParticleOptions.
package net.minecraft.core.particles;

public interface ParticleOptions {
}
