// Stand-in for Minecraft's ArmorItem: a piece of armour of a material for one slot.
package net.minecraft.world.item;

import net.minecraft.world.entity.EquipmentSlot;

/**
 * Unlike Minecraft's ArmorItem, this stub gives the wearer no armour or toughness attributes.
 */
public class ArmorItem extends Item {
    /** type */
    protected final Type f_265916_;
    /** material */
    protected final ArmorMaterial f_40379_;
    private final int defense;

    public ArmorItem(ArmorMaterial material, Type type, Properties properties) {
        super(properties.m_41499_(material.m_266425_(type)));
        this.f_40379_ = material;
        this.f_265916_ = type;
        this.defense = material.m_7366_(type);
    }

    /** getMaterial */
    public ArmorMaterial m_40401_() {
        return f_40379_;
    }

    /** getType */
    public Type m_266204_() {
        return f_265916_;
    }

    /** getDefense */
    public int m_40404_() {
        return defense;
    }

    public enum Type {
        HELMET(EquipmentSlot.HEAD), CHESTPLATE(EquipmentSlot.CHEST), LEGGINGS(EquipmentSlot.LEGS), BOOTS(EquipmentSlot.FEET);

        private final EquipmentSlot slot;

        Type(EquipmentSlot slot) {
            this.slot = slot;
        }

        /** getSlot */
        public EquipmentSlot m_266308_() {
            return slot;
        }
    }
}
