package net.jaltalix.otherworld;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.ModLoader;

/**
 * The started mod with a server, its overworld, one player in it and the client joined as that player.
 */
public class PlayerFixture {
    public final MinecraftServer server = new MinecraftServer();
    public final ServerLevel level;
    public final ServerPlayer player;
    public final LocalPlayer client;

    public PlayerFixture() {
        ModLoader.load();
        level = server.createLevel(Level.f_46428_);
        player = new ServerPlayer(server, level);
        client = Minecraft.m_91087_().joinServer(player);
        server.m_6846_().m_11261_(player);
    }
}
