// Stand-in of the game's SoundEvents.
package net.minecraft.sounds;

import net.minecraft.core.Holder;

public class SoundEvents {
    public static final Holder.Reference<SoundEvent> GENERIC_EAT = new Holder.Reference<>(new SoundEvent("entity.generic.eat"));
    public static final SoundEvent SCULK_CLICKING_STOP = new SoundEvent("block.sculk_sensor.clicking_stop");
    public static final SoundEvent WARDEN_SONIC_BOOM = new SoundEvent("entity.warden.sonic_boom");
    public static final SoundEvent AMETHYST_BLOCK_RESONATE = new SoundEvent("block.amethyst_block.resonate");
}
