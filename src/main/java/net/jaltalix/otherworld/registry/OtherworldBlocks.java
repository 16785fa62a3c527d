/*
 * Declares the mod's blocks, block entities and one point-of-interest type through three deferred
 * registers, which register(modBus) attaches. registerBlock also adds a matching BlockItem under
 * the same name to OtherworldItems.ITEMS. Crops, the portal and the person spawners go straight to
 * BLOCKS, so they get no item. Suppliers run only when the registries fire, so a .get() inside
 * one, for example ASH for SOOT, a stripped log for its log, or the portal for its POI, depends on
 * that entry already being registered.
 */
package net.jaltalix.otherworld.registry;

import java.util.EnumMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;
import java.util.function.ToIntFunction;

import net.jaltalix.otherworld.Otherworld;
import net.jaltalix.otherworld.common.IWorlds.Worlds;
import net.jaltalix.otherworld.common.blocks.EntityNestBlock;
import net.jaltalix.otherworld.common.blocks.FireResistantLeavesBlock;
import net.jaltalix.otherworld.common.blocks.HangingFruitBlock;
import net.jaltalix.otherworld.common.blocks.IGlowable;
import net.jaltalix.otherworld.common.blocks.LockableDoorBlock;
import net.jaltalix.otherworld.common.blocks.LogBlock;
import net.jaltalix.otherworld.common.blocks.OtheranBlock;
import net.jaltalix.otherworld.common.blocks.OtheranCropBlock;
import net.jaltalix.otherworld.common.blocks.OtheranFarmBlock;
import net.jaltalix.otherworld.common.blocks.OtheranOreBlock;
import net.jaltalix.otherworld.common.blocks.OtheranSaplingBlock;
import net.jaltalix.otherworld.common.blocks.PersonSpawnerBlock;
import net.jaltalix.otherworld.common.blocks.PortalBlock;
import net.jaltalix.otherworld.common.blocks.SinkingBlock;
import net.jaltalix.otherworld.common.blocks.SootBlock;
import net.jaltalix.otherworld.common.blocks.entity.EntityNestBlockEntity;
import net.jaltalix.otherworld.common.blocks.entity.PersonSpawnerBlockEntity;
import net.jaltalix.otherworld.common.world.grower.CinderbarkTreeGrower;
import net.jaltalix.otherworld.common.world.grower.IcewoodTreeGrower;
import net.jaltalix.otherworld.common.world.grower.MosswoodTreeGrower;
import net.jaltalix.otherworld.common.world.grower.MystwoodTreeGrower;
import net.jaltalix.otherworld.common.world.grower.RedspruceTreeGrower;
import net.jaltalix.otherworld.common.world.grower.RosewoodTreeGrower;
import net.jaltalix.otherworld.common.world.grower.WillowTreeGrower;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.grower.AbstractTreeGrower;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * The mod's blocks. Each block but the crops gets its block item here; a crop's item is its seeds.
 */
public class OtherworldBlocks {
    /**
     * Each register is keyed by the mod id; none of their entries hold a value until
     * register(modBus) has attached them and the registries have fired.
     */
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, Otherworld.MODID);
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, Otherworld.MODID);
    public static final DeferredRegister<PoiType> POI_TYPES = DeferredRegister.create(ForgeRegistries.POI_TYPES, Otherworld.MODID);

    // Soils and farmland of the worlds whose crops need their own farmland
    public static final RegistryObject<OtheranBlock> ASH = registerBlock("ash", () -> new OtheranBlock(Properties.m_284310_().m_60978_(0.5F), Worlds.EMBERIA));
    /**
     * Soot's light comes from glow(), so it depends on the block's IGlowable state. ASH.get()
     * inside the supplier requires ASH to be registered first; the 4 is passed to SootBlock as
     * given.
     */
    public static final RegistryObject<SootBlock> SOOT = registerBlock("soot", () -> new SootBlock(Properties.m_284310_().m_60978_(0.6F).m_60953_(glow()), Worlds.EMBERIA, ASH.get(), 4));
    public static final RegistryObject<OtheranBlock> PERMAFROST = registerBlock("permafrost", () -> new OtheranBlock(Properties.m_284310_().m_60978_(0.5F), Worlds.GLACEIA));
    /**
     * Each farmland receives its soil block through get() inside the supplier, so the soil must be
     * declared above it; the same holds for rose and mystic farmland.
     */
    public static final RegistryObject<OtheranFarmBlock> PERMAFROST_FARMLAND = registerBlock("permafrost_farmland", () -> new OtheranFarmBlock(Properties.m_284310_().m_60978_(0.6F), Worlds.GLACEIA, PERMAFROST.get(), 4));
    public static final RegistryObject<OtheranBlock> ROSE_SOIL = registerBlock("rose_soil", () -> new OtheranBlock(Properties.m_284310_().m_60978_(0.5F), Worlds.ROSEIA));
    public static final RegistryObject<OtheranFarmBlock> ROSE_FARMLAND = registerBlock("rose_farmland", () -> new OtheranFarmBlock(Properties.m_284310_().m_60978_(0.6F), Worlds.ROSEIA, ROSE_SOIL.get(), 4));
    public static final RegistryObject<OtheranBlock> MYSTIC_SOIL = registerBlock("mystic_soil", () -> new OtheranBlock(Properties.m_284310_().m_60978_(0.5F), Worlds.ENCHANTIA));
    public static final RegistryObject<OtheranFarmBlock> MYSTIC_FARMLAND = registerBlock("mystic_farmland", () -> new OtheranFarmBlock(Properties.m_284310_().m_60978_(0.6F), Worlds.ENCHANTIA, MYSTIC_SOIL.get(), 4));

    // Crops; their seeds are their items
    public static final RegistryObject<OtheranCropBlock> THORNBERRY_BUSH = BLOCKS.register("thornberry_bush", () -> new OtheranCropBlock(plant(), Worlds.DEEPWOODS, OtherworldItems.THORNBERRY));
    public static final RegistryObject<OtheranCropBlock> MULBERRY_VINE = BLOCKS.register("mulberry_vine", () -> new OtheranCropBlock(plant(), Worlds.ENCHANTIA, OtherworldItems.MULBERRY_SEEDS));
    public static final RegistryObject<OtheranCropBlock> SPICEROOT = BLOCKS.register("spiceroot", () -> new OtheranCropBlock(plant(), Worlds.EMBERIA, OtherworldItems.SPICEROOT_SEEDS));
    public static final RegistryObject<OtheranCropBlock> ICEBRUSSEL = BLOCKS.register("icebrussel", () -> new OtheranCropBlock(plant(), Worlds.GLACEIA, OtherworldItems.ICEBRUSSEL_SEEDS));
    public static final RegistryObject<OtheranCropBlock> ROSERYE = BLOCKS.register("roserye", () -> new OtheranCropBlock(plant(), Worlds.ROSEIA, OtherworldItems.ROSERYE_SEEDS));

    // Stones, crystals and ores
    public static final RegistryObject<OtheranBlock> EMBERSTONE = registerBlock("emberstone", () -> new OtheranBlock(Properties.m_284310_().m_60913_(1.5F, 6.0F), Worlds.EMBERIA));
    public static final RegistryObject<OtheranBlock> SHADESTONE = registerBlock("shadestone", () -> new OtheranBlock(Properties.m_284310_().m_60913_(1.5F, 6.0F), Worlds.UNDERLANDS));
    public static final RegistryObject<OtheranBlock> MAGMA_CRYSTAL = registerBlock("magma_crystal", () -> new OtheranBlock(crystal(), Worlds.EMBERIA));
    public static final RegistryObject<OtheranBlock> ICE_CRYSTAL = registerBlock("ice_crystal", () -> new OtheranBlock(crystal(), Worlds.GLACEIA));
    public static final RegistryObject<OtheranBlock> ROSE_QUARTZ_CRYSTAL = registerBlock("rose_quartz_crystal", () -> new OtheranBlock(crystal(), Worlds.ROSEIA));
    /**
     * Each ore gets its own UniformInt range, passed as given: 0 to 2 for rosegold, 3 to 7 for
     * sapphire, topaz and crimson diamond, and 2 to 5 for onyx.
     */
    public static final RegistryObject<OtheranOreBlock> ROSEGOLD_ORE = registerBlock("rosegold_ore", () -> new OtheranOreBlock(ore(), UniformInt.m_146622_(0, 2), Worlds.ROSEIA));
    public static final RegistryObject<OtheranOreBlock> SAPPHIRE_ORE = registerBlock("sapphire_ore", () -> new OtheranOreBlock(ore(), UniformInt.m_146622_(3, 7), Worlds.GLACEIA));
    public static final RegistryObject<OtheranOreBlock> TOPAZ_ORE = registerBlock("topaz_ore", () -> new OtheranOreBlock(ore(), UniformInt.m_146622_(3, 7), Worlds.EMBERIA));
    public static final RegistryObject<OtheranOreBlock> ONYX_ORE = registerBlock("onyx_ore", () -> new OtheranOreBlock(ore(), UniformInt.m_146622_(2, 5), Worlds.UNDERLANDS));
    public static final RegistryObject<OtheranOreBlock> CRIMSON_DIAMOND_ORE = registerBlock("crimson_diamond_ore", () -> new OtheranOreBlock(ore(), UniformInt.m_146622_(3, 7), Worlds.UNDERLANDS));

    // Woods of the seven trees: stripped log, log, leaves, sapling
    public static final RegistryObject<LogBlock> STRIPPED_CINDERBARK_LOG = registerBlock("stripped_cinderbark_log", () -> new LogBlock(log(), null));
    public static final RegistryObject<LogBlock> CINDERBARK_LOG = registerBlock("cinderbark_log", () -> new LogBlock(log(), STRIPPED_CINDERBARK_LOG.get()));
    /**
     * Cinderbark is the one wood whose leaves use FireResistantLeavesBlock; the six other woods
     * use plain LeavesBlock.
     */
    public static final RegistryObject<FireResistantLeavesBlock> CINDERBARK_LEAVES = registerBlock("cinderbark_leaves", () -> new FireResistantLeavesBlock(leaves()));
    /**
     * The grower is passed as a constructor reference, so each sapling builds its own grower only
     * when the block itself is created.
     */
    public static final RegistryObject<OtheranSaplingBlock> CINDERBARK_SAPLING = sapling("cinderbark_sapling", CinderbarkTreeGrower::new, Worlds.EMBERIA);
    public static final RegistryObject<LogBlock> STRIPPED_ICEWOOD_LOG = registerBlock("stripped_icewood_log", () -> new LogBlock(log(), null));
    public static final RegistryObject<LogBlock> ICEWOOD_LOG = registerBlock("icewood_log", () -> new LogBlock(log(), STRIPPED_ICEWOOD_LOG.get()));
    public static final RegistryObject<LeavesBlock> ICEWOOD_LEAVES = registerBlock("icewood_leaves", () -> new LeavesBlock(leaves()));
    public static final RegistryObject<OtheranSaplingBlock> ICEWOOD_SAPLING = sapling("icewood_sapling", IcewoodTreeGrower::new, Worlds.GLACEIA);
    public static final RegistryObject<LogBlock> STRIPPED_MOSSWOOD_LOG = registerBlock("stripped_mosswood_log", () -> new LogBlock(log(), null));
    public static final RegistryObject<LogBlock> MOSSWOOD_LOG = registerBlock("mosswood_log", () -> new LogBlock(log(), STRIPPED_MOSSWOOD_LOG.get()));
    public static final RegistryObject<LeavesBlock> MOSSWOOD_LEAVES = registerBlock("mosswood_leaves", () -> new LeavesBlock(leaves()));
    public static final RegistryObject<OtheranSaplingBlock> MOSSWOOD_SAPLING = sapling("mosswood_sapling", MosswoodTreeGrower::new, Worlds.OASIA);
    public static final RegistryObject<LogBlock> STRIPPED_MYSTWOOD_LOG = registerBlock("stripped_mystwood_log", () -> new LogBlock(log(), null));
    public static final RegistryObject<LogBlock> MYSTWOOD_LOG = registerBlock("mystwood_log", () -> new LogBlock(log(), STRIPPED_MYSTWOOD_LOG.get()));
    public static final RegistryObject<LeavesBlock> MYSTWOOD_LEAVES = registerBlock("mystwood_leaves", () -> new LeavesBlock(leaves()));
    public static final RegistryObject<OtheranSaplingBlock> MYSTWOOD_SAPLING = sapling("mystwood_sapling", MystwoodTreeGrower::new, Worlds.ENCHANTIA);
    public static final RegistryObject<LogBlock> STRIPPED_REDSPRUCE_LOG = registerBlock("stripped_redspruce_log", () -> new LogBlock(log(), null));
    public static final RegistryObject<LogBlock> REDSPRUCE_LOG = registerBlock("redspruce_log", () -> new LogBlock(log(), STRIPPED_REDSPRUCE_LOG.get()));
    public static final RegistryObject<LeavesBlock> REDSPRUCE_LEAVES = registerBlock("redspruce_leaves", () -> new LeavesBlock(leaves()));
    public static final RegistryObject<OtheranSaplingBlock> REDSPRUCE_SAPLING = sapling("redspruce_sapling", RedspruceTreeGrower::new, Worlds.DEEPWOODS);
    public static final RegistryObject<LogBlock> STRIPPED_ROSEWOOD_LOG = registerBlock("stripped_rosewood_log", () -> new LogBlock(log(), null));
    public static final RegistryObject<LogBlock> ROSEWOOD_LOG = registerBlock("rosewood_log", () -> new LogBlock(log(), STRIPPED_ROSEWOOD_LOG.get()));
    public static final RegistryObject<LeavesBlock> ROSEWOOD_LEAVES = registerBlock("rosewood_leaves", () -> new LeavesBlock(leaves()));
    public static final RegistryObject<OtheranSaplingBlock> ROSEWOOD_SAPLING = sapling("rosewood_sapling", RosewoodTreeGrower::new, Worlds.ROSEIA);
    public static final RegistryObject<LogBlock> STRIPPED_WILLOW_LOG = registerBlock("stripped_willow_log", () -> new LogBlock(log(), null));
    public static final RegistryObject<LogBlock> WILLOW_LOG = registerBlock("willow_log", () -> new LogBlock(log(), STRIPPED_WILLOW_LOG.get()));
    public static final RegistryObject<LeavesBlock> WILLOW_LEAVES = registerBlock("willow_leaves", () -> new LeavesBlock(leaves()));
    public static final RegistryObject<OtheranSaplingBlock> WILLOW_SAPLING = sapling("willow_sapling", WillowTreeGrower::new, Worlds.UNDERLANDS);

    /**
     * Unlike the crops, this fruit goes through registerBlock and so gets a block item; it is also
     * handed the QUARTZBERRIES item.
     */
    public static final RegistryObject<HangingFruitBlock> HANGING_QUARTZBERRIES = registerBlock("hanging_quartzberries", () -> new HangingFruitBlock(Properties.m_284310_().m_60910_().m_60966_(), OtherworldItems.QUARTZBERRIES));
    public static final RegistryObject<LockableDoorBlock> LOCKABLE_DOOR = registerBlock("lockable_door", () -> new LockableDoorBlock(Properties.m_284310_().m_60978_(5.0F).m_60955_(), BlockSetType.f_271198_, OtherworldItems.DOOR_KEY, null));
    /**
     * Both sinking blocks are built the same way and differ only in their damage entry, bucket
     * item and world.
     */
    public static final RegistryObject<SinkingBlock> QUICKSAND = registerBlock("quicksand", () -> new SinkingBlock(Properties.m_284310_().m_60978_(0.5F), OtherworldDamage.QUICKSAND, null, OtherworldItems.QUICKSAND_BUCKET, Worlds.OASIA));
    public static final RegistryObject<SinkingBlock> SOUL_MIRE = registerBlock("soul_mire", () -> new SinkingBlock(Properties.m_284310_().m_60978_(0.5F), OtherworldDamage.SOUL_MIRE, null, OtherworldItems.SOUL_MIRE_BUCKET, Worlds.UNDERLANDS));

    // The portal between the overworld and the Otherworld, its frame and its point of interest
    public static final RegistryObject<Block> OTHERWORLD_PORTAL_FRAME = registerBlock("otherworld_portal_frame", () -> new Block(Properties.m_284310_().m_60913_(50.0F, 1200.0F)));
    /**
     * Registered on BLOCKS only, so the portal has no item. The POI field is declared below, so it
     * is named with its class prefix; the lambda reads it only when the supplier runs, after class
     * initialization. The frame is passed as its RegistryObject, not unwrapped.
     */
    public static final RegistryObject<PortalBlock> OTHERWORLD_PORTAL = BLOCKS.register("otherworld_portal", () -> new PortalBlock(Otherworld.OTHERWORLD, Level.f_46428_, OtherworldBlocks.OTHERWORLD_PORTAL_POI, OTHERWORLD_PORTAL_FRAME));
    /**
     * The state set comes from the portal block's m_49965_().m_61056_() and is copied into an
     * unmodifiable Set. The supplier can only run after the portal block exists; 0 and 1 are
     * passed as given.
     */
    public static final RegistryObject<PoiType> OTHERWORLD_PORTAL_POI = POI_TYPES.register("otherworld_portal", () -> new PoiType(Set.copyOf(OTHERWORLD_PORTAL.get().m_49965_().m_61056_()), 0, 1));

    // The Fairlings' dwelling on the trunks of trees
    public static final RegistryObject<EntityNestBlock> FAIRLING_DWELLING = registerBlock("fairling_dwelling", () -> new EntityNestBlock(log()));
    /**
     * The block entity type accepts only FAIRLING_DWELLING, and build receives null.
     */
    public static final RegistryObject<BlockEntityType<EntityNestBlockEntity>> ENTITY_NEST_BLOCK_ENTITY = BLOCK_ENTITIES.register("entity_nest", () -> BlockEntityType.Builder.of(EntityNestBlockEntity::new, FAIRLING_DWELLING.get()).build(null));

    // One invisible person spawner per world, and their block entity
    public static final Map<Worlds, RegistryObject<PersonSpawnerBlock>> PERSON_SPAWNERS = personSpawners();
    /**
     * The block entity type accepts every person spawner block; the map's values are unwrapped
     * when the type is built, in the Worlds order the EnumMap keeps.
     */
    public static final RegistryObject<BlockEntityType<PersonSpawnerBlockEntity>> PERSON_SPAWNER_BLOCK_ENTITY = BLOCK_ENTITIES.register("person_spawner", () -> BlockEntityType.Builder.of(PersonSpawnerBlockEntity::new, PERSON_SPAWNERS.values().stream().map(RegistryObject::get).toArray(Block[]::new)).build(null));

    /**
     * Each name is the enum name in lower case under Locale.ROOT; for example, EMBERIA gives
     * emberia_person_spawner regardless of the system locale. These blocks bypass registerBlock,
     * so they have no item.
     */
    private static Map<Worlds, RegistryObject<PersonSpawnerBlock>> personSpawners() {
        Map<Worlds, RegistryObject<PersonSpawnerBlock>> spawners = new EnumMap<>(Worlds.class);
        for (Worlds world : Worlds.values())
            spawners.put(world, BLOCKS.register(world.name().toLowerCase(Locale.ROOT) + "_person_spawner", () -> new PersonSpawnerBlock(world)));
        return spawners;
    }

    /**
     * The item supplier calls object.get(), which relies on Forge registering blocks before items.
     * Block and item share one name; for example, ash names both the block and its item.
     */
    private static <T extends Block> RegistryObject<T> registerBlock(String name, Supplier<T> block) {
        RegistryObject<T> object = BLOCKS.register(name, block);
        OtherworldItems.ITEMS.register(name, () -> new BlockItem(object.get(), new Item.Properties()));
        return object;
    }

    /**
     * Wraps the grower supplier so that each sapling block calls it for its own grower, with
     * plant() properties and the sapling's world.
     */
    private static RegistryObject<OtheranSaplingBlock> sapling(String name, Supplier<AbstractTreeGrower> grower, Worlds world) {
        return registerBlock(name, () -> new OtheranSaplingBlock(grower.get(), plant(), world));
    }

    /**
     * Used by crops and saplings alike; each call builds a new Properties, so no two blocks share
     * one instance.
     */
    private static Properties plant() {
        return Properties.m_284310_().m_60910_().m_60977_().m_60966_();
    }

    private static Properties crystal() {
        // Every state of a crystal gives the same constant light level, 7.
        return Properties.m_284310_().m_60978_(1.5F).m_60955_().m_60953_(state -> 7);
    }

    private static Properties ore() {
        return Properties.m_284310_().m_60913_(3.0F, 3.0F);
    }

    private static Properties log() {
        return Properties.m_284310_().m_60978_(2.0F).m_278183_();
    }

    private static Properties leaves() {
        return Properties.m_284310_().m_60978_(0.2F).m_60977_().m_60955_().m_278183_();
    }

    /** The light of a block that glows in some states. */
    private static ToIntFunction<BlockState> glow() {
        // Checks the block behind the state, not the state alone. If the block implements
        // IGlowable and shouldGlow(state) is true, the light is the block's getLightLevel();
        // otherwise it is 0. A block whose shouldGlow is false in some state gives 0 light in that
        // state.
        return state -> state.m_60734_() instanceof IGlowable glowable && glowable.shouldGlow(state) ? glowable.getLightLevel() : 0;
    }

    /**
     * Must be called with the mod event bus during setup; until then none of the entries declared
     * above can be resolved with get().
     */
    public static void register(IEventBus modBus) {
        BLOCKS.register(modBus);
        BLOCK_ENTITIES.register(modBus);
        POI_TYPES.register(modBus);
    }
}
