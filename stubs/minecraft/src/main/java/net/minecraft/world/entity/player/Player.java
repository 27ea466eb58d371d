// Stand-in of the game's Player, with the game's flow of a player using an item on an entity.
package net.minecraft.world.entity.player;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    private final Inventory inventory = new Inventory();
    public boolean creative;
    public boolean crouching;
    public AbstractContainerMenu containerMenu;

    public Player(Level level) {
        super(level);
    }

    public boolean isCreative() {
        return creative;
    }

    public boolean isCrouching() {
        return crouching;
    }

    public Inventory getInventory() {
        return inventory;
    }

    public InteractionResult interactOn(LivingEntity entity, InteractionHand hand) {
        // Goes straight to mobInteract; the game also tries the held item when this passes.
        return entity.mobInteract(this, hand);
    }
}
