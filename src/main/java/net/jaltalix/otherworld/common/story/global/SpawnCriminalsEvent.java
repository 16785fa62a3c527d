/*
 * Periodically spawns criminal NPCs near a randomly chosen player, as a global story event that
 * counts down a tick cooldown. Each tickEvent call decrements spawnCooldown until it reaches zero,
 * then checks the server config. It then picks a shuffled player in the OTHERWORLD dimension whose
 * character is not a soldier, and rejects positions outside a height band or inside a village. The
 * mob type comes from the world matched to the player's biome, and each spawned person gets the
 * criminal occupation, a random personality, a name, spawn items and a weapon before the cooldown
 * restarts from config. save, load and copy carry only the remaining cooldown.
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
import net.jaltalix.otherworld.common.entity.npcs.AbstractPerson;
import net.jaltalix.otherworld.common.entity.npcs.ai.actions.ActionUtils;
import net.jaltalix.otherworld.common.entity.npcs.data.PersonData;
import net.jaltalix.otherworld.common.util.PowerUtils;
import net.jaltalix.otherworld.common.world.structure.OtheranVillageStructure;
import net.jaltalix.otherworld.util.Utils;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.SpawnUtil;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;

public class SpawnCriminalsEvent extends GlobalStoryEvent {
    public static final String tag = "criminal_spawner";
    /**
     * Ticks left before the next spawn attempt; 9600 for a new event, and reset from
     * criminalSpawnCooldown after an attempt or when roaming is disabled.
     */
    protected int spawnCooldown = 9600;

    public SpawnCriminalsEvent() {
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
        // One decrement per call, so a fresh event needs 9600 calls before its first attempt.
        if (spawnCooldown > 0) {
            spawnCooldown--;
            return;
        }

        // With roaming disabled the full cooldown restarts instead of staying at zero, so the
        // config is rechecked only once per cooldown.
        if (!OtherworldConfigs.SERVER.doCriminalsRoamFree.get()) {
            spawnCooldown = OtherworldConfigs.SERVER.criminalSpawnCooldown.get();
            return;
        }

        // The player list is copied before shuffling so the server's own list keeps its order;
        // every early return below leaves spawnCooldown at zero, so the attempt is retried on the
        // next call.
        List<ServerPlayer> players = new ArrayList<>(server.m_6846_().m_11314_());
        if (players.isEmpty()) return;
        Collections.shuffle(players);

        // Soldier characters and players outside the OTHERWORLD dimension are never chosen as the
        // spawn target.
        ServerPlayer player = players.stream().filter(plr -> plr.m_284548_().m_46472_().equals(Otherworld.OTHERWORLD) && !PowerUtils.accessPlayerCharacter(plr).isSoldier()).findFirst().orElse(null);
        if (player == null) return;

        BlockPos pos = player.m_20183_();
        // Only a player whose block Y is from 92 up to 105 qualifies; Y 91 or Y 106 ends the
        // attempt.
        if (pos.m_123342_() < 92 || pos.m_123342_() >= 106) return;

        // Don't spawn criminals in villages.
        if (ActionUtils.getStructureAt(pos, player.m_284548_()).stream().anyMatch(s -> s instanceof OtheranVillageStructure)) return;

        // Grab approximate world type based on player location.
        IWorlds.Worlds world = IWorlds.Worlds.getValueFromBiome(player.m_284548_().m_204166_(pos));
        // A biome with no matching world, or a world with no person type, ends the attempt without
        // restarting the cooldown.
        if (world == null) return;
        Supplier<EntityType<? extends Mob>> criminalType = world.getPersonType();
        if (criminalType == null) return;

        for (int i = 0; i < random.m_188503_(2); i++) {
            // Spawning is tried around a point 4 to 8 blocks behind the player's facing direction,
            // with 10 tries spread up to 8 blocks sideways and 6 vertically; an empty result or a
            // mob that is not an AbstractPerson is skipped.
            Optional<? extends Mob> mob = SpawnUtil.m_216403_(criminalType.get(), MobSpawnType.EVENT, player.m_284548_(), pos.m_5484_(player.m_6350_().m_122424_(), random.m_216339_(4,8)), 10, 8, 6, SpawnUtil.Strategy.f_216413_);
            if (mob.orElse(null) instanceof AbstractPerson criminal) {
                // nextInt(3) gives 0, 1 or 2, so two thirds of criminals are male; the
                // occupation's second argument is drawn from the same 0 to 2 range.
                criminal.setMale(random.m_188503_(3) != 0);
                criminal.setOccupation(IOccupation.Occupation.CRIMINAL, random.m_188503_(3));
                // A fresh list is shuffled each time and its first entry taken, giving each of the
                // four personalities an equal chance.
                List<PersonData.Personality> personalities = new ArrayList<>(List.of(PersonData.Personality.AGGRESSIVE, PersonData.Personality.GREEDY, PersonData.Personality.ARROGANT, PersonData.Personality.SARCASTIC));
                Collections.shuffle(personalities);
                criminal.setPersonality(personalities.get(0));
                Otherworld.NAME_GENERATOR.createName(criminal);
                // Home is set to block 0,0,0 rather than to the spawn point.
                criminal.setHomePos(BlockPos.f_121853_);
                // The spawn setup's items are emptied before a criminal's are added, as a patrol's soldier's are.
                criminal.getInventory().m_19195_();
                criminal.addItemsOnSpawn(MobSpawnType.EVENT);
                // The race-based weapon is added after the clear and the spawn items, so it stays
                // in the inventory.
                criminal.getInventory().m_19173_(Utils.getCriminalWeapon(criminal.getRace(), criminal.m_217043_()));
            }
        }

        // Reached whether or not a mob was placed, so the cooldown restarts either way.
        spawnCooldown = OtherworldConfigs.SERVER.criminalSpawnCooldown.get();
    }

    @Override
    public CompoundTag save() {
        CompoundTag tag = new CompoundTag();
        tag.m_128359_("id", tag());
        // Only the remaining cooldown is stored, under spawnTime; load reads it back, and a tag
        // without that key yields 0, so the next call attempts a spawn.
        tag.m_128405_("spawnTime", this.spawnCooldown);
        return tag;
    }

    public static SpawnCriminalsEvent load(CompoundTag tag) {
        SpawnCriminalsEvent event = new SpawnCriminalsEvent();
        event.spawnCooldown = tag.m_128451_("spawnTime");
        return event;
    }

    @Override
    public String tag() {
        return tag;
    }

    @Override
    public SpawnCriminalsEvent copy() {
        SpawnCriminalsEvent event = new SpawnCriminalsEvent();
        // Only the countdown position is carried over; the id comes from the constructor.
        event.spawnCooldown = this.spawnCooldown;
        return event;
    }

    @Override
    public boolean alwaysTicking() {
        // True only while the cooldown is still counting down.
        return this.spawnCooldown > 0;
    }
}
