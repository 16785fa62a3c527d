// Stand-in for Minecraft's ProjectileUtil: the arrow a mob shoots.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public final class ProjectileUtil {
    /** getMobArrow */
    public static AbstractArrow m_37300_(LivingEntity shooter, ItemStack arrowStack, float velocity) {
        return new Arrow(shooter.m_9236_(), shooter);
    }
}
