/*
 * Declares every entity type the mod adds and, once register has been given the mod bus, supplies
 * their attributes and spawn placements. Each type is created lazily through the deferred
 * register, so the get calls made by the two listeners only resolve after the entity registry has
 * been filled. The zombified list ties the undead types together so both listeners handle them in
 * one loop, while the people types and the ghoul share one attribute set.
 */
package net.jaltalix.otherworld.registry;

import java.util.List;

import net.jaltalix.otherworld.Otherworld;
import net.jaltalix.otherworld.common.entity.Crystling;
import net.jaltalix.otherworld.common.entity.EmberDragon;
import net.jaltalix.otherworld.common.entity.Fairling;
import net.jaltalix.otherworld.common.entity.FeralWolf;
import net.jaltalix.otherworld.common.entity.Goateer;
import net.jaltalix.otherworld.common.entity.Grizzly;
import net.jaltalix.otherworld.common.entity.IceCube;
import net.jaltalix.otherworld.common.entity.Phlymp;
import net.jaltalix.otherworld.common.entity.Pyroboar;
import net.jaltalix.otherworld.common.entity.RoseQuartzGolem;
import net.jaltalix.otherworld.common.entity.Snowpaka;
import net.jaltalix.otherworld.common.entity.Whisp;
import net.jaltalix.otherworld.common.entity.Yeti;
import net.jaltalix.otherworld.common.entity.npcs.AbstractPerson;
import net.jaltalix.otherworld.common.entity.npcs.Descendant;
import net.jaltalix.otherworld.common.entity.npcs.Emberian;
import net.jaltalix.otherworld.common.entity.npcs.Fairie;
import net.jaltalix.otherworld.common.entity.npcs.Human;
import net.jaltalix.otherworld.common.entity.npcs.Iceian;
import net.jaltalix.otherworld.common.entity.npcs.Oni;
import net.jaltalix.otherworld.common.entity.npcs.Roseian;
import net.jaltalix.otherworld.common.entity.npcs.ghoul.Ghoul;
import net.jaltalix.otherworld.common.entity.npcs.undead.ZombifiedDescendant;
import net.jaltalix.otherworld.common.entity.npcs.undead.ZombifiedEmberian;
import net.jaltalix.otherworld.common.entity.npcs.undead.ZombifiedFairie;
import net.jaltalix.otherworld.common.entity.npcs.undead.ZombifiedHuman;
import net.jaltalix.otherworld.common.entity.npcs.undead.ZombifiedIceian;
import net.jaltalix.otherworld.common.entity.npcs.undead.ZombifiedOni;
import net.jaltalix.otherworld.common.entity.npcs.undead.ZombifiedPerson;
import net.jaltalix.otherworld.common.entity.npcs.undead.ZombifiedRoseian;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.horse.AbstractChestedHorse;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.SpawnPlacementRegisterEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * The mod's entity types, with their attributes and spawn placements.
 */
public class OtherworldEntities {
    /**
     * Must stay the first field, because the static initializers below run in textual order and
     * each one calls register, which would otherwise reach a null register.
     */
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, Otherworld.MODID);

    /**
     * Each builder is made here but only built inside the supplier, so the entity type is created
     * when Forge fills the entity registry and is named by the same string as its registry id. The
     * category groups the type for spawning.
     */
    public static final RegistryObject<EntityType<Yeti>> YETI = register("yeti", EntityType.Builder.m_20704_(Yeti::new, MobCategory.CREATURE).m_20699_(1.4F, 2.4F));
    public static final RegistryObject<EntityType<Grizzly>> GRIZZLY = register("grizzly", EntityType.Builder.m_20704_(Grizzly::new, MobCategory.CREATURE).m_20699_(1.4F, 1.4F));
    /**
     * Ember dragon, ice cube and ghoul are the only types outside the zombified group that use the
     * monster category.
     */
    public static final RegistryObject<EntityType<EmberDragon>> EMBER_DRAGON = register("ember_dragon", EntityType.Builder.m_20704_(EmberDragon::new, MobCategory.MONSTER).m_20699_(2.0F, 1.5F));
    public static final RegistryObject<EntityType<FeralWolf>> FERAL_WOLF = register("feral_wolf", EntityType.Builder.m_20704_(FeralWolf::new, MobCategory.CREATURE).m_20699_(0.6F, 0.85F));
    public static final RegistryObject<EntityType<Goateer>> GOATEER = register("goateer", EntityType.Builder.m_20704_(Goateer::new, MobCategory.CREATURE).m_20699_(0.9F, 1.3F));
    public static final RegistryObject<EntityType<Crystling>> CRYSTLING = register("crystling", EntityType.Builder.m_20704_(Crystling::new, MobCategory.CREATURE).m_20699_(0.6F, 0.8F));
    public static final RegistryObject<EntityType<IceCube>> ICE_CUBE = register("ice_cube", EntityType.Builder.m_20704_(IceCube::new, MobCategory.MONSTER).m_20699_(0.52F, 0.52F));
    public static final RegistryObject<EntityType<Phlymp>> PHLYMP = register("phlymp", EntityType.Builder.m_20704_(Phlymp::new, MobCategory.CREATURE).m_20699_(1.4F, 1.2F));
    public static final RegistryObject<EntityType<Pyroboar>> PYROBOAR = register("pyroboar", EntityType.Builder.m_20704_(Pyroboar::new, MobCategory.CREATURE).m_20699_(1.2F, 1.2F));
    public static final RegistryObject<EntityType<RoseQuartzGolem>> ROSE_QUARTZ_GOLEM = register("rose_quartz_golem", EntityType.Builder.m_20704_(RoseQuartzGolem::new, MobCategory.CREATURE).m_20699_(1.0F, 1.6F));
    public static final RegistryObject<EntityType<Snowpaka>> SNOWPAKA = register("snowpaka", EntityType.Builder.m_20704_(Snowpaka::new, MobCategory.CREATURE).m_20699_(0.9F, 1.87F));
    /**
     * Whisp is the only ambient type.
     */
    public static final RegistryObject<EntityType<Whisp>> WHISP = register("whisp", EntityType.Builder.m_20704_(Whisp::new, MobCategory.AMBIENT).m_20699_(0.5F, 0.5F));
    public static final RegistryObject<EntityType<Fairling>> FAIRLING = register("fairling", EntityType.Builder.m_20704_(Fairling::new, MobCategory.CREATURE).m_20699_(0.4F, 0.6F));
    /**
     * The seven people types and the ghoul share the same builder values, and onAttributes gives
     * all eight the same attribute set.
     */
    public static final RegistryObject<EntityType<Human>> HUMAN = register("human", EntityType.Builder.m_20704_(Human::new, MobCategory.CREATURE).m_20699_(0.6F, 1.8F));
    public static final RegistryObject<EntityType<Oni>> ONI = register("oni", EntityType.Builder.m_20704_(Oni::new, MobCategory.CREATURE).m_20699_(0.6F, 1.8F));
    public static final RegistryObject<EntityType<Roseian>> ROSEIAN = register("roseian", EntityType.Builder.m_20704_(Roseian::new, MobCategory.CREATURE).m_20699_(0.6F, 1.8F));
    public static final RegistryObject<EntityType<Fairie>> FAIRIE = register("fairie", EntityType.Builder.m_20704_(Fairie::new, MobCategory.CREATURE).m_20699_(0.6F, 1.8F));
    public static final RegistryObject<EntityType<Emberian>> EMBERIAN = register("emberian", EntityType.Builder.m_20704_(Emberian::new, MobCategory.CREATURE).m_20699_(0.6F, 1.8F));
    public static final RegistryObject<EntityType<Iceian>> ICEIAN = register("iceian", EntityType.Builder.m_20704_(Iceian::new, MobCategory.CREATURE).m_20699_(0.6F, 1.8F));
    public static final RegistryObject<EntityType<Descendant>> DESCENDANT = register("descendant", EntityType.Builder.m_20704_(Descendant::new, MobCategory.CREATURE).m_20699_(0.6F, 1.8F));
    public static final RegistryObject<EntityType<Ghoul>> GHOUL = register("ghoul", EntityType.Builder.m_20704_(Ghoul::new, MobCategory.MONSTER).m_20699_(0.6F, 1.8F));
    /**
     * Each zombified type uses 1.95F as its second builder value, where the people types use 1.8F.
     */
    public static final RegistryObject<EntityType<ZombifiedHuman>> ZOMBIFIED_HUMAN = register("zombified_human", EntityType.Builder.m_20704_(ZombifiedHuman::new, MobCategory.MONSTER).m_20699_(0.6F, 1.95F));
    public static final RegistryObject<EntityType<ZombifiedOni>> ZOMBIFIED_ONI = register("zombified_oni", EntityType.Builder.m_20704_(ZombifiedOni::new, MobCategory.MONSTER).m_20699_(0.6F, 1.95F));
    public static final RegistryObject<EntityType<ZombifiedRoseian>> ZOMBIFIED_ROSEIAN = register("zombified_roseian", EntityType.Builder.m_20704_(ZombifiedRoseian::new, MobCategory.MONSTER).m_20699_(0.6F, 1.95F));
    public static final RegistryObject<EntityType<ZombifiedFairie>> ZOMBIFIED_FAIRIE = register("zombified_fairie", EntityType.Builder.m_20704_(ZombifiedFairie::new, MobCategory.MONSTER).m_20699_(0.6F, 1.95F));
    public static final RegistryObject<EntityType<ZombifiedEmberian>> ZOMBIFIED_EMBERIAN = register("zombified_emberian", EntityType.Builder.m_20704_(ZombifiedEmberian::new, MobCategory.MONSTER).m_20699_(0.6F, 1.95F));
    public static final RegistryObject<EntityType<ZombifiedIceian>> ZOMBIFIED_ICEIAN = register("zombified_iceian", EntityType.Builder.m_20704_(ZombifiedIceian::new, MobCategory.MONSTER).m_20699_(0.6F, 1.95F));
    public static final RegistryObject<EntityType<ZombifiedDescendant>> ZOMBIFIED_DESCENDANT = register("zombified_descendant", EntityType.Builder.m_20704_(ZombifiedDescendant::new, MobCategory.MONSTER).m_20699_(0.6F, 1.95F));
    /**
     * Both listeners read this list, so a zombified type added here gets zombie attributes and the
     * zombie spawn check with no other edits. It must come after the fields it lists: if it came
     * first, those fields would still be null, and List.of throws on a null element.
     */
    public static final List<RegistryObject<? extends EntityType<? extends ZombifiedPerson>>> ZOMBIFIED = List.of(ZOMBIFIED_HUMAN, ZOMBIFIED_ONI,
            ZOMBIFIED_ROSEIAN, ZOMBIFIED_FAIRIE, ZOMBIFIED_EMBERIAN, ZOMBIFIED_ICEIAN, ZOMBIFIED_DESCENDANT);

    /**
     * Registers under name and returns the handle at once; the handle's get only works after the
     * entity registry has been filled. It shares its name with the bus overload below, and Java
     * tells the two apart by their parameter types.
     */
    private static <T extends Entity> RegistryObject<EntityType<T>> register(String name, EntityType.Builder<T> builder) {
        return ENTITY_TYPES.register(name, () -> builder.m_20712_(name));
    }

    /**
     * Call this once on the mod event bus during setup. It attaches the deferred register so the
     * types get created, then subscribes the two listeners; their events come after registration,
     * so their get calls resolve.
     */
    public static void register(IEventBus bus) {
        ENTITY_TYPES.register(bus);
        // Both listeners are added with explicit event classes, at normal priority and without
        // receiving cancelled events.
        bus.addListener(EventPriority.NORMAL, false, EntityAttributeCreationEvent.class, OtherworldEntities::onAttributes);
        bus.addListener(EventPriority.NORMAL, false, SpawnPlacementRegisterEvent.class, OtherworldEntities::onSpawnPlacements);
    }

    /**
     * A type left out of this listener gets no default attributes from this code, so each new mob
     * type declared above needs a line here.
     */
    private static void onAttributes(EntityAttributeCreationEvent event) {
        event.put(YETI.get(), Yeti.createAttributes());
        event.put(GRIZZLY.get(), Grizzly.createAttributes());
        event.put(EMBER_DRAGON.get(), EmberDragon.createAttributes());
        // Feral wolf and snowpaka do not use a createAttributes of their own. They reuse a static
        // attribute set reached through another class and build it with the same call the people
        // types use.
        event.put(FERAL_WOLF.get(), FeralWolf.m_30425_().m_22265_());
        event.put(GOATEER.get(), Goateer.createAttributes());
        event.put(CRYSTLING.get(), Crystling.createAttributes());
        event.put(ICE_CUBE.get(), IceCube.createAttributes());
        event.put(PHLYMP.get(), Phlymp.createAttributes());
        event.put(PYROBOAR.get(), Pyroboar.createAttributes());
        event.put(ROSE_QUARTZ_GOLEM.get(), RoseQuartzGolem.createAttributes());
        event.put(SNOWPAKA.get(), AbstractChestedHorse.m_30501_().m_22265_());
        event.put(WHISP.get(), Whisp.createAttributes());
        event.put(FAIRLING.get(), Fairling.createAttributes());
        // The ghoul is in this loop, so the loop's bound shows it is an AbstractPerson. Each type
        // gets its own built set because createAttributes is called again on every pass.
        for (RegistryObject<? extends EntityType<? extends AbstractPerson>> person : List.of(HUMAN, ONI, ROSEIAN, FAIRIE, EMBERIAN, ICEIAN, DESCENDANT, GHOUL))
            event.put(person.get(), AbstractPerson.createAttributes().m_22265_());
        // The zombified types take the vanilla zombie attribute set, built anew for each type.
        for (RegistryObject<? extends EntityType<? extends ZombifiedPerson>> zombie : ZOMBIFIED)
            event.put(zombie.get(), Zombie.m_34328_().m_22265_());
    }

    /**
     * REPLACE discards any placement already registered for a type instead of merging with it, and
     * every call here uses the MOTION_BLOCKING heightmap. The ground animals share Animal's static
     * check. Dragon, phlymp and whisp use NO_RESTRICTIONS with their own checks, while ice cube
     * and golem keep ON_GROUND with their own checks. The people and ghoul types get no placement
     * here.
     */
    private static void onSpawnPlacements(SpawnPlacementRegisterEvent event) {
        SpawnPlacementRegisterEvent.Operation replace = SpawnPlacementRegisterEvent.Operation.REPLACE;
        Heightmap.Types ground = Heightmap.Types.MOTION_BLOCKING;
        event.register(YETI.get(), SpawnPlacements.Type.ON_GROUND, ground, Animal::m_218104_, replace);
        event.register(GRIZZLY.get(), SpawnPlacements.Type.ON_GROUND, ground, Animal::m_218104_, replace);
        event.register(EMBER_DRAGON.get(), SpawnPlacements.Type.NO_RESTRICTIONS, ground, EmberDragon::checkEmberDragonSpawnRules, replace);
        event.register(FERAL_WOLF.get(), SpawnPlacements.Type.ON_GROUND, ground, Animal::m_218104_, replace);
        event.register(GOATEER.get(), SpawnPlacements.Type.ON_GROUND, ground, Animal::m_218104_, replace);
        event.register(CRYSTLING.get(), SpawnPlacements.Type.ON_GROUND, ground, Animal::m_218104_, replace);
        event.register(ICE_CUBE.get(), SpawnPlacements.Type.ON_GROUND, ground, IceCube::checkIceCubeSpawnRules, replace);
        event.register(PHLYMP.get(), SpawnPlacements.Type.NO_RESTRICTIONS, ground, Phlymp::checkPhlympSpawnRules, replace);
        event.register(PYROBOAR.get(), SpawnPlacements.Type.ON_GROUND, ground, Animal::m_218104_, replace);
        event.register(ROSE_QUARTZ_GOLEM.get(), SpawnPlacements.Type.ON_GROUND, ground, RoseQuartzGolem::checkRoseQuartzGolemSpawnRules, replace);
        event.register(SNOWPAKA.get(), SpawnPlacements.Type.ON_GROUND, ground, Animal::m_218104_, replace);
        event.register(WHISP.get(), SpawnPlacements.Type.NO_RESTRICTIONS, ground, Whisp::checkSpawnRules, replace);
        for (RegistryObject<? extends EntityType<? extends ZombifiedPerson>> zombie : ZOMBIFIED)
            registerZombie(event, zombie.get());
    }

    /**
     * Binds the wildcard of each zombified list element to a named T, so one typed register call
     * serves every zombified type with the shared zombie check. It uses the same ON_GROUND,
     * MOTION_BLOCKING and REPLACE settings as the ground animals.
     */
    private static <T extends ZombifiedPerson> void registerZombie(SpawnPlacementRegisterEvent event, EntityType<T> type) {
        event.register(type, SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING, ZombifiedPerson::checkZombieSpawnRules, SpawnPlacementRegisterEvent.Operation.REPLACE);
    }
}
