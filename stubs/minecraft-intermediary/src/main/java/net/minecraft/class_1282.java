// Stand-in of the game's DamageSource.
package net.minecraft;

public record class_1282(String type) {}
