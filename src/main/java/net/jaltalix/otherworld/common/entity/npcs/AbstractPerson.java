/*
 * A person NPC combines synced entity data (sex, occupation name, looks tag, prison flag, baby
 * flag) with server-side fields such as hunger, home, chest, job, personData and aiMemory, which
 * travel only through the saved tag. Spawning runs through m_6518_ into onSpawn, which getBaby
 * reuses for breeding with the BREEDING spawn type. Each server step joins the level's NPC data
 * once, ticks hunger and memory, and the AI step ticks whichever brain getAIBrain picks from the
 * baby and criminal state. Death may hand the person to a zombified entity that keeps its UUID and
 * saved tag, and it also removes the person from the level's NPC data.
 */
package net.jaltalix.otherworld.common.entity.npcs;

import java.util.UUID;
import java.util.function.Predicate;

import net.jaltalix.otherworld.Otherworld;
import net.jaltalix.otherworld.OtherworldClient;
import net.jaltalix.otherworld.ai.generated.AiDialogue;
import net.jaltalix.otherworld.ai.generated.AiMemory;
import net.jaltalix.otherworld.client.Dialogue;
import net.jaltalix.otherworld.client.DialogueEvent;
import net.jaltalix.otherworld.common.IOccupation;
import net.jaltalix.otherworld.common.IPerson;
import net.jaltalix.otherworld.common.IRaces;
import net.jaltalix.otherworld.common.blocks.entity.PersonSpawnerBlockEntity;
import net.jaltalix.otherworld.common.entity.npcs.ai.brain.AIBrain;
import net.jaltalix.otherworld.common.entity.npcs.ai.brain.AdultBrain;
import net.jaltalix.otherworld.common.entity.npcs.ai.brain.ChildBrain;
import net.jaltalix.otherworld.common.entity.npcs.ai.brain.CriminalBrain;
import net.jaltalix.otherworld.common.entity.npcs.data.CharacterVariation;
import net.jaltalix.otherworld.common.entity.npcs.data.PersonData;
import net.jaltalix.otherworld.common.entity.npcs.undead.ZombifiedDescendant;
import net.jaltalix.otherworld.common.entity.npcs.undead.ZombifiedPerson;
import net.jaltalix.otherworld.common.world.NPCLevelData;
import net.jaltalix.otherworld.common.world.OtherworldServerLevel;
import net.jaltalix.otherworld.registry.OtherworldEntities;
import net.jaltalix.otherworld.util.Utils;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.npc.InventoryCarrier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.registries.RegistryObject;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.phys.AABB;

import org.jetbrains.annotations.Nullable;

/**
 * A person NPC of one race: its looks, sex, occupation, hunger, inventory, home and chest, family
 * and relations (PersonData), run by the brain that fits its state.
 */
public abstract class AbstractPerson extends PathfinderMob implements InventoryCarrier, IRaces, IOccupation, IPerson {
    /**
     * Occupation travels as its enum name and getOccupation parses it with valueOf, so renaming an
     * Occupation constant makes values already synced or saved under the old name fail to parse;
     * the same holds for JobType and SpawnType in the saved tag.
     */
    protected static final EntityDataAccessor<Boolean> DATA_MALE = SynchedEntityData.m_135353_(AbstractPerson.class, EntityDataSerializers.f_135035_);
    protected static final EntityDataAccessor<String> DATA_OCCUPATION = SynchedEntityData.m_135353_(AbstractPerson.class, EntityDataSerializers.f_135030_);
    /**
     * Looks travel as a saved CharacterVariation tag: getVariation loads a variation from it on
     * each call, so a change reaches other code and the client only through setVariation.
     */
    protected static final EntityDataAccessor<CompoundTag> CHARACTER_VARIATION = SynchedEntityData.m_135353_(AbstractPerson.class, EntityDataSerializers.f_135042_);
    protected static final EntityDataAccessor<Boolean> DATA_IN_PRISON = SynchedEntityData.m_135353_(AbstractPerson.class, EntityDataSerializers.f_135035_);
    /**
     * Private, so subclasses read and set it through m_6162_ and m_6863_.
     */
    private static final EntityDataAccessor<Boolean> BABY = SynchedEntityData.m_135353_(AbstractPerson.class, EntityDataSerializers.f_135035_);
    public static final int MAX_HUNGER = 20;

    protected final SimpleContainer inventory = new SimpleContainer(27);
    protected PersonData personData = new PersonData();
    /**
     * Not synced and set only through setOccupation, which resets it to 0 unless a status is
     * passed; isBrute is true for any positive status.
     */
    protected int occupationStatus;
    protected VillagerType jobType = VillagerType.UNEMPLOYED;
    protected int hungerLevel = MAX_HUNGER;
    protected float saturation = 5.0F;
    protected int hungerTicks;
    /**
     * The f_121853_ value both positions start with means unset: hasValidHomePos and
     * hasValidChestPos compare against it, so a home or chest placed exactly at that position
     * counts as none.
     */
    protected BlockPos homePos = BlockPos.f_121853_;
    protected BlockPos chestPos = BlockPos.f_121853_;
    /**
     * Stays NATURAL until onSpawn records the real spawn type; it is saved by name, so conversions
     * and breeding spawns can still be told apart after a reload.
     */
    protected MobSpawnType spawnType = MobSpawnType.NATURAL;
    @Nullable
    protected LivingEntity focusedTarget;
    protected ItemStack banner = ItemStack.f_41583_;
    @Nullable
    protected AIBrain brain;
    /**
     * Not saved, so a reloaded instance joins the level's NPC data again through joinLevelData.
     */
    private boolean inLevelData;
    /**
     * Set only while this person waits for its partner's answer in canBreedWith, which stops the
     * partner from asking back.
     */
    private boolean askingPartner;
    protected AiMemory aiMemory = new AiMemory();

    protected AbstractPerson(EntityType<? extends AbstractPerson> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 20.0D)
                .m_22268_(Attributes.f_22279_, 0.5D)
                .m_22268_(Attributes.f_22281_, 1.0D)
                .m_22268_(Attributes.f_22277_, 32.0D);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(DATA_MALE, true);
        this.f_19804_.m_135372_(DATA_OCCUPATION, Occupation.VILLAGER.name());
        // Looks are first rolled for getRace() when the synced data is defined; onSpawn rolls them
        // again for spawns other than conversion and breeding, and loading replaces them.
        this.f_19804_.m_135372_(CHARACTER_VARIATION, CharacterVariation.RaceVariations.randomize(this.getRace(), this.f_19796_).save());
        this.f_19804_.m_135372_(DATA_IN_PRISON, false);
        this.f_19804_.m_135372_(BABY, false);
    }

    @Override
    public void m_6863_(boolean baby) {
        this.f_19804_.m_135381_(BABY, baby);
    }

    @Override
    public boolean m_6162_() {
        return this.f_19804_.m_135370_(BABY);
    }

    @Override
    public void m_7350_(EntityDataAccessor<?> accessor) {
        // A change of BABY calls m_6210_ before the inherited handling of the change.
        if (BABY.equals(accessor)) this.m_6210_();
        super.m_7350_(accessor);
    }

    // ---- spawning ----

    @Override
    public @Nullable SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, @Nullable SpawnGroupData spawnGroupData, @Nullable CompoundTag tag) {
        SpawnGroupData data = super.m_6518_(level, difficulty, spawnType, spawnGroupData, tag);
        // m_6518_ passes no spawner config, so occupation, job and the child roll all follow the
        // random rules in onSpawn.
        this.onSpawn(level, difficulty, spawnType, null);
        return data;
    }

    /**
     * Rolls looks, sex, age, occupation and job (or takes them from the spawner's config), names the
     * person and gives its items. Conversions keep everything; event and breeding spawns keep the
     * occupation their caller set.
     */
    public void onSpawn(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, @Nullable PersonSpawnerBlockEntity.SpawnerConfig config) {
        this.spawnType = spawnType;
        // A converted person returns here with its looks, sex, occupation, name, home and items
        // untouched; only the spawn type is recorded.
        if (spawnType == MobSpawnType.CONVERSION) return;
        if (spawnType != MobSpawnType.BREEDING) {
            this.setVariation(CharacterVariation.RaceVariations.randomize(this.getRace(), this.f_19796_));
            // A config that disables females makes the person male whatever the coin flip gives;
            // without such a config the flip alone decides, one chance in two.
            this.setMale((config != null && !config.spawnFemales()) || this.f_19796_.m_188499_());
        }
        if (config != null) {
            // A spawner config sets occupation and job even for EVENT and BREEDING spawns.
            this.setOccupation(config.occupation());
            this.setJobType(config.villagerType());
        } else if (spawnType != MobSpawnType.EVENT && spawnType != MobSpawnType.BREEDING) {
            // Without a config one person in five becomes a soldier, and the job is drawn evenly
            // from all VillagerType constants, UNEMPLOYED included, soldiers getting one too.
            this.setOccupation(this.f_19796_.m_188503_(5) == 0 ? Occupation.SOLDIER : Occupation.VILLAGER);
            VillagerType[] types = VillagerType.values();
            this.setJobType(types[this.f_19796_.m_188503_(types.length)]);
        }
        if (spawnType != MobSpawnType.EVENT && spawnType != MobSpawnType.BREEDING) {
            // One villager in five is a child, unless the spawner spawns no kids.
            this.m_6863_((config == null || config.spawnKids()) && this.isVillager() && this.f_19796_.m_188503_(5) == 0);
        }
        // Applies after every non-conversion spawn, so a soldier from a spawner config or an event
        // is also forced male when hasFemaleSoldiers() is false.
        if (this.isSoldier() && !this.hasFemaleSoldiers()) this.setMale(true);
        Otherworld.NAME_GENERATOR.createName(this);
        // Home is the block the person spawned at; getBaby overwrites it with the parent's home
        // right afterwards.
        this.homePos = this.m_20183_();
        // onSpawn gives babies neither bread, job tools nor soldier equipment.
        if (!this.m_6162_()) {
            this.addItemsOnSpawn(spawnType);
            if (this.isSoldier()) Utils.populateSoldierEquipment(this.getRace(), this, this.f_19796_, 2, 5, 10);
        }
    }

    /**
     * Some bread, and the items of the person's job when it is a villager.
     */
    public void addItemsOnSpawn(MobSpawnType spawnType) {
        // One to three bread for the adult, then the job's tool for villagers.
        this.getInventory().m_19173_(new ItemStack(Items.BREAD, 1 + this.f_19796_.m_188503_(3)));
        if (this.isVillager()) this.addJobTypeItems(this.getJobType());
    }

    public void addJobTypeItems(VillagerType type) {
        // Only farmers and miners get a tool; other job types get nothing extra.
        if (type == VillagerType.FARMER) this.getInventory().m_19173_(new ItemStack(Items.IRON_HOE));
        else if (type == VillagerType.MINER) this.getInventory().m_19173_(new ItemStack(Items.IRON_PICKAXE));
    }

    public ItemStack getSoldierWeapon() {
        return new ItemStack(Items.IRON_SWORD);
    }

    // ---- looks, sex, occupation ----

    @Override
    public CharacterVariation getVariation() {
        return CharacterVariation.load(this.f_19804_.m_135370_(CHARACTER_VARIATION));
    }

    @Override
    public void setVariation(CharacterVariation variation) {
        this.f_19804_.m_135381_(CHARACTER_VARIATION, variation.save());
    }

    public boolean isMale() {
        return this.f_19804_.m_135370_(DATA_MALE);
    }

    public void setMale(boolean male) {
        this.f_19804_.m_135381_(DATA_MALE, male);
    }

    @Override
    public Occupation getOccupation() {
        return Occupation.valueOf(this.f_19804_.m_135370_(DATA_OCCUPATION));
    }

    public void setOccupation(Occupation occupation) {
        this.setOccupation(occupation, 0);
    }

    /**
     * The status is the rank within the occupation: a patrol's leader has 1, criminals 0 to 2.
     */
    public void setOccupation(Occupation occupation, int status) {
        this.f_19804_.m_135381_(DATA_OCCUPATION, occupation.name());
        this.occupationStatus = status;
    }

    public boolean isBrute() {
        // Any positive status counts: a patrol leader (1) or a criminal of status 1 or 2 is a
        // brute, a status-0 criminal is not.
        return this.occupationStatus > 0;
    }

    public VillagerType getJobType() {
        return this.jobType;
    }

    public void setJobType(VillagerType jobType) {
        this.jobType = jobType;
    }

    @Override
    public boolean isInPrison() {
        return this.f_19804_.m_135370_(DATA_IN_PRISON);
    }

    public void setInPrison(boolean inPrison) {
        this.f_19804_.m_135381_(DATA_IN_PRISON, inPrison);
    }

    public MobSpawnType getSpawnType() {
        return this.spawnType;
    }

    public Dialogue.Type getDialogueType() {
        return Dialogue.Type.PERSON;
    }

    public boolean canSleep() {
        return true;
    }

    public boolean canTarget(Mob entity) {
        return true;
    }

    public boolean isBlind() {
        return this.m_21023_(MobEffects.BLINDNESS);
    }

    @Override
    public void onConsumedAlcohol(LivingEntity entity) {
        this.m_7292_(new MobEffectInstance(MobEffects.CONFUSION, 300));
    }

    // ---- hunger ----

    public int getHungerLevel() {
        return this.hungerLevel;
    }

    public boolean isHungry() {
        // The threshold lies below the heal threshold of 18 in tickHunger, so at 14 to 17 a person
        // is neither hungry nor healing.
        return this.hungerLevel < 14;
    }

    public boolean isHurt() {
        return this.m_21223_() < this.m_21233_();
    }

    public boolean isEdibleItem(ItemStack stack) {
        return !stack.m_41619_() && stack.getFoodProperties(this) != null;
    }

    public void eatFood(int nutrition, float saturationModifier) {
        this.hungerLevel = Math.min(MAX_HUNGER, this.hungerLevel + nutrition);
        // Saturation is capped at the new hunger level: at hunger 10 and saturation 0, nutrition 5
        // with modifier 0.6 gives hunger 15 and saturation min(15, 5 × 0.6 × 2) = 6.
        this.saturation = Math.min(this.hungerLevel, this.saturation + nutrition * saturationModifier * 2.0F);
    }

    /**
     * Every 600 ticks saturation, and once it is gone hunger, drops by one. A well fed person
     * (18 or more) heals one point every 80 ticks.
     */
    protected void tickHunger() {
        this.hungerTicks++;
        if (this.hungerTicks % 600 == 0) {
            // From a fresh person's saturation 5.0 the first five drops take 3000 ticks; a
            // fractional rest such as 0.4 is cut to 0 by the next drop, and only after that does
            // hunger fall, from 20 to 19 another 600 ticks later.
            if (this.saturation > 0) this.saturation = Math.max(0, this.saturation - 1);
            else this.hungerLevel = Math.max(0, this.hungerLevel - 1);
        }
        // Both checks share one counter, so a hurt person at 18 or more heals at ticks 80, 160,
        // 240 and so on.
        if (this.hungerLevel >= 18 && this.hungerTicks % 80 == 0 && this.isHurt()) this.m_5634_(1.0F);
    }

    // ---- inventory ----

    public SimpleContainer getInventory() {
        return this.inventory;
    }

    @Override
    public SimpleContainer m_35311_() {
        return this.inventory;
    }

    /**
     * The first matching stack itself (not a copy), or the empty stack.
     */
    public ItemStack getItemInInventory(Predicate<ItemStack> predicate) {
        // Slots are scanned in order, so the lowest matching slot wins; empty stacks are skipped
        // before the predicate sees them.
        for (int i = 0; i < this.inventory.m_6643_(); i++) {
            ItemStack stack = this.inventory.m_8020_(i);
            if (!stack.m_41619_() && predicate.test(stack)) return stack;
        }
        return ItemStack.f_41583_;
    }

    /**
     * A person wants whatever its inventory can still take.
     */
    @Override
    public boolean m_7243_(ItemStack stack) {
        return !stack.m_41619_() && this.inventory.m_19183_(stack);
    }

    public ItemStack getBanner() {
        return this.banner;
    }

    public void setBanner(ItemStack banner) {
        this.banner = banner;
    }

    // ---- home and chest ----

    public BlockPos getHomePos() {
        return this.homePos;
    }

    public void setHomePos(BlockPos pos) {
        this.homePos = pos;
    }

    public boolean hasValidHomePos() {
        return !BlockPos.f_121853_.equals(this.homePos);
    }

    public BlockPos getChestPos() {
        return this.chestPos;
    }

    public void setChestPos(BlockPos pos) {
        this.chestPos = pos;
    }

    public boolean hasValidChestPos() {
        // The chest must still stand there: a broken or replaced chest makes this false while
        // chestPos keeps its old value until detectChest runs again.
        return !BlockPos.f_121853_.equals(this.chestPos) && this.m_9236_().m_7702_(this.chestPos) instanceof ChestBlockEntity;
    }

    /**
     * Takes the first chest within 10 blocks of its home (or of itself without one).
     */
    public void detectChest() {
        BlockPos center = this.hasValidHomePos() ? this.homePos : this.m_20183_();
        // The box reaches 10 blocks from the center along every axis, and the first chest in scan
        // order is taken, not the nearest; with no chest in range chestPos falls back to the unset
        // f_121853_.
        this.chestPos = BlockPos.m_121921_(new AABB(center).m_82400_(10))
                .filter(pos -> this.m_9236_().m_7702_(pos) instanceof ChestBlockEntity)
                .map(BlockPos::m_7949_).findFirst().orElse(BlockPos.f_121853_);
    }

    // ---- targets ----

    @Nullable
    public LivingEntity getFocusedTarget() {
        return this.focusedTarget;
    }

    public void setFocusedTarget(@Nullable LivingEntity target) {
        this.focusedTarget = target;
        // A focused target is the mob's target too, and stays so when the focus is cleared: DefendFamilyMembersAction
        // reads it as m_5448_ so as not to defend against the same attacker again while the defended one remembers it.
        if (target != null) this.m_6710_(target);
    }

    /**
     * Adults of its race nearby take the attacker as their focused target.
     */
    public void notifyOthersThatIAmInTrouble(LivingEntity attacker, int range) {
        // The search box is the person's bounding box grown by range on every side.
        for (AbstractPerson other : this.m_9236_().m_45976_(AbstractPerson.class, this.m_20191_().m_82400_(range))) {
            // The attacker is skipped even when it is a person of the same race, so it never
            // becomes its own focused target; children are skipped as well.
            if (other != this && other != attacker && !other.m_6162_() && other.getRace() == this.getRace()) {
                other.setFocusedTarget(attacker);
            }
        }
    }

    // ---- family, identity and talk ----

    public UUID getIdentity() {
        return this.m_20148_();
    }

    public PersonData getPersonData() {
        return this.personData;
    }

    public void setPersonData(PersonData personData) {
        this.personData = personData;
    }

    public void setPersonality(PersonData.Personality personality) {
        this.personData.setPersonality(personality);
    }

    /**
     * Tells the player what this person says about the event.
     */
    public void sayTo(Player player, DialogueEvent event, String extra, boolean history) {
        // Only server players get an answer; the event description goes in alone as the first text
        // and, with a non-empty extra appended after one space, as the second, so an empty extra
        // leaves both the same.
        if (player instanceof ServerPlayer serverPlayer)
            AiDialogue.say(this, serverPlayer, event.getDescription(), event.getDescription() + (extra.isEmpty() ? "" : " " + extra), history);
    }

    /**
     * On the client, interacting opens the dialogue screen for this person.
     */
    @Override
    protected InteractionResult m_6071_(Player player, InteractionHand hand) {
        // Only the main hand opens the dialogue; the off hand gets the inherited handling.
        if (hand != InteractionHand.MAIN_HAND) return super.m_6071_(player, hand);
        // DistExecutor runs the nested supplier only on the client dist, so the client-only class
        // is not loaded on a dedicated server.
        if (this.m_9236_().f_46443_) DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> OtherworldClient.openDialogue(this));
        return InteractionResult.m_19078_(this.m_9236_().f_46443_);
    }

    /** What the person remembers of players, for its talks. */
    public AiMemory getAiMemory() {
        return this.aiMemory;
    }

    /**
     * Like sayTo, only when the player is within range.
     */
    public void sayToWithinRange(Player player, DialogueEvent event, String extra, float range, boolean history, boolean broadcast) {
        if (player != null && this.m_20270_(player) <= range) this.sayTo(player, event, extra, history);
    }

    /**
     * Adults of the other sex who are not direct family, if the partner, asked in turn, agrees (a
     * ghoul never does).
     */
    public boolean canBreedWith(LivingEntity entity) {
        // Most conditions read the same from either side; isDirectFamilyWith and any subclass
        // override of this method may not, which is why the partner's own call is asked as well.
        if (!(entity instanceof AbstractPerson other && other != this && !this.m_6162_() && !other.m_6162_()
                && this.isMale() != other.isMale() && !this.personData.isDirectFamilyWith(other))) return false;
        // Trace for A asking B: A sets askingPartner and calls B.canBreedWith(A); B runs its own
        // checks, sees A.askingPartner set and returns true instead of asking back, so the answer
        // rests on B's checks or on B's override refusing.
        if (other.askingPartner) return true;
        this.askingPartner = true;
        boolean agrees = other.canBreedWith(this);
        // The flag is cleared before returning, so later breeding checks ask the partner again.
        this.askingPartner = false;
        return agrees;
    }

    /**
     * A baby of the race the parents' races give (a mixed race is a descendant), with looks from
     * both, family ties both ways and a name.
     */
    @Nullable
    public AbstractPerson getBaby(ServerLevel level, LivingEntity partner) {
        // canBreedWith is checked again here, so a refusing partner yields no baby.
        if (!(partner instanceof AbstractPerson other) || !this.canBreedWith(other)) return null;
        CharacterVariation variation = CharacterVariation.fromBreeding(this.getVariation(), other.getVariation(), this.f_19796_);
        // The baby type follows the race CharacterVariation.fromBreeding picked: this person's
        // type if it matches this race, else the partner's type if it matches theirs, else the
        // descendant type.
        @SuppressWarnings("unchecked")
        EntityType<? extends AbstractPerson> type = variation.getRace() == this.getRace() ? (EntityType<? extends AbstractPerson>) this.m_6095_()
                : variation.getRace() == other.getRace() ? (EntityType<? extends AbstractPerson>) other.m_6095_() : OtherworldEntities.DESCENDANT.get();
        AbstractPerson baby = type.m_20615_(level);
        if (baby == null) return null;
        baby.setVariation(variation);
        // Baby flag and sex are set before onSpawn, whose BREEDING path does not roll looks, sex
        // or childhood again and, since the person is a baby, hands out no items.
        baby.m_6863_(true);
        baby.setMale(this.f_19796_.m_188499_());
        baby.m_7678_(this.m_20185_(), this.m_20186_(), this.m_20189_(), 0.0F, 0.0F);
        // Positioning first means onSpawn records the parent's position as home, which the next
        // line replaces with the parent's home.
        baby.onSpawn(level, level.m_6436_(this.m_20183_()), MobSpawnType.BREEDING, null);
        baby.setHomePos(this.homePos);
        // Both parents are linked both ways: the baby's parent list gets two UUIDs and each
        // parent's child list gets the baby's.
        baby.getPersonData().getParents().add(this.getIdentity());
        baby.getPersonData().getParents().add(other.getIdentity());
        this.personData.getChildren().add(baby.getIdentity());
        other.getPersonData().getChildren().add(baby.getIdentity());
        return baby;
    }

    // ---- ticking, level data, death ----

    protected AIBrain createBrain() {
        // Baby state is tested before criminal state, so a criminal child still gets a ChildBrain.
        if (this.m_6162_()) return new ChildBrain(this, this.m_9236_()::m_46473_);
        if (this.isCriminal() || this.isDelinquent()) return new CriminalBrain(this, this.m_9236_()::m_46473_);
        return new AdultBrain(this, this.m_9236_()::m_46473_);
    }

    private Class<?> wantedBrain() {
        // Has to name the class createBrain returns in each case, since getAIBrain compares the
        // current brain against it.
        return this.m_6162_() ? ChildBrain.class : (this.isCriminal() || this.isDelinquent()) ? CriminalBrain.class : AdultBrain.class;
    }

    public AIBrain getAIBrain() {
        // Checked on each call, so a baby that grows up has its ChildBrain stopped with stopAll
        // and an AdultBrain made on its next AI step.
        if (this.brain == null || this.brain.getClass() != this.wantedBrain()) {
            if (this.brain != null) this.brain.stopAll();
            this.brain = this.createBrain();
        }
        return this.brain;
    }

    @Override
    protected void m_8024_() {
        super.m_8024_();
        this.getAIBrain().tick();
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        // Only on a ServerLevel; joining the NPC data comes first, so what the level kept of this
        // person is applied before hunger and memory tick.
        if (this.m_9236_() instanceof ServerLevel) {
            this.joinLevelData();
            this.tickHunger();
            this.aiMemory.tick();
        }
    }

    /**
     * On its first server tick the person takes back what its level's NPC data kept of it, and is
     * kept there from then on.
     */
    protected void joinLevelData() {
        // While the level is not an OtherworldServerLevel or has no NPC data the flag stays false,
        // so the join is tried again on each server step.
        if (!this.inLevelData && this.m_9236_() instanceof OtherworldServerLevel level && level.getNPCData() != null) {
            NPCLevelData data = level.getNPCData();
            data.updateNPCData(this);
            data.addNPC(this);
            this.inLevelData = true;
        }
    }

    @Override
    public void m_6667_(DamageSource source) {
        // A person a zombie kills rises as the zombified person of its race (before super, so it drops nothing).
        if (this.m_9236_() instanceof ServerLevel && source.m_7639_() instanceof Zombie) this.turnIntoZombie();
        super.m_6667_(source);
        // Dying for good, it is forgotten by all, as a zombified former person is; its inventory drops in m_7472_.
        if (!this.m_213877_() && this.m_9236_() instanceof ServerLevel level) this.personData.clearAllRelations(this, level, true);
        // Runs on every death, including one that handed the person over to a zombie.
        if (this.m_9236_() instanceof OtherworldServerLevel level && level.getNPCData() != null) {
            level.getNPCData().removeNPC(this);
        }
    }

    @Override
    protected void m_7472_(DamageSource source, int looting, boolean recentlyHit) {
        super.m_7472_(source, looting, recentlyHit);
        this.inventory.m_19195_().forEach(this::m_19983_);
    }

    /**
     * The zombified person of this person's type takes its place with its UUID (which others' relations
     * know it by), its looks, its inventory and its saved tag, so that healing brings the person back.
     */
    protected void turnIntoZombie() {
        // The tag is written before conversion, so it holds the living person's full state for
        // setSavedNpcData.
        CompoundTag tag = this.m_20240_(new CompoundTag());
        for (RegistryObject<? extends EntityType<? extends ZombifiedPerson>> type : OtherworldEntities.ZOMBIFIED) {
            // A throwaway instance of each zombified type answers getHealedPersonType; the first
            // type whose answer equals this person's type is used, and if none matches, nothing is
            // converted and the death goes on as usual.
            ZombifiedPerson probe = type.get().m_20615_(this.m_9236_());
            if (probe == null || probe.getHealedPersonType() != this.m_6095_()) continue;
            ZombifiedPerson zombie = Utils.convertKeepingUUID(this, type.get());
            // A failed conversion likewise leaves the death to go on as usual.
            if (zombie == null) return;
            this.inventory.m_19195_().forEach(zombie.m_35311_()::m_19173_);
            zombie.setMale(this.isMale());
            zombie.setOccupation(this.getOccupation());
            zombie.setVariation(this.getVariation());
            // A zombified descendant also receives the race, which the other zombified types are
            // not given here.
            if (zombie instanceof ZombifiedDescendant descendant) descendant.setRace(this.getRace());
            zombie.setSavedNpcData(tag);
            return;
        }
    }

    // ---- save and load ----

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        this.m_252802_(tag);
        tag.m_128365_(CharacterVariation.TAG, this.getVariation().save());
        tag.m_128379_("isMale", this.isMale());
        tag.m_128359_("Occupation", this.getOccupation().name());
        tag.m_128405_("OccupationStatus", this.occupationStatus);
        tag.m_128359_("JobType", this.jobType.name());
        tag.m_128379_("InPrison", this.isInPrison());
        tag.m_128379_("Baby", this.f_19804_.m_135370_(BABY));
        tag.m_128405_("Hunger", this.hungerLevel);
        tag.m_128350_("Saturation", this.saturation);
        // Positions round-trip through m_121878_ and m_122022_, so an unset position reloads as
        // unset.
        tag.m_128356_("HomePos", this.homePos.m_121878_());
        tag.m_128356_("ChestPos", this.chestPos.m_121878_());
        tag.m_128359_("SpawnType", this.spawnType.name());
        // The banner key is written only for a non-empty banner, and loading treats a missing key
        // as the empty stack.
        if (!this.banner.m_41619_()) tag.m_128365_("Banner", this.banner.m_41739_(new CompoundTag()));
        tag.m_128365_("PersonData", this.personData.saveData());
        tag.m_128365_("AiMemory", this.aiMemory.save());
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        this.m_253224_(tag);
        // Keys read behind m_128441_ keep their current values when absent; the others are read
        // unconditionally.
        if (tag.m_128441_(CharacterVariation.TAG)) this.setVariation(CharacterVariation.load(tag.m_128469_(CharacterVariation.TAG)));
        this.setMale(tag.m_128471_("isMale"));
        // Status is read together with the occupation, so a tag without Occupation keeps the
        // current status too.
        if (tag.m_128441_("Occupation")) this.setOccupation(Occupation.valueOf(tag.m_128461_("Occupation")), tag.m_128451_("OccupationStatus"));
        if (tag.m_128441_("JobType")) this.jobType = VillagerType.valueOf(tag.m_128461_("JobType"));
        this.setInPrison(tag.m_128471_("InPrison"));
        this.f_19804_.m_135381_(BABY, tag.m_128471_("Baby"));
        if (tag.m_128441_("Hunger")) this.hungerLevel = tag.m_128451_("Hunger");
        this.saturation = tag.m_128457_("Saturation");
        this.homePos = BlockPos.m_122022_(tag.m_128454_("HomePos"));
        this.chestPos = BlockPos.m_122022_(tag.m_128454_("ChestPos"));
        if (tag.m_128441_("SpawnType")) this.spawnType = MobSpawnType.valueOf(tag.m_128461_("SpawnType"));
        this.banner = tag.m_128441_("Banner") ? ItemStack.m_41712_(tag.m_128469_("Banner")) : ItemStack.f_41583_;
        if (tag.m_128441_("PersonData")) this.personData = PersonData.readData(tag.m_128469_("PersonData"));
        // AiMemory is rebuilt from a list of compounds on every load, replacing the memory the
        // person had.
        this.aiMemory = AiMemory.read(tag.m_128437_("AiMemory", Tag.TAG_COMPOUND));
    }
}
