/*
 * Defines five armor materials as enum constants. Each constant carries a name, a durability
 * multiplier, four per-slot protection values, an enchantment value, a sound, toughness, knockback
 * resistance and a lazily built repair ingredient. The overridden ArmorMaterial methods read these
 * fields back. Two of them index a four-entry array by the number that the armor type's
 * m_266308_().m_20749_() chain yields, and the name method adds the otherworld namespace.
 */
package net.jaltalix.otherworld.common.items;

import java.util.function.Supplier;

import net.jaltalix.otherworld.registry.OtherworldItems;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.LazyLoadedValue;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.crafting.Ingredient;

public enum Armors implements ArmorMaterial {
    ROSEGOLD("rosegold", 7, new int[] { 1, 3, 5, 2 }, 25, SoundEvents.f_11676_, 0.0F, 0.0F, () -> {
        return Ingredient.m_43929_(OtherworldItems.ROSEGOLD_INGOT.get());
    }),
    SAPPHIRE("sapphire", 15, new int[] { 2, 5, 6, 2 }, 9, SoundEvents.f_11673_, 0.0F, 0.0F, () -> {
       return Ingredient.m_43929_(OtherworldItems.SAPPHIRE.get());
    }),
    TOPAZ("topaz", 15, new int[] { 2, 5, 6, 2 }, 9, SoundEvents.f_11673_, 0.0F, 0.0F, () -> {
        return Ingredient.m_43929_(OtherworldItems.TOPAZ.get());
    }),
    ONYX("onyx", 7, new int[] { 1, 3, 5, 2 }, 0, SoundEvents.f_11673_, 0.0F, 0.0F, () -> {
        return Ingredient.m_43929_(OtherworldItems.ONYX.get());
    }),
    CRIMSON_ONYX("crimson_onyx", 33, new int[] { 3, 6, 8, 3 }, 0, SoundEvents.f_11673_, 0.0F, 0.0F, () -> {
        return Ingredient.m_43929_(OtherworldItems.CRIMSON_DIAMOND.get());
    });

    /**
     * Base values for each slot index, multiplied by a constant's durability multiplier. Like
     * slotProtections it has four entries, so the index taken from the armor type must be 0 to 3
     * or the lookup throws ArrayIndexOutOfBoundsException.
     */
    private static final int[] HEALTH_PER_SLOT = new int[]{ 13, 15, 16, 11 };
    private final String name;
    private final int durabilityMultiplier;
    private final int[] slotProtections;
    private final int enchantmentValue;
    private final SoundEvent sound;
    private final float toughness;
    private final float knockbackResistance;
    private final LazyLoadedValue<Ingredient> repairIngredient;

    Armors(String materialName, int durabilityMultiplier, int[] protection, int enchantability, SoundEvent event, float toughness, float knockback, Supplier<Ingredient> supplier) {
        this.name = materialName;
        this.durabilityMultiplier = durabilityMultiplier;
        this.slotProtections = protection;
        this.enchantmentValue = enchantability;
        this.sound = event;
        this.toughness = toughness;
        this.knockbackResistance = knockback;
        // The supplier is held lazily, so OtherworldItems is only read when m_6230_ first asks for
        // the ingredient, not while the enum constants are being built.
        this.repairIngredient = new LazyLoadedValue<>(supplier);
    }

    @Override
    public int m_266425_(ArmorItem.Type type) {
        // Example: ROSEGOLD at index 1 gives 15 * 7 = 105, and CRIMSON_ONYX at index 2 gives 16 *
        // 33 = 528.
        return HEALTH_PER_SLOT[type.m_266308_().m_20749_()] * durabilityMultiplier;
    }

    @Override
    public int m_7366_(ArmorItem.Type type) {
        return slotProtections[type.m_266308_().m_20749_()];
    }

    @Override
    public int m_6646_() {
        return enchantmentValue;
    }

    @Override
    public SoundEvent m_7344_() {
        return sound;
    }

    @Override
    public Ingredient m_6230_() {
        return repairIngredient.m_13971_();
    }

    @Override
    public String m_6082_() {
        // Prefixes the namespace, so ROSEGOLD yields "otherworld:rosegold".
        return "otherworld:" + name;
    }

    @Override
    public float m_6651_() {
        return toughness;
    }

    @Override
    public float m_6649_() {
        return knockbackResistance;
    }

}
