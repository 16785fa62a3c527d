package net.jaltalix.otherworld.common.player;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiFunction;
import java.util.function.Supplier;

import com.mojang.datafixers.util.Pair;

import net.jaltalix.otherworld.ai.generated.AiQuest;
import net.jaltalix.otherworld.common.IOccupation;
import net.jaltalix.otherworld.common.IRaces;
import net.jaltalix.otherworld.common.entity.npcs.data.CharacterVariation;
import net.jaltalix.otherworld.common.story.events.Quest;
import net.jaltalix.otherworld.common.util.PowerUtils;
import net.jaltalix.otherworld.network.NetworkMessages;
import net.jaltalix.otherworld.network.s2c.SyncPlayerCharacterS2C;
import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * The player's character: race and sex, looks, occupation, drunkenness, the fake inventory and
 * the quests persons gave. The server's copy is the real one; sendPacket makes the client's copy
 * follow it.
 */
@Mod.EventBusSubscriber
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
    /** Quests persons gave in talks. */
    public final List<HeldQuest> aiQuests = new ArrayList<>();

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
     * Runs every server tick of the player: drunkenness wears off one step every SOBER_TICKS, a
     * quest whose time has run out ends, and the items held count towards OBTAIN_ITEM quests.
     */
    public void tick(Player player) {
        if (this.drunkenness > 0 && ++this.soberTicks >= SOBER_TICKS) {
            this.soberTicks = 0;
            this.drunkenness--;
            sendPacket(player);
        }
        Inventory inventory = player.m_150109_();
        for (HeldQuest held : List.copyOf(this.aiQuests)) {
            if (++held.ticks >= held.quest.getTime()) endAiQuest(player, held, "event.otherworld.quest_expired");
            else if (held.quest.getRequirement().kind == Quest.Requirement.Kind.OBTAIN_ITEM)
                advanceAiQuest(player, held, (i, target) -> inventory.m_36022_(stack -> stack.m_150930_((Item) target), 0, player.f_36095_.m_39730_()));
        }
    }

    /**
     * Sends this character to the player's client and the clients tracking the player. Only the server's copy is sent.
     */
    public void sendPacket(Player player) {
        if (player instanceof ServerPlayer serverPlayer)
            NetworkMessages.sendToPlayerAndTracking(new SyncPlayerCharacterS2C(player.m_19879_(), this.save()), serverPlayer);
    }

    /** A player who starts seeing another player gets that player's character on its client. */
    @SubscribeEvent
    public static void onStartTracking(PlayerEvent.StartTracking event) {
        if (event.getTarget() instanceof ServerPlayer tracked && event.getEntity() instanceof ServerPlayer tracker)
            NetworkMessages.sendToPlayer(new SyncPlayerCharacterS2C(tracked.m_19879_(), PowerUtils.accessPlayerCharacter(tracked).save()), tracker);
    }

    /** Takes a quest a person gave, unless the character has it already. */
    public void addAiQuest(AiQuest quest, long assigner) {
        if (this.aiQuests.stream().noneMatch(held -> held.quest.equals(quest))) this.aiQuests.add(new HeldQuest(quest, assigner));
    }

    /** A player's kill counts towards its COMBAT quests. */
    @SubscribeEvent
    public static void onLivingDeath(LivingDeathEvent event) {
        if (event.getSource().m_7639_() instanceof ServerPlayer player)
            PowerUtils.accessPlayerCharacter(player).onQuestTarget(player, Quest.Requirement.Kind.COMBAT, event.getEntity());
    }

    /** A player's interaction with an entity counts towards its INTERACT quests, once a click: the main hand's event. */
    @SubscribeEvent
    public static void onEntityInteract(PlayerInteractEvent.EntityInteract event) {
        if (event.getHand() == InteractionHand.MAIN_HAND && event.getEntity() instanceof ServerPlayer player)
            PowerUtils.accessPlayerCharacter(player).onQuestTarget(player, Quest.Requirement.Kind.INTERACT, event.getTarget());
    }

    private void onQuestTarget(Player player, Quest.Requirement.Kind kind, Entity entity) {
        for (HeldQuest held : List.copyOf(this.aiQuests))
            if (held.quest.getRequirement().kind == kind)
                advanceAiQuest(player, held, (i, target) -> held.progress[i] + (target == entity.m_6095_() ? 1 : 0));
    }

    /**
     * Sets each objective's progress, up to its amount. Once all are met, an OBTAIN_ITEM quest
     * takes the asked items, the player gets the rewards and the quest ends.
     */
    private void advanceAiQuest(Player player, HeldQuest held, BiFunction<Integer, Object, Integer> progress) {
        List<? extends Pair<? extends Supplier<?>, Integer>> targets = held.quest.getRequirement().targets;
        boolean changed = false, met = true;
        for (int i = 0; i < targets.size(); i++) {
            int amount = Math.min(progress.apply(i, targets.get(i).getFirst().get()), targets.get(i).getSecond());
            changed |= amount != held.progress[i];
            met &= amount == targets.get(i).getSecond();
            held.progress[i] = amount;
        }
        if (met) {
            Inventory inventory = player.m_150109_();
            if (held.quest.getRequirement().kind == Quest.Requirement.Kind.OBTAIN_ITEM)
                for (Pair<? extends Supplier<?>, Integer> target : targets) inventory.m_36022_(stack -> stack.m_150930_((Item) target.getFirst().get()), target.getSecond(), player.f_36095_.m_39730_());
            held.quest.reward(player);
            endAiQuest(player, held, "event.otherworld.quest_completed");
        } else if (changed) sendPacket(player);
    }

    private void endAiQuest(Player player, HeldQuest held, String message) {
        this.aiQuests.remove(held);
        player.m_213846_(Component.m_237115_(message));
        sendPacket(player);
    }

    /**
     * A quest a person gave: the entity id of that person, the progress of each objective of its
     * requirement, and the ticks it has run.
     */
    public static class HeldQuest {
        public final AiQuest quest;
        public final long assigner;
        public final int[] progress;
        public int ticks;

        private HeldQuest(AiQuest quest, long assigner) {
            this.quest = quest;
            this.assigner = assigner;
            this.progress = new int[quest.getRequirement().targets.size()];
        }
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
        for (HeldQuest held : this.aiQuests) {
            List<Pair<String, Integer>> progress = new ArrayList<>();
            for (int i = 0; i < held.progress.length; i++) progress.add(Pair.of(String.valueOf(i), held.progress[i]));
            CompoundTag quest = held.quest.save(held.assigner, progress);
            quest.m_128405_("ticks", held.ticks);
            quests.add(quest);
        }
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
            character.fakeInventoryTag = tag.m_128437_("FakeInventory", Tag.TAG_COMPOUND);
            ListTag quests = tag.m_128437_("AiQuests", Tag.TAG_COMPOUND);
            for (int i = 0; i < quests.size(); i++) {
                CompoundTag questTag = quests.m_128728_(i);
                AiQuest quest = AiQuest.load(questTag);
                if (quest == null) continue;
                HeldQuest held = new HeldQuest(quest, questTag.m_128454_("assigner"));
                ListTag progress = questTag.m_128437_("progress", Tag.TAG_COMPOUND);
                for (int p = 0; p < held.progress.length; p++) held.progress[p] = progress.m_128728_(p).m_128451_("amount");
                held.ticks = questTag.m_128451_("ticks");
                character.aiQuests.add(held);
            }
        }
        return character;
    }
}
