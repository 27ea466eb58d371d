// Stand-in of the game's SoundEvents.
package net.minecraft;

/**
 * Only id records here, where the game registers each sound in its sound registry.
 */
public class class_3417 {
    public static final class_3414 field_29543 = new class_3414("item.honeycomb.wax_on");
    public static final class_3414 field_29542 = new class_3414("item.axe.wax_off");
    public static final class_3414 field_29541 = new class_3414("item.axe.scrape");
    public static final class_3414 field_15222 = new class_3414("entity.generic.extinguish_fire");
    public static final class_3414 field_49173 = new class_3414("block.wet_sponge.dries");
    public static final class_3414 field_59657 = new class_3414("entity.happy_ghast.harness_goggles_down");
    public static final class_3414 field_59656 = new class_3414("entity.happy_ghast.harness_goggles_up");
}
