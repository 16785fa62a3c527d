package net.jaltalix.otherworld.common.story.global;

import net.jaltalix.otherworld.common.story.Story;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.RandomSource;

/**
 * An event of the server's story. Each server tick the story runs it through its lifecycle: it starts
 * once canStart allows, then ticks while it may continue (or even when it may not, if alwaysTicking),
 * and is stopped and removed once it is disabled, queued for removal, or may no longer continue. It is
 * saved and loaded by its tag.
 */
public abstract class GlobalStoryEvent {
    protected final GlobalEventType type;
    protected final RandomSource random = RandomSource.m_216327_();
    protected String id;
    protected Story story;
    protected boolean disabled;
    protected boolean queuedForRemoval;
    private boolean loaded;
    private boolean started;

    protected GlobalStoryEvent(GlobalEventType type) {
        this.type = type;
    }

    public abstract boolean canStart(MinecraftServer server);

    public abstract boolean canContinue(MinecraftServer server);

    public abstract void tickEvent(MinecraftServer server);

    public void start(MinecraftServer server) {}

    /**
     * A stopped event leaves the story.
     */
    public void stop(MinecraftServer server) {
        queuedForRemoval = true;
    }

    public boolean alwaysTicking() {
        return false;
    }

    public abstract CompoundTag save();

    public abstract String tag();

    public abstract GlobalStoryEvent copy();

    /**
     * One server tick of the lifecycle; returns true once the event is done and leaves the story.
     */
    public boolean update(MinecraftServer server) {
        if(!started) {
            if(queuedForRemoval) return true;
            if(canStart(server)) {
                started = true;
                start(server);
            }
            return false;
        }
        if(!disabled && !queuedForRemoval && (alwaysTicking() || canContinue(server))) {
            tickEvent(server);
            return false;
        }
        stop(server);
        started = false;
        return true;
    }

    public String getID() {
        return id;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public void setStory(Story story) {
        this.story = story;
    }

    public enum GlobalEventType {
        WAR, OTHER
    }
}
