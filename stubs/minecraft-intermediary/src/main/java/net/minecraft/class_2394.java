// Stand-in of the game's ParticleEffect.
package net.minecraft;

public record class_2394(String id) {}
