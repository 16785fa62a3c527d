/*
 * Holds two sets of races and answers whether two races are at war or allied, but only while the
 * war is neither disabled nor queued for removal. GlobalStoryEvent.update starts it once it is
 * marked loaded, then ticks it each server tick (each tick does nothing) until it is disabled, and
 * then stops it. save writes the id, both sides as arrays of enum ordinals, and the disabled flag;
 * load rebuilds a war from those same keys. copy gives a new war with its own copies of both sets.
 */
package net.jaltalix.otherworld.common.story.global;

import java.util.EnumSet;
import java.util.Set;

import net.jaltalix.otherworld.common.IRaces;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;

/**
 * A war between two sides of races. It lasts until it is disabled; while it lasts, the races of one
 * side are at war with those of the other, and the races of the same side are allied.
 */
public class WarEvent extends GlobalStoryEvent {
    /**
     * Returned by tag() for every war.
     */
    public static final String tag = "war";
    private final Set<IRaces.Race> attackers;
    private final Set<IRaces.Race> defenders;

    /**
     * The two sets are kept as given, not copied, so later changes the caller makes to them show
     * up in this war; copy() is where copies are made.
     */
    public WarEvent(String id, Set<IRaces.Race> attackers, Set<IRaces.Race> defenders) {
        super(GlobalEventType.WAR);
        this.id = id;
        this.attackers = attackers;
        this.defenders = defenders;
    }

    @Override
    public boolean canStart(MinecraftServer server) {
        // Until setLoaded(true) has been called, update keeps returning false without starting the
        // war.
        return isLoaded();
    }

    @Override
    public boolean canContinue(MinecraftServer server) {
        return !disabled;
    }

    @Override
    public void tickEvent(MinecraftServer server) {}

    /**
     * A war queued for removal already counts as ended here, before update has removed it.
     */
    private boolean isActive() {
        return !disabled && !queuedForRemoval;
    }

    public boolean isAtWar(IRaces.Race race, IRaces.Race other) {
        // Checks both directions, so the order of the two races does not matter: with A attacking
        // and B defending, both (A, B) and (B, A) give true.
        return isActive() && (attackers.contains(race) && defenders.contains(other) || attackers.contains(other) && defenders.contains(race));
    }

    public boolean isAllied(IRaces.Race race, IRaces.Race other) {
        // A race is allied with itself whenever it is on either side; for example, isAllied(A, A)
        // is true if A is among the attackers.
        return isActive() && (attackers.contains(race) && attackers.contains(other) || defenders.contains(race) && defenders.contains(other));
    }

    @Override
    public CompoundTag save() {
        CompoundTag tag = new CompoundTag();
        tag.m_128359_("id", getID());
        // Races are stored by ordinal, so reordering the Race enum changes which races a saved war
        // loads with.
        tag.m_128385_("attackers", attackers.stream().mapToInt(Enum::ordinal).toArray());
        tag.m_128385_("defenders", defenders.stream().mapToInt(Enum::ordinal).toArray());
        tag.m_128379_("disabled", disabled);
        return tag;
    }

    public static WarEvent load(CompoundTag tag) {
        // Only id, sides and disabled are read back; the loaded and queued flags are not saved, so
        // a loaded war starts unloaded and not queued.
        WarEvent war = new WarEvent(tag.m_128461_("id"), races(tag.m_128465_("attackers")), races(tag.m_128465_("defenders")));
        war.disabled = tag.m_128471_("disabled");
        return war;
    }

    /**
     * Each ordinal indexes the current Race values, so an ordinal outside that range throws
     * ArrayIndexOutOfBoundsException; a duplicate ordinal collapses into one entry in the EnumSet.
     */
    private static Set<IRaces.Race> races(int[] ordinals) {
        Set<IRaces.Race> races = EnumSet.noneOf(IRaces.Race.class);
        for(int ordinal : ordinals) {
            races.add(IRaces.Race.values()[ordinal]);
        }
        return races;
    }

    @Override
    public String tag() {
        return tag;
    }

    @Override
    public WarEvent copy() {
        // The copy goes through the constructor, so it starts enabled, unloaded and not queued,
        // whatever state this war is in.
        return new WarEvent(id, EnumSet.copyOf(attackers), EnumSet.copyOf(defenders));
    }
}
