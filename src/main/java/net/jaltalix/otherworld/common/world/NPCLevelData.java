/*
 * Keeps NPC state for one level in two collections: a set of live AbstractPerson objects
 * registered through addNPC, and a map from entity UUID to PersonData that is written out and read
 * back. saveAndLoadData gets or creates the instance for a ServerLevel under FILE_ID and hands it
 * to the level through OtherworldServerLevel. Before writing, storeNPCs copies each live person's
 * current data into the map, so the map holds both loaded entries and fresh ones. updateNPCData
 * copies a stored entry back onto a person with the same UUID.
 */
package net.jaltalix.otherworld.common.world;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.jaltalix.otherworld.common.entity.npcs.AbstractPerson;
import net.jaltalix.otherworld.common.entity.npcs.data.PersonData;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.saveddata.SavedData;

public class NPCLevelData extends SavedData {

    public static final String FILE_ID = "otherworld_npcs";
    private final Set<AbstractPerson> levelNPCs = new HashSet<>();
    private final Map<UUID, PersonData> savedNpcs = new HashMap<>();

    public static void saveAndLoadData(LevelAccessor accessor) {
        // Levels that are not a ServerLevel are ignored.
        if(accessor instanceof ServerLevel level) {
            NPCLevelData data = level.m_8895_().m_164861_(NPCLevelData::load, NPCLevelData::new, FILE_ID);
            // The same instance is registered again under FILE_ID and then given to the level; the
            // cast needs every ServerLevel to implement OtherworldServerLevel, or it throws
            // ClassCastException.
            level.m_8895_().m_164855_(FILE_ID, data);
            ((OtherworldServerLevel) level).setNPCData(data);
        }
    }

    @Override
    public CompoundTag m_7176_(CompoundTag tag) {
        // Refreshing the map first means each live person is written with current data, replacing
        // any loaded entry with the same UUID.
        this.storeNPCs();
        ListTag listTag = new ListTag();
        for(UUID id : this.savedNpcs.keySet()) {
            // Each entry becomes a compound with the UUID under "id" and the person's saved data
            // under "data", the same layout load reads back.
            listTag.add(saveToTag(id, this.savedNpcs.get(id).saveData()));
        }
        tag.m_128365_("npcs", listTag);
        return tag;
    }

    public static NPCLevelData load(CompoundTag tag) {
        NPCLevelData data = new NPCLevelData();
        ListTag listTag = tag.m_128437_("npcs", Tag.TAG_COMPOUND);
        for(int i = 0; i < listTag.size(); i++) {
            CompoundTag entry = listTag.m_128728_(i);
            // A UUID that appears twice keeps the later entry, because put replaces the earlier
            // one.
            data.savedNpcs.put(entry.m_128342_("id"), PersonData.readData(entry.m_128469_("data")));
        }
        return data;
    }

    public Map<UUID, PersonData> getSavedData() {
        return this.savedNpcs;
    }

    public Set<AbstractPerson> getLevelNPCs() {
        return this.levelNPCs;
    }

    public void addNPC(AbstractPerson person) {
        if(!this.levelNPCs.contains(person)) {
            this.levelNPCs.add(person);
        }
    }

    public void removeNPC(AbstractPerson person) {
        this.levelNPCs.remove(person);
        // Dropping the stored entry as well keeps a removed person out of the next write.
        this.savedNpcs.remove(person.m_20148_());
    }

    public void storeNPCs() {
        // Entries whose person is no longer in levelNPCs stay in the map until removeNPC drops
        // them.
        for(AbstractPerson person : this.levelNPCs) {
            this.savedNpcs.put(person.m_20148_(), person.getPersonData());
        }
    }

    public void updateNPCData(AbstractPerson person) {
        // A person with no stored entry keeps its current data.
        if(this.savedNpcs.containsKey(person.m_20148_())) {
            PersonData data = this.savedNpcs.get(person.m_20148_());
            person.setPersonData(data);
        }
    }

    private static CompoundTag saveToTag(UUID id, CompoundTag data) {
        CompoundTag tag = new CompoundTag();
        tag.m_128362_("id", id);
        tag.m_128365_("data", data);
        return tag;
    }

    @Override
    public boolean m_77764_() {
        return true;
    }
}
