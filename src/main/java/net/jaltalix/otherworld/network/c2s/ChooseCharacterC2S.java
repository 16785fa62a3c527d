/*
 * Carries a race and a sex flag from the client to the server. On the server's main thread, the
 * handler applies them to the sender's character through choose. It then has the character send
 * its updated state back with sendPacket.
 */
package net.jaltalix.otherworld.network.c2s;

import java.util.function.Supplier;

import net.jaltalix.otherworld.common.IRaces;
import net.jaltalix.otherworld.common.player.PlayerCharacter;
import net.jaltalix.otherworld.common.util.PowerUtils;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

/**
 * The race and sex the player chose on the character screen after a reset.
 */
public class ChooseCharacterC2S {
    private final IRaces.Race race;
    private final boolean male;

    public ChooseCharacterC2S(IRaces.Race race, boolean male) {
        this.race = race;
        this.male = male;
    }

    /**
     * Reads in the same order toBytes writes: the race first, then the boolean.
     */
    public ChooseCharacterC2S(FriendlyByteBuf buf) {
        this.race = buf.m_130066_(IRaces.Race.class);
        this.male = buf.readBoolean();
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.m_130068_(this.race);
        buf.writeBoolean(this.male);
    }

    public void handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context context = supplier.get();
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            // With no sender the packet is ignored and no character changes.
            if (player == null) return;
            PlayerCharacter character = PowerUtils.accessPlayerCharacter(player);
            character.choose(this.race, this.male, player.m_217043_());
            character.sendPacket(player);
        });
        // The packet is marked handled at once; the queued work runs later on the main thread.
        context.setPacketHandled(true);
    }
}
