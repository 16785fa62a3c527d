// Stand-in for Minecraft's SmallFireball: flies on along its direction, speeding up; the first entity (not its
// owner) it meets is set on fire and hurt by 5 unless fire-immune, and the fireball is gone.
package net.minecraft.world.entity.projectile;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * Unlike Minecraft's SmallFireball, this stub never hits blocks, so it lights no fire where it
 * lands, and it leaves its target burning even when the damage is refused, where Minecraft
 * restores the earlier fire.
 */
public class SmallFireball extends Entity {
    public static final EntityType<SmallFireball> TYPE = new EntityType<>(SmallFireball::new, MobCategory.MISC, 0.3125F, 0.3125F, true);
    @Nullable
    private Entity owner;
    /** xPower, yPower, zPower */
    public double f_36813_, f_36814_, f_36815_;

    public SmallFireball(EntityType<? extends SmallFireball> type, Level level) {
        super(type, level);
    }

    public SmallFireball(Level level, LivingEntity shooter, double dx, double dy, double dz) {
        this(TYPE, level);
        this.owner = shooter;
        m_7678_(shooter.m_20185_(), shooter.m_20186_(), shooter.m_20189_(), shooter.m_146908_(), shooter.m_146909_());
        double d = Math.sqrt(dx * dx + dy * dy + dz * dz);
        if (d != 0.0) {
            f_36813_ = dx / d * 0.1;
            f_36814_ = dy / d * 0.1;
            f_36815_ = dz / d * 0.1;
        }
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (m_9236_().m_5776_()) return;
        for (Entity hit : m_9236_().m_6249_(this, m_20191_().m_82369_(m_20184_()).m_82400_(0.3), e -> e != owner && e.m_6084_() && e instanceof LivingEntity)) {
            if (!hit.m_5825_()) {
                hit.m_20254_(5);
                hit.m_6469_(m_269291_().m_269453_(this, owner), 5.0F);
            }
            m_146870_();
            return;
        }
        Vec3 motion = m_20184_();
        m_6478_(MoverType.SELF, motion);
        m_20256_(motion.m_82520_(f_36813_, f_36814_, f_36815_).m_82490_(0.95));
        if (f_19797_ > 200) m_146870_();
    }

    @Override
    protected void m_8097_() {
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
    }
}
