/*
 * Lets a level report and change whether its moon is red.
 */
package net.jaltalix.otherworld.common.world;

public interface OtherworldLevel {

    boolean isMoonRed();

    void setMoonRed(boolean moonRed);
}
