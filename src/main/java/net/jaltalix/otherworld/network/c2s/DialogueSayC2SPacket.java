/*
 * Carries a person's UUID, the spoken text, an event string and a history flag from the client. On
 * the server the UUID is looked up in the sender's level. AiDialogue.say receives person, player,
 * event, text and flag only if the UUID names an AbstractPerson; otherwise nothing happens.
 */
package net.jaltalix.otherworld.network.c2s;

import java.util.UUID;
import java.util.function.Supplier;

import net.jaltalix.otherworld.ai.generated.AiDialogue;
import net.jaltalix.otherworld.common.entity.npcs.AbstractPerson;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

/**
 * What the player said to a person in the dialogue screen, with the event it answers; history makes the
 * person remember the exchange.
 */
public class DialogueSayC2SPacket {
    private final UUID personUuid;
    private final String say;
    private final String event;
    private final boolean history;

    public DialogueSayC2SPacket(AbstractPerson person, String say, String event, boolean history) {
        this.personUuid = person.m_20148_();
        this.say = say;
        this.event = event;
        this.history = history;
    }

    /**
     * The field order must match toBytes: UUID, say, event, then history.
     */
    public DialogueSayC2SPacket(FriendlyByteBuf buf) {
        this.personUuid = buf.m_130259_();
        this.say = buf.m_130277_();
        this.event = buf.m_130277_();
        this.history = buf.readBoolean();
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.m_130077_(this.personUuid);
        buf.m_130070_(this.say);
        buf.m_130070_(this.event);
        buf.writeBoolean(this.history);
    }

    public void handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context context = supplier.get();
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            // A UUID that is unknown in the sender's current level, or that belongs to an entity
            // that is not an AbstractPerson, makes the packet a no-op.
            if (player != null && player.m_284548_().m_8791_(this.personUuid) instanceof AbstractPerson person)
                AiDialogue.say(person, player, this.event, this.say, this.history);
        });
        context.setPacketHandled(true);
    }
}
