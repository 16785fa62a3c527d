// Stand-in for Minecraft's Wolf: a tamable animal that can be angry (NeutralMob), with its attributes.
package net.minecraft.world.entity.animal;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class Wolf extends TamableAnimal implements NeutralMob {
    private int angerTime;
    @Nullable
    private UUID angerTarget;

    public Wolf(EntityType<? extends Wolf> type, Level level) {
        super(type, level);
    }

    /** createAttributes */
    public static AttributeSupplier.Builder m_30425_() {
        return Mob.m_21552_().m_22268_(Attributes.f_22279_, 0.3).m_22268_(Attributes.f_22276_, 8.0).m_22268_(Attributes.f_22281_, 2.0);
    }

    /** isInterested */
    public boolean m_30429_() {
        // Always false here, where Minecraft reads a synced flag that is set while the wolf begs
        // for food.
        return false;
    }

    @Override
    public int m_6784_() {
        return angerTime;
    }

    @Override
    public void m_7870_(int time) {
        this.angerTime = time;
    }

    @Nullable
    @Override
    public UUID m_6120_() {
        return angerTarget;
    }

    @Override
    public void m_6925_(@Nullable UUID target) {
        this.angerTarget = target;
    }

    @Override
    public void m_6825_() {
        m_7870_(400 + f_19796_.m_188503_(400));
    }

    @Nullable
    @Override
    public Wolf m_142606_(ServerLevel level, AgeableMob other) {
        // No pup is made, unlike Minecraft, so Animal's m_27563_ stops at its null check.
        return null;
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        m_21678_(tag);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        m_147285_(m_9236_(), tag);
    }
}
