/*
 * Models a zombie that was once a person and can be cured back into one. Using the cure item on it
 * while a certain effect is active calls healFromUndead, which records the healer, starts a
 * countdown and sets CONVERTING. The tick override counts down on the server and then calls
 * convertToHealedPerson, which builds the entity type a subclass picks through
 * getHealedPersonType. Gender, occupation, look and a saved person tag live in synced entity data,
 * go to and from NBT, and are carried over to the healed entity. On death, a saved tag that holds
 * PersonData is used to clear that former person's relations.
 */
package net.jaltalix.otherworld.common.entity.npcs.undead;

import java.util.UUID;

import net.jaltalix.otherworld.Otherworld;
import net.jaltalix.otherworld.client.DialogueEvent;
import net.jaltalix.otherworld.common.IOccupation;
import net.jaltalix.otherworld.common.IRaces;
import net.jaltalix.otherworld.common.entity.npcs.AbstractPerson;
import net.jaltalix.otherworld.common.entity.npcs.data.CharacterVariation;
import net.jaltalix.otherworld.common.entity.npcs.data.PersonData;
import net.jaltalix.otherworld.util.Utils;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.npc.InventoryCarrier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

import org.jetbrains.annotations.Nullable;

public abstract class ZombifiedPerson extends Zombie implements InventoryCarrier, IRaces, IOccupation {

    protected static final EntityDataAccessor<Boolean> DATA_MALE = SynchedEntityData.m_135353_(ZombifiedPerson.class, EntityDataSerializers.f_135035_);
    protected static final EntityDataAccessor<String> DATA_OCCUPATION = SynchedEntityData.m_135353_(ZombifiedPerson.class, EntityDataSerializers.f_135030_);
    /**
     * Tag of the person this zombie used to be; when it is empty, conversion builds a new person
     * from this zombie's own traits instead.
     */
    protected static final EntityDataAccessor<CompoundTag> SAVED_NPC_DATA = SynchedEntityData.m_135353_(ZombifiedPerson.class, EntityDataSerializers.f_135042_);
    protected static final EntityDataAccessor<CompoundTag> CHARACTER_VARIATION = SynchedEntityData.m_135353_(ZombifiedPerson.class, EntityDataSerializers.f_135042_);
    protected static final EntityDataAccessor<Boolean> CONVERTING = SynchedEntityData.m_135353_(ZombifiedPerson.class, EntityDataSerializers.f_135035_);
    @Nullable
    protected UUID healer;
    protected int conversionTime;
    /**
     * 27-slot inventory; all of its contents are dropped on death.
     */
    protected final SimpleContainer inventory = new SimpleContainer(27);

    public ZombifiedPerson(EntityType<? extends ZombifiedPerson> type, Level level) {
        super(type, level);
    }

    public Item cureItem() {
        return Items.f_42436_;
    }

    /**
     * A null player leaves any earlier healer in place; the countdown and the CONVERTING flag are
     * set either way.
     */
    public void healFromUndead(@Nullable Player player, int conversionTime) {
        if (player != null) this.healer = player.m_20148_();
        this.conversionTime = conversionTime;
        this.f_19804_.m_135381_(CONVERTING, true);
        this.m_216990_(SoundEvents.f_12644_);
    }

    public void setSavedNpcData(CompoundTag tag) {
        // Strips death and damage state, so that loading this tag into the healed person later
        // does not bring it back dying or hurt.
        tag.m_128473_("DeathTime");
        tag.m_128473_("Health");
        tag.m_128473_("HurtTime");
        tag.m_128473_("HurtByTimestamp");
        this.f_19804_.m_135381_(SAVED_NPC_DATA, tag);
    }

    @Override
    protected InteractionResult m_6071_(Player player, InteractionHand hand) {
        // Heals only when the effect is present and the held stack matches cureItem; one item is
        // taken from that stack.
        if (this.m_21023_(MobEffects.f_19613_) && player.m_21120_(hand).m_150930_(cureItem())) {
            player.m_21120_(hand).m_41774_(1);
            // A draw with bound 2401 plus 3600 gives a countdown of 3600 to 6000 ticks.
            this.healFromUndead(player, this.f_19796_.m_188503_(2401) + 3600);
            return InteractionResult.SUCCESS;
        }
        return InteractionResult.PASS;
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        // Counts down only on the server; a save loaded with Converting true and a time of zero or
        // less converts on the next tick.
        if (this.m_9236_() instanceof ServerLevel serverLevel && isConverting()) {
            conversionTime--;
            if (conversionTime <= 0) this.convertToHealedPerson(serverLevel);
        }
    }

    public boolean isConverting() {
        return this.f_19804_.m_135370_(CONVERTING);
    }

    @Override
    protected void m_7595_() {
    }

    @Override
    protected ItemStack m_5728_() {
        return ItemStack.f_41583_;
    }

    @Override
    public @Nullable SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, @Nullable SpawnGroupData spawnGroupData, @Nullable CompoundTag tag) {
        SpawnGroupData data = super.m_6518_(level, difficulty, spawnType, spawnGroupData, tag);
        this.onSpawn(level, difficulty, spawnType);
        return data;
    }

    public void onSpawn(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType) {
        // Conversion spawns keep the traits handed over by whatever converted them; any other
        // spawn rolls its gender, and adult non-human ones also get an occupation.
        if (spawnType != MobSpawnType.CONVERSION) {
            this.setMale(this.f_19796_.m_188499_());
            if (!this.m_6162_() && !this.isHuman()) {
                // A draw with bound 5 equal to 0 makes a soldier one time in five, otherwise a
                // villager.
                this.setOccupation(this.f_19796_.m_188503_(5) == 0 ? Occupation.SOLDIER : Occupation.VILLAGER);
                // Races without female soldiers force their soldiers to be male, overriding the
                // earlier gender roll.
                if (isSoldier() && !this.hasFemaleSoldiers()) this.setMale(true);
            }
            // Adult soldiers, and every adult human whatever its occupation, get equipment.
            if (!this.m_6162_() && (this.isSoldier() || this.isHuman())) {
                Utils.populateSoldierEquipment(this.getRace(), this, this.f_19796_, 2, 5, 10);
            }
        }

    }

    public boolean canRenderName() {
        return m_8077_();
    }

    @Override
    protected void m_213945_(RandomSource random, DifficultyInstance difficulty) {
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        this.m_252802_(tag);
        tag.m_128365_("SavedNPCData", this.f_19804_.m_135370_(SAVED_NPC_DATA));
        // The saved variation has the zombie flag set, because getVariation always sets it.
        tag.m_128365_(CharacterVariation.TAG, this.getVariation().save());
        tag.m_128379_("isMale", isMale());
        tag.m_128359_("Occupation", getOccupation().name());
        tag.m_128405_("ConversionTime", this.conversionTime);
        tag.m_128379_("Converting", this.isConverting());
        if (this.healer != null) {
            tag.m_128362_("Healer", this.healer);
        }
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        this.m_253224_(tag);
        this.f_19804_.m_135381_(SAVED_NPC_DATA, tag.m_128469_("SavedNPCData"));
        this.conversionTime = tag.m_128451_("ConversionTime");
        this.f_19804_.m_135381_(CONVERTING, tag.m_128471_("Converting"));
        if (tag.m_128403_("Healer")) {
            this.healer = tag.m_128342_("Healer");
        }
        // When the key is absent, the variation randomized in the data definition stays.
        if (tag.m_128441_(CharacterVariation.TAG)) this.setVariation(CharacterVariation.load(tag.m_128469_(CharacterVariation.TAG)));
        this.setMale(tag.m_128471_("isMale"));
        if (tag.m_128441_("Occupation")) this.f_19804_.m_135381_(DATA_OCCUPATION, tag.m_128461_("Occupation"));
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(DATA_MALE, true);
        this.f_19804_.m_135372_(DATA_OCCUPATION, Occupation.VILLAGER.name());
        this.f_19804_.m_135372_(CONVERTING, false);
        this.f_19804_.m_135372_(SAVED_NPC_DATA, new CompoundTag());
        // getRace is called while the entity is being built, so overrides must not depend on
        // subclass fields.
        this.f_19804_.m_135372_(CHARACTER_VARIATION, CharacterVariation.RaceVariations.randomize(this.getRace(), this.f_19796_).save());
    }

    public abstract EntityType<? extends AbstractPerson> getHealedPersonType();

    public @Nullable AbstractPerson convertToHealedPerson(ServerLevel level) {
        // The flag is cleared first, so the tick loop stops converting even when no healed type
        // exists.
        this.f_19804_.m_135381_(CONVERTING, false);
        if (this.getHealedPersonType() != null) {
            // The saved tag and the healer are captured before the conversion call replaces this
            // entity.
            CompoundTag tag = this.f_19804_.m_135370_(SAVED_NPC_DATA);
            UUID healer = this.healer;
            AbstractPerson person = Utils.convertKeepingUUID(this, this.getHealedPersonType());
            if (person != null) {
                person.m_21153_(person.m_21233_());
                person.m_216990_(SoundEvents.f_12616_);
                // With an empty tag, traits are copied from the zombie, its look loses the zombie
                // flag and a new name is made; otherwise the saved tag restores the former person
                // entirely.
                if (tag.m_128456_()) {
                    person.setMale(this.isMale());
                    person.m_6863_(this.m_6162_());
                    person.setOccupation(this.getOccupation());
                    CharacterVariation variation = this.getVariation();
                    variation.setZombie(false);
                    person.setVariation(variation);
                    Otherworld.NAME_GENERATOR.createName(person);
                } else person.m_7378_(tag);
                // The healer must be found in this level; they hear the cure dialogue within a
                // range of 24 and gain 85 relation points.
                if (healer != null && level.m_46003_(healer) != null) {
                    Player player = level.m_46003_(healer);
                    person.sayToWithinRange(player, DialogueEvent.CURE_FROM_UNDEAD, "", 24.0F, false, false);
                    PersonData data = person.getPersonData();
                    data.addRelationPoints(person, player, 85);
                    person.setPersonData(data);
                }
            }
            return person;
        }
        return null;
    }

    @Override
    public void m_6667_(DamageSource source) {
        // The tag is read before the base death handling runs.
        CompoundTag tag = this.f_19804_.m_135370_(SAVED_NPC_DATA);
        super.m_6667_(source);
        // A zombified former person dying for good clears the relations it had while alive
        if (this.m_9236_() instanceof ServerLevel level && (!tag.m_128456_() && tag.m_128441_("PersonData"))) {
            PersonData data = PersonData.readData(tag.m_128469_("PersonData"));
            // A temporary person with this zombie's UUID and name, loaded from the saved tag,
            // stands in for the former person so that clearAllRelations acts on its behalf; it is
            // removed right afterwards.
            AbstractPerson person = this.getHealedPersonType().m_20615_(level);
            person.m_20084_(this.m_20148_());
            person.m_6593_(this.m_5446_());
            person.m_7378_(tag);
            data.clearAllRelations(person, level, true);
            person.m_146870_();
        }
    }

    @Override
    public Occupation getOccupation() {
        // Stored as the enum name; valueOf throws IllegalArgumentException for any name that is
        // not an Occupation constant.
        return Occupation.valueOf(this.f_19804_.m_135370_(DATA_OCCUPATION));
    }

    public void setOccupation(Occupation occupation) {
        this.f_19804_.m_135381_(DATA_OCCUPATION, occupation.name());
    }

    public boolean isMale() {
        return this.f_19804_.m_135370_(DATA_MALE);
    }

    public void setMale(boolean male) {
        this.f_19804_.m_135381_(DATA_MALE, male);
    }

    @Override
    public CharacterVariation getVariation() {
        // Each call loads a fresh CharacterVariation from the synced tag with the zombie flag set,
        // so changes to the returned object take effect only through setVariation.
        CharacterVariation variation = CharacterVariation.load(this.f_19804_.m_135370_(CHARACTER_VARIATION));
        variation.setZombie(true);
        return variation;
    }

    @Override
    public void setVariation(CharacterVariation characterVariation) {
        this.f_19804_.m_135381_(CHARACTER_VARIATION, characterVariation.save());
    }

    @Override
    public SimpleContainer m_35311_() {
        return this.inventory;
    }

    @Override
    protected void m_7472_(DamageSource source, int looting, boolean recentlyHit) {
        super.m_7472_(source, looting, recentlyHit);
        // After the normal loot, every stack in the inventory is dropped.
        this.m_35311_().m_19195_().forEach(item -> this.m_19983_(item));
    }

    public static boolean checkZombieSpawnRules(EntityType<? extends ZombifiedPerson> type, ServerLevelAccessor level, MobSpawnType spawnType, BlockPos pos, RandomSource random) {
        // Uses the base zombie spawn rules unchanged.
        return Zombie.m_219013_(type, level, spawnType, pos, random);
    }
}
