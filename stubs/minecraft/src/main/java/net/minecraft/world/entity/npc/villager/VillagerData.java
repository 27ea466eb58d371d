// Stand-in of the game's VillagerData: profession and level.
package net.minecraft.world.entity.npc.villager;

import net.minecraft.core.Holder;

public record VillagerData(Holder<VillagerProfession> profession, int level) {}
