// Stand-in of the game's DataComponentType.
package net.minecraft.core.component;

public record DataComponentType<T>(String id) {}
