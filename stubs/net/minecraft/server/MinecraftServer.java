// Stand-in for Minecraft's MinecraftServer: holds its levels and players, ticks (posting Forge's server tick
// events around ticking each level), and saves its levels' data into a world save held in memory.
package net.minecraft.server;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.level.LevelEvent;

public class MinecraftServer {
    /** The world's save: each level's data files by name. A new server given the same map loads them back. */
    public final Map<ResourceKey<Level>, Map<String, CompoundTag>> worldSave;
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final PlayerList playerList = new PlayerList();
    private final java.util.Queue<Runnable> tasks = new java.util.concurrent.ConcurrentLinkedQueue<>();
    /** The one profiler all of this server's levels report to. */
    private final net.minecraft.util.profiling.ProfilerFiller profiler = new net.minecraft.util.profiling.ProfilerFiller();

    public MinecraftServer() {
        this(new HashMap<>());
    }

    public MinecraftServer(Map<ResourceKey<Level>, Map<String, CompoundTag>> worldSave) {
        this.worldSave = worldSave;
    }

    /** Creates a level and posts its load event; as in the game, the overworld is created first. */
    public ServerLevel createLevel(ResourceKey<Level> dimension) {
        ServerLevel level = new ServerLevel(this, dimension, new DimensionDataStorage(worldSave.computeIfAbsent(dimension, k -> new HashMap<>())));
        levels.put(dimension, level);
        MinecraftForge.EVENT_BUS.post(new LevelEvent.Load(level));
        return level;
    }

    /** execute: runs the task on the server thread, before its next tick */
    public void execute(Runnable task) {
        tasks.add(task);
    }

    /** tickServer: one server tick */
    public void tickServer() {
        for (Runnable task; (task = tasks.poll()) != null; ) task.run();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, this));
        for (ServerLevel level : levels.values()) {
            level.m_8793_(() -> true);
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, this));
    }

    /** saveEverything: writes every level's saved data to the world save */
    public void saveAll() {
        levels.values().forEach(level -> level.m_8895_().m_78151_());
    }

    public net.minecraft.util.profiling.ProfilerFiller getProfiler() {
        return profiler;
    }

    /** overworld */
    public ServerLevel m_129783_() {
        return levels.get(Level.f_46428_);
    }

    /** getLevel */
    public ServerLevel m_129880_(ResourceKey<Level> dimension) {
        return levels.get(dimension);
    }

    /** getAllLevels */
    public Iterable<ServerLevel> m_129785_() {
        return levels.values();
    }

    /** getPlayerList */
    public PlayerList m_6846_() {
        return playerList;
    }
}
