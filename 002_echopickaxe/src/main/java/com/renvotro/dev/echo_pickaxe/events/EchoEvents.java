/*
 * Makes ore blocks near a player glow for a limited time, through two server-side paths that share
 * one tracking list. Breaking a block tagged echoable with a qualifying pickaxe scans a cube
 * around that block (onBlockBreak to triggerEcho). A sonar packet from the client scans a cube
 * around the player, pays echo shards and reveals the nearest ores (onRegisterPayloads to
 * triggerSonar to performSonar). Both paths call spawnGlowingIndicator, which places a glowing
 * block display coloured through a scoreboard team and records it in activeEchoes; each server
 * tick counts those records down and discards displays that expire or whose block changed, and
 * server shutdown discards the rest.
 */
package com.renvotro.dev.echo_pickaxe.events;

import com.renvotro.dev.echo_pickaxe.SonarPulsePayload;
import com.renvotro.dev.echo_pickaxe.config.EchoConfig;
import com.mojang.math.Transformation;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.ServerScoreboard;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.util.Brightness;
import net.minecraft.world.entity.Display;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.scores.PlayerTeam;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.Team;
import net.minecraft.world.scores.TeamColor;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.level.block.BreakBlockEvent;
import net.neoforged.neoforge.event.server.ServerStoppingEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

import org.joml.Quaternionf;
import org.joml.Vector3f;

/**
 * Server Event Handler
 *
 * Entity lifecycle is managed with:
 *   - Explicit ticksRemaining counter
 *   - Per-entity validation (removed, in-chunk, correct block)
 *   - Server-side cooldowns for both reactive echo and sonar
 *   - Echo shard cost handled server-side
 */
public class EchoEvents {

    /**
     * Membership is tested with state.is, so only blocks in this tag can trigger an echo or be
     * revealed, on either path.
     */
    public static final TagKey<Block> ECHOABLE_TAG = TagKey.create(
            Registries.BLOCK,
            Identifier.fromNamespaceAndPath("echo_pickaxe", "echoable")
    );

    /**
     * Every indicator spawned and not yet discarded, across all levels. Both scan paths read it to
     * avoid duplicates, and the tick and stop handlers walk it for cleanup.
     */
    private static final List<EchoEntity> activeEchoes = new ArrayList<>();

    // --- SERVER COOLDOWN TRACKERS ---
    private static final Map<UUID, Long> sonarCooldowns = new HashMap<>();
    // Echo (block break) cooldowns, validated server-side
    private static final Map<UUID, Long> echoCooldowns = new HashMap<>();

    /**
     * Registers the sonar packet under protocol version "1" as client-to-server only. enqueueWork
     * moves triggerSonar onto the main server thread, the same thread as the tick handler that
     * iterates activeEchoes; the cast holds because only server-bound packets reach this handler.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void onRegisterPayloads(RegisterPayloadHandlersEvent event) {
        PayloadRegistrar r = event.registrar("1");
        r.playToServer(SonarPulsePayload.TYPE, SonarPulsePayload.CODEC,
                (payload, ctx) -> ctx.enqueueWork(() ->
                        triggerSonar((ServerPlayer) ctx.player())));
    }

    /**
     * LOWEST priority lets every other handler run first, and the isCanceled check then drops
     * breaks they cancelled, so no echo fires for a block that stays. The checks run in order:
     * level and player type, block tag, activation mode, per-ore toggle, held pickaxe, then
     * cooldown.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onBlockBreak(BreakBlockEvent event) {
        if (event.isCanceled()) return;
        if (!(event.getLevel() instanceof ServerLevel level)) return;
        if (!(event.getPlayer() instanceof ServerPlayer player)) return;

        BlockPos pos = event.getPos();
        BlockState state = event.getState();
        if (!state.is(ECHOABLE_TAG)) return;

        EchoConfig.ActivationState act = EchoConfig.activationState.get();
        if (act == EchoConfig.ActivationState.NEVER) return;
        // SNEAK_TO_ACTIVATE needs crouching and SNEAK_TO_DEACTIVATE is blocked by it; any other
        // value besides NEVER passes.
        if (act == EchoConfig.ActivationState.SNEAK_TO_ACTIVATE && !player.isCrouching()) return;
        if (act == EchoConfig.ActivationState.SNEAK_TO_DEACTIVATE && player.isCrouching()) return;
        if (!isOreEnabled(state)) return;

        ItemStack pick = player.getItemBySlot(EquipmentSlot.MAINHAND);
        if (!pickaxeMeetsRequirements(pick, level)) return;

        // --- SERVER-SIDE COOLDOWN ---
        int cooldownTicks = EchoConfig.echoCooldownTicks.get();
        // The timestamp is recorded before triggerEcho runs, whether or not ores are found.
        // Example with 40 ticks: last use at tick 1000, a break at 1030 gives 30 < 40 and is
        // ignored, one at 1040 gives 40 and passes. A setting of 0 or less skips the check and
        // stores nothing.
        if (cooldownTicks > 0) {
            long currentTick = level.getGameTime();
            Long lastUse = echoCooldowns.get(player.getUUID());
            if (lastUse != null && (currentTick - lastUse) < cooldownTicks) return;
            echoCooldowns.put(player.getUUID(), currentTick);
        }

        triggerEcho(player, pos, state);
    }

    @SubscribeEvent
    public static void onServerTick(ServerTickEvent.Post event) {
        // An explicit Iterator is used because entries are removed during the walk; removing
        // through the list inside a for-each loop would throw ConcurrentModificationException.
        Iterator<EchoEntity> it = activeEchoes.iterator();
        while (it.hasNext()) {
            EchoEntity echo = it.next();
            // An echo ends when its display was removed elsewhere, its countdown ran out, its
            // chunk is not loaded, or its block is no longer the block it was spawned for.
            // isLoaded comes before getBlockState, so an unloaded position is never read. With a
            // duration of 3 the counter goes 3, 2, 1, 0 over three ticks and the entry is dropped
            // on the fourth; a duration of 0 is dropped on the first tick.
            boolean invalid = echo.displayEntity.isRemoved()
                    || echo.ticksRemaining <= 0
                    || !echo.level.isLoaded(echo.pos)
                    || echo.level.getBlockState(echo.pos).getBlock() != echo.originalBlock;
            if (invalid) {
                // The display may already be gone from the world, so discard is only called while
                // it is present; the list entry is removed either way.
                if (!echo.displayEntity.isRemoved()) echo.displayEntity.discard();
                it.remove();
            } else {
                echo.ticksRemaining--;
            }
        }
    }

    /**
     * Display entities are saved with the world, and after a restart nothing tracks them, so every
     * echo still active is removed before the server stops.
     */
    @SubscribeEvent
    public static void onServerStopping(ServerStoppingEvent event) {
        // Discarding before clear() takes the entities out of the world; clearing alone would only
        // drop the records.
        for (EchoEntity echo : activeEchoes) {
            if (!echo.displayEntity.isRemoved()) echo.displayEntity.discard();
        }
        activeEchoes.clear();
    }

    // ─────────────────────────────────────────────────────────────
    // SONAR PULSE
    // ─────────────────────────────────────────────────────────────
    public static void triggerSonar(ServerPlayer player) {
        // Checks run in order: feature switch, cooldown, shard count. A cooldown rejection is
        // silent, while too few shards plays a low click; neither rejection records a cooldown.
        if (!EchoConfig.enableSonar.get()) return;

        ServerLevel level = player.level();
        long currentTick = level.getGameTime();

        // --- COOLDOWN ---
        int cooldownTicks = EchoConfig.sonarCooldownTicks.get();
        if (cooldownTicks > 0) {
            Long lastUse = sonarCooldowns.get(player.getUUID());
            if (lastUse != null && (currentTick - lastUse) < cooldownTicks) return;
        }

        // --- SHARD COST ---
        int shardCost = EchoConfig.sonarShardCost.get();
        // The shard count is checked for every player, creative included; only the deduction below
        // is skipped in creative.
        if (shardCost > 0 && countEchoShards(player) < shardCost) {
            level.playSound(null, player.blockPosition(),
                    SoundEvents.SCULK_CLICKING_STOP, SoundSource.PLAYERS, 0.7F, 0.6F);
            return;
        }
        if (shardCost > 0 && !player.isCreative()) {
            consumeEchoShards(player, shardCost);
        }

        // Written even when the cooldown setting is 0, unlike the block-break path; with a
        // positive setting it makes later pulses wait.
        sonarCooldowns.put(player.getUUID(), currentTick);
        performSonar(player, level);
    }

    /**
     * Scans a cube of side 2 * radius + 1 around the player's block (radius 8 gives 17^3 = 4913
     * positions) and collects enabled, tagged ores not already glowing. It then reveals up to
     * maxReveals of them, nearest first. The boom sound and particle play even when nothing is
     * revealed, including when maxReveals is 0.
     */
    private static void performSonar(ServerPlayer player, ServerLevel level) {
        BlockPos origin = player.blockPosition();
        int radius = EchoConfig.sonarRadius.get();
        int maxReveals = EchoConfig.sonarMaxReveals.get();
        int duration = EchoConfig.sonarVisionTicks.get();
        ServerScoreboard scoreboard = level.getScoreboard();

        BlockPos.MutableBlockPos mutablePos = new BlockPos.MutableBlockPos();
        List<Map.Entry<BlockPos, BlockState>> candidates = new ArrayList<>();

        for (int dx = -radius; dx <= radius; dx++) {
            for (int dy = -radius; dy <= radius; dy++) {
                for (int dz = -radius; dz <= radius; dz++) {
                    mutablePos.set(origin.getX() + dx, origin.getY() + dy, origin.getZ() + dz);
                    // Positions in chunks that are not loaded are skipped before their block is
                    // read.
                    if (!level.isLoaded(mutablePos)) continue;
                    BlockState state = level.getBlockState(mutablePos);
                    if (!state.is(ECHOABLE_TAG)) continue;
                    if (!isOreEnabled(state)) continue;
                    // mutablePos is reused by every iteration, so a stored key must be an
                    // immutable copy; otherwise every candidate would point at the last scanned
                    // position.
                    final BlockPos immutable = mutablePos.immutable();
                    // Linear search of activeEchoes for each matching block, so a position with a
                    // live indicator from either path gets no second one.
                    boolean alreadyGlowing = activeEchoes.stream().anyMatch(e -> e.pos.equals(immutable));
                    if (!alreadyGlowing) {
                        candidates.add(Map.entry(immutable, state));
                    }
                }
            }
        }

        // Squared distance keeps the order without a square root; with maxReveals 3, ores at
        // squared distances 2, 9 and 25 are shown and one at 50 is not.
        candidates.sort(Comparator.comparingDouble(
                entry -> entry.getKey().distSqr(origin)));

        int revealed = 0;
        for (Map.Entry<BlockPos, BlockState> entry : candidates) {
            if (revealed >= maxReveals) break;
            BlockPos pos = entry.getKey();
            BlockState state = entry.getValue();
            spawnGlowingIndicator(level, pos, state, scoreboard, duration);
            if (EchoConfig.enableParticles.get()) {
                level.sendParticles(
                        new DustParticleOptions(getOreColor(state), 1.0F),
                        pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5,
                        4, 0.3, 0.3, 0.3, 0.0);
            }
            revealed++;
        }

        if (EchoConfig.enableSound.get()) {
            level.playSound(null, origin, SoundEvents.WARDEN_SONIC_BOOM, SoundSource.PLAYERS, 0.8F, 1.2F);
        }
        if (EchoConfig.enableParticles.get()) {
            level.sendParticles(ParticleTypes.SONIC_BOOM,
                    player.getX(), player.getY() + 1.0, player.getZ(), 1, 0.0, 0.0, 0.0, 0.0);
        }
    }

    // ─────────────────────────────────────────────────────────────
    // ORE ECHO (REACTIVE)
    // ─────────────────────────────────────────────────────────────
    private static void triggerEcho(ServerPlayer player, BlockPos origin, BlockState state) {
        // Checks every position within radius of the broken block on each axis and spawns an
        // indicator for each enabled, tagged ore not already glowing; only the broken position is
        // skipped.
        int radius = EchoConfig.echoRadius.get();
        ServerLevel level = player.level();
        ServerScoreboard scoreboard = level.getScoreboard();
        boolean foundOres = false;

        for (int dx = -radius; dx <= radius; dx++) {
            for (int dy = -radius; dy <= radius; dy++) {
                for (int dz = -radius; dz <= radius; dz++) {
                    // Offset (0,0,0) is the block being broken; it is excluded so only
                    // neighbouring ores are marked.
                    if (dx == 0 && dy == 0 && dz == 0) continue;
                    BlockPos checkPos = origin.offset(dx, dy, dz);
                    BlockState checkState = level.getBlockState(checkPos);
                    if (!checkState.is(ECHOABLE_TAG)) continue;
                    if (!isOreEnabled(checkState)) continue;

                    boolean alreadyGlowing = activeEchoes.stream()
                            .anyMatch(e -> e.pos.equals(checkPos));
                    if (!alreadyGlowing) {
                        spawnGlowingIndicator(level, checkPos, checkState, scoreboard,
                                EchoConfig.echoDurationTicks.get());
                        foundOres = true;
                        if (EchoConfig.enableParticles.get()) {
                            level.sendParticles(
                                    new DustParticleOptions(getOreColor(checkState), 1.0F),
                                    checkPos.getX() + 0.5, checkPos.getY() + 0.5, checkPos.getZ() + 0.5,
                                    6, 0.3, 0.3, 0.3, 0.0);
                        }
                    }
                }
            }
        }

        // The resonate sound and the burst at the broken block, coloured after that block, are
        // sent only when at least one new indicator appeared.
        if (foundOres) {
            if (EchoConfig.enableSound.get()) {
                level.playSound(null, origin, SoundEvents.AMETHYST_BLOCK_RESONATE, SoundSource.BLOCKS, 1.0F, 0.5F);
            }
            if (EchoConfig.enableParticles.get()) {
                level.sendParticles(ParticleTypes.GLOW,
                        origin.getX() + 0.5, origin.getY() + 0.5, origin.getZ() + 0.5, 10, 0.4, 0.4, 0.4, 0.05);
                level.sendParticles(
                        new DustParticleOptions(getOreColor(state), 1.2F),
                        origin.getX() + 0.5, origin.getY() + 0.5, origin.getZ() + 0.5, 12, 0.4, 0.4, 0.4, 0.0);
            }
        }
    }

    // ─────────────────────────────────────────────────────────────
    // GLOWING ENTITY SPAWN
    // ─────────────────────────────────────────────────────────────
    private static void spawnGlowingIndicator(ServerLevel level, BlockPos pos, BlockState targetState,
                                               Scoreboard scoreboard, int duration) {
        // Builds a glowing copy of targetState at pos, colours its outline through a scoreboard
        // team, adds it to the level and records it for the tick handler. If the entity type
        // returns null, nothing is spawned or tracked.
        Display.BlockDisplay display = EntityTypes.BLOCK_DISPLAY.create(
                level, null, pos, EntitySpawnReason.TRIGGERED, false, false);
        if (display == null) return;

        display.snapTo(pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, 0.0F, 0.0F);
        display.setBlockState(targetState);
        display.setBrightnessOverride(Brightness.FULL_BRIGHT);
        Quaternionf noRot = new Quaternionf(0, 0, 0, 1);
        // The model spans translation to translation + scale on each axis. From the centre x +
        // 0.5, -0.505 puts the minimum at x - 0.005 and scale 1.01 puts the maximum at x + 1.005,
        // so the display sits just outside the real block's faces.
        display.setTransformation(new Transformation(
                new Vector3f(-0.505F, -0.505F, -0.505F), noRot,
                new Vector3f(1.01F, 1.01F, 1.01F), noRot));
        display.setGlowingTag(true);

        // The glow outline takes the colour of the entity's scoreboard team. One team per colour,
        // named echo_ plus the colour's serialized name, is created on first use with collisions
        // off and reused afterwards. Entities join teams by their UUID string.
        TeamColor teamColor = getOreTeamColor(targetState);
        String teamName = "echo_" + teamColor.getSerializedName();
        PlayerTeam team = scoreboard.getPlayerTeam(teamName);
        if (team == null) {
            team = scoreboard.addPlayerTeam(teamName);
            team.setColor(Optional.of(teamColor));
            team.setCollisionRule(Team.CollisionRule.NEVER);
        }
        scoreboard.addPlayerToTeam(display.getStringUUID(), team);
        level.addFreshEntity(display);
        activeEchoes.add(new EchoEntity(level, display, duration, pos, targetState.getBlock()));
    }

    // ─────────────────────────────────────────────────────────────
    // HELPERS
    // ─────────────────────────────────────────────────────────────
    private static TeamColor getOreTeamColor(BlockState state) {
        // Substring tests on the block's translation key pick the outline colour, and the first
        // match wins; for example a key containing diamond gives AQUA, and a key matching none
        // falls back to YELLOW, the same as gold.
        String id = state.getBlock().getDescriptionId().toLowerCase();
        if (id.contains("gilded_blackstone")) return TeamColor.GOLD;
        if (id.contains("ancient_debris")) return TeamColor.RED;
        if (id.contains("iron")) return TeamColor.GRAY;
        if (id.contains("redstone")) return TeamColor.RED;
        if (id.contains("lapis")) return TeamColor.BLUE;
        if (id.contains("diamond")) return TeamColor.AQUA;
        if (id.contains("emerald")) return TeamColor.GREEN;
        if (id.contains("copper")) return TeamColor.GOLD;
        if (id.contains("coal")) return TeamColor.GRAY;
        if (id.contains("quartz")) return TeamColor.WHITE;
        if (id.contains("gold")) return TeamColor.YELLOW;
        return TeamColor.YELLOW;
    }

    /**
     * Maps a block to one of eleven ore keys by substring tests on its translation key, first
     * match winning, or to null when none match; isOreEnabled and getOreColor both switch on the
     * result.
     */
    private static String getOreKey(BlockState state) {
        String id = state.getBlock().getDescriptionId().toLowerCase();
        // Order mirrors the substring rules of getOreTeamColor: the compound names are tested
        // before coal, iron and the rest, and gold is tested last.
        if (id.contains("ancient_debris")) return "ancient_debris";
        if (id.contains("gilded_blackstone")) return "gilded_blackstone";
        if (id.contains("coal")) return "coal";
        if (id.contains("iron")) return "iron";
        if (id.contains("copper")) return "copper";
        if (id.contains("redstone")) return "redstone";
        if (id.contains("lapis")) return "lapis";
        if (id.contains("diamond")) return "diamond";
        if (id.contains("emerald")) return "emerald";
        if (id.contains("quartz")) return "quartz";
        if (id.contains("gold")) return "gold";
        return null;
    }

    /**
     * A block with a null key is always allowed, so a tagged block outside the eleven keys can
     * only be excluded by removing it from the tag.
     */
    private static boolean isOreEnabled(BlockState state) {
        String key = getOreKey(state);
        if (key == null) return true;
        return switch (key) {
            case "coal" -> EchoConfig.oreCoal.get();
            case "iron" -> EchoConfig.oreIron.get();
            case "copper" -> EchoConfig.oreCopper.get();
            case "gold" -> EchoConfig.oreGold.get();
            case "redstone" -> EchoConfig.oreRedstone.get();
            case "lapis" -> EchoConfig.oreLapis.get();
            case "diamond" -> EchoConfig.oreDiamond.get();
            case "emerald" -> EchoConfig.oreEmerald.get();
            case "quartz" -> EchoConfig.oreQuartz.get();
            case "ancient_debris" -> EchoConfig.oreAncientDebris.get();
            case "gilded_blackstone" -> EchoConfig.oreGildedBlackstone.get();
            default -> true;
        };
    }

    /**
     * RGB value for the dust particles; a null key gets the same fallback as the default branch.
     */
    private static int getOreColor(BlockState state) {
        String key = getOreKey(state);
        if (key == null) return 0xFFD700;
        return switch (key) {
            case "coal" -> 0x888888;
            case "iron" -> 0xD8C0A8;
            case "copper" -> 0xE0734D;
            case "gold" -> 0xFCEE4B;
            case "redstone" -> 0xFF1A1A;
            case "lapis" -> 0x1E5BC6;
            case "diamond" -> 0x4AEDD9;
            case "emerald" -> 0x17DD62;
            case "quartz" -> 0xEDE6DD;
            case "ancient_debris" -> 0x6E4636;
            case "gilded_blackstone" -> 0xC9A227;
            default -> 0xFFD700;
        };
    }

    /**
     * The stack must be in the pickaxes item tag, pass its material toggle and carry every
     * enchantment requirement that is switched on.
     */
    private static boolean pickaxeMeetsRequirements(ItemStack stack, ServerLevel level) {
        if (!stack.is(ItemTags.PICKAXES)) return false;

        // --- MATERIAL TIER CHECK (vanilla Item identity or registry path) ---
        // Reactive echo is disabled for pickaxes whose material is not enabled.
        Item item = stack.getItem();
        // Branches are tried top to bottom, so the first matching substring decides: an item path
        // emerald_pickaxe uses the diamond setting, steel_pickaxe uses the iron setting, and
        // netherite wins over any other word in the path.
        String idPath = BuiltInRegistries.ITEM.getKey(item).getPath().toLowerCase();
        boolean meetsMaterial = false;
        if (item == Items.NETHERITE_PICKAXE || idPath.contains("netherite")) {
            meetsMaterial = EchoConfig.materialNetherite.get();
        } else if (item == Items.DIAMOND_PICKAXE || idPath.contains("diamond") || idPath.contains("emerald")) {
            meetsMaterial = EchoConfig.materialDiamond.get();
        } else if (item == Items.IRON_PICKAXE || idPath.contains("iron") || idPath.contains("steel")) {
            meetsMaterial = EchoConfig.materialIron.get();
        } else if (item == Items.GOLDEN_PICKAXE || idPath.contains("gold")) {
            meetsMaterial = EchoConfig.materialGold.get();
        } else if (item == Items.STONE_PICKAXE || idPath.contains("stone")) {
            meetsMaterial = EchoConfig.materialStone.get();
        } else if (idPath.contains("copper")) {
            meetsMaterial = EchoConfig.materialCopper.get();
        } else if (item == Items.WOODEN_PICKAXE || idPath.contains("wood")) {
            meetsMaterial = EchoConfig.materialWood.get();
        }
        // Unknown pickaxe material: rejected
        if (!meetsMaterial) return false;

        // --- END MATERIAL CHECK ---

        boolean reqSilk = EchoConfig.requireSilkTouch.get();
        boolean reqEff5 = EchoConfig.requireEfficiency5.get();
        boolean reqFort3 = EchoConfig.requireFortune3.get();
        boolean hasAnyReq = reqSilk || reqEff5 || reqFort3;
        // With no enchantment requirement switched on, any pickaxe that passed the material check
        // qualifies.
        if (!hasAnyReq) return true;

        // Every enabled enchantment requirement must be met
        boolean meetsSilk = true;
        boolean meetsEff5 = true;
        boolean meetsFort3 = true;

        if (reqSilk) {
            // Each enchantment is looked up in the level's registry, and an absent entry counts as
            // unmet. Silk Touch needs any level, Efficiency at least 5 and Fortune at least 3.
            Optional<Holder.Reference<Enchantment>> silkHolder = level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).get(Enchantments.SILK_TOUCH);
            meetsSilk = silkHolder.isPresent() && EnchantmentHelper.getItemEnchantmentLevel(silkHolder.get(), stack) > 0;
        }

        if (reqEff5) {
            Optional<Holder.Reference<Enchantment>> effHolder = level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).get(Enchantments.EFFICIENCY);
            meetsEff5 = effHolder.isPresent() && EnchantmentHelper.getItemEnchantmentLevel(effHolder.get(), stack) >= 5;
        }

        if (reqFort3) {
            Optional<Holder.Reference<Enchantment>> fortHolder = level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).get(Enchantments.FORTUNE);
            meetsFort3 = fortHolder.isPresent() && EnchantmentHelper.getItemEnchantmentLevel(fortHolder.get(), stack) >= 3;
        }

        return meetsSilk && meetsEff5 && meetsFort3;
    }

    /**
     * Totals echo shards over every slot index the inventory reports, so split stacks anywhere in
     * it add up.
     */
    private static int countEchoShards(ServerPlayer player) {
        int count = 0;
        Inventory inv = player.getInventory();
        for (int i = 0; i < inv.getContainerSize(); i++) {
            ItemStack s = inv.getItem(i);
            if (s.is(Items.ECHO_SHARD)) count += s.getCount();
        }
        return count;
    }

    /**
     * Takes shards slot by slot until amount is paid; triggerSonar calls it only after
     * countEchoShards reported enough. Example: a cost of 5 with stacks of 3 and 4 empties the
     * first and leaves 2 in the second.
     */
    private static void consumeEchoShards(ServerPlayer player, int amount) {
        int left = amount;
        Inventory inv = player.getInventory();
        for (int i = 0; i < inv.getContainerSize() && left > 0; i++) {
            ItemStack s = inv.getItem(i);
            if (s.is(Items.ECHO_SHARD)) {
                int take = Math.min(left, s.getCount());
                s.shrink(take);
                left -= take;
            }
        }
    }

    /**
     * One live indicator: the display entity, its remaining ticks, and the level, position and
     * block it marks, which onServerTick compares against the world each tick. Keeping the level
     * lets echoes from different dimensions share one list.
     */
    private static class EchoEntity {
        final ServerLevel level;
        final Display.BlockDisplay displayEntity;
        int ticksRemaining;
        final BlockPos pos;
        final Block originalBlock;

        EchoEntity(ServerLevel level, Display.BlockDisplay displayEntity, int ticksRemaining, BlockPos pos,
                   Block originalBlock) {
            this.level = level;
            this.displayEntity = displayEntity;
            this.ticksRemaining = ticksRemaining;
            this.pos = pos;
            this.originalBlock = originalBlock;
        }
    }
}
