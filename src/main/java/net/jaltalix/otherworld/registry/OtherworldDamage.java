/*
 * Builds keys for the mod's two damage types and turns a key into a damage source using a world's
 * registry access.
 */
package net.jaltalix.otherworld.registry;

import net.jaltalix.otherworld.Otherworld;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.Entity;

import org.jetbrains.annotations.Nullable;

/**
 * The mod's damage types (in the datapack, data/otherworld/damage_type) and sources of them.
 */
public class OtherworldDamage {
    /**
     * These keys are only names, so a damage type with the same name must exist in data for source
     * to find it.
     */
    public static final ResourceKey<DamageType> QUICKSAND = key("quicksand");
    public static final ResourceKey<DamageType> SOUL_MIRE = key("soul_mire");

    private static ResourceKey<DamageType> key(String name) {
        return ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation(Otherworld.MODID, name));
    }

    /**
     * Looks the type up in the damage-type registry of access on every call, so it needs the
     * registries of a loaded world; direct and causing may each be null.
     */
    public static DamageSource source(RegistryAccess access, ResourceKey<DamageType> key, @Nullable Entity direct, @Nullable Entity causing) {
        return new DamageSource(access.m_175515_(Registries.f_268580_).m_246971_(key), direct, causing);
    }
}
