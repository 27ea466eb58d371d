package com.renvotro.dev.permanent_baby_villagers.mixin;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.npc.villager.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Mixin into the vanilla {@link Villager} entity to implement the "Permanent Baby Villagers" logic.
 *
 * The goal is:
 * <ul>
 *     <li>Allow players to permanently keep a villager in a baby state using a Golden Dandelion.</li>
 *     <li>Ensure their age stays below the adulthood threshold forever (while enabled).</li>
 * </ul>
 *
 * All implementation is done with Mixins, avoiding modifications to the vanilla classes directly.
 */
@Mixin(Villager.class)
public class VillagerEntityMixin {

    /**
     * Custom flag that marks whether this villager has been permanently "frozen" at baby age.
     * The value is saved with the entity's data so that it persists across world saves.
     */
    @Unique
    private boolean isPermanentBaby = false;

    /**
     * Intercepts vanilla mob interaction to detect when a player gives a Golden Dandelion
     * to a baby villager, and then convert that villager into a "Permanent Baby".
     *
     * @param player the interacting player
     * @param hand   the hand used for interaction
     * @param cir    callback info for setting the return value / cancelling vanilla logic
     */
    @Inject(method = "mobInteract", at = @At("HEAD"), cancellable = true)
    private void onMobInteract(
        Player player,
        InteractionHand hand,
        CallbackInfoReturnable<InteractionResult> cir
    ) {
        // The double cast is needed because the mixin class is not a Villager at compile time; at
        // runtime this is the villager.
        Villager villager = (Villager) (Object) this;
        ItemStack itemStack = player.getItemInHand(hand);

        // Only handle interaction when:
        // - the villager is currently a baby
        // - the player is holding a Golden Dandelion
        if (!villager.isBaby() || !itemStack.is(Items.GOLDEN_DANDELION)) {
            // Returning without setting a value lets vanilla interaction (trading, head shake) run
            // unchanged.
            return;
        }

        // Consume the item if the player is not in creative mode
        if (!player.isCreative()) {
            // Shrinking runs on both sides so the client's held stack updates at once; the
            // server's copy is authoritative.
            itemStack.shrink(1);
        }

        // Particles, sound, the flag and the age change happen only on the server, so the flag is
        // never set on client instances.
        if (!villager.level().isClientSide()) {
            // Play an "eating" sound to audibly indicate the action
            villager.playSound(SoundEvents.GENERIC_EAT.value(), 1.0F, 1.0F);

            // Spawn some happy villager particles around the villager as visual feedback
            ServerLevel serverWorld = (ServerLevel) villager.level();
            // Seven particles spread 0.3 blocks on each axis with zero speed, offset half a block
            // above a random body height.
            serverWorld.sendParticles(
                ParticleTypes.HAPPY_VILLAGER,
                villager.getX(),
                villager.getRandomY() + 0.5D,
                villager.getZ(),
                7,
                0.3D,
                0.3D,
                0.3D,
                0.0D
            );

            // Mark this villager as a "Permanent Baby"
            this.isPermanentBaby = true;

            // Immediately force the villager back into baby state
            villager.setAge(-24000);
        }

        // Tell Minecraft that the interaction was successful and prevent further processing
        cir.setReturnValue(InteractionResult.SUCCESS);
    }

    /**
     * Called every tick for this villager.
     * If this villager has been marked as a "Permanent Baby", we enforce that its age
     * never progresses into adulthood while this state is active.
     */
    @Inject(method = "tick", at = @At("TAIL"))
    private void onTick(CallbackInfo ci) {
        // Cheap early exit so ordinary villagers pay almost nothing per tick.
        if (!this.isPermanentBaby) {
            return;
        }

        // Age -24000 is a full day of growth remaining; resetting every tick keeps it from ever
        // reaching zero, the adult threshold.
        Villager villager = (Villager) (Object) this;

        // We only need to act on the server side – the client will reflect any age
        // changes via the synchronization of the entity.
        if (!villager.level().isClientSide()) {
            // Continuously reset age to prevent the villager from growing up
            villager.setAge(-24000);
        }
    }

    /**
     * Persist the "isPermanentBaby" flag to the entity's saved data so that the state
     * survives world reloads and chunk saves/loads.
     */
    @Inject(method = "addAdditionalSaveData", at = @At("TAIL"))
    private void onAddSaveData(ValueOutput valueOutput, CallbackInfo ci) {
        // Written at the end of vanilla saving so the key sits beside the villager's other data.
        valueOutput.putBoolean("IsPermanentBaby", this.isPermanentBaby);
    }

    /**
     * Restore the "isPermanentBaby" flag when the entity is loaded from world data.
     * This ensures that previously frozen villagers remain permanent babies even after
     * the game is restarted.
     */
    @Inject(method = "readAdditionalSaveData", at = @At("TAIL"))
    private void onReadSaveData(ValueInput valueInput, CallbackInfo ci) {
        // Villagers saved before this key existed default to false and age normally.
        this.isPermanentBaby = valueInput.getBooleanOr("IsPermanentBaby", false);
    }
}
