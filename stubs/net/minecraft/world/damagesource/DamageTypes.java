// Stand-in for Minecraft's DamageTypes: keys of the vanilla damage types.
package net.minecraft.world.damagesource;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/**
 * Each key is a bare name in the damage type registry, so it takes the minecraft namespace, as in
 * Minecraft.
 */
public class DamageTypes {
    /** HOT_FLOOR */
    public static final ResourceKey<DamageType> f_268468_ = key("hot_floor");
    /** ON_FIRE */
    public static final ResourceKey<DamageType> f_268546_ = key("on_fire");
    /** GENERIC */
    public static final ResourceKey<DamageType> f_268433_ = key("generic");
    /** MOB_ATTACK, MOB_ATTACK_NO_AGGRO, MAGIC, FREEZE, SWEET_BERRY_BUSH, FIREBALL */
    public static final ResourceKey<DamageType> f_268464_ = key("mob_attack");
    public static final ResourceKey<DamageType> f_268566_ = key("mob_attack_no_aggro");
    public static final ResourceKey<DamageType> f_268515_ = key("magic");
    public static final ResourceKey<DamageType> f_268469_ = key("freeze");
    public static final ResourceKey<DamageType> f_268440_ = key("sweet_berry_bush");
    public static final ResourceKey<DamageType> f_268671_ = key("fireball");

    private static ResourceKey<DamageType> key(String name) {
        return ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation(name));
    }
}
