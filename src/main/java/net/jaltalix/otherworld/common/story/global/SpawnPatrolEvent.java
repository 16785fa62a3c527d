/*
 * Periodically spawns a soldier patrol of 3 or 4 persons behind a randomly chosen player in the
 * OTHERWORLD dimension, paced by a tick cooldown kept by this global story event. tickEvent
 * decrements spawnCooldown to zero, then checks the spawnSoldierPatrols config, the player's
 * height band and that the player is outside a village. It picks the person type from the world
 * matched to the player's biome. The first spawned soldier becomes the leader and carries the race
 * flag as banner, and the cooldown then restarts from soldierPatrolCooldown. save, load and copy
 * keep only the remaining cooldown.
 */
package net.jaltalix.otherworld.common.story.global;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.function.Supplier;

import net.jaltalix.otherworld.Otherworld;
import net.jaltalix.otherworld.common.IOccupation;
import net.jaltalix.otherworld.common.IWorlds;
import net.jaltalix.otherworld.common.OtherworldConfigs;
import net.jaltalix.otherworld.common.RaceFlags;
import net.jaltalix.otherworld.common.entity.npcs.AbstractPerson;
import net.jaltalix.otherworld.common.entity.npcs.ai.actions.ActionUtils;
import net.jaltalix.otherworld.common.world.structure.OtheranVillageStructure;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.SpawnUtil;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;

public class SpawnPatrolEvent extends GlobalStoryEvent {
    public static final String tag = "patrol_spawner";
    /**
     * Ticks left before the next patrol attempt; 4600 for a new event.
     */
    protected int spawnCooldown = 4600;

    public SpawnPatrolEvent() {
        super(GlobalEventType.OTHER);
        this.id = tag();
    }

    @Override
    public boolean canStart(MinecraftServer server) {
        return this.isLoaded();
    }

    @Override
    public boolean canContinue(MinecraftServer server) {
        return true;
    }

    @Override
    public void tickEvent(MinecraftServer server) {
        if (spawnCooldown > 0) {
            spawnCooldown--;
            return;
        }

        // Disabled patrols restart the full cooldown, so the config is rechecked once per cooldown
        // rather than on every call.
        if (!OtherworldConfigs.SERVER.spawnSoldierPatrols.get()) {
            spawnCooldown = OtherworldConfigs.SERVER.soldierPatrolCooldown.get();
            return;
        }

        // Shuffling a copy leaves the server's list in order; early returns below leave the
        // cooldown at zero, so a failed attempt is retried on the next call.
        List<ServerPlayer> players = new ArrayList<>(server.m_6846_().m_11314_());
        if (players.isEmpty()) return;
        Collections.shuffle(players);

        // Any player in the dimension qualifies; there is no soldier check here.
        ServerPlayer player = players.stream().filter(plr -> plr.m_284548_().m_46472_().equals(Otherworld.OTHERWORLD)).findFirst().orElse(null);
        if (player == null) return;

        ServerLevel level = player.m_284548_();
        BlockPos pos = player.m_20183_();
        // Y must be from 92 up to 105, as for criminal spawns.
        if (pos.m_123342_() < 92 || pos.m_123342_() >= 106) return;

        // Don't spawn patrols in villages.
        if (ActionUtils.getStructureAt(pos, level).stream().anyMatch(s -> s instanceof OtheranVillageStructure)) return;

        IWorlds.Worlds world = IWorlds.Worlds.getValueFromBiome(level.m_204166_(pos));
        if (world == null) return;

        // The bound is redrawn as 3 or 4 on every pass: passes 0 to 2 always run, and pass 3 runs
        // only when the draw is 4, so a patrol has 3 soldiers or, half the time, 4.
        for (int i = 0; i < random.m_216339_(3,4); i++) {
            Supplier<EntityType<? extends Mob>> soldierType = world.getPersonType();
            // A world with no person type skips every pass, so nothing spawns but the cooldown is
            // still restarted below.
            if (soldierType == null) continue;

            Optional<? extends Mob> mob = SpawnUtil.m_216403_(soldierType.get(), MobSpawnType.EVENT, level, pos.m_5484_(player.m_6350_().m_122424_(), random.m_216339_(4,8)), 10, 8, 6, SpawnUtil.Strategy.f_216413_);
            if (mob.orElse(null) instanceof AbstractPerson soldier) {
                // The first soldier of the patrol leads it and carries the flag.
                soldier.setOccupation(IOccupation.Occupation.SOLDIER, i == 0 ? 1 : 0);
                // The inventory is emptied, then spawn finalization runs with the local difficulty
                // at the soldier's block and no spawn data.
                soldier.getInventory().m_19195_();
                soldier.m_6518_(level, level.m_6436_(soldier.m_20183_()), MobSpawnType.EVENT, null, null);
                // When the race has no female soldiers the soldier is forced male and named again
                // after that change.
                if (!soldier.hasFemaleSoldiers()) {
                    soldier.setMale(true);
                    Otherworld.NAME_GENERATOR.createName(soldier);
                }
                soldier.getInventory().m_19173_(soldier.getSoldierWeapon());
                // Only pass 0 gets the race's flag item as banner, matching the occupation level 1
                // given to the leader above.
                if (i == 0) soldier.setBanner(RaceFlags.getFlagItem(soldier.getRace()));
                level.m_47205_(soldier);
            }
        }

        // Restarted after the loop whether or not any soldier was placed.
        spawnCooldown = OtherworldConfigs.SERVER.soldierPatrolCooldown.get();
    }

    @Override
    public CompoundTag save() {
        CompoundTag tag = new CompoundTag();
        tag.m_128359_("id", tag());
        tag.m_128405_("spawnTime", this.spawnCooldown);
        return tag;
    }

    public static SpawnPatrolEvent load(CompoundTag tag) {
        SpawnPatrolEvent event = new SpawnPatrolEvent();
        // A missing spawnTime reads as 0, so a loaded event attempts a patrol on its first call.
        event.spawnCooldown = tag.m_128451_("spawnTime");
        return event;
    }

    @Override
    public String tag() {
        return tag;
    }

    @Override
    public SpawnPatrolEvent copy() {
        SpawnPatrolEvent event = new SpawnPatrolEvent();
        event.spawnCooldown = this.spawnCooldown;
        return event;
    }

    @Override
    public boolean alwaysTicking() {
        // True only while the cooldown is counting down.
        return this.spawnCooldown > 0;
    }
}
