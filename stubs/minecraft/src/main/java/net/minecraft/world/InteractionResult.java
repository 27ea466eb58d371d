// Stand-in of the game's InteractionResult.
package net.minecraft.world;

public final class InteractionResult {
    public static final InteractionResult SUCCESS = new InteractionResult();
    public static final InteractionResult PASS = new InteractionResult();

    private InteractionResult() {}
}
