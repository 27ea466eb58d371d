// Stand-in of the game's ServerLevel: block states by position, loaded positions (within loadedRadius of the
// origin), game time, entities, its scoreboard; particles sent are kept where a test can read them.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.ServerScoreboard;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class ServerLevel extends Level {
    public final List<ParticleOptions> particles = new ArrayList<>();
    public final List<Entity> entities = new ArrayList<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final ServerScoreboard scoreboard = new ServerScoreboard();
    public int loadedRadius = Integer.MAX_VALUE;
    private long time;

    /**
     * Returns count, where the game returns the number of players the particles went to; nothing
     * is sent, only recorded.
     */
    public int sendParticles(ParticleOptions particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        for (int i = 0; i < count; i++) particles.add(particle);
        return count;
    }

    public BlockState getBlockState(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState());
    }

    public void setBlock(BlockPos pos, BlockState state) {
        blocks.put(pos.immutable(), state);
    }

    public boolean isLoaded(BlockPos pos) {
        return Math.abs(pos.getX()) <= loadedRadius && Math.abs(pos.getZ()) <= loadedRadius;
    }

    public long getGameTime() {
        return time;
    }

    /** One server tick. */
    public void tick() {
        time++;
    }

    public ServerScoreboard getScoreboard() {
        return scoreboard;
    }

    public boolean addFreshEntity(Entity entity) {
        return entities.add(entity);
    }
}
