/*
 * Defines a cave-spawning golem that players tame by feeding it quartzberries or jam, and which
 * then heals the one player it trusts. Its mood (IDLE, HAPPY or SCARED) and trusted player live in
 * synced entity data, so the server's goals and timers set them and the client reads them for
 * particles and ambient sound. Goal starts and stops switch the mood: fleeing and panic set
 * SCARED, jam sets a timed HAPPY, and the server tick counts that timer down. Trust is gained by a
 * random roll on each feeding and lost when the trusted player hurts the golem. Both values are
 * written to the save tag and read back on load.
 */
package net.jaltalix.otherworld.common.entity;

import java.util.Optional;
import java.util.UUID;

import net.jaltalix.otherworld.common.entity.npcs.AbstractPerson;
import net.jaltalix.otherworld.common.entity.npcs.ai.actions.ActionUtils;
import net.jaltalix.otherworld.registry.OtherworldItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.TemptGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.animal.AbstractGolem;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

import org.jetbrains.annotations.Nullable;

public class RoseQuartzGolem extends AbstractGolem {
    public static enum Mood {
        IDLE, HAPPY, SCARED;
    }

    /**
     * Food set shared by taming, eating, tempting, pickup and the check that drops held items;
     * anything outside it gets dropped.
     */
    protected static final Ingredient FOODS = Ingredient.m_43929_(OtherworldItems.QUARTZBERRIES.get(), OtherworldItems.QUARTZBERRY_JAM.get());
    /**
     * Empty means no trusted player; held in synced data so client and server agree on who is
     * exempt from fleeing and tempting.
     */
    protected static final EntityDataAccessor<Optional<UUID>> TRUSTED_PLAYER = SynchedEntityData.m_135353_(RoseQuartzGolem.class, EntityDataSerializers.f_135041_);
    /**
     * Holds Mood.ordinal(), and the same int goes to the save tag, so reordering the enum
     * constants changes what existing saves and synced values mean.
     */
    protected static final EntityDataAccessor<Integer> MOOD_TYPE = SynchedEntityData.m_135353_(RoseQuartzGolem.class, EntityDataSerializers.f_135028_);
    // Remaining ticks before the current mood falls back to IDLE; 0 means it lasts until changed.
    protected int moodTicks = 0;

    public RoseQuartzGolem(EntityType<? extends AbstractGolem> type, Level level) {
        super(type, level);
    }

   // Spawns only where the sky is not visible, with a 1 in 10 chance.
   public static boolean checkRoseQuartzGolemSpawnRules(EntityType<RoseQuartzGolem> pType, LevelAccessor pLevel, MobSpawnType pSpawnType, BlockPos pPos, RandomSource pRandom) {
      return !pLevel.m_45527_(pPos) && pRandom.m_188503_(10) == 0;
   }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        // Flees players within 6 blocks unless they are the trusted player or the golem is HAPPY;
        // starting sets SCARED with no countdown, so the mood lasts until stop resets it to IDLE.
        this.f_21345_.m_25352_(0, new AvoidEntityGoal<Player>(this, Player.class, 6.0F, 1.0D, 1.2D) {
            public boolean m_8036_() {
                return super.m_8036_() && !isTrustedPlayer(this.f_25016_) && getMood() != Mood.HAPPY;
            }

            public void m_8056_() {
                super.m_8056_();
                setMood(Mood.SCARED, 0);
            }

            public void m_8041_() {
                super.m_8041_();
                setMood(Mood.IDLE, 0);
            }
        });
        // Same flight as above for people, but with no trust exemption: only a HAPPY mood
        // suppresses it.
        this.f_21345_.m_25352_(0, new AvoidEntityGoal<AbstractPerson>(this, AbstractPerson.class, 6.0F, 1.0D, 1.2D) {
            public boolean m_8036_() {
                return super.m_8036_() && getMood() != Mood.HAPPY;
            }

            public void m_8056_() {
                super.m_8056_();
                setMood(Mood.SCARED, 0);
            }

            public void m_8041_() {
                super.m_8041_();
                setMood(Mood.IDLE, 0);
            }
        });
        // Unlike the avoid goals this is not gated on mood, so it can replace a timed HAPPY;
        // setMood also zeroes moodTicks, so the HAPPY countdown is dropped and stop leaves IDLE.
        this.f_21345_.m_25352_(0, new PanicGoal(this, 1.2D) {
            public void m_8056_() {
                super.m_8056_();
                setMood(Mood.SCARED, 0);
            }

            public void m_8041_() {
                super.m_8041_();
                setMood(Mood.IDLE, 0);
            }
        });
        // Priority 1 sits below the flight goals at 0, so healing is not chosen while fleeing or
        // panicking.
        this.f_21345_.m_25352_(1, new RoseQuartzGolemHealGoal());
        this.f_21345_.m_25352_(2, new TemptGoal(this, 1.2D, FOODS, true) {
            // Returns true except for the trusted player or while HAPPY.
            protected boolean m_7497_() {
                return !isTrustedPlayer(this.f_25925_) && getMood() != Mood.HAPPY;
            }
        });
        this.f_21345_.m_25352_(3, new LookAtPlayerGoal(this, Player.class, 18.0F));
        this.f_21345_.m_25352_(3, new LookAtPlayerGoal(this, AbstractPerson.class, 18.0F));
        this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));
        this.f_21345_.m_25352_(4, new WaterAvoidingRandomStrollGoal(this, 0.9D));
    }

    /**
     * Ignores the distance; the answer depends only on the persistence flag, which mobInteract
     * sets through m_21530_ after each feeding.
     */
    public boolean m_6785_(double distance) {
        return !this.m_21532_();
    }

    protected PathNavigation m_6037_(Level level) {
        GroundPathNavigation groundpathnavigation = new GroundPathNavigation(this, level);
        groundpathnavigation.m_26477_(false);
        groundpathnavigation.m_148214_(true);
        groundpathnavigation.m_26490_(true);
        groundpathnavigation.m_7008_(true);
        return groundpathnavigation;
    }

    public void m_8107_() {
        super.m_8107_();
        this.m_21203_();
        // Particles are spawned only on the client, every 30 ticks (ticks 1, 31, 61 and so on);
        // mood timing and item handling run only on the server.
        if (this.m_9236_().f_46443_) {
            if (this.f_19797_ % 30 == 1) {
                this.handleMoodParticles();
            }
        } else {
            // A jam feeding sets 300, so after 300 server ticks the count reaches 0 and the mood
            // falls back to IDLE; moods set with 0 skip this branch and never expire here.
            if (this.moodTicks > 0) {
                --this.moodTicks;
                if (this.moodTicks <= 0) {
                    this.setMood(Mood.IDLE, 0);
                }
            }

            // Runs once per 60 ticks: eat held food, give itself the effect while below max
            // health, and drop anything that is not food.
            if (this.f_19797_ % 60 == 1) {
                if (!this.m_6117_() && FOODS.test(this.m_21205_())) {
                    this.m_6672_(InteractionHand.MAIN_HAND);
                }

                // Applied for 200 ticks at amplifier 1 only when the effect is absent, so a
                // running effect is not refreshed every cycle.
                if (this.m_21223_() < this.m_21233_() && !this.m_21023_(MobEffects.f_19605_)) {
                    this.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 200, 1));
                }

                if (!this.m_21205_().m_41619_() && !FOODS.test(this.m_21205_())) {
                    this.dropItem();
                }
            }

        }
    }

    protected InteractionResult m_6071_(Player player, InteractionHand hand) {
        ItemStack item = player.m_21120_(hand);
        // Only food is handled here; any other item falls through to the superclass interaction.
        if (FOODS.test(item)) {
            if (!this.m_21205_().m_41619_()) {
                // Already holding food means the feeding is refused with PASS and the player's
                // stack is untouched.
                if (FOODS.test(this.m_21205_())) {
                    return InteractionResult.PASS;
                }

                this.dropItem();
            }

            // Jam rolls trust at 45% and always starts a 300-tick HAPPY; berries roll at 20%
            // without changing mood. A success replaces any earlier trusted player.
            if (item.m_150930_(OtherworldItems.QUARTZBERRY_JAM.get())) {
                if (this.f_19796_.m_188501_()<= 0.45F) {
                    this.setTrustedPlayer(player.m_20148_());
                }

                this.setMood(Mood.HAPPY, 300);
            } else if (this.f_19796_.m_188501_() <= 0.2F) {
                this.setTrustedPlayer(player.m_20148_());
            }

            this.m_6674_(InteractionHand.MAIN_HAND);
            // Moves exactly one item: the golem holds a one-item copy, and the player's stack is
            // shrunk by one after the copy is made.
            this.m_21008_(InteractionHand.MAIN_HAND, item.m_255036_(1));
            item.m_41774_(1);
            this.m_21530_();
            return InteractionResult.SUCCESS;
        } else {
            return super.m_6071_(player, hand);
        }
    }

    /**
     * Both pickup checks accept only food into an empty main hand, matching the rule mobInteract
     * applies to hand feeding.
     */
    public boolean m_7243_(ItemStack stack) {
        return this.m_21205_().m_41619_() && FOODS.test(stack);
    }

    public boolean m_7252_(ItemStack item) {
        return this.m_21205_().m_41619_() && FOODS.test(item);
    }

    public void dropItem() {
        this.m_6674_(InteractionHand.MAIN_HAND);
        // The stack is copied before the hand is cleared, so the spawned item keeps its contents.
        this.m_19983_(this.m_21205_().m_41777_());
        this.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
    }

    protected void handleMoodParticles() {
        Mood mood = this.getMood();
        switch (mood) {
            case HAPPY:
                addParticlesAroundSelf(ParticleTypes.f_123748_);
                break;
            case SCARED:
                // IDLE falls through with no particles.
                addParticlesAroundSelf(ParticleTypes.f_123769_);
        }

    }

    protected void addParticlesAroundSelf(ParticleOptions particleOption) {
        // Five particles at random points around the body, one block above its base, each with a
        // small random drift scaled by 0.02.
        for (int x = 0; x < 5; ++x) {
            double d0 = this.f_19796_.m_188583_() * 0.02D;
            double d1 = this.f_19796_.m_188583_() * 0.02D;
            double d2 = this.f_19796_.m_188583_() * 0.02D;
            this.m_9236_().m_7106_(particleOption, this.m_20208_(1.0D), this.m_20187_() + 1.0D, this.m_20262_(1.0D), d0, d1, d2);
        }

    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Defaults are no trusted player and mood ordinal 0, which is IDLE.
        this.f_19804_.m_135372_(TRUSTED_PLAYER, Optional.empty());
        this.f_19804_.m_135372_(MOOD_TYPE, 0);
    }

    public boolean hasTrustedPlayer() {
        return this.f_19804_.m_135370_(TRUSTED_PLAYER).isPresent();
    }

    public boolean isTrustedPlayer(Player player) {
        UUID playerID = this.f_19804_.m_135370_(TRUSTED_PLAYER).orElse(null);
        // False when no one is trusted, so with an empty slot every player counts as untrusted.
        return playerID != null && playerID.equals(player.m_20148_());
    }

    /**
     * Passing null clears trust; only setting an ID spawns the particle burst, and
     * readAdditionalSaveData also triggers it when a saved ID is present.
     */
    public void setTrustedPlayer(@Nullable UUID id) {
        this.f_19804_.m_135381_(TRUSTED_PLAYER, id == null ? Optional.empty() : Optional.of(id));
        if (id != null) {
            this.addParticlesAroundSelf(ParticleTypes.f_123750_);
        }

    }

    public Mood getMood() {
        return Mood.values()[this.f_19804_.m_135370_(MOOD_TYPE)];
    }

    /**
     * Every call overwrites the countdown, so a mood set with 0 cancels any pending timed mood.
     */
    public void setMood(Mood mood, int ticks) {
        this.f_19804_.m_135381_(MOOD_TYPE, mood.ordinal());
        this.moodTicks = ticks;
    }

    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        if (this.f_19804_.m_135370_(TRUSTED_PLAYER).isPresent()) {
            tag.m_128362_("TrustedPlayer", this.f_19804_.m_135370_(TRUSTED_PLAYER).get());
        }

        // Mood and MoodTicks are saved together; readAdditionalSaveData uses MoodTicks to decide
        // whether the saved mood is kept.
        tag.m_128405_("Mood", this.getMood().ordinal());
        tag.m_128405_("MoodTicks", this.moodTicks);
    }

    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        if (tag.m_128403_("TrustedPlayer")) {
            this.setTrustedPlayer(tag.m_128342_("TrustedPlayer"));
        }

        // The raw int is stored without a range check, so getMood relies on the saved value being
        // a valid ordinal. A mood without a countdown is held by a running goal, which a load does
        // not bring back, so it loads as IDLE.
        this.f_19804_.m_135381_(MOOD_TYPE, tag.m_128451_("MoodTicks") > 0 ? tag.m_128451_("Mood") : Mood.IDLE.ordinal());
        this.moodTicks = tag.m_128451_("MoodTicks");
    }

    public boolean m_6469_(DamageSource source, float amount) {
        boolean hurt = super.m_6469_(source, amount);
        // Trust is only revoked when damage was actually applied and the attacking entity is a
        // player.
        if (hurt && source.m_7639_() instanceof Player) {
            Player player = (Player)source.m_7639_();
            UUID playerID = this.f_19804_.m_135370_(TRUSTED_PLAYER).orElse(null);
            // Being hurt by the trusted player revokes the trust.
            if (playerID != null && playerID.equals(player.m_20148_())) {
                this.setTrustedPlayer(null);
            }
        }

        return hurt;
    }

    public float m_6100_() {
        // Lowers the base voice pitch by 0.35.
        return super.m_6100_() - 0.35F;
    }

    @Nullable
    protected SoundEvent m_7515_() {
        Mood mood = this.getMood();
        // Ambient sound follows the synced mood, so the client picks it without extra messages.
        return mood == Mood.HAPPY ? SoundEvents.f_11951_ : (mood == Mood.SCARED ? SoundEvents.f_11949_ : SoundEvents.f_11944_);
    }

    public SoundEvent m_7866_(ItemStack item) {
        return SoundEvents.f_11947_;
    }

    @Nullable
    protected SoundEvent m_7975_(DamageSource source) {
        return SoundEvents.f_11948_;
    }

    @Nullable
    protected SoundEvent m_5592_() {
        return SoundEvents.f_11946_;
    }

    public static AttributeSupplier createAttributes() {
        // Builds on the base mob attributes with five values: 0.3, 8, 0.25, 20 and 20.
        return Mob.m_21183_().m_22268_(Attributes.f_22279_, 0.3D).m_22268_(Attributes.f_22284_, 8.0D).m_22268_(Attributes.f_22278_, 0.25D).m_22268_(Attributes.f_22276_, 20.0D).m_22268_(Attributes.f_22277_, 20.0D).m_22265_();
    }

    // Gives the nearby trusted player regeneration when they lack it.
    class RoseQuartzGolemHealGoal extends Goal {
        private Player healTarget;

        public boolean m_8036_() {
            if (!RoseQuartzGolem.this.m_6084_()) {
                return false;
            } else {
                if (RoseQuartzGolem.this.hasTrustedPlayer()) {
                    // The player is looked up by UUID on each check, so a trusted player who is
                    // not in this level gives null and the goal does not start.
                    this.healTarget = RoseQuartzGolem.this.m_9236_().m_46003_(RoseQuartzGolem.this.f_19804_.m_135370_(RoseQuartzGolem.TRUSTED_PLAYER).get());
                    // Starts only for a living target within 8 blocks who does not already have
                    // the effect.
                    return this.healTarget != null && this.healTarget.m_6084_() && !this.healTarget.m_21023_(MobEffects.f_19605_) && this.healTarget.m_19950_(RoseQuartzGolem.this, 8.0D);
                }

                return false;
            }
        }

        public boolean m_8045_() {
            // Distance is not rechecked here; the goal ends as soon as the target has the effect,
            // which start has just given, so it normally runs only briefly.
            return RoseQuartzGolem.this.m_6084_() && this.healTarget != null && this.healTarget.m_6084_() && !this.healTarget.m_21023_(MobEffects.f_19605_);
        }

        public void m_8056_() {
            super.m_8056_();
            ActionUtils.lookAndTurnTo(RoseQuartzGolem.this, this.healTarget);
            RoseQuartzGolem.this.m_9236_().m_247517_(null, this.healTarget.m_20183_(), SoundEvents.f_144243_, SoundSource.NEUTRAL);
            // The golem gives itself a 40-tick effect each time it heals, and the target gets 600
            // ticks of the effect.
            RoseQuartzGolem.this.m_7292_(new MobEffectInstance(MobEffects.f_19619_, 40));
            this.healTarget.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 600));
        }

        public void m_8041_() {
            super.m_8041_();
            // Clearing the target lets the next start check look the player up again.
            this.healTarget = null;
        }
    }
}
