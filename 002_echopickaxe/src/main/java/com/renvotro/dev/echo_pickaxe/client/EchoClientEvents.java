package com.renvotro.dev.echo_pickaxe.client;

import com.renvotro.dev.echo_pickaxe.Echo_pickaxe;
import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraft.resources.Identifier;
import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

/** Client-side registration: config screen wiring and key mapping registration. */
public class EchoClientEvents {

    /** Call this from the mod constructor in a client dist guard. */
    public static void registerConfigScreen(ModContainer container) {
        // Lets the mod list open the generated screen for this container's registered config; the
        // previous screen is passed so closing returns to it.
        container.registerExtensionPoint(
                IConfigScreenFactory.class,
                (mc, screen) -> new ConfigurationScreen(container, screen));
    }

    /**
     * Null until key mappings are registered; the tick handler checks for this before use.
     */
    public static KeyMapping sonarKey;

    public static void onRegisterKeyMappings(RegisterKeyMappingsEvent event) {
        // Registers a dedicated controls category under this mod's namespace for the key.
        KeyMapping.Category category = KeyMapping.Category.register(
                Identifier.fromNamespaceAndPath(Echo_pickaxe.MOD_ID, "sonar"));
        // 85 is the GLFW key code of U, the key the mapping starts with; players can rebind it.
        sonarKey = new KeyMapping(
                "key.echo_pickaxe.sonar",
                InputConstants.Type.KEYBOARD,
                85,
                category);
        event.register(sonarKey);
    }
}
