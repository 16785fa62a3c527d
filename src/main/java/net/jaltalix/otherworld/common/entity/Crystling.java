/*
 * A breedable animal whose variant, one of the Worlds values stored by name in synced entity data,
 * decides its lure and breeding food, the block shown on its head and dropped on death, and two
 * overridden flags. The variant starts as ROSEIA, is set from the biome at the spawn position
 * during spawn setup, and is saved and loaded under the "Variant" tag. Every variant change goes
 * through setWorldType, which also rebuilds the tempt goal so the lure food always matches the
 * current variant. Each tick of handleAnimations plays either the walking or the swaying state,
 * depending on movement.
 */
package net.jaltalix.otherworld.common.entity;

import net.jaltalix.otherworld.common.IWorlds;
import net.jaltalix.otherworld.registry.OtherworldBlocks;
import net.jaltalix.otherworld.registry.OtherworldEntities;
import net.jaltalix.otherworld.registry.OtherworldItems;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.FollowParentGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.TemptGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public class Crystling extends OtheranAnimal implements IWorlds {

    /**
     * Holds the variant as the constant's name; getWorldType parses it with Worlds.valueOf, so the
     * value must always be an exact constant name or parsing throws.
     */
    protected static final EntityDataAccessor<String> VARIANT = SynchedEntityData.m_135353_(Crystling.class, EntityDataSerializers.f_135030_);
    public AnimationState SWAY = new AnimationState();
    public AnimationState WALK = new AnimationState();
    /**
     * Kept so setWorldType can remove this exact goal instance before adding its replacement.
     */
    private TemptGoal temptGoal;

    public Crystling(EntityType<? extends OtheranAnimal> entityType, Level level) {
        super(entityType, level);
    }


    public static AttributeSupplier createAttributes() {
        return Mob.m_21183_()
                .m_22268_(Attributes.f_22276_, 10.0).m_22268_(Attributes.f_22279_, 0.25)
                .m_22268_(Attributes.f_22284_, 4.0).m_22268_(Attributes.f_22281_, 2.0)
                .m_22268_(Attributes.f_22277_, 16.0).m_22265_();
    }

    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new BreedGoal(this, 1.0D));
        // getFoodItem is read here with whatever variant is current, usually the ROSEIA default,
        // so this goal is only correct until setWorldType replaces it.
        this.f_21345_.m_25352_(1, this.temptGoal = new TemptGoal(this, 1.0D,  getFoodItem(), false));
        this.f_21345_.m_25352_(2, new FollowParentGoal(this, 0.9D));
        this.f_21345_.m_25352_(2, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(4, new WaterAvoidingRandomStrollGoal(this, 0.8D));
        this.f_21345_.m_25352_(3, new RandomLookAroundGoal(this));
        this.f_21345_.m_25352_(5, new FloatGoal(this));
    }

    @Override
    public boolean m_6898_(ItemStack pStack) {
        // Breeding food follows the variant; for example, a DEEPWOODS crystling only accepts
        // THORNBERRY.
        return getFoodItem().test(pStack);
    }

    /**
     * Any variant without its own case, ROSEIA included, falls to the default branch and uses
     * ROSERYE_SEEDS.
     */
    public Ingredient getFoodItem() {
        switch (getWorldType()) {
            case DEEPWOODS -> {
                return Ingredient.m_43929_(OtherworldItems.THORNBERRY.get());
            }
            case ENCHANTIA -> {
                return Ingredient.m_43929_(OtherworldItems.MULBERRY_SEEDS.get());
            }
            case OASIA -> {
                return Ingredient.m_43929_(Items.f_151079_);
            }
            case EMBERIA -> {
                return Ingredient.m_43929_(OtherworldItems.SPICEROOT_SEEDS.get());
            }
            case GLACEIA -> {
                return Ingredient.m_43929_(OtherworldItems.ICEBRUSSEL_SEEDS.get());
            }
            default -> {
                return Ingredient.m_43929_(OtherworldItems.ROSERYE_SEEDS.get());
            }
        }
    }

    @Override
    protected void handleAnimations() {
        // Movement above a tiny threshold counts as walking; the threshold keeps small drift from
        // flipping the animation. Each branch calls m_216973_ on one state and m_216982_ on the
        // other, so only one of the two plays at a time.
        if (this.m_20184_().m_165925_() > 1e-6) {
            SWAY.m_216973_();
            WALK.m_216982_(f_19797_);
        } else {
            WALK.m_216973_();
            SWAY.m_216982_(f_19797_);
        }
    }

    @Override
    public SoundEvent m_7515_() {
        return SoundEvents.f_215676_;
    }

    @Override
    public SoundEvent m_7975_(DamageSource pDamageSource) {
        return SoundEvents.f_215675_;
    }

    @Override
    public SoundEvent m_5592_() {
        return SoundEvents.f_215672_;
    }

    public BlockState getHeadBlock() {
        switch (getWorldType()) {
            case DEEPWOODS -> {
                return OtherworldBlocks.THORNBERRY_BUSH.get().m_49966_();
            }
            case ENCHANTIA -> {
                // The vine's state is taken with a CropBlock property set to 2 rather than the
                // block's default state.
                return OtherworldBlocks.MULBERRY_VINE.get().m_49966_().m_61124_(CropBlock.f_52244_, 2);
            }
            case OASIA -> {
                return OtherworldBlocks.MOSSWOOD_SAPLING.get().m_49966_();
            }
            case EMBERIA -> {
                return OtherworldBlocks.MAGMA_CRYSTAL.get().m_49966_();
            }
            case GLACEIA -> {
                return OtherworldBlocks.ICE_CRYSTAL.get().m_49966_();
            }
            default -> {
                return OtherworldBlocks.ROSE_QUARTZ_CRYSTAL.get().m_49966_();
            }
        }
    }

    @Override
    public boolean m_5825_() {
        // EMBERIA answers true whatever the inherited result is; other variants defer to it.
        return getWorldType() == Worlds.EMBERIA || super.m_5825_();
    }

    @Override
    public boolean m_142079_() {
        // GLACEIA always answers false; other variants defer to the inherited result.
        return getWorldType() != Worlds.GLACEIA && super.m_142079_();
    }

    @Override
    protected void m_7472_(DamageSource pSource, int pLooting, boolean pRecentlyHit) {
        // The only drop is the item form of the variant's head block, so an EMBERIA crystling
        // drops the MAGMA_CRYSTAL item.
        this.m_19998_(this.getHeadBlock().m_60734_().m_5456_());
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Gives getWorldType a valid name before spawn setup or loaded data sets the real variant.
        this.f_19804_.m_135372_(VARIANT, Worlds.ROSEIA.name());
    }

    @Nullable
    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor pLevel, DifficultyInstance pDifficulty, MobSpawnType pReason, @Nullable SpawnGroupData pSpawnData, @Nullable CompoundTag pDataTag) {
        Worlds type = Worlds.getValueFromBiome(pLevel.m_204166_(m_20183_()));
        // A biome that maps to no variant leaves the variant as it is, either the default or a
        // value loaded earlier.
        if (type != null) {
            setWorldType(type);
        }
        return super.m_6518_(pLevel, pDifficulty, pReason, pSpawnData, pDataTag);
    }

    @Override
    public AgeableMob m_142606_(ServerLevel pLevel, AgeableMob pOtherParent) {
        // The child spawns at this parent's position and runs spawn setup with BREEDING, so its
        // variant comes from the biome at that spot, not from either parent; in an unmapped biome
        // it stays ROSEIA.
        Crystling crystling = OtherworldEntities.CRYSTLING.get().m_20615_(pLevel);
        crystling.m_20219_(this.m_20182_());
        crystling.m_6518_(pLevel, pLevel.m_6436_(m_20183_()), MobSpawnType.BREEDING, null,null);
        return crystling;
    }

    @Override
    public void m_7380_(CompoundTag pCompound) {
        super.m_7380_(pCompound);
        pCompound.m_128359_("Variant", getWorldType().name());
    }

    @Override
    public void m_7378_(CompoundTag pCompound) {
        super.m_7378_(pCompound);
        // Entities saved without the tag keep their current variant; loading goes through
        // setWorldType so the tempt goal is rebuilt as well.
        if (pCompound.m_128441_("Variant")) {
            setWorldType(Worlds.valueOf(pCompound.m_128461_("Variant")));
        }
    }

    @Override
    public Worlds getWorldType() {
        return Worlds.valueOf(this.f_19804_.m_135370_(VARIANT));
    }

    public void setWorldType(Worlds worlds) {
        this.f_19804_.m_135381_(VARIANT, worlds.name());
        // The tempt goal holds the food it was built with, so it is built anew for this variant's food.
        this.f_21345_.m_25363_(this.temptGoal);
        // Re-added at priority 1, the same slot it had when first registered.
        this.f_21345_.m_25352_(1, this.temptGoal = new TemptGoal(this, 1.0D, getFoodItem(), false));
    }
}
