// Stand-in of the game's MobEffect.
package net.minecraft.world.effect;

public record MobEffect(String name) {}
