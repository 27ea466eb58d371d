// Stand-in of Mod Menu's mod list, doing its one act here: opening a mod's config screen from its modmenu entrypoint.
package com.terraformersmc.modmenu;

import com.terraformersmc.modmenu.api.ModMenuApi;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.gui.screens.Screen;

public final class ModMenu {
    public static Screen openConfigScreen(String modId, Screen parent) {
        return FabricLoader.getInstance().getEntrypointContainers("modmenu", ModMenuApi.class).stream()
                .filter(c -> c.modId().equals(modId)).findFirst().orElseThrow()
                .getEntrypoint().getModConfigScreenFactory().create(parent);
    }
}
