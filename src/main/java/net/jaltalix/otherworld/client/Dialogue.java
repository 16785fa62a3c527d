package net.jaltalix.otherworld.client;

/**
 * Dialogue settings of a person. The type picks how a person talks.
 */
public class Dialogue {

    public enum Type {
        PERSON, GHOUL
    }
}
