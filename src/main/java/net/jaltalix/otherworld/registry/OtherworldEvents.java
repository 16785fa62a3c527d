package net.jaltalix.otherworld.registry;

import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import net.jaltalix.otherworld.common.IRaces;
import net.jaltalix.otherworld.common.story.global.EternalNightEvent;
import net.jaltalix.otherworld.common.story.global.GhoulWarTimerEvent;
import net.jaltalix.otherworld.common.story.global.GlobalStoryEvent;
import net.jaltalix.otherworld.common.story.global.SpawnCriminalsEvent;
import net.jaltalix.otherworld.common.story.global.SpawnPatrolEvent;
import net.jaltalix.otherworld.common.story.global.WarEvent;
import net.minecraft.nbt.CompoundTag;

/**
 * The story's events: the ones a new story starts with, the ones the story adds later, and how each
 * is loaded back by the tag it was saved under.
 */
public class OtherworldEvents {
    private static final Map<String, Function<CompoundTag, GlobalStoryEvent>> LOADERS = Map.of(
            GhoulWarTimerEvent.tag, GhoulWarTimerEvent::load,
            EternalNightEvent.tag, EternalNightEvent::load,
            SpawnCriminalsEvent.tag, SpawnCriminalsEvent::load,
            SpawnPatrolEvent.tag, SpawnPatrolEvent::load,
            WarEvent.tag, WarEvent::load);

    public static List<GlobalStoryEvent> startingEvents() {
        return List.of(new GhoulWarTimerEvent(), new SpawnCriminalsEvent(), new SpawnPatrolEvent());
    }

    /**
     * Returns null for a tag no event is saved under.
     */
    public static GlobalStoryEvent load(CompoundTag tag) {
        Function<CompoundTag, GlobalStoryEvent> loader = LOADERS.get(tag.m_128461_("tag"));
        return loader == null ? null : loader.apply(tag);
    }

    public static class GlobalStoryEvents {
        /** The ghouls against every other race. */
        public static final WarEvent GHOUL_INVASION_WAR = new WarEvent("ghoul_invasion", EnumSet.of(IRaces.Race.GHOUL), EnumSet.complementOf(EnumSet.of(IRaces.Race.GHOUL)));
        public static final EternalNightEvent ETERNAL_NIGHT_OTHERWORLD = new EternalNightEvent(false, true);
    }
}
