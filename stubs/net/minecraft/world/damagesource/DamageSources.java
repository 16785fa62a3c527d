// Stand-in for Minecraft's DamageSources: makes damage sources of the level's damage types.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;

import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;

public class DamageSources {
    /** source: a damage source of the type, read from the damage type registry */
    public DamageSource m_269079_(ResourceKey<DamageType> key, @Nullable Entity direct, @Nullable Entity causing) {
        return new DamageSource(RegistryAccess.BUILTIN.m_175515_(Registries.f_268580_).m_246971_(key), direct, causing);
    }

    /** hotFloor */
    public DamageSource m_269047_() {
        return m_269079_(DamageTypes.f_268468_, null, null);
    }

    /** mobAttack, noAggroMobAttack */
    public DamageSource m_269333_(net.minecraft.world.entity.LivingEntity mob) {
        return m_269079_(DamageTypes.f_268464_, mob, mob);
    }

    public DamageSource m_269364_(net.minecraft.world.entity.LivingEntity mob) {
        return m_269079_(DamageTypes.f_268566_, mob, mob);
    }

    /** magic */
    public DamageSource m_269425_() {
        return m_269079_(DamageTypes.f_268515_, null, null);
    }

    /** fireball */
    public DamageSource m_269453_(Entity fireball, @Nullable Entity owner) {
        return m_269079_(DamageTypes.f_268671_, fireball, owner);
    }

    /** onFire */
    public DamageSource m_269549_() {
        return m_269079_(DamageTypes.f_268546_, null, null);
    }

    /** generic */
    public DamageSource m_269264_() {
        return m_269079_(DamageTypes.f_268433_, null, null);
    }
}
