// Stand-in for Minecraft's AttributeMap: an entity's attribute instances, made from its type's supplier.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;

public class AttributeMap {
    private final Map<Attribute, AttributeInstance> instances = new LinkedHashMap<>();

    public AttributeMap(AttributeSupplier supplier) {
        // Every supplied attribute gets an instance at once, so save writes all of them; Minecraft
        // creates instances on first use and saves only those.
        supplier.values().forEach((attribute, value) -> instances.put(attribute, new AttributeInstance(attribute, value)));
    }

    /** getInstance: null for an attribute the entity doesn't have */
    @Nullable
    public AttributeInstance m_22146_(Attribute attribute) {
        return instances.get(attribute);
    }

    /** getValue, getBaseValue */
    public double m_22181_(Attribute attribute) {
        AttributeInstance instance = instances.get(attribute);
        if (instance == null) throw new IllegalArgumentException("Can't find attribute " + attribute);
        return instance.m_22135_();
    }

    /** save */
    public ListTag m_22180_() {
        ListTag list = new ListTag();
        instances.forEach((attribute, instance) -> {
            CompoundTag tag = new CompoundTag();
            tag.m_128359_("Name", name(attribute));
            tag.m_128347_("Base", instance.m_22115_());
            ListTag modifiers = new ListTag();
            for (AttributeModifier m : instance.permanentModifiers()) modifiers.add(m.m_22219_());
            if (!modifiers.isEmpty()) tag.m_128365_("Modifiers", modifiers);
            list.add(tag);
        });
        return list;
    }

    /** load */
    public void m_22168_(ListTag list) {
        for (int i = 0; i < list.size(); i++) {
            CompoundTag tag = list.m_128728_(i);
            AttributeInstance instance = instances.get(Attributes.BY_NAME.get(tag.m_128461_("Name")));
            // An unknown name is skipped silently here; Minecraft logs a warning.
            if (instance == null) continue;
            instance.m_22100_(tag.m_128459_("Base"));
            if (tag.m_128423_("Modifiers") instanceof ListTag modifiers) {
                for (int j = 0; j < modifiers.size(); j++) {
                    AttributeModifier m = AttributeModifier.m_22212_(modifiers.m_128728_(j));
                    instance.m_22120_(m.m_22209_());
                    instance.m_22125_(m);
                }
            }
        }
    }

    private static String name(Attribute attribute) {
        for (Map.Entry<String, Attribute> e : Attributes.BY_NAME.entrySet()) if (e.getValue() == attribute) return e.getKey();
        return attribute.m_22087_();
    }
}
