/*
 * Built from a ServerPlayer on the server, it asks the story of that player's level whether the
 * level's dimension key is in eternal night, and sends only that boolean. On the client the
 * boolean is written into the current level's red-moon flag, which LevelRendererMixin reads while
 * drawing.
 */
package net.jaltalix.otherworld.network.s2c;

import java.util.function.Supplier;

import net.jaltalix.otherworld.Otherworld;
import net.jaltalix.otherworld.common.world.OtherworldLevel;
import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

/**
 * Tells a player's client whether the moon of the player's world is red: it is while the story
 * holds that world in eternal night.
 */
public class UpdateRedMoonRenderingS2C {
    private final boolean moonRed;

    public UpdateRedMoonRenderingS2C(ServerPlayer player) {
        ServerLevel level = player.m_284548_();
        // Evaluated when the packet is built, so it reflects the story at that moment; any later
        // change needs a new packet.
        this.moonRed = Otherworld.getStoryline(level).getStory().isEternalNight(level.m_46472_());
    }

    public UpdateRedMoonRenderingS2C(FriendlyByteBuf buf) {
        this.moonRed = buf.readBoolean();
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.writeBoolean(this.moonRed);
    }

    public void handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context context = supplier.get();
        context.enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> {
            // The flag lands on whatever level the client holds when the packet is handled; if the
            // client has no such level, nothing happens.
            if (Minecraft.m_91087_().f_91073_ instanceof OtherworldLevel level)
                level.setMoonRed(this.moonRed);
        }));
        context.setPacketHandled(true);
    }
}
