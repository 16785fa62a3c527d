package net.jaltalix.otherworld.common.entity.npcs.ai.actions;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.jaltalix.otherworld.common.entity.npcs.AbstractPerson;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.phys.Vec3;

/**
 * Looking, moving, attacking and searching helpers shared by the actions and a few creatures' goals.
 */
public class ActionUtils {

    public static void lookAt(Mob mob, Entity entity) {
        mob.m_21563_().m_24960_(entity, 30.0F, 30.0F);
    }

    public static void lookAt(Mob mob, BlockPos pos) {
        mob.m_21563_().m_24950_(pos.m_123341_() + 0.5D, pos.m_123342_() + 0.5D, pos.m_123343_() + 0.5D, 30.0F, 30.0F);
    }

    /**
     * Looks at the entity and turns the body and head toward it at once.
     */
    public static void lookAndTurnTo(Mob mob, Entity entity) {
        lookAt(mob, entity);
        float yaw = (float) (Mth.m_14136_(entity.m_20189_() - mob.m_20189_(), entity.m_20185_() - mob.m_20185_()) * (180F / Math.PI)) - 90.0F;
        mob.m_146922_(yaw);
        mob.f_20883_ = yaw;
        mob.m_5616_(yaw);
    }

    public static void moveTo(Mob mob, Entity entity, double speed) {
        mob.m_21573_().m_5624_(entity, speed);
    }

    public static void moveTo(Mob mob, BlockPos pos, double speed) {
        mob.m_21573_().m_26519_(pos.m_123341_() + 0.5D, pos.m_123342_(), pos.m_123343_() + 0.5D, speed);
    }

    public static void moveTo(Mob mob, Vec3 pos, double speed) {
        mob.m_21573_().m_26519_(pos.f_82479_, pos.f_82480_, pos.f_82481_, speed);
    }

    public static void lookAndMoveTo(Mob mob, Entity entity, double speed) {
        lookAt(mob, entity);
        moveTo(mob, entity, speed);
    }

    public static void stopMoving(Mob mob) {
        mob.m_21573_().m_26573_();
    }

    /**
     * Heads for a spot 8 blocks straight away from the entity.
     */
    public static void moveAwayFrom(Mob mob, Entity entity, double speed) {
        Vec3 away = mob.m_20182_().m_82546_(entity.m_20182_());
        if (away.m_82556_() < 1.0E-4D) {
            away = new Vec3(mob.m_217043_().m_188500_() - 0.5D, 0.0D, mob.m_217043_().m_188500_() - 0.5D);
        }
        moveTo(mob, mob.m_20182_().m_82549_(away.m_82541_().m_82490_(8.0D)), speed);
    }

    /**
     * Backs off from the entity while still facing it.
     */
    public static void strafeAwayFrom(Mob mob, Entity entity, float speed) {
        moveAwayFrom(mob, entity, speed);
        lookAt(mob, entity);
    }

    /**
     * Hits the target when it is within reach, at most once every 20 ticks.
     */
    public static boolean meleeAttack(Mob mob, LivingEntity target, float reach) {
        if (mob.m_20270_(target) > reach) {
            return false;
        }
        if (mob.m_21214_() != null && mob.f_19797_ - mob.m_21215_() < 20) {
            return false;
        }
        mob.m_6674_(InteractionHand.MAIN_HAND);
        return mob.m_7327_(target);
    }

    /**
     * Draws the bow in the main hand and, once it has been drawn for 20 ticks, shoots an arrow at the
     * target. True only when an arrow was shot.
     */
    public static boolean rangedAttack(Mob mob, LivingEntity target) {
        if (!mob.m_6117_()) {
            mob.m_6672_(InteractionHand.MAIN_HAND);
            return false;
        }
        if (mob.m_21252_() < 20) {
            return false;
        }
        mob.m_5810_();
        AbstractArrow arrow = ProjectileUtil.m_37300_(mob, new ItemStack(Items.f_42412_), 1.0F);
        double dx = target.m_20185_() - mob.m_20185_();
        double dy = target.m_20227_(0.3333D) - arrow.m_20186_();
        double dz = target.m_20189_() - mob.m_20189_();
        arrow.m_6686_(dx, dy + Math.sqrt(dx * dx + dz * dz) * 0.2D, dz, 1.6F, 6.0F);
        mob.m_9236_().m_7967_(arrow);
        return true;
    }

    /**
     * The nearest block around the center matching the predicate, or null.
     */
    @Nullable
    public static BlockPos findBlock(Mob mob, Predicate<BlockState> predicate, BlockPos center, int range, int yRange) {
        BlockPos found = null;
        double best = Double.MAX_VALUE;
        for (int x = -range; x <= range; x++) {
            for (int y = -yRange; y <= yRange; y++) {
                for (int z = -range; z <= range; z++) {
                    BlockPos pos = center.m_7918_(x, y, z);
                    double dist = pos.m_123331_(center);
                    if (dist < best && predicate.test(mob.m_9236_().m_8055_(pos))) {
                        best = dist;
                        found = pos;
                    }
                }
            }
        }
        return found;
    }

    /**
     * A position counts as reachable when it lies within the mob's follow range.
     */
    public static boolean canReach(Mob mob, BlockPos pos) {
        return pos.m_203195_(mob.m_20182_(), mob.m_21133_(Attributes.f_22277_));
    }

    /**
     * Other persons within the range that pass the predicate, in a list the caller may change.
     */
    public static List<AbstractPerson> findGroupOfPeople(AbstractPerson person, Predicate<AbstractPerson> predicate, double range) {
        return new ArrayList<>(person.m_9236_().m_6443_(AbstractPerson.class, person.m_20191_().m_82400_(range), p -> p != person && predicate.test(p)));
    }

    public static List<Structure> getStructureAt(BlockPos pos, ServerLevel level) {
        return new ArrayList<>(level.m_215010_().m_220522_(pos).keySet());
    }
}
