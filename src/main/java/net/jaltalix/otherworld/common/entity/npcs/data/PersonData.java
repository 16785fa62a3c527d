/*
 * Holds what a person knows of others: relation points by UUID, clamped to plus or minus
 * MAX_POINTS; a spouse; parent and child UUID lists; and a personality, all saved to and read from
 * NBT. Friendliness combines family, including siblings found through a shared parent, with the
 * FRIENDLY_POINTS threshold. clearAllRelations empties this record and, on an
 * OtherworldServerLevel with NPC data, calls forget on every loaded person and every saved record
 * before removing the person from the level data.
 */
package net.jaltalix.otherworld.common.entity.npcs.data;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.jaltalix.otherworld.common.entity.npcs.AbstractPerson;
import net.jaltalix.otherworld.common.world.NPCLevelData;
import net.jaltalix.otherworld.common.world.OtherworldServerLevel;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;

import org.jetbrains.annotations.Nullable;

/**
 * What a person knows of others: relation points by UUID (-100 to 100), its family (spouse,
 * parents, children) and its personality.
 */
public class PersonData {
    public static final int MAX_POINTS = 100;
    /**
     * isFriendlyTowards compares with >=, so exactly 25 points already counts as friendly.
     */
    public static final int FRIENDLY_POINTS = 25;

    /**
     * A record read without a Personality key keeps this default.
     */
    protected Personality personality = Personality.FRIENDLY;
    protected final Map<UUID, Integer> relations = new HashMap<>();
    @Nullable
    protected UUID spouse;
    /**
     * These are lists, so nothing here stops the same UUID from being added twice, and forget's
     * List.remove takes out only the first copy.
     */
    protected final List<UUID> parents = new ArrayList<>();
    protected final List<UUID> children = new ArrayList<>();

    public enum Personality {
        FRIENDLY, SHY, KIND, CHEERFUL, AGGRESSIVE, GREEDY, ARROGANT, SARCASTIC
    }

    public int getRelationPoints(Entity entity) {
        // An entity with no entry counts as 0 points.
        return this.relations.getOrDefault(entity.m_20148_(), 0);
    }

    /**
     * Points are kept within -100 and 100. A person never holds points towards itself.
     */
    public void addRelationPoints(AbstractPerson person, Entity entity, int points) {
        // A null entity, or one with the person's own UUID, is ignored.
        if (entity == null || entity.m_20148_().equals(person.m_20148_())) return;
        // The clamp is applied after adding; for example, 90 + 25 stores 100 and -80 - 40 stores
        // -100.
        int value = Math.max(-MAX_POINTS, Math.min(MAX_POINTS, getRelationPoints(entity) + points));
        this.relations.put(entity.m_20148_(), value);
    }

    public void removeRelationPoints(AbstractPerson person, Entity entity, int points) {
        // The points are negated and added; for example, removing 30 from 10 stores -20.
        this.addRelationPoints(person, entity, -points);
    }

    /**
     * Family is always friendly; others from 25 points on.
     */
    public boolean isFriendlyTowards(Entity entity) {
        // Family is checked first, so a parent at -100 points still counts as friendly.
        return this.isFamilyWith(entity) || this.getRelationPoints(entity) >= FRIENDLY_POINTS;
    }

    /**
     * Spouse, parents and children.
     */
    public boolean isDirectFamilyWith(Entity entity) {
        UUID id = entity.m_20148_();
        // id.equals returns false for a null spouse, so no separate null check is needed.
        return id.equals(this.spouse) || this.parents.contains(id) || this.children.contains(id);
    }

    /**
     * Direct family, and siblings: persons sharing a parent with this one.
     */
    public boolean isFamilyWith(Entity entity) {
        if (this.isDirectFamilyWith(entity)) return true;
        if (entity instanceof AbstractPerson other) {
            // Only the other person's recorded parents are compared, so two persons with no
            // parents recorded are never siblings.
            for (UUID parent : other.getPersonData().parents) {
                if (this.parents.contains(parent)) return true;
            }
        }
        return false;
    }

    /**
     * Forgets all relations and family of this person. With fromOthers, the person is also
     * removed from the data of every other person its level keeps, and from the level's data.
     */
    public void clearAllRelations(AbstractPerson person, ServerLevel level, boolean fromOthers) {
        this.relations.clear();
        this.spouse = null;
        this.parents.clear();
        this.children.clear();
        // On a plain ServerLevel, or when getNPCData is null, only this person's own data is
        // cleared.
        if (fromOthers && level instanceof OtherworldServerLevel otherworldLevel && otherworldLevel.getNPCData() != null) {
            NPCLevelData npcData = otherworldLevel.getNPCData();
            UUID id = person.m_20148_();
            // Loaded persons and saved records are cleaned in separate loops. A record reached by
            // both loops is cleaned twice, which forget tolerates because removing an absent id
            // changes nothing.
            for (AbstractPerson other : npcData.getLevelNPCs()) {
                other.getPersonData().forget(id);
            }
            for (PersonData data : npcData.getSavedData().values()) {
                data.forget(id);
            }
            npcData.removeNPC(person);
        }
    }

    protected void forget(UUID id) {
        this.relations.remove(id);
        // The comparison goes through id.equals, so a null spouse is left alone.
        if (id.equals(this.spouse)) this.spouse = null;
        this.parents.remove(id);
        this.children.remove(id);
    }

    public Personality getPersonality() {
        return this.personality;
    }

    public void setPersonality(Personality personality) {
        this.personality = personality;
    }

    @Nullable
    public UUID getSpouse() {
        return this.spouse;
    }

    public void setSpouse(@Nullable UUID spouse) {
        this.spouse = spouse;
    }

    public List<UUID> getParents() {
        return this.parents;
    }

    public List<UUID> getChildren() {
        return this.children;
    }

    public CompoundTag saveData() {
        CompoundTag tag = new CompoundTag();
        // The personality is saved by enum name; readData's valueOf throws
        // IllegalArgumentException for a name that is not in Personality.
        tag.m_128359_("Personality", this.personality.name());
        ListTag relations = new ListTag();
        this.relations.forEach((id, points) -> {
            CompoundTag relation = new CompoundTag();
            relation.m_128362_("id", id);
            relation.m_128405_("points", points);
            relations.add(relation);
        });
        tag.m_128365_("Relations", relations);
        // The Spouse key is written only when a spouse is set, and readData checks it with
        // m_128403_ before reading.
        if (this.spouse != null) tag.m_128362_("Spouse", this.spouse);
        // Parents and children are stored as lists of compounds, each with an id entry, which is
        // the form readIds reads back with TAG_COMPOUND as the element type.
        tag.m_128365_("Parents", saveIds(this.parents));
        tag.m_128365_("Children", saveIds(this.children));
        return tag;
    }

    public static PersonData readData(CompoundTag tag) {
        PersonData data = new PersonData();
        if (tag.m_128441_("Personality")) data.personality = Personality.valueOf(tag.m_128461_("Personality"));
        ListTag relations = tag.m_128437_("Relations", Tag.TAG_COMPOUND);
        for (int i = 0; i < relations.size(); i++) {
            CompoundTag relation = relations.m_128728_(i);
            // Points are stored as read, without clamping them to MAX_POINTS again.
            data.relations.put(relation.m_128342_("id"), relation.m_128451_("points"));
        }
        if (tag.m_128403_("Spouse")) data.spouse = tag.m_128342_("Spouse");
        readIds(tag.m_128437_("Parents", Tag.TAG_COMPOUND), data.parents);
        readIds(tag.m_128437_("Children", Tag.TAG_COMPOUND), data.children);
        return data;
    }

    private static ListTag saveIds(List<UUID> ids) {
        ListTag list = new ListTag();
        for (UUID id : ids) {
            CompoundTag entry = new CompoundTag();
            entry.m_128362_("id", id);
            list.add(entry);
        }
        return list;
    }

    private static void readIds(ListTag list, List<UUID> ids) {
        // readIds appends to the given list, so readData relies on the empty lists of a freshly
        // made PersonData.
        for (int i = 0; i < list.size(); i++) ids.add(list.m_128728_(i).m_128342_("id"));
    }
}
