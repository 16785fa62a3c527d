// Stand-in for Minecraft's Attributes: the attributes the entities use.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;

public class Attributes {
    /** By name, for save and load. */
    static final Map<String, Attribute> BY_NAME = new LinkedHashMap<>();
    /** MAX_HEALTH, FOLLOW_RANGE, KNOCKBACK_RESISTANCE, MOVEMENT_SPEED, FLYING_SPEED, ATTACK_DAMAGE, ATTACK_KNOCKBACK,
     * ATTACK_SPEED, ARMOR, ARMOR_TOUGHNESS, LUCK, JUMP_STRENGTH */
    public static final Attribute f_22276_ = add("generic.max_health", 20.0, 1.0, 1024.0);
    public static final Attribute f_22277_ = add("generic.follow_range", 32.0, 0.0, 2048.0);
    public static final Attribute f_22278_ = add("generic.knockback_resistance", 0.0, 0.0, 1.0);
    public static final Attribute f_22279_ = add("generic.movement_speed", 0.7, 0.0, 1024.0);
    public static final Attribute f_22280_ = add("generic.flying_speed", 0.4, 0.0, 1024.0);
    public static final Attribute f_22281_ = add("generic.attack_damage", 2.0, 0.0, 2048.0);
    public static final Attribute f_22282_ = add("generic.attack_knockback", 0.0, 0.0, 5.0);
    public static final Attribute f_22284_ = add("generic.armor", 0.0, 0.0, 30.0);
    public static final Attribute f_22285_ = add("generic.armor_toughness", 0.0, 0.0, 20.0);
    public static final Attribute f_22288_ = add("horse.jump_strength", 0.7, 0.0, 2.0);

    /**
     * Unlike Minecraft, this puts the attribute only in the local map under its bare name and
     * registers nothing in an attribute registry. It also defines no attack speed or luck
     * attribute.
     */
    private static Attribute add(String name, double value, double min, double max) {
        Attribute attribute = new Attribute("attribute.name." + name, value, min, max);
        BY_NAME.put(name, attribute);
        return attribute;
    }
}
