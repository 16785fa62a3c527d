/*
 * Turns on the story's eternal-night flags for the overworld, the Otherworld or both when it
 * starts, and clears the same flags when it stops, marking the story changed only when a flag
 * actually flips. After either change every online player is sent an UpdateRedMoonRenderingS2C
 * built from that player. The event has no per-tick work; it stays active until it is disabled or
 * queued for removal. save and load round-trip its two booleans along with its id.
 */
package net.jaltalix.otherworld.common.story.global;

import net.jaltalix.otherworld.network.NetworkMessages;
import net.jaltalix.otherworld.network.s2c.UpdateRedMoonRenderingS2C;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public class EternalNightEvent extends GlobalStoryEvent {
    private final boolean overworld;
    private final boolean otherworld;

    public EternalNightEvent(boolean overworld, boolean otherworld) {
        super(GlobalEventType.OTHER);

        // The id is taken from the static tag, so every instance carries "eternal_night" as its
        // id.
        this.id = tag();

        this.overworld = overworld;
        this.otherworld = otherworld;
    }

    @Override
    public boolean canStart(MinecraftServer server) {
        return true;
    }

    @Override
    public boolean canContinue(MinecraftServer server) {
        return !disabled && !queuedForRemoval;
    }

    @Override
    public void start(MinecraftServer server) {
        // Each flag is set only if this instance covers that world and the flag is still off, so a
        // repeated start leaves the story unmarked.
        if(otherworld && !story.otherworldEternalNight) {
            story.otherworldEternalNight = true;
            story.setChanged();
        }

        if(overworld && !story.overworldEternalNight) {
            story.overworldEternalNight = true;
            story.setChanged();
        }

        // Every online player gets a packet, even when neither flag changed.
        for(ServerPlayer player : server.m_6846_().m_11314_()) {
            NetworkMessages.sendToPlayer(new UpdateRedMoonRenderingS2C(player), player);
        }

        super.start(server);
    }

    @Override
    public void stop(MinecraftServer server) {
        // Only flags this instance covers are cleared, so an instance built with overworld false
        // leaves an overworld flag set elsewhere untouched.
        if(otherworld && story.otherworldEternalNight) {
            story.otherworldEternalNight = false;
            story.setChanged();
        }

        if(overworld && story.overworldEternalNight) {
            story.overworldEternalNight = false;
            story.setChanged();
        }

        for(ServerPlayer player : server.m_6846_().m_11314_()) {
            NetworkMessages.sendToPlayer(new UpdateRedMoonRenderingS2C(player), player);
        }

        super.stop(server);
    }

    @Override
    public void tickEvent(MinecraftServer server) {}

    public static EternalNightEvent load(CompoundTag tag) {
        return new EternalNightEvent(tag.m_128471_("overworld"), tag.m_128471_("otherworld"));
    }

    @Override
    public boolean alwaysTicking() {
        return true;
    }

    @Override
    public CompoundTag save() {
        CompoundTag tag = new CompoundTag();

        // The keys written here are the same ones load reads back.
        tag.m_128359_("id", getID());
        tag.m_128379_("overworld", overworld);
        tag.m_128379_("otherworld", otherworld);

        return tag;
    }

    public static final String tag = "eternal_night";

    @Override
    public String tag() {
        return tag;
    }

    @Override
    public EternalNightEvent copy() {
        // The flags live in the story, not in the instance, so a copy needs only the two booleans.
        return new EternalNightEvent(overworld, otherworld);
    }
}
