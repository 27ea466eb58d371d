// Stand-in of the game's Potions.
package net.minecraft.world.item.alchemy;

import net.minecraft.core.Holder;

/**
 * These holders join no registry, unlike the game's potions, each registered under its id.
 */
public class Potions {
    public static final Holder<Potion> FIRE_RESISTANCE = new Holder.Reference<>(new Potion("fire_resistance"));
    public static final Holder<Potion> LONG_FIRE_RESISTANCE = new Holder.Reference<>(new Potion("long_fire_resistance"));
    public static final Holder<Potion> LONG_SLOWNESS = new Holder.Reference<>(new Potion("long_slowness"));
    public static final Holder<Potion> LONG_SLOW_FALLING = new Holder.Reference<>(new Potion("long_slow_falling"));
    public static final Holder<Potion> LONG_WATER_BREATHING = new Holder.Reference<>(new Potion("long_water_breathing"));
    public static final Holder<Potion> LONG_WEAKNESS = new Holder.Reference<>(new Potion("long_weakness"));
    public static final Holder<Potion> REGENERATION = new Holder.Reference<>(new Potion("regeneration"));
    public static final Holder<Potion> SLOW_FALLING = new Holder.Reference<>(new Potion("slow_falling"));
    public static final Holder<Potion> STRENGTH = new Holder.Reference<>(new Potion("strength"));
    public static final Holder<Potion> STRONG_HEALING = new Holder.Reference<>(new Potion("strong_healing"));
    public static final Holder<Potion> STRONG_POISON = new Holder.Reference<>(new Potion("strong_poison"));
    public static final Holder<Potion> STRONG_REGENERATION = new Holder.Reference<>(new Potion("strong_regeneration"));
    public static final Holder<Potion> STRONG_STRENGTH = new Holder.Reference<>(new Potion("strong_strength"));
    public static final Holder<Potion> STRONG_SWIFTNESS = new Holder.Reference<>(new Potion("strong_swiftness"));
    public static final Holder<Potion> SWIFTNESS = new Holder.Reference<>(new Potion("swiftness"));
}
