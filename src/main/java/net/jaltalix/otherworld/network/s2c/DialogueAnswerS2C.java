/*
 * Carries a speaker name and an answer text to the client. There the handler stores the answer in
 * OtherworldClient.currentOllamaChat. When a local player exists, it also shows the answer as a
 * chat-style line.
 */
package net.jaltalix.otherworld.network.s2c;

import java.util.function.Supplier;

import net.jaltalix.otherworld.OtherworldClient;
import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

/**
 * What a person answered the player: the client keeps it as the current chat answer and shows it in the chat.
 */
public class DialogueAnswerS2C {
    private final String name;
    private final String answer;

    public DialogueAnswerS2C(String name, String answer) {
        this.name = name;
        this.answer = answer;
    }

    public DialogueAnswerS2C(FriendlyByteBuf buf) {
        this.name = buf.m_130277_();
        this.answer = buf.m_130277_();
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.m_130070_(this.name);
        buf.m_130070_(this.answer);
    }

    public void handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context context = supplier.get();
        // DistExecutor runs the body only on the client, so the client-only classes it touches are
        // never loaded on a dedicated server.
        context.enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> {
            // Stored even when there is no local player, so the latest answer is kept either way.
            OtherworldClient.currentOllamaChat = this.answer;
            if (Minecraft.m_91087_().f_91074_ != null)
                Minecraft.m_91087_().f_91074_.m_213846_(Component.m_237113_("<" + this.name + "> " + this.answer));
        }));
        context.setPacketHandled(true);
    }
}
