// Stand-in of the game's Villager: a baby while its age is negative, its tick ages a baby towards 0; an adult
// trades with the player who uses it, its special prices set when trading starts and reset when it stops.
package net.minecraft.world.entity.npc.villager;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.trading.MerchantOffers;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

public class Villager extends LivingEntity {
    private int age;
    private VillagerData villagerData;
    private final MerchantOffers offers = new MerchantOffers();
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

    public VillagerData getVillagerData() {
        return villagerData;
    }

    public void setVillagerData(VillagerData data) {
        villagerData = data;
    }

    public MerchantOffers getOffers() {
        return offers;
    }

    @Override
    public InteractionResult mobInteract(Player player, InteractionHand hand) {
        if (isBaby()) return InteractionResult.PASS;
        updateSpecialPrices(player);
        tradingPlayer = player;
        return InteractionResult.SUCCESS;
    }

    /** The player closes the trading screen. */
    public void stopTrading() {
        resetSpecialPrices();
        tradingPlayer = null;
    }

    /**
     * Empty here; the game lowers prices for reputation and Hero of the Village.
     */
    private void updateSpecialPrices(Player player) {
    }

    private void resetSpecialPrices() {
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
