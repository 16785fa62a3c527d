// Stand-in for Minecraft's ServerPlayer: the server's player of one client, in a server level.
package net.minecraft.server.level;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.ITeleporter;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class ServerPlayer extends Player {
    /** server */
    public final MinecraftServer f_8924_;

    public ServerPlayer(MinecraftServer server, ServerLevel level) {
        super(level);
        this.f_8924_ = server;
    }

    /** serverLevel */
    public ServerLevel m_284548_() {
        return (ServerLevel) m_9236_();
    }

    /** sendSystemMessage: to chat, or above the hotbar when overlay is set */
    public void m_240418_(Component message, boolean overlay) {
        m_213846_(message);
    }

    /** playNotifySound: nothing is played */
    public void m_6330_(SoundEvent sound, SoundSource source, float volume, float pitch) {
    }

    /** changeDimension: as for any entity, and the change is posted */
    @Override
    public Entity changeDimension(ServerLevel destination, ITeleporter teleporter) {
        Entity moved = super.changeDimension(destination, teleporter);
        if (moved != null) MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerChangedDimensionEvent(this));
        return moved;
    }

    /** restoreFrom: a respawned player takes over the old one's inventory when everything is kept */
    public void m_9015_(ServerPlayer old, boolean keepEverything) {
        if (keepEverything) {
            for (int i = 0; i < old.m_150109_().m_6643_(); i++) m_150109_().m_6836_(i, old.m_150109_().m_8020_(i).m_41777_());
        }
    }
}
