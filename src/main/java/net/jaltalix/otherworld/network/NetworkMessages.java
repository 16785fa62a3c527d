/*
 * Owns the mod's single SimpleChannel and registers five packets on it: three sent to the client
 * and two to the server. Each packet is registered with its decoding constructor, its toBytes
 * encoder and a handler that runs on the main thread. register must run once during setup and
 * before any send. The three send helpers wrap the channel: one sends to the server, one to a
 * single player, and one to a player and everyone tracking them.
 */
package net.jaltalix.otherworld.network;

import net.jaltalix.otherworld.Otherworld;
import net.jaltalix.otherworld.network.c2s.ChooseCharacterC2S;
import net.jaltalix.otherworld.network.c2s.DialogueSayC2SPacket;
import net.jaltalix.otherworld.network.s2c.DialogueAnswerS2C;
import net.jaltalix.otherworld.network.s2c.SyncPlayerCharacterS2C;
import net.jaltalix.otherworld.network.s2c.UpdateRedMoonRenderingS2C;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * The mod's network channel and its packets.
 */
public class NetworkMessages {
    /**
     * Both sides must report exactly this string, since both acceptance checks are plain equals;
     * bumping it makes mismatched versions refuse each other.
     */
    private static final String PROTOCOL_VERSION = "1";
    public static final SimpleChannel INSTANCE = NetworkRegistry.newSimpleChannel(
            new ResourceLocation(Otherworld.MODID, "messages"), () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);
    /**
     * Starts at 0 and counts up as packets are registered.
     */
    private static int packetId = 0;

    /**
     * Returns the current value and then increments it, so the five registrations get ids 0 to 4
     * in the order written. Moving a registration changes the ids of every packet after it.
     */
    private static int id() {
        return packetId++;
    }

    public static void register() {
        INSTANCE.messageBuilder(SyncPlayerCharacterS2C.class, id(), NetworkDirection.PLAY_TO_CLIENT)
                .decoder(SyncPlayerCharacterS2C::new).encoder(SyncPlayerCharacterS2C::toBytes)
                .consumerMainThread(SyncPlayerCharacterS2C::handle).add();
        INSTANCE.messageBuilder(ChooseCharacterC2S.class, id(), NetworkDirection.PLAY_TO_SERVER)
                .decoder(ChooseCharacterC2S::new).encoder(ChooseCharacterC2S::toBytes)
                .consumerMainThread(ChooseCharacterC2S::handle).add();
        INSTANCE.messageBuilder(UpdateRedMoonRenderingS2C.class, id(), NetworkDirection.PLAY_TO_CLIENT)
                .decoder(UpdateRedMoonRenderingS2C::new).encoder(UpdateRedMoonRenderingS2C::toBytes)
                .consumerMainThread(UpdateRedMoonRenderingS2C::handle).add();
        INSTANCE.messageBuilder(DialogueSayC2SPacket.class, id(), NetworkDirection.PLAY_TO_SERVER)
                .decoder(DialogueSayC2SPacket::new).encoder(DialogueSayC2SPacket::toBytes)
                .consumerMainThread(DialogueSayC2SPacket::handle).add();
        INSTANCE.messageBuilder(DialogueAnswerS2C.class, id(), NetworkDirection.PLAY_TO_CLIENT)
                .decoder(DialogueAnswerS2C::new).encoder(DialogueAnswerS2C::toBytes)
                .consumerMainThread(DialogueAnswerS2C::handle).add();
    }

    public static <MSG> void sendToServer(MSG message) {
        INSTANCE.sendToServer(message);
    }

    public static <MSG> void sendToPlayer(MSG message, ServerPlayer player) {
        INSTANCE.send(PacketDistributor.PLAYER.with(() -> player), message);
    }

    /**
     * Reaches the given player plus every client that is tracking that player's entity.
     */
    public static <MSG> void sendToPlayerAndTracking(MSG message, ServerPlayer player) {
        INSTANCE.send(PacketDistributor.TRACKING_ENTITY_AND_SELF.with(() -> player), message);
    }
}
