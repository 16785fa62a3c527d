package net.jaltalix.otherworld.util;

import java.util.List;

import net.jaltalix.otherworld.common.IRaces;
import net.jaltalix.otherworld.common.entity.npcs.AbstractPerson;
import net.jaltalix.otherworld.registry.OtherworldItems;
import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.RegistryObject;

import org.jetbrains.annotations.Nullable;

/**
 * Small helpers shared by the mod's classes.
 */
public class Utils {
    /**
     * A criminal's weapon: an axe for the aggressive races, else an iron sword or an onyx one.
     */
    public static ItemStack getCriminalWeapon(IRaces.Race race, RandomSource random) {
        if (race.isAggressive()) return new ItemStack(Items.f_42386_);
        return random.m_188499_() ? new ItemStack(Items.IRON_SWORD) : OtherworldItems.ONYX_SWORD.get().m_7968_();
    }

    /**
     * Equips a soldier: a weapon (a person's own soldier weapon, else a criminal's) with a chance of
     * 1 in weaponChance, each armour piece 1 in armorChance, a shield 1 in shieldChance. The armour
     * is of the race's own material (topaz for Emberians, sapphire for Iceians, rose gold for
     * Roseians, onyx for the others).
     */
    public static void populateSoldierEquipment(IRaces.Race race, Mob mob, RandomSource random, int weaponChance, int armorChance, int shieldChance) {
        if (random.m_188503_(weaponChance) == 0) mob.m_8061_(EquipmentSlot.MAINHAND, mob instanceof AbstractPerson person ? person.getSoldierWeapon() : getCriminalWeapon(race, random));
        List<RegistryObject<ArmorItem>> armor = switch (race) {
            case EMBERIAN -> List.of(OtherworldItems.TOPAZ_HELMET, OtherworldItems.TOPAZ_CHESTPLATE, OtherworldItems.TOPAZ_LEGGINGS, OtherworldItems.TOPAZ_BOOTS);
            case ICEIAN -> List.of(OtherworldItems.SAPPHIRE_HELMET, OtherworldItems.SAPPHIRE_CHESTPLATE, OtherworldItems.SAPPHIRE_LEGGINGS, OtherworldItems.SAPPHIRE_BOOTS);
            case ROSEIAN -> List.of(OtherworldItems.ROSEGOLD_HELMET, OtherworldItems.ROSEGOLD_CHESTPLATE, OtherworldItems.ROSEGOLD_LEGGINGS, OtherworldItems.ROSEGOLD_BOOTS);
            default -> List.of(OtherworldItems.ONYX_HELMET, OtherworldItems.ONYX_CHESTPLATE, OtherworldItems.ONYX_LEGGINGS, OtherworldItems.ONYX_BOOTS);
        };
        for (RegistryObject<ArmorItem> piece : armor) {
            if (random.m_188503_(armorChance) == 0) mob.m_8061_(piece.get().m_266204_().m_266308_(), piece.get().m_7968_());
        }
        if (random.m_188503_(shieldChance) == 0) mob.m_8061_(EquipmentSlot.OFFHAND, new ItemStack(Items.f_42740_));
    }

    /**
     * Mob.m_21406_ (convertTo, keeping the equipment) for a mob that takes the old one's UUID: the old
     * one leaves the level first and the new one has the UUID before it joins, since the level files
     * its entities by UUID.
     */
    @Nullable
    public static <T extends Mob> T convertKeepingUUID(Mob from, EntityType<T> type) {
        T mob = from.m_213877_() ? null : type.m_20615_(from.m_9236_());
        if (mob == null) return null;
        mob.m_20084_(from.m_20148_());
        mob.m_7678_(from.m_20185_(), from.m_20186_(), from.m_20189_(), from.m_146908_(), from.m_146909_());
        mob.m_6863_(from.m_6162_());
        mob.m_6593_(from.m_8077_() ? from.m_5446_() : null);
        if (from.m_21532_()) mob.m_21530_();
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            mob.m_8061_(slot, from.m_6844_(slot));
            from.m_8061_(slot, ItemStack.f_41583_);
        }
        from.m_146870_();
        from.m_9236_().m_7967_(mob);
        return mob;
    }

    /**
     * The block position that holds the given point.
     */
    public static BlockPos vecToBpos(Vec3 vec) {
        return new BlockPos(Mth.m_14107_(vec.f_82479_), Mth.m_14107_(vec.f_82480_), Mth.m_14107_(vec.f_82481_));
    }

    /**
     * Turns the vector about the X axis by the angle in radians (y toward z).
     */
    public static Vec3 rotateAroundX(Vec3 vec, double angle) {
        double cos = Math.cos(angle), sin = Math.sin(angle);
        return new Vec3(vec.f_82479_, vec.f_82480_ * cos - vec.f_82481_ * sin, vec.f_82480_ * sin + vec.f_82481_ * cos);
    }

    /**
     * Turns the vector about the Y axis by a yaw in radians, as an entity turns: at a quarter turn,
     * forward (+z) becomes -x.
     */
    public static Vec3 rotateAroundY(Vec3 vec, double angle) {
        double cos = Math.cos(angle), sin = Math.sin(angle);
        return new Vec3(vec.f_82479_ * cos - vec.f_82481_ * sin, vec.f_82480_, vec.f_82479_ * sin + vec.f_82481_ * cos);
    }
}
