// Stand-in of NeoForge's config screen factory extension point; the mod list asks a mod's container for it.
package net.neoforged.neoforge.client.gui;

import java.util.Optional;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.neoforged.fml.ModContainer;

@FunctionalInterface
public interface IConfigScreenFactory {
    Screen createScreen(Minecraft minecraft, Screen modListScreen);

    static Optional<IConfigScreenFactory> getForMod(ModContainer container) {
        return container.getCustomExtension(IConfigScreenFactory.class);
    }
}
