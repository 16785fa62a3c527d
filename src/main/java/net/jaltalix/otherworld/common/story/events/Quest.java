/*
 * Describes a quest: an id, type and impact fixed at construction, plus a requirement, reward
 * items, experience, a time limit and two trigger events assigned later. In PlayerCharacter, held
 * quests are driven through calls of the same names: getRequirement decides how each target is
 * counted, getTime decides expiry, reward is paid once every objective is met, and save(assigner,
 * progress) persists them. Requirement's Kind decides how its untyped targets are read.
 */
package net.jaltalix.otherworld.common.story.events;

import java.util.List;
import java.util.Objects;
import java.util.function.Supplier;

import com.mojang.datafixers.util.Pair;

import net.jaltalix.otherworld.Otherworld;
import net.jaltalix.otherworld.common.IOccupation;
import net.jaltalix.otherworld.common.IRaces;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/**
 * A task a person gives: what it asks for, the items and experience it rewards and the time it
 * allows, with the events it triggers when added and when finished.
 */
public class Quest implements Event {
    /**
     * These three are final; the constructor leaves the other fields at their defaults, to be set
     * by subclasses or by code in this package.
     */
    protected final String id;
    protected final Type type;
    protected final Impact impact;
    protected String description;
    protected Requirement requirement;
    protected List<Pair<Supplier<Item>, Integer>> rewardItems;
    protected int experience;
    /**
     * Time limit in ticks; PlayerCharacter ends a held quest when its tick count reaches it.
     */
    protected int time;
    protected Event triggerOnAdded;
    protected Event triggerOnFinish;

    public Quest(String id, Type type, Impact impact) {
        this.id = id;
        this.type = type;
        this.impact = impact;
    }

    @Override
    public String getID() {
        return id;
    }

    @Override
    public Impact getImpact() {
        return impact;
    }

    @Override
    public Type getType() {
        return type;
    }

    public Component getDisplayName() {
        return Component.m_237115_("quest." + Otherworld.MODID + "." + id);
    }

    public Requirement getRequirement() {
        return requirement;
    }

    /** Ticks the quest allows. */
    public int getTime() {
        return time;
    }

    /** Gives the player the reward items, dropping what does not fit, and the experience. */
    public void reward(Player player) {
        for (Pair<Supplier<Item>, Integer> reward : rewardItems) {
            // Each pair is an item supplier and a count, resolved when the reward is given.
            ItemStack stack = new ItemStack(reward.getFirst().get(), reward.getSecond());
            if (!player.m_36356_(stack)) player.m_36176_(stack, false);
        }
        // Experience points are given after all the items.
        player.m_6756_(experience);
    }

    public Quest copy() {
        // A shallow copy: the requirement, the reward list and both triggers are shared with the
        // original.
        Quest quest = new Quest(id, type, impact);
        quest.description = description;
        quest.requirement = requirement;
        quest.rewardItems = rewardItems;
        quest.experience = experience;
        quest.time = time;
        quest.triggerOnAdded = triggerOnAdded;
        quest.triggerOnFinish = triggerOnFinish;
        return quest;
    }

    @Override
    public CompoundTag save() {
        CompoundTag tag = new CompoundTag();
        // Only the id is written; the rest of the quest is not in this tag.
        tag.m_128359_("id", id);
        return tag;
    }

    /**
     * Adds the progress of each objective and the id of whoever assigned the quest.
     */
    public CompoundTag save(long assigner, List<Pair<String, Integer>> progress) {
        CompoundTag tag = save();
        ListTag progressTag = new ListTag();
        // Each objective becomes an entry with its name under obj and its amount;
        // PlayerCharacter.load reads the amounts back by list position, not by obj.
        for(Pair<String, Integer> pair : progress) {
            CompoundTag entry = new CompoundTag();
            entry.m_128359_("obj", pair.getFirst());
            entry.m_128405_("amount", pair.getSecond());
            progressTag.add(entry);
        }
        tag.m_128365_("progress", progressTag);
        // Stored as a long; PlayerCharacter passes the entity id of the person who gave the quest.
        tag.m_128356_("assigner", assigner);
        return tag;
    }

    /**
     * Who gives the quest (race, and occupation or villager type) to whom (race and occupation).
     */
    public static class Context {
        public final IRaces.Race race;
        public final IOccupation.Occupation occupation;
        public final IOccupation.VillagerType villagerType;
        public final IRaces.Race forRace;
        public final IOccupation.Occupation forOccupation;

        /**
         * The factories set exactly one of occupation and villagerType; the other stays null.
         */
        private Context(IRaces.Race race, IOccupation.Occupation occupation, IOccupation.VillagerType villagerType, IRaces.Race forRace, IOccupation.Occupation forOccupation) {
            this.race = race;
            this.occupation = occupation;
            this.villagerType = villagerType;
            this.forRace = forRace;
            this.forOccupation = forOccupation;
        }

        public static Context of(IRaces.Race race, IOccupation.Occupation occupation, IRaces.Race forRace, IOccupation.Occupation forOccupation) {
            return new Context(race, occupation, null, forRace, forOccupation);
        }

        public static Context of(IRaces.Race race, IOccupation.VillagerType villagerType, IRaces.Race forRace, IOccupation.Occupation forOccupation) {
            return new Context(race, null, villagerType, forRace, forOccupation);
        }
    }

    /**
     * What the quest asks for: entities to defeat or interact with, or items to obtain, each with
     * an amount.
     */
    public static class Requirement {
        public final Kind kind;
        public final List<? extends Pair<? extends Supplier<?>, Integer>> targets;

        private Requirement(Kind kind, List<? extends Pair<? extends Supplier<?>, Integer>> targets) {
            this.kind = kind;
            // A null target list throws here.
            this.targets = Objects.requireNonNull(targets);
        }

        /**
         * Combat and interact targets are entity types; PlayerCharacter adds one for each matching
         * death or interaction, capped at the target's amount.
         */
        public static Requirement combat(List<Pair<Supplier<EntityType<?>>, Integer>> targets) {
            return new Requirement(Kind.COMBAT, targets);
        }

        public static Requirement interact(List<Pair<Supplier<EntityType<?>>, Integer>> targets) {
            return new Requirement(Kind.INTERACT, targets);
        }

        /**
         * Item targets; PlayerCharacter casts them to Item, counts matching stacks in the
         * inventory and takes the asked amounts when the quest completes.
         */
        public static Requirement obtainItem(List<Pair<Supplier<Item>, Integer>> targets) {
            return new Requirement(Kind.OBTAIN_ITEM, targets);
        }

        /**
         * PlayerCharacter compares this value to pick the event that advances a quest.
         */
        public enum Kind {
            COMBAT, INTERACT, OBTAIN_ITEM
        }
    }
}
