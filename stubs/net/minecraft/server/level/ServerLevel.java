// Stand-in for Minecraft's ServerLevel: the server side of a level, owned by its server, with its saved data,
// its structures, and a tick that advances time and ticks every entity. Players in one level track each other.
package net.minecraft.server.level;

import java.util.List;
import java.util.function.BooleanSupplier;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class ServerLevel extends Level implements net.minecraft.world.level.WorldGenLevel {
    private final MinecraftServer server;
    private final DimensionDataStorage dataStorage;
    private final StructureManager structureManager = new StructureManager();

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, DimensionDataStorage dataStorage) {
        super(dimension, false);
        this.server = server;
        this.dataStorage = dataStorage;
    }

    private final net.minecraft.world.entity.ai.village.poi.PoiManager poiManager = new net.minecraft.world.entity.ai.village.poi.PoiManager();
    private final ServerChunkCache chunkSource = new ServerChunkCache();

    /** getProfiler: the server's, shared by its levels */
    @Override
    public net.minecraft.util.profiling.ProfilerFiller m_46473_() {
        return server.getProfiler();
    }

    /** getPoiManager */
    public net.minecraft.world.entity.ai.village.poi.PoiManager m_8904_() {
        return poiManager;
    }

    /** getChunkSource */
    public ServerChunkCache m_7726_() {
        return chunkSource;
    }

    /** onBlockStateChange: points of interest follow the blocks */
    @Override
    protected void onBlockStateChange(net.minecraft.core.BlockPos pos, net.minecraft.world.level.block.state.BlockState oldState, net.minecraft.world.level.block.state.BlockState newState) {
        poiManager.onBlockStateChange(pos, oldState, newState);
    }

    /** getServer */
    public MinecraftServer m_7654_() {
        return server;
    }

    /** getLevel */
    @Override
    public ServerLevel m_6018_() {
        return this;
    }

    /** getDataStorage */
    public DimensionDataStorage m_8895_() {
        return dataStorage;
    }

    /** setDayTime */
    public void m_8615_(long time) {
        this.dayTime = time;
    }

    /** addFreshEntity: a player who joins and the level's other players start tracking each other */
    @Override
    public boolean m_7967_(Entity entity) {
        if (!super.m_7967_(entity)) return false;
        if (entity instanceof ServerPlayer joined) {
            for (ServerPlayer other : m_6907_()) {
                if (other == joined) continue;
                MinecraftForge.EVENT_BUS.post(new PlayerEvent.StartTracking(joined, other));
                MinecraftForge.EVENT_BUS.post(new PlayerEvent.StartTracking(other, joined));
            }
        }
        return true;
    }

    /** addFreshEntityWithPassengers */
    public void m_47205_(Entity entity) {
        m_7967_(entity);
        for (Entity passenger : entity.m_20197_()) m_47205_(passenger);
    }

    /** structureManager */
    public StructureManager m_215010_() {
        return structureManager;
    }

    /** tick: time moves on one tick and every entity not riding another ticks (riders tick with their vehicle) */
    public void m_8793_(BooleanSupplier hasTimeLeft) {
        gameTime++;
        dayTime++;
        for (Object[] due : new java.util.ArrayList<>(blockTicks)) {
            if ((long) due[2] > gameTime) continue;
            blockTicks.remove(due);
            net.minecraft.world.level.block.state.BlockState state = m_8055_((net.minecraft.core.BlockPos) due[0]);
            if (state.m_60713_((net.minecraft.world.level.block.Block) due[1])) state.m_222963_(this, (net.minecraft.core.BlockPos) due[0], f_46441_);
        }
        tickBlockEntities();
        for (Entity entity : m_142646_()) {
            if (entity.m_213877_() || entity.m_20159_()) continue;
            entity.m_8119_();
            tickPassengers(entity);
        }
    }

    private static void tickPassengers(Entity vehicle) {
        for (Entity passenger : vehicle.m_20197_()) {
            if (!passenger.m_213877_()) passenger.m_6083_();
            tickPassengers(passenger);
        }
    }

    /** sendParticles: nothing is drawn; returns how many would be sent */
    public <T extends ParticleOptions> int m_8767_(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        return count;
    }

    /** players */
    @Override
    public List<ServerPlayer> m_6907_() {
        return super.m_6907_().stream().filter(ServerPlayer.class::isInstance).map(ServerPlayer.class::cast).toList();
    }
}
