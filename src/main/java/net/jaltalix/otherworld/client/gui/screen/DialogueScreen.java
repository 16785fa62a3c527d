/*
 * Client chat screen for talking with an AbstractPerson: each typed line goes to the server as a
 * DialogueSayC2SPacket, and the text box stays locked from each send until
 * OtherworldClient.currentOllamaChat holds a non-blank reply. chat clears that shared field and
 * locks the box, and the per-tick check in m_86600_ unlocks it. The screen closes itself when the
 * person is too far away or fails its state checks, and marks that close as interrupted. Any other
 * close sends "Goodbye".
 */
package net.jaltalix.otherworld.client.gui.screen;

import net.jaltalix.otherworld.OtherworldClient;
import net.jaltalix.otherworld.client.DialogueEvent;
import net.jaltalix.otherworld.common.entity.npcs.AbstractPerson;
import net.jaltalix.otherworld.network.NetworkMessages;
import net.jaltalix.otherworld.network.c2s.DialogueSayC2SPacket;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(value = Dist.CLIENT)
public class DialogueScreen extends Screen {
    private final AbstractPerson interactingWith;
    private EditBox input;
    /**
     * Set only by m_86600_ just before it closes the screen; when true, closing skips the goodbye
     * message.
     */
    private boolean interrupted;
    /**
     * Event description sent with the next message; after the first send, chat overwrites it with
     * an interact or prison-interact description.
     */
    private String event;

    public DialogueScreen(AbstractPerson interactingWith, String event) {
        super(Component.m_237113_(""));
        this.interactingWith = interactingWith;
        this.event = event;
        this.interrupted = false;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        // input is still null only on the first call, so this flags whether the greeting is still
        // due.
        boolean greet = input == null;
        input = new EditBox(this.f_96541_.f_91062_, 4, this.f_96544_ - 12, this.f_96543_ - 4, 12, Component.m_237119_()) {
            @Override
            public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
                // Enter sends the typed text
                if (keyCode == 257) {
                    DialogueScreen.this.sendTextboxResponse();
                    return false;
                } else {
                    return super.m_7933_(keyCode, scanCode, modifiers);
                }
            }
        };
        input.m_94199_(256);
        input.m_94182_(false);
        input.m_94144_("");
        input.m_94190_(false);
        m_142416_(input);
        m_264313_(input);
        // Must come after input is created, because chat touches input. This first greeting is the
        // only message that carries the constructor's event; a re-init (a resize) sends none and
        // locks the new box until tick sees the reply.
        if (greet) chat("Hello", true);
        else input.m_94186_(false);
    }

    private void chat(String say, boolean history) {
        NetworkMessages.sendToServer(new DialogueSayC2SPacket(interactingWith, say, event, history));
        // Clearing the shared reply before locking the box makes m_86600_ wait for a fresh answer
        // instead of unlocking on the previous one.
        OtherworldClient.currentOllamaChat = null;
        input.m_94186_(false);
        // The prison event is chosen only when both this person and the player character are in
        // prison; otherwise the plain interact event is used.
        if (interactingWith.isInPrison() && OtherworldClient.getPlayerCharacter().isInPrison())
            event = DialogueEvent.INTERACT_PRISON.getDescription();
        else
            event = DialogueEvent.INTERACT.getDescription();
    }

    @Override
    public void m_88315_(GuiGraphics context, int mouseX, int mouseY, float delta) {
        m_280273_(context);
        super.m_88315_(context, mouseX, mouseY, delta);
    }

    @Override
    public void m_280273_(GuiGraphics context) {}

    @Override
    public boolean m_7043_() {
        return false;
    }

    @Override
    public void m_86600_() {
        if (OtherworldClient.currentOllamaChat != null && !OtherworldClient.currentOllamaChat.isBlank()) {
            //take input when the last ollama response was not blank
            input.m_94186_(true);
        }

        super.m_86600_();
        // Compares against 6 squared, 36, so the screen closes at a distance of 6 or more.
        if (interactingWith.m_20280_(f_96541_.f_91074_) >= 6.0 * 6.0) {
            interrupted = true;
            m_7379_();
        }

        if (!interactingWith.m_6084_() || interactingWith.m_5912_() || interactingWith.m_21188_() != null) {
            interrupted = true;
            m_7379_();
        }
    }

    @Override
    public void m_7379_() {
        if (!interrupted) {
            chat("Goodbye", true);
        }
        super.m_7379_();
    }

    private void sendTextboxResponse() {
        // Blank text is ignored; otherwise the line is echoed locally as "name: text", sent, and
        // the box cleared.
        if (!input.m_94155_().isBlank()) {
            f_96541_.f_91074_.m_213846_(Component.m_237113_(f_96541_.f_91074_.m_5446_().getString() + ": " + input.m_94155_()));
            chat(input.m_94155_(), true);
            input.m_94144_("");
        }
    }
}
