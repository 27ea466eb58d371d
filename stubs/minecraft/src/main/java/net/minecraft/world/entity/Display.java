// Stand-in of the game's display entities: brightness and transformation; a block display shows a block state.
package net.minecraft.world.entity;

import com.mojang.math.Transformation;

import net.minecraft.util.Brightness;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public abstract class Display extends Entity {
    public Brightness brightness;
    public Transformation transformation;

    protected Display(Level level) {
        super(level);
    }

    /**
     * Plain fields here; the game keeps these in synced entity data sent to clients.
     */
    public void setBrightnessOverride(Brightness brightness) {
        this.brightness = brightness;
    }

    public void setTransformation(Transformation transformation) {
        this.transformation = transformation;
    }

    public static class BlockDisplay extends Display {
        public BlockState blockState;

        public BlockDisplay(Level level) {
            super(level);
        }

        public void setBlockState(BlockState state) {
            blockState = state;
        }
    }
}
