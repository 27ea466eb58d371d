// Stand-in of the game's Villager: a baby while its age is negative, its tick ages a baby towards 0; an adult
// trades with the player who uses it.
package net.minecraft.world.entity.npc.villager;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

public class Villager extends LivingEntity {
    private int age;
    public Player tradingPlayer;

    public Villager(Level level) {
        super(level);
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    @Override
    public boolean isBaby() {
        return age < 0;
    }

    @Override
    public InteractionResult mobInteract(Player player, InteractionHand hand) {
        if (isBaby()) return InteractionResult.PASS;
        tradingPlayer = player;
        return InteractionResult.SUCCESS;
    }

    @Override
    public void tick() {
        if (age < 0) age++;
    }

    @Override
    public void addAdditionalSaveData(ValueOutput output) {
    }

    @Override
    public void readAdditionalSaveData(ValueInput input) {
    }
}
