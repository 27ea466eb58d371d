// Stand-in of Mod Menu's mod list, doing its one act here: opening a mod's config screen from its modmenu entrypoint.
package com.terraformersmc.modmenu;

import com.terraformersmc.modmenu.api.ModMenuApi;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_437;

public final class ModMenu {
    public static class_437 openConfigScreen(String modId, class_437 parent) {
        return FabricLoader.getInstance().getEntrypointContainers("modmenu", ModMenuApi.class).stream()
                .filter(c -> c.modId().equals(modId)).findFirst().orElseThrow()
                .getEntrypoint().getModConfigScreenFactory().create(parent);
    }
}
