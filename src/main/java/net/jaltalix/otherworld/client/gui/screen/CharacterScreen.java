/*
 * Holds the chosen race and sex in two fields, starting at HUMAN and male; the race button cycles
 * through every race and the sex button toggles, each rewording its own label, and Done sends
 * ChooseCharacterC2S with both and closes.
 */
package net.jaltalix.otherworld.client.gui.screen;

import java.util.Locale;

import net.jaltalix.otherworld.common.IRaces;
import net.jaltalix.otherworld.network.NetworkMessages;
import net.jaltalix.otherworld.network.c2s.ChooseCharacterC2S;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/**
 * Shown after a Destiny Orb reset: the player picks the new character's race and sex, and Done
 * sends the choice to the server.
 */
public class CharacterScreen extends Screen {
    private IRaces.Race race = IRaces.Race.HUMAN;
    private boolean male = true;

    public CharacterScreen() {
        super(Component.m_237115_("screen.otherworld.character"));
    }

    @Override
    protected void m_7856_() {
        // Three 150-pixel-wide buttons 25 pixels apart span 70 pixels in height, so subtracting 75
        // and 35 from the screen centre centres the column.
        int x = this.f_96543_ / 2 - 75;
        int y = this.f_96544_ / 2 - 35;
        this.m_142416_(Button.m_253074_(raceLabel(), button -> {
            IRaces.Race[] races = IRaces.Race.values();
            // Wraps after the last race, e.g. with three races ordinal 2 goes to (2+1)%3 = 0.
            this.race = races[(this.race.ordinal() + 1) % races.length];
            button.m_93666_(raceLabel());
        }).m_252987_(x, y, 150, 20).m_253136_());
        this.m_142416_(Button.m_253074_(sexLabel(), button -> {
            this.male = !this.male;
            button.m_93666_(sexLabel());
        }).m_252987_(x, y + 25, 150, 20).m_253136_());
        this.m_142416_(Button.m_253074_(Component.m_237115_("gui.done"), button -> {
            NetworkMessages.sendToServer(new ChooseCharacterC2S(this.race, this.male));
            this.m_7379_();
        }).m_252987_(x, y + 50, 150, 20).m_253136_());
    }

    private Component raceLabel() {
        // Label keys are race.otherworld. plus the lower-case enum name, e.g.
        // race.otherworld.human, so each race needs that key in the language files.
        return Component.m_237115_("race.otherworld." + this.race.name().toLowerCase(Locale.ROOT));
    }

    private Component sexLabel() {
        return Component.m_237115_(this.male ? "screen.otherworld.character.male" : "screen.otherworld.character.female");
    }

    @Override
    public boolean m_7043_() {
        return false;
    }
}
