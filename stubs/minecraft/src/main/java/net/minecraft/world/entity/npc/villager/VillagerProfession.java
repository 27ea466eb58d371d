// Stand-in of the game's VillagerProfession.
package net.minecraft.world.entity.npc.villager;

public record VillagerProfession(String name) {}
