// Stand-in of the game's EntityType: makes its entity at a position.
package net.minecraft.world.entity;

import java.util.function.Consumer;
import java.util.function.Function;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    private final Function<Level, T> factory;

    public EntityType(Function<Level, T> factory) {
        this.factory = factory;
    }

    /**
     * Ignores reason, alignPosition and invertY, which the game does not.
     */
    public T create(ServerLevel level, Consumer<T> config, BlockPos pos, EntitySpawnReason reason, boolean alignPosition, boolean invertY) {
        T entity = factory.apply(level);
        entity.snapTo(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, 0.0F, 0.0F);
        if (config != null) config.accept(entity);
        return entity;
    }
}
