/*
 * Declares each standalone item the mod adds through one deferred register, from plain materials
 * through seeds, food, tools and armour to story items. Items tied to blocks or entities reach
 * them through suppliers, or through get calls made inside the item suppliers, so nothing is
 * looked up until Forge fills the item registry. Two private helpers keep the armour fields typed
 * as ArmorItem and build simple food values.
 */
package net.jaltalix.otherworld.registry;

import java.util.function.Supplier;

import net.jaltalix.otherworld.Otherworld;
import net.jaltalix.otherworld.common.IWorlds.Worlds;
import net.jaltalix.otherworld.common.items.Armors;
import net.jaltalix.otherworld.common.items.ConsumableItem;
import net.jaltalix.otherworld.common.items.DestinyOrbItem;
import net.jaltalix.otherworld.common.items.ElementalArmorItem;
import net.jaltalix.otherworld.common.items.ElementalFoodItem;
import net.jaltalix.otherworld.common.items.FermentedFoodItem;
import net.jaltalix.otherworld.common.items.FuelItem;
import net.jaltalix.otherworld.common.items.MobArmorItem;
import net.jaltalix.otherworld.common.items.NonEnchantableArmorItem;
import net.jaltalix.otherworld.common.items.OminousBookItem;
import net.jaltalix.otherworld.common.items.PortalTotemItem;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.SolidBucketItem;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tiers;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * The mod's items; the block items are registered with their blocks in OtherworldBlocks.
 */
public class OtherworldItems {
    /**
     * Must come before every field below, because each of them registers through it during static
     * initialization, which runs in textual order.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, Otherworld.MODID);

    // Gems and materials
    public static final RegistryObject<Item> ROSEGOLD_INGOT = ITEMS.register("rosegold_ingot", () -> new Item(new Item.Properties()));
    /**
     * The material items have default properties and no behaviour of their own.
     */
    public static final RegistryObject<Item> SAPPHIRE = ITEMS.register("sapphire", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> TOPAZ = ITEMS.register("topaz", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> ONYX = ITEMS.register("onyx", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> CRIMSON_DIAMOND = ITEMS.register("crimson_diamond", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> MAGMA_CRYSTAL_SHARD = ITEMS.register("magma_crystal_shard", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> ICE_CRYSTAL_SHARD = ITEMS.register("ice_crystal_shard", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> WHISP = ITEMS.register("whisp", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> OTHERAN_EYE = ITEMS.register("otheran_eye", () -> new Item(new Item.Properties()));
    /**
     * The portal block is passed as a method reference and the frame as its registry handle, so
     * the totem does not resolve either of them while it is being built.
     */
    public static final RegistryObject<PortalTotemItem> OTHERWORLD_TOTEM = ITEMS.register("otherworld_totem", () -> new PortalTotemItem(new Item.Properties().m_41487_(1), OtherworldBlocks.OTHERWORLD_PORTAL::get, OtherworldBlocks.OTHERWORLD_PORTAL_FRAME));
    public static final RegistryObject<FuelItem> EMBER_COAL = ITEMS.register("ember_coal", () -> new FuelItem(new Item.Properties(), 2400));
    public static final RegistryObject<Item> DOOR_KEY = ITEMS.register("door_key", () -> new Item(new Item.Properties().m_41487_(1)));
    /**
     * Unlike the totem, the buckets call get on their block inside the supplier, so the block must
     * already be registered when the item registry is filled. Calling get in the field initializer
     * would run before any registry is filled.
     */
    public static final RegistryObject<Item> QUICKSAND_BUCKET = ITEMS.register("quicksand_bucket", () -> new SolidBucketItem(OtherworldBlocks.QUICKSAND.get(), SoundEvents.f_144205_, new Item.Properties().m_41487_(1).m_41495_(Items.f_42446_)));
    public static final RegistryObject<Item> SOUL_MIRE_BUCKET = ITEMS.register("soul_mire_bucket", () -> new SolidBucketItem(OtherworldBlocks.SOUL_MIRE.get(), SoundEvents.f_144205_, new Item.Properties().m_41487_(1).m_41495_(Items.f_42446_)));

    // Seeds plant their crops
    public static final RegistryObject<Item> MULBERRY_SEEDS = ITEMS.register("mulberry_seeds", () -> new BlockItem(OtherworldBlocks.MULBERRY_VINE.get(), new Item.Properties()));
    /**
     * Seed items are BlockItems, so placing one puts down its crop block; each holds the block
     * that was looked up when the item was built.
     */
    public static final RegistryObject<Item> SPICEROOT_SEEDS = ITEMS.register("spiceroot_seeds", () -> new BlockItem(OtherworldBlocks.SPICEROOT.get(), new Item.Properties()));
    public static final RegistryObject<Item> ICEBRUSSEL_SEEDS = ITEMS.register("icebrussel_seeds", () -> new BlockItem(OtherworldBlocks.ICEBRUSSEL.get(), new Item.Properties()));
    public static final RegistryObject<Item> ROSERYE_SEEDS = ITEMS.register("roserye_seeds", () -> new BlockItem(OtherworldBlocks.ROSERYE.get(), new Item.Properties()));

    // Food
    public static final RegistryObject<Item> THORNBERRY = ITEMS.register("thornberry", () -> new BlockItem(OtherworldBlocks.THORNBERRY_BUSH.get(), new Item.Properties().m_41489_(food(2, 0.1F))));
    /**
     * Food values come from the food helper, so each item gets its own FoodProperties object.
     */
    public static final RegistryObject<Item> QUARTZBERRIES = ITEMS.register("quartzberries", () -> new Item(new Item.Properties().m_41489_(food(2, 0.2F))));
    public static final RegistryObject<ConsumableItem> QUARTZBERRY_JAM = ITEMS.register("quartzberry_jam", () -> new ConsumableItem(new Item.Properties().m_41489_(food(6, 0.6F)).m_41487_(16), () -> Items.f_42590_, true));
    /**
     * Elemental foods take their food values as a separate argument, not inside the properties,
     * together with the world they belong to. Spiceroot stew also passes a flag and a supplier of
     * a vanilla item.
     */
    public static final RegistryObject<ElementalFoodItem> ICEBRUSSEL = ITEMS.register("icebrussel", () -> new ElementalFoodItem(new Item.Properties(), food(4, 0.4F), Worlds.GLACEIA, 140));
    public static final RegistryObject<ElementalFoodItem> SPICEROOT_STEW = ITEMS.register("spiceroot_stew", () -> new ElementalFoodItem(new Item.Properties().m_41487_(1), food(6, 0.6F), Worlds.EMBERIA, 5, true, () -> Items.f_42399_));

    /**
     * The grizzly type is passed as a supplier, so the entity registry does not have to be filled
     * when this item is built. The texture path is resolved in the mod's namespace.
     */
    public static final RegistryObject<MobArmorItem> GRIZZLY_ARMOR = ITEMS.register("grizzly_armor", () -> new MobArmorItem(() -> OtherworldEntities.GRIZZLY.get(),
            new ResourceLocation(Otherworld.MODID, "textures/entity/grizzly/grizzly_armor.png"), 5, new Item.Properties().m_41487_(1)));

    // Tools
    public static final RegistryObject<AxeItem> ONYX_AXE = ITEMS.register("onyx_axe", () -> new AxeItem(Tiers.IRON, 6.0F, -3.1F, new Item.Properties()));
    /**
     * All three onyx tools use the iron tier and differ only in the damage and speed numbers given
     * to each constructor.
     */
    public static final RegistryObject<SwordItem> ONYX_SWORD = ITEMS.register("onyx_sword", () -> new SwordItem(Tiers.IRON, 3, -2.4F, new Item.Properties()));
    public static final RegistryObject<HoeItem> ONYX_HOE = ITEMS.register("onyx_hoe", () -> new HoeItem(Tiers.IRON, -2, -1.0F, new Item.Properties()));

    // Armour of each material; sapphire and topaz armour chill and burn, onyx armour takes no enchantments
    public static final RegistryObject<ArmorItem> ROSEGOLD_HELMET = armor("rosegold_helmet", () -> new ArmorItem(Armors.ROSEGOLD, ArmorItem.Type.HELMET, new Item.Properties()));
    /**
     * Each material has four armour pieces, one per type. Rosegold uses plain ArmorItem while the
     * other materials use subclasses, and every piece goes through armor so the fields share one
     * type.
     */
    public static final RegistryObject<ArmorItem> ROSEGOLD_CHESTPLATE = armor("rosegold_chestplate", () -> new ArmorItem(Armors.ROSEGOLD, ArmorItem.Type.CHESTPLATE, new Item.Properties()));
    public static final RegistryObject<ArmorItem> ROSEGOLD_LEGGINGS = armor("rosegold_leggings", () -> new ArmorItem(Armors.ROSEGOLD, ArmorItem.Type.LEGGINGS, new Item.Properties()));
    public static final RegistryObject<ArmorItem> ROSEGOLD_BOOTS = armor("rosegold_boots", () -> new ArmorItem(Armors.ROSEGOLD, ArmorItem.Type.BOOTS, new Item.Properties()));
    /**
     * Sapphire and topaz pieces use the same class and differ only in the material they are given.
     */
    public static final RegistryObject<ArmorItem> SAPPHIRE_HELMET = armor("sapphire_helmet", () -> new ElementalArmorItem(Armors.SAPPHIRE, ArmorItem.Type.HELMET, new Item.Properties()));
    public static final RegistryObject<ArmorItem> SAPPHIRE_CHESTPLATE = armor("sapphire_chestplate", () -> new ElementalArmorItem(Armors.SAPPHIRE, ArmorItem.Type.CHESTPLATE, new Item.Properties()));
    public static final RegistryObject<ArmorItem> SAPPHIRE_LEGGINGS = armor("sapphire_leggings", () -> new ElementalArmorItem(Armors.SAPPHIRE, ArmorItem.Type.LEGGINGS, new Item.Properties()));
    public static final RegistryObject<ArmorItem> SAPPHIRE_BOOTS = armor("sapphire_boots", () -> new ElementalArmorItem(Armors.SAPPHIRE, ArmorItem.Type.BOOTS, new Item.Properties()));
    public static final RegistryObject<ArmorItem> TOPAZ_HELMET = armor("topaz_helmet", () -> new ElementalArmorItem(Armors.TOPAZ, ArmorItem.Type.HELMET, new Item.Properties()));
    public static final RegistryObject<ArmorItem> TOPAZ_CHESTPLATE = armor("topaz_chestplate", () -> new ElementalArmorItem(Armors.TOPAZ, ArmorItem.Type.CHESTPLATE, new Item.Properties()));
    public static final RegistryObject<ArmorItem> TOPAZ_LEGGINGS = armor("topaz_leggings", () -> new ElementalArmorItem(Armors.TOPAZ, ArmorItem.Type.LEGGINGS, new Item.Properties()));
    public static final RegistryObject<ArmorItem> TOPAZ_BOOTS = armor("topaz_boots", () -> new ElementalArmorItem(Armors.TOPAZ, ArmorItem.Type.BOOTS, new Item.Properties()));
    /**
     * Onyx and crimson onyx pieces use the same class with different materials.
     */
    public static final RegistryObject<ArmorItem> ONYX_HELMET = armor("onyx_helmet", () -> new NonEnchantableArmorItem(Armors.ONYX, ArmorItem.Type.HELMET, new Item.Properties()));
    public static final RegistryObject<ArmorItem> ONYX_CHESTPLATE = armor("onyx_chestplate", () -> new NonEnchantableArmorItem(Armors.ONYX, ArmorItem.Type.CHESTPLATE, new Item.Properties()));
    public static final RegistryObject<ArmorItem> ONYX_LEGGINGS = armor("onyx_leggings", () -> new NonEnchantableArmorItem(Armors.ONYX, ArmorItem.Type.LEGGINGS, new Item.Properties()));
    public static final RegistryObject<ArmorItem> ONYX_BOOTS = armor("onyx_boots", () -> new NonEnchantableArmorItem(Armors.ONYX, ArmorItem.Type.BOOTS, new Item.Properties()));
    public static final RegistryObject<ArmorItem> CRIMSON_ONYX_HELMET = armor("crimson_onyx_helmet", () -> new NonEnchantableArmorItem(Armors.CRIMSON_ONYX, ArmorItem.Type.HELMET, new Item.Properties()));
    public static final RegistryObject<ArmorItem> CRIMSON_ONYX_CHESTPLATE = armor("crimson_onyx_chestplate", () -> new NonEnchantableArmorItem(Armors.CRIMSON_ONYX, ArmorItem.Type.CHESTPLATE, new Item.Properties()));
    public static final RegistryObject<ArmorItem> CRIMSON_ONYX_LEGGINGS = armor("crimson_onyx_leggings", () -> new NonEnchantableArmorItem(Armors.CRIMSON_ONYX, ArmorItem.Type.LEGGINGS, new Item.Properties()));
    public static final RegistryObject<ArmorItem> CRIMSON_ONYX_BOOTS = armor("crimson_onyx_boots", () -> new NonEnchantableArmorItem(Armors.CRIMSON_ONYX, ArmorItem.Type.BOOTS, new Item.Properties()));

    // The player's character
    public static final RegistryObject<FermentedFoodItem> THORNBERRY_WINE = ITEMS.register("thornberry_wine", () -> new FermentedFoodItem(
            new Item.Properties().m_41489_(new FoodProperties.Builder().m_38760_(1).m_38758_(0.1F).m_38765_().m_38767_()), () -> Items.f_42590_, true, true));
    /**
     * The destiny orb has default properties, and its behaviour comes from its class.
     */
    public static final RegistryObject<DestinyOrbItem> DESTINY_ORB = ITEMS.register("destiny_orb", () -> new DestinyOrbItem(new Item.Properties()));
    public static final RegistryObject<OminousBookItem> OMINOUS_BOOK = ITEMS.register("ominous_book", () -> new OminousBookItem(new Item.Properties().m_41487_(1)));

    /**
     * Only fixes the return type: the supplier may return an ArmorItem subclass while the field
     * still reads as RegistryObject<ArmorItem>, so all armour pieces can be handled alike.
     */
    private static RegistryObject<ArmorItem> armor(String name, Supplier<ArmorItem> item) {
        return ITEMS.register(name, item);
    }

    /**
     * Builds a fresh value from just the two numbers; for example, food(2, 0.1F) gives
     * thornberries nutrition 2 and saturation 0.1. Thornberry wine builds its own value instead,
     * because it chains one more builder call that this helper does not make.
     */
    private static FoodProperties food(int nutrition, float saturation) {
        return new FoodProperties.Builder().m_38760_(nutrition).m_38758_(saturation).m_38767_();
    }

    /**
     * Must be called on the mod bus before item registration, or none of the handles above will
     * resolve.
     */
    public static void register(IEventBus modBus) {
        ITEMS.register(modBus);
    }
}
