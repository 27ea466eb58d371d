// Stand-in of FML's ModConfig (its config types).
package net.neoforged.fml.config;

public class ModConfig {
    /**
     * Only COMMON here; the game also has CLIENT, SERVER and STARTUP.
     */
    public enum Type { COMMON }
}
