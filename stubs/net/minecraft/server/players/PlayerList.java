// Stand-in for Minecraft's PlayerList: the players on the server, their login and respawn.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class PlayerList {
    private final List<ServerPlayer> players = new ArrayList<>();

    /** getPlayers: the live list */
    public List<ServerPlayer> m_11314_() {
        return players;
    }

    /** placeNewPlayer: the player joins the server and its level */
    public void m_11261_(ServerPlayer player) {
        players.add(player);
        player.m_284548_().m_7967_(player);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
    }

    /** respawn: a new player with the old one's UUID and id takes its place in the list and its level */
    public ServerPlayer m_11236_(ServerPlayer old, boolean keepEverything) {
        ServerPlayer player = new ServerPlayer(old.f_8924_, old.m_284548_());
        player.m_20084_(old.m_20148_());
        player.m_20234_(old.m_19879_());
        player.m_9015_(old, keepEverything);
        old.m_284548_().removeEntity(old);
        players.set(players.indexOf(old), player);
        player.m_284548_().m_7967_(player);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(player));
        return player;
    }
}
