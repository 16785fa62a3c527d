package net.jaltalix.otherworld.common.story;

import net.jaltalix.otherworld.common.story.global.GlobalStoryEvent;
import net.jaltalix.otherworld.registry.OtherworldEvents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.saveddata.SavedData;

/**
 * The server's story as saved data, kept with the overworld and handed to every level as it loads.
 */
public class Storyline extends SavedData {
    public static final String FILE_ID = "otherworld_story";
    private final Story story = new Story(this);

    /**
     * A new world's story begins with the starting events.
     */
    public Storyline() {
        for(GlobalStoryEvent event : OtherworldEvents.startingEvents()) {
            event.setLoaded(true);
            story.addGlobalEvent(event);
        }
    }

    private Storyline(CompoundTag tag) {
        story.load(tag);
    }

    public static Storyline load(CompoundTag tag) {
        return new Storyline(tag);
    }

    public static Storyline accessServerStory(MinecraftServer server) {
        return server.m_129783_().m_8895_().m_164861_(Storyline::load, Storyline::new, FILE_ID);
    }

    public Story getStory() {
        return story;
    }

    @Override
    public CompoundTag m_7176_(CompoundTag tag) {
        return story.save(tag);
    }

    /**
     * Always true: the events' counters change every tick.
     */
    @Override
    public boolean m_77764_() {
        return true;
    }
}
