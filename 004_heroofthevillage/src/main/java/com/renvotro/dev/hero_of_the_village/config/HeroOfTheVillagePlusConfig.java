/*
 * Holds the mod's settings, which AutoConfig saves and loads under the mod id, and the screen
 * mixin reads them every frame through get(). bonusMultiplierPercentage, bounded 0 to 500, scales
 * the hero bonus: 100 leaves it as computed and 0 makes the multiplier zero, so no offer gets a
 * bonus.
 */
package com.renvotro.dev.hero_of_the_village.config;

import com.renvotro.dev.hero_of_the_village.Hero_of_the_village;

import me.shedaniel.autoconfig.AutoConfig;
import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;
import me.shedaniel.autoconfig.annotation.ConfigEntry;

@Config(name = Hero_of_the_village.MOD_ID)
public class HeroOfTheVillagePlusConfig implements ConfigData {

    @ConfigEntry.Gui.Tooltip
    public boolean enableBonusTrades = true;

    @ConfigEntry.Gui.Tooltip
    public boolean enableExclusiveTrades = true;

    @ConfigEntry.Gui.Tooltip
    @ConfigEntry.BoundedDiscrete(min = 0, max = 500)
    public int bonusMultiplierPercentage = 100;

    public static HeroOfTheVillagePlusConfig get() {
        return AutoConfig.getConfigHolder(HeroOfTheVillagePlusConfig.class).getConfig();
    }
}
