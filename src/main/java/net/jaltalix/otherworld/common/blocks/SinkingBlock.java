/*
 * Makes a block that entities sink into. It is open to entities that sink, solid to those that
 * don't, and can be scooped into a bucket item supplied at construction. The collision shape and
 * the per-tick entity handling both consult shouldSink, which depends on the world the block was
 * built for. While an entity is inside, its movement is damped, the client sprays block particles,
 * and the server sometimes plays the sink sound and deals damage when the entity's eyes are in the
 * block. Picking the block up sets it to air and returns the bucket item.
 */
package net.jaltalix.otherworld.common.blocks;

import java.util.Optional;
import java.util.function.Supplier;

import net.jaltalix.otherworld.common.IWorlds;
import net.jaltalix.otherworld.registry.OtherworldDamage;
import net.jaltalix.otherworld.registry.OtherworldTags;
import net.jaltalix.otherworld.util.Utils;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.BucketPickup;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.PathComputationType;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.EntityCollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

public class SinkingBlock extends OtheranBlock implements BucketPickup {
   /**
    * Its top sits at 0.9 rather than 1.0. An entity that has fallen more than 2.5 blocks lands on
    * this box instead of dropping straight in.
    */
   private static final VoxelShape FALLING_COLLISION_SHAPE = Shapes.m_83048_(0.0, 0.0, 0.0, 1.0, 0.8999999761581421, 1.0);
   private final ResourceKey<DamageType> damageType;
   @Nullable
   private final SoundEvent sinkSound;
   /**
    * The supplier is resolved on every getBucket call, not when the block is constructed.
    */
   private final Supplier<Item> bucket;

   public SinkingBlock(BlockBehaviour.Properties properties, ResourceKey<DamageType> damageType, @Nullable SoundEvent sinkSound, Supplier<Item> bucket, IWorlds.Worlds world) {
      // Collision is turned off in the properties, and two predicates that always answer false are
      // added before the world is passed up.
      super(properties.m_60910_().m_60960_((state, getter, pos) -> false).m_60922_((state, getter, pos, mob) -> false), world);
      this.sinkSound = sinkSound;
      this.damageType = damageType;
      this.bucket = bucket;
   }

   @Override
   public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext collisionContext) {
      if (collisionContext instanceof EntityCollisionContext context) {
         Entity entity = context.m_193113_();
         if (entity != null) {
            if (entity.f_19789_ > 2.5F) {
               return FALLING_COLLISION_SHAPE;
            }

            if (!shouldSink(state, level, pos, entity)) {
               return Shapes.m_83144_();
            }
         }
      }

      return Shapes.m_83040_();
   }

   @Override
   public VoxelShape m_5909_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext collisionContext) {
      return Shapes.m_83144_();
   }

   @Nullable
   public SoundEvent getSinkSound() {
      return this.sinkSound;
   }

   public ResourceKey<DamageType> getDamageType() {
      return this.damageType;
   }

   public Item getBucket() {
      return this.bucket.get();
   }

   @Override
   public ItemStack m_7397_(BlockGetter level, BlockPos pos, BlockState state) {
      return this.getBucket().m_7968_();
   }

   @Override
   public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) {
      // Entities that don't sink are left untouched, so no slowing, particles, sound or damage
      // reach them.
      if (!this.shouldSink(state, level, pos, entity)) {
         return;
      }

      boolean living = entity instanceof LivingEntity;
      // Only x and z are compared with their previous values, so sinking straight down doesn't
      // count as moving.
      boolean moved = entity.f_19790_ != entity.m_20185_() || entity.f_19792_ != entity.m_20189_();
      RandomSource source = level.m_213780_();

      // Motion inside the block is scaled by 0.25 horizontally and 1 vertically, which gives the
      // slow wading.
      entity.m_7601_(state, new Vec3(0.25, 1, 0.25));

      // This runs only on the client, for a living entity that moved, and on half of ticks. It
      // spawns one particle a block above the entity's feet. Its horizontal speeds are random in
      // roughly ±0.083 (±1/12) and it rises at 0.05.
      if (living && level.m_5776_() && moved && source.m_188499_()) {
         level.m_7106_(
            new BlockParticleOption(ParticleTypes.f_123794_, state),
            entity.m_20185_(),
            entity.m_20186_() + 1.0,
            entity.m_20189_(),
            Mth.m_216283_(source, -1.0F, 1.0F) * 0.083333336F,
            0.05F,
            Mth.m_216283_(source, -1.0F, 1.0F) * 0.083333336F
         );
      }

      if (living && !level.m_5776_()) {
         // On the server there is a 1-in-10 chance per tick of the sink sound, when one was given.
         if (source.m_188503_(10) == 0 && this.getSinkSound() != null) {
            level.m_247517_(null, pos, this.getSinkSound(), SoundSource.BLOCKS);
         }

         // One point of damage is dealt on about half of ticks, but only when the block at the
         // entity's eye position is this same block.
         if (level.m_8055_(Utils.vecToBpos(entity.m_146892_())).m_60713_(this) && source.m_188499_()) {
            entity.m_6469_(OtherworldDamage.source(level.m_9598_(), getDamageType(), null, null), 1.0F);
         }
      }
   }

   // In the Underlands only living entities sink, and undead ones only when wearing soul-immune footwear.
   private boolean shouldSink(BlockState state, BlockGetter level, BlockPos pos, Entity entity) {
      if (this.getWorldType() == IWorlds.Worlds.UNDERLANDS) {
         return entity instanceof LivingEntity living && (living.m_6336_() != MobType.f_21641_
                  || living.m_6844_(EquipmentSlot.FEET).m_204117_(OtherworldTags.SOUL_IMMUNE));
      }

      // Outside the Underlands every entity sinks, living or not.
      return true;
   }

   @Override
   public boolean m_7357_(BlockState state, BlockGetter level, BlockPos pos, PathComputationType pathType) {
      return true;
   }

   @Override
   public float m_7749_(BlockState state, BlockGetter level, BlockPos pos) {
      return 0.2F;
   }

   @Override
   public ItemStack m_142598_(LevelAccessor level, BlockPos pos, BlockState state) {
      // The block is cleared to air with flags 11 before any effects play.
      level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 11);

      if (level.m_5776_()) {
         RandomSource source = level.m_213780_();

         // The particles spawn at the block's corner, one block up, with the same random spread as
         // in the inside-block handling.
         for(int k = 0; k < source.m_216339_(5, 8); ++k) {
            level.m_7106_(
               new BlockParticleOption(ParticleTypes.f_123794_, state),
               pos.m_123341_(),
               pos.m_123342_() + 1,
               pos.m_123343_(),
               Mth.m_216283_(source, -1.0F, 1.0F) * 0.083333336F,
               0.05F,
               Mth.m_216283_(source, -1.0F, 1.0F) * 0.083333336F
            );
         }
      }

      if (!level.m_5776_()) {
         if (this.getSinkSound() != null) {
            level.m_247517_(null, pos, this.getSinkSound(), SoundSource.BLOCKS);
         }

         level.m_46796_(2001, pos, Block.m_49956_(state));
      }

      return this.getBucket().m_7968_();
   }

   @Override
   public Optional<SoundEvent> m_142298_() {
      // The result is empty when no sink sound was given, so the pickup then has no sound.
      return Optional.ofNullable(this.getSinkSound());
   }
}
