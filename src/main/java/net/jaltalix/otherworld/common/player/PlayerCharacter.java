package net.jaltalix.otherworld.common.player;

import java.util.ArrayList;
import java.util.List;

import com.mojang.datafixers.util.Pair;

import net.jaltalix.otherworld.ai.generated.AiQuest;
import net.jaltalix.otherworld.common.IOccupation;
import net.jaltalix.otherworld.common.IRaces;
import net.jaltalix.otherworld.common.entity.npcs.data.CharacterVariation;
import net.jaltalix.otherworld.network.NetworkMessages;
import net.jaltalix.otherworld.network.s2c.SyncPlayerCharacterS2C;
import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;

/**
 * The player's character: race and sex, looks, occupation, drunkenness and the fake inventory.
 * The server's copy is the real one; sendPacket makes the client's copy follow it.
 */
public class PlayerCharacter implements IRaces, IOccupation {
    /** Thefts a delinquent may commit before being taken for a criminal. */
    public static final int MAX_OCCUPATION_STATUS = 3;
    /** Ticks for one drink to wear off. */
    public static final int SOBER_TICKS = 1200;
    public static final int DEFAULT_ALCOHOL_TOLERANCE = 3;

    private Race race;
    private boolean male;
    private CharacterVariation variation;
    private Occupation occupation;
    private int occupationStatus;
    public boolean ghoulTarget;
    private int drunkenness;
    private int alcoholTolerance;
    private int soberTicks;
    public ListTag fakeInventoryTag = new ListTag();
    /** Quests persons gave in talks, each with the entity id of the person who gave it. */
    public final List<Pair<AiQuest, Long>> aiQuests = new ArrayList<>();

    public PlayerCharacter() {
        reset(RandomSource.m_216327_());
    }

    private void reset(RandomSource random) {
        this.race = Race.HUMAN;
        this.male = true;
        this.variation = CharacterVariation.RaceVariations.randomize(this.race, random);
        this.occupation = Occupation.TRAVELER;
        this.occupationStatus = 0;
        this.ghoulTarget = false;
        this.drunkenness = 0;
        this.alcoholTolerance = DEFAULT_ALCOHOL_TOLERANCE;
        this.soberTicks = 0;
        this.fakeInventoryTag.clear();
        this.aiQuests.clear();
    }

    /**
     * Makes a new character of the default race and sex, with new looks, and sends it to the
     * player's client when sendPacket is set.
     */
    public void fullReset(Player player, ServerLevel level, boolean sendPacket) {
        reset(level.m_213780_());
        if (sendPacket) sendPacket(player);
    }

    /**
     * Takes the race and sex chosen for the character, with new looks of that race.
     */
    public void choose(Race race, boolean male, RandomSource random) {
        this.race = race;
        this.male = male;
        this.variation = CharacterVariation.RaceVariations.randomize(race, random);
    }

    @Override
    public Race getRace() {
        return this.race;
    }

    public boolean isMale() {
        return this.male;
    }

    @Override
    public CharacterVariation getVariation() {
        return this.variation;
    }

    @Override
    public void setVariation(CharacterVariation variation) {
        this.variation = variation;
    }

    @Override
    public Occupation getOccupation() {
        return this.occupation;
    }

    public void setOccupation(Occupation occupation) {
        this.occupation = occupation;
        this.occupationStatus = 0;
    }

    /**
     * A delinquent caught again moves a step towards being a criminal; at the last step the
     * character becomes a criminal and the player is told.
     */
    public void addOccupationStatus(Player player) {
        if (!isDelinquent()) return;
        if (++this.occupationStatus >= MAX_OCCUPATION_STATUS) {
            setOccupation(Occupation.CRIMINAL);
            player.m_213846_(Component.m_237115_("event.otherworld.occupation_change.criminal").m_130940_(ChatFormatting.RED));
        }
    }

    public int drunkFactor() {
        return this.drunkenness;
    }

    public int alcoholTolerance() {
        return this.alcoholTolerance;
    }

    /**
     * Each drink makes the character one step drunker; the steps wear off one by one.
     */
    public void onConsumedAlcohol(Player player) {
        this.drunkenness++;
        this.soberTicks = 0;
        sendPacket(player);
    }

    /**
     * Runs every server tick of the player: drunkenness wears off one step every SOBER_TICKS.
     */
    public void tick(Player player) {
        if (this.drunkenness > 0 && ++this.soberTicks >= SOBER_TICKS) {
            this.soberTicks = 0;
            this.drunkenness--;
            sendPacket(player);
        }
    }

    /**
     * Sends this character to the player's client and the clients tracking the player. Only the server's copy is sent.
     */
    public void sendPacket(Player player) {
        if (player instanceof ServerPlayer serverPlayer)
            NetworkMessages.sendToPlayerAndTracking(new SyncPlayerCharacterS2C(player.m_19879_(), this.save()), serverPlayer);
    }

    /** Takes a quest a person gave, unless the character has it already. */
    public void addAiQuest(AiQuest quest, long assigner) {
        if (this.aiQuests.stream().noneMatch(held -> held.getFirst().equals(quest))) this.aiQuests.add(Pair.of(quest, assigner));
    }

    public CompoundTag save() {
        CompoundTag tag = new CompoundTag();
        tag.m_128359_("Race", this.race.name());
        tag.m_128379_("Male", this.male);
        tag.m_128365_(CharacterVariation.TAG, this.variation.save());
        tag.m_128359_("Occupation", this.occupation.name());
        tag.m_128405_("OccupationStatus", this.occupationStatus);
        tag.m_128379_("GhoulTarget", this.ghoulTarget);
        tag.m_128405_("Drunkenness", this.drunkenness);
        tag.m_128405_("AlcoholTolerance", this.alcoholTolerance);
        tag.m_128405_("SoberTicks", this.soberTicks);
        tag.m_128365_("FakeInventory", this.fakeInventoryTag.m_6426_());
        ListTag quests = new ListTag();
        for (Pair<AiQuest, Long> quest : this.aiQuests) quests.add(quest.getFirst().save(quest.getSecond(), List.of()));
        tag.m_128365_("AiQuests", quests);
        return tag;
    }

    /**
     * A character from its saved tag; an empty tag gives a new character.
     */
    public static PlayerCharacter load(CompoundTag tag) {
        PlayerCharacter character = new PlayerCharacter();
        if (tag.m_128441_("Race")) {
            character.race = Race.valueOf(tag.m_128461_("Race"));
            character.male = tag.m_128471_("Male");
            character.variation = CharacterVariation.load(tag.m_128469_(CharacterVariation.TAG));
            character.occupation = Occupation.valueOf(tag.m_128461_("Occupation"));
            character.occupationStatus = tag.m_128451_("OccupationStatus");
            character.ghoulTarget = tag.m_128471_("GhoulTarget");
            character.drunkenness = tag.m_128451_("Drunkenness");
            character.alcoholTolerance = tag.m_128451_("AlcoholTolerance");
            character.soberTicks = tag.m_128451_("SoberTicks");
            character.fakeInventoryTag = tag.m_128437_("FakeInventory", 10);
            ListTag quests = tag.m_128437_("AiQuests", 10);
            for (int i = 0; i < quests.size(); i++) {
                AiQuest quest = AiQuest.load(quests.m_128728_(i));
                if (quest != null) character.aiQuests.add(Pair.of(quest, quests.m_128728_(i).m_128454_("assigner")));
            }
        }
        return character;
    }
}
