// Stand-in for Minecraft's Arrow: the plain arrow a bow shoots.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.Level;

/**
 * Unlike Minecraft's Arrow, this stub carries no potion effects.
 */
public class Arrow extends AbstractArrow {
    private static final EntityType<Arrow> TYPE = new EntityType<>(Arrow::new, MobCategory.MISC, 0.5F, 0.5F, false);

    public Arrow(EntityType<? extends Arrow> type, Level level) {
        super(type, level);
    }

    public Arrow(Level level, LivingEntity shooter) {
        super(TYPE, shooter, level);
    }
}
