// Stand-in for Minecraft's Items: the vanilla items the code names, registered under minecraft: names.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
    /** AIR */
    public static final Item f_41852_ = register("air", new Item(new Item.Properties()));
    /** WHEAT_SEEDS */
    public static final Item f_42404_ = register("wheat_seeds", new Item(new Item.Properties()));
    /** WHEAT */
    public static final Item f_42405_ = register("wheat", new Item(new Item.Properties()));
    /** CHEST */
    public static final Item f_42009_ = register("chest", new Item(new Item.Properties()));
    /** IRON_INGOT */
    public static final Item f_42416_ = register("iron_ingot", new Item(new Item.Properties()));
    /** ARROW */
    public static final Item f_42412_ = register("arrow", new Item(new Item.Properties()));
    /** GOLDEN_APPLE */
    public static final Item f_42436_ = register("golden_apple", new Item(new Item.Properties().m_41489_(new net.minecraft.world.food.FoodProperties.Builder().m_38760_(4).m_38758_(1.2F).m_38765_().m_38767_())));
    /** BUCKET */
    public static final Item f_42446_ = register("bucket", new Item(new Item.Properties().m_41487_(16)));
    /** SADDLE */
    public static final Item f_42450_ = register("saddle", new Item(new Item.Properties().m_41487_(1)));
    /** SHEARS */
    public static final Item f_42574_ = register("shears", new Item(new Item.Properties().m_41503_(238)));
    /** GLASS_BOTTLE */
    public static final Item f_42590_ = register("glass_bottle", new Item(new Item.Properties()));
    /** BOWL */
    public static final Item f_42399_ = register("bowl", new Item(new Item.Properties()));
    /** SHIELD */
    public static final Item f_42740_ = register("shield", new ShieldItem(new Item.Properties().m_41503_(336)));
    /** GLOW_BERRIES */
    public static final Item f_151079_ = register("glow_berries", new Item(new Item.Properties().m_41489_(new net.minecraft.world.food.FoodProperties.Builder().m_38760_(2).m_38758_(0.1F).m_38767_())));
    /** IRON_AXE */
    public static final Item f_42386_ = register("iron_axe", new AxeItem(Tiers.IRON, 6.0F, -3.1F, new Item.Properties()));
    public static final Item BREAD = register("bread", new Item(new Item.Properties().m_41489_(new net.minecraft.world.food.FoodProperties.Builder().m_38760_(5).m_38758_(0.6F).m_38767_())));
    public static final Item IRON_SWORD = register("iron_sword", new SwordItem(Tiers.IRON, 3, -2.4F, new Item.Properties()));
    public static final Item IRON_PICKAXE = register("iron_pickaxe", new PickaxeItem(Tiers.IRON, 1, -2.8F, new Item.Properties()));
    public static final Item IRON_HOE = register("iron_hoe", new HoeItem(Tiers.IRON, -2, -1.0F, new Item.Properties()));
    /**
     * The banners here are plain items, unlike Minecraft's BannerItem, so using one places no
     * banner block; only the stack size of 16 matches the game.
     */
    public static final Item WHITE_BANNER = register("white_banner", new Item(new Item.Properties().m_41487_(16)));
    public static final Item RED_BANNER = register("red_banner", new Item(new Item.Properties().m_41487_(16)));
    public static final Item PINK_BANNER = register("pink_banner", new Item(new Item.Properties().m_41487_(16)));
    public static final Item PURPLE_BANNER = register("purple_banner", new Item(new Item.Properties().m_41487_(16)));
    public static final Item ORANGE_BANNER = register("orange_banner", new Item(new Item.Properties().m_41487_(16)));
    public static final Item LIGHT_BLUE_BANNER = register("light_blue_banner", new Item(new Item.Properties().m_41487_(16)));
    public static final Item BLACK_BANNER = register("black_banner", new Item(new Item.Properties().m_41487_(16)));
    public static final Item GREEN_BANNER = register("green_banner", new Item(new Item.Properties().m_41487_(16)));

    private static Item register(String name, Item item) {
        ForgeRegistries.ITEMS.register(new ResourceLocation(name), item);
        return item;
    }
}
