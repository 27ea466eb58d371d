// Stand-in of the game's MobEffects.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;

public class MobEffects {
    public static final Holder<MobEffect> HERO_OF_THE_VILLAGE = new Holder.Reference<>(new MobEffect("hero_of_the_village"));
    public static final Holder<MobEffect> SATURATION = new Holder.Reference<>(new MobEffect("saturation"));
}
