// Stand-in of the game's Entity: level, id, position, glowing, removal, sounds, saving and loading.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

public class Entity {
    protected final Level level;
    public double x;
    public double y;
    public double z;
    protected float height = 1.8F;
    private final UUID uuid = UUID.randomUUID();
    private boolean removed;
    public boolean glowingTag;

    public Entity(Level level) {
        this.level = level;
    }

    public Level level() {
        return level;
    }

    public UUID getUUID() {
        return uuid;
    }

    public String getStringUUID() {
        return uuid.toString();
    }

    public void snapTo(double x, double y, double z, float yaw, float pitch) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void setGlowingTag(boolean glowing) {
        glowingTag = glowing;
    }

    public boolean isRemoved() {
        return removed;
    }

    /**
     * Only sets the flag; the entity stays in the level's list, unlike the game, which removes it.
     */
    public void discard() {
        removed = true;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    /**
     * Draws from the level's random; the game uses the entity's own.
     */
    public double getRandomY() {
        return y + height * level.random.nextDouble();
    }

    public void playSound(SoundEvent sound, float volume, float pitch) {
        level.sounds.add(sound);
    }

    public void tick() {
    }

    /** The entity's saved data, as the game writes it. */
    public Map<String, Object> save() {
        Map<String, Object> data = new HashMap<>();
        addAdditionalSaveData(data::put);
        return data;
    }

    public void load(Map<String, Object> data) {
        readAdditionalSaveData((key, fallback) -> (Boolean) data.getOrDefault(key, fallback));
    }

    protected void addAdditionalSaveData(ValueOutput output) {
    }

    protected void readAdditionalSaveData(ValueInput input) {
    }
}
