// Stand-in for Minecraft's MobEffects: the effects the code names, registered under minecraft: ids.
package net.minecraft.world.effect;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Registers only these fourteen effects, into the Forge effect registry, when the class loads,
 * whereas Minecraft registers every vanilla effect.
 */
public class MobEffects {
    /** MOVEMENT_SPEED, MOVEMENT_SLOWDOWN, DIG_SPEED, REGENERATION, DAMAGE_RESISTANCE, NIGHT_VISION, WEAKNESS, POISON,
     * GLOWING, LUCK, SLOW_FALLING, DARKNESS, CONFUSION */
    public static final MobEffect f_19596_ = register("speed", MobEffectCategory.BENEFICIAL, 3402751);
    public static final MobEffect f_19597_ = register("slowness", MobEffectCategory.HARMFUL, 9154528);
    public static final MobEffect f_19598_ = register("haste", MobEffectCategory.BENEFICIAL, 14270531);
    public static final MobEffect f_19605_ = register("regeneration", MobEffectCategory.BENEFICIAL, 13458603);
    public static final MobEffect f_19606_ = register("resistance", MobEffectCategory.BENEFICIAL, 9520880);
    public static final MobEffect f_19611_ = register("night_vision", MobEffectCategory.BENEFICIAL, 12779366);
    public static final MobEffect f_19613_ = register("weakness", MobEffectCategory.HARMFUL, 4738376);
    public static final MobEffect f_19614_ = register("poison", MobEffectCategory.HARMFUL, 8889187);
    public static final MobEffect f_19619_ = register("glowing", MobEffectCategory.NEUTRAL, 9740385);
    public static final MobEffect f_19621_ = register("luck", MobEffectCategory.BENEFICIAL, 5882118);
    public static final MobEffect f_19591_ = register("slow_falling", MobEffectCategory.BENEFICIAL, 15978425);
    public static final MobEffect f_216964_ = register("darkness", MobEffectCategory.HARMFUL, 2696993);
    public static final MobEffect CONFUSION = register("nausea", MobEffectCategory.HARMFUL, 5578058);
    public static final MobEffect BLINDNESS = register("blindness", MobEffectCategory.HARMFUL, 2039587);

    private static MobEffect register(String name, MobEffectCategory category, int color) {
        MobEffect effect = new MobEffect(category, color);
        ForgeRegistries.MOB_EFFECTS.register(new ResourceLocation(name), effect);
        return effect;
    }
}
