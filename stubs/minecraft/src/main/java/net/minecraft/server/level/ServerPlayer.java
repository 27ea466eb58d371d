// Stand-in of the game's ServerPlayer, with the game's flow of a player breaking a block.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;

public class ServerPlayer extends Player {
    public ServerPlayer(ServerLevel level) {
        super(level);
    }

    @Override
    public ServerLevel level() {
        return (ServerLevel) level;
    }

    public BlockPos blockPosition() {
        return BlockPos.containing(x, y, z);
    }

    /** Breaks the block at pos; false when nothing was broken. */
    public boolean destroyBlock(BlockPos pos) {
        // Always succeeds here; the game's can return false.
        level().setBlock(pos, Blocks.AIR.defaultBlockState());
        return true;
    }
}
