// Stand-in of the game's SoundEvents.
package net.minecraft.sounds;

import net.minecraft.core.Holder;

public class SoundEvents {
    public static final Holder.Reference<SoundEvent> GENERIC_EAT = new Holder.Reference<>(new SoundEvent("entity.generic.eat"));
}
