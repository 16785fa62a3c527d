/*
 * Each constant carries a sentence addressed to the person, in the second person, naming what made
 * it speak; openDialogue passes INTERACT's text as the event of a new dialogue screen.
 */
package net.jaltalix.otherworld.client;

/**
 * What happened that makes a person speak. The description tells it in words.
 */
public enum DialogueEvent {
    INTERACT("The player talks to you."),
    INTERACT_PRISON("The player talks to you while you are both in prison."),
    STEAL("The player is stealing from your chest."),
    CURE_FROM_UNDEAD("The player cured you from being undead."),
    YELL_AT_SPOUSE_ATTACKER("The player attacked your spouse"),
    YELL_AT_CHILD_ATTACKER("The player attacked your child");

    private final String description;

    DialogueEvent(String description) {
        this.description = description;
    }

    public String getDescription() {
        return this.description;
    }
}
