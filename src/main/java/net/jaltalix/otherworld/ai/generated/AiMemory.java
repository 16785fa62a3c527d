/*
 * Keeps memory entries for each player, keyed by UUID, plus one shared list of static memories,
 * and renders them as a prompt section. addMemory sends an entry to the static list or to that
 * player's list according to its key. tick ages every entry and drops player entries whose forget
 * time has passed. save and read move only the per-player map through NBT, so static memories are
 * not written.
 */
package net.jaltalix.otherworld.ai.generated;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import it.unimi.dsi.fastutil.objects.ObjectListIterator;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;

public class AiMemory {
    /**
     * Per-player lists are created lazily by addMemory and read.
     */
    public final Map<UUID, ObjectArrayList<MemoryItem>> memories = new HashMap<>();
    /**
     * Shared by every UUID and appended after the player's own entries in getPrompt.
     */
    public final ObjectArrayList<MemoryItem> staticMemories = new ObjectArrayList<>();

    /**
     * Writes one compound per UUID, holding the id under "uuid" and the items under "memories".
     */
    public ListTag save() {
        ListTag tag = new ListTag();

        for(Map.Entry<UUID, ObjectArrayList<MemoryItem>> memory : memories.entrySet()) {
            CompoundTag entryTag = new CompoundTag();
            ListTag itemsTag = new ListTag();

            for(MemoryItem item : memory.getValue()) {
                itemsTag.add(item.toTag());
            }

            entryTag.m_128362_("uuid", memory.getKey());
            entryTag.m_128365_("memories", itemsTag);

            tag.add(entryTag);
        }

        return tag;
    }

    /**
     * Builds a fresh instance; computeIfAbsent merges repeated uuid entries into one list, in the
     * order they appear.
     */
    public static AiMemory read(ListTag tag) {
        AiMemory memory = new AiMemory();

        for(int i = 0; i < tag.size(); i++) {
            CompoundTag entry = tag.m_128728_(i);
            UUID uuid = entry.m_128342_("uuid");
            ListTag memories = entry.m_128437_("memories", Tag.TAG_COMPOUND);

            ObjectArrayList<MemoryItem> mem = memory.memories.computeIfAbsent(uuid, k -> new ObjectArrayList<>());

            for(int j = 0; j < memories.size(); j++) {
                MemoryItem item = MemoryItem.fromTag(memories.m_128728_(j));
                mem.add(item);
            }
        }

        return memory;
    }

    /**
     * Copies the player's list so that appending static items leaves the stored list untouched. An
     * unknown UUID yields only the static entries, and each entry becomes a line such as "- Player
     * Likes: apples".
     */
    public String getPrompt(UUID uuid) {
        StringBuilder prompt = new StringBuilder();
        prompt.append("\nYOUR MEMORY:\n");

        ObjectArrayList<MemoryItem> mems = new ObjectArrayList<>(memories.getOrDefault(uuid, new ObjectArrayList<>()));
        mems.addAll(staticMemories);

        for(MemoryItem item : mems) {
            prompt.append("- " + item.key.display + ": " + item.memory);
            prompt.append("\n");
        }

        System.out.println(prompt);

        return prompt.toString();
    }

    public void tick() {
        for(Map.Entry<UUID, ObjectArrayList<MemoryItem>> memory : memories.entrySet()) {
            ObjectListIterator<MemoryItem> iterator = memory.getValue().iterator();
            while(iterator.hasNext()) {
                MemoryItem item = iterator.next();
                item.tick();

                // Removal goes through the iterator, so the list is not changed behind the loop.
                if(item.removed) {
                    iterator.remove();
                }
            }
        }

        // Static items advance their counters but are never removed here.
        for(MemoryItem item : staticMemories) {
            item.tick();
        }
    }

    /**
     * time is the forget time in ticks, and 0 or less means the entry never expires; uuid is
     * ignored for static keys.
     */
    public void addMemory(UUID uuid, MemoryKey key, String memory, int time) {
        ObjectArrayList<MemoryItem> list = key.isStatic ? staticMemories : memories.computeIfAbsent(uuid, k -> new ObjectArrayList<>());

        // For replaceValue keys, the list is left with only the new entry for that key: adding
        // PLAYER_ORIGIN twice for one player keeps just the second.
        if(key.replaceValue) {
            list.removeIf((item) -> item.key == key);
        }

        list.add(new MemoryItem(key, memory, time));
    }

    /**
     * The arguments are, in order, replaceValue, isStatic and the label shown in the prompt.
     */
    public enum MemoryKey {
        // Regular
        LAST_CONVERSATION(true, false,"Last Conversation"),
        PLAYER_ORIGIN(true, false, "Player's Origin"),
        PLAYER_LIKES(false, false, "Player Likes"),
        PLAYER_DISLIKES(false, false, "Player Dislikes"),

        // Static
        NPC_TASK(true, true, "Your Current Task"),
        NPC_LIKE(false, true, "You Like"),
        NPC_DISLIKES(false, true, "You Dislike");


        public final boolean replaceValue;
        public final boolean isStatic;
        public final String display;

        MemoryKey(boolean replaceValue, boolean isStatic, String display) {
            this.replaceValue = replaceValue;
            this.isStatic = isStatic;
            this.display = display;
        }
    }

    public static class MemoryItem {
        public final MemoryKey key;
        public final String memory;
        public final int forgetTime;
        /**
         * Counts the ticks that have elapsed; removed becomes true once this reaches forgetTime.
         */
        protected int time = 0;
        protected boolean removed = false;

        public MemoryItem(MemoryKey key, String memory, int time) {
            this.key = key;
            this.memory = memory;
            this.forgetTime = time;
        }

        public void tick() {
            if(removed) {
                return;
            }

            // With forgetTime 3, ticks one to three raise time to 1, 2 and 3, and the third tick
            // sets removed.
            if(this.forgetTime > 0) {
                this.time ++;

                if(this.time >= this.forgetTime) {
                    removed = true;
                }
            }
        }

        public CompoundTag toTag() {
            CompoundTag tag = new CompoundTag();
            // Keys are stored by enum name, so renaming a constant makes valueOf in fromTag throw
            // for older saves.
            tag.m_128359_("key", this.key.name());
            tag.m_128359_("memory", this.memory);
            tag.m_128405_("forgetTime", forgetTime);
            tag.m_128405_("time", time);
            return tag;
        }

        public static MemoryItem fromTag(CompoundTag tag) {
            MemoryKey key = MemoryKey.valueOf(tag.m_128461_("key"));
            String memory = tag.m_128461_("memory");
            int forgetTime = tag.m_128451_("forgetTime");
            int time = tag.m_128451_("time");

            MemoryItem item = new MemoryItem(key, memory, forgetTime);
            // Restores the elapsed count so expiry resumes where it stopped; removed is not saved
            // and is set again on the next tick if time already reached forgetTime.
            item.time = time;

            return item;
        }
    }
}
