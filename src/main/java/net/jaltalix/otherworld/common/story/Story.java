/*
 * Holds the server's global story events and two eternal-night switches, and marks the owning
 * Storyline as changed when events are added or removed. Storyline either loads the story or fills
 * it with starting events. tick advances the events and drops finished ones, and the war queries
 * read whichever WarEvents are running.
 */
package net.jaltalix.otherworld.common.story;

import java.util.ArrayList;
import java.util.List;

import net.jaltalix.otherworld.Otherworld;
import net.jaltalix.otherworld.common.IRaces;
import net.jaltalix.otherworld.common.story.global.GlobalStoryEvent;
import net.jaltalix.otherworld.common.story.global.WarEvent;
import net.jaltalix.otherworld.registry.OtherworldEvents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;

/**
 * The server's story: its running events (wars among them) and the eternal night of each world.
 */
public class Story {
    private final Storyline storyline;
    /**
     * Kept in insertion order, which is the order tick runs them and save writes them.
     */
    private final List<GlobalStoryEvent> events = new ArrayList<>();
    public boolean overworldEternalNight;
    public boolean otherworldEternalNight;

    Story(Storyline storyline) {
        this.storyline = storyline;
    }

    public void addGlobalEvent(GlobalStoryEvent event) {
        // The event gets its back-reference before it can be ticked.
        event.setStory(this);
        events.add(event);
        setChanged();
    }

    public void addWarEvent(WarEvent event) {
        addGlobalEvent(event);
    }

    /**
     * Returns the live list, not a copy; changes made through it do not mark the story as changed.
     */
    public List<GlobalStoryEvent> getEvents() {
        return events;
    }

    public List<WarEvent> getWarEvents() {
        // Builds a new filtered list on each call.
        List<WarEvent> wars = new ArrayList<>();
        for(GlobalStoryEvent event : events) {
            if(event instanceof WarEvent war) wars.add(war);
        }
        return wars;
    }

    /**
     * True if any running war has the two races at war; with no wars it is false.
     */
    public boolean areRacesAtWar(IRaces.Race race, IRaces.Race other) {
        return getWarEvents().stream().anyMatch(war -> war.isAtWar(race, other));
    }

    /**
     * A race is allied with itself, and with the races on its side of a running war.
     */
    public boolean areRacesAllied(IRaces.Race race, IRaces.Race other) {
        return race == other || getWarEvents().stream().anyMatch(war -> war.isAllied(race, other));
    }

    public boolean isEternalNight(ResourceKey<Level> dimension) {
        // Only the otherworld and the overworld can be in eternal night; any other dimension gives
        // false.
        return dimension.equals(Otherworld.OTHERWORLD) ? otherworldEternalNight : dimension.equals(Level.f_46428_) && overworldEternalNight;
    }

    /**
     * Runs each event through one tick of its lifecycle and removes those that are done. Events
     * added meanwhile start with the next tick.
     */
    public void tick(MinecraftServer server) {
        // Iterating a copy lets the loop remove finished events from the real list.
        for(GlobalStoryEvent event : List.copyOf(events)) {
            // update returns true once the event is finished.
            if(event.update(server)) {
                events.remove(event);
                setChanged();
            }
        }
    }

    public void setChanged() {
        // Marks the saved data dirty so the next world save writes it.
        storyline.m_77762_();
    }

    CompoundTag save(CompoundTag tag) {
        tag.m_128379_("overworldEternalNight", overworldEternalNight);
        tag.m_128379_("otherworldEternalNight", otherworldEternalNight);
        ListTag list = new ListTag();
        for(GlobalStoryEvent event : events) {
            CompoundTag eventTag = event.save();
            // Each event's tag() is stored beside its own data under the key tag.
            eventTag.m_128359_("tag", event.tag());
            list.add(eventTag);
        }
        tag.m_128365_("events", list);
        return tag;
    }

    void load(CompoundTag tag) {
        overworldEternalNight = tag.m_128471_("overworldEternalNight");
        otherworldEternalNight = tag.m_128471_("otherworldEternalNight");
        // Missing keys read as false and as an empty list.
        ListTag list = tag.m_128437_("events", Tag.TAG_COMPOUND);
        for(int i = 0; i < list.size(); i++) {
            GlobalStoryEvent event = OtherworldEvents.load(list.m_128728_(i));
            // Events the registry cannot load are skipped.
            if(event != null) {
                // Marked loaded before adding, as Storyline does with the starting events.
                event.setLoaded(true);
                addGlobalEvent(event);
            }
        }
    }
}
