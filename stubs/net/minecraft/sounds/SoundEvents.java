// Stand-in for Minecraft's SoundEvents: the vanilla sounds the code names.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    /** ZOMBIE_VILLAGER_CURE, ZOMBIE_VILLAGER_CONVERTED */
    public static final SoundEvent f_12644_ = register("entity.zombie_villager.cure");
    public static final SoundEvent f_12616_ = register("entity.zombie_villager.converted");
    /** Played as a Destiny Orb is used up, and as the ominous book opens (the stand-in's guessed ids) */
    public static final SoundEvent f_12513_ = register("item.totem.use");
    public static final SoundEvent f_11713_ = register("item.book.page_turn");
    /** Two sounds played to Otherworld players as the ghoul invasion starts (the stand-in's guessed ids) */
    public static final SoundEvent f_12404_ = register("event.raid.horn");
    public static final SoundEvent f_12563_ = register("entity.wither.spawn");
    /** CHEST_CLOSE, CHEST_OPEN */
    public static final SoundEvent f_11747_ = register("block.chest.close");
    public static final SoundEvent f_11749_ = register("block.chest.open");
    /** ARMOR_EQUIP_DIAMOND */
    public static final SoundEvent f_11673_ = register("item.armor.equip_diamond");
    /** ARMOR_EQUIP_GOLD */
    public static final SoundEvent f_11676_ = register("item.armor.equip_gold");
    /** AXE_STRIP */
    public static final SoundEvent f_11688_ = register("item.axe.strip");
    /** The creatures' sounds (named by their ids) */
    public static final SoundEvent f_11677_ = register("entity.horse.armor");
    public static final SoundEvent f_11705_ = register("entity.blaze.shoot");
    public static final SoundEvent f_11799_ = register("entity.ender_dragon.ambient");
    public static final SoundEvent f_11802_ = register("entity.ender_dragon.growl");
    public static final SoundEvent f_11804_ = register("entity.ender_dragon.hurt");
    public static final SoundEvent f_11893_ = register("entity.ender_dragon.flap");
    public static final SoundEvent f_11944_ = register("entity.fox.ambient");
    public static final SoundEvent f_11946_ = register("entity.fox.death");
    public static final SoundEvent f_11947_ = register("entity.fox.eat");
    public static final SoundEvent f_11948_ = register("entity.fox.hurt");
    public static final SoundEvent f_11949_ = register("entity.fox.screech");
    public static final SoundEvent f_11951_ = register("entity.fox.sniff");
    public static final SoundEvent f_11956_ = register("entity.goat.ambient");
    public static final SoundEvent f_11960_ = register("entity.goat.death");
    public static final SoundEvent f_11961_ = register("entity.goat.hurt");
    public static final SoundEvent f_11974_ = register("entity.goat.ram_impact");
    public static final SoundEvent f_12092_ = register("entity.llama.ambient");
    public static final SoundEvent f_12093_ = register("entity.llama.angry");
    public static final SoundEvent f_12094_ = register("entity.llama.jump");
    public static final SoundEvent f_12095_ = register("entity.llama.death");
    public static final SoundEvent f_12096_ = register("entity.llama.eat");
    public static final SoundEvent f_12097_ = register("entity.llama.hurt");
    public static final SoundEvent f_12099_ = register("entity.llama.step");
    public static final SoundEvent f_12280_ = register("entity.polar_bear.ambient");
    public static final SoundEvent f_12281_ = register("entity.polar_bear.ambient_baby");
    public static final SoundEvent f_12282_ = register("entity.polar_bear.death");
    public static final SoundEvent f_12283_ = register("entity.polar_bear.hurt");
    public static final SoundEvent f_12284_ = register("entity.polar_bear.step");
    public static final SoundEvent f_12285_ = register("entity.polar_bear.warning");
    public static final SoundEvent f_12384_ = register("entity.slime.attack");
    public static final SoundEvent f_12466_ = register("entity.snow_golem.shoot");
    public static final SoundEvent f_12483_ = register("entity.slime.jump");
    public static final SoundEvent f_12619_ = register("entity.wolf.ambient");
    public static final SoundEvent f_12620_ = register("entity.wolf.howl");
    /**
     * The game's screaming goat ids put screaming before the sound, as
     * entity.goat.screaming.ambient; these three put it last.
     */
    public static final SoundEvent f_144163_ = register("entity.goat.ambient.screaming");
    public static final SoundEvent f_144164_ = register("entity.goat.death.screaming");
    public static final SoundEvent f_144166_ = register("entity.goat.hurt.screaming");
    public static final SoundEvent f_144169_ = register("entity.goat.prepare_ram");
    public static final SoundEvent f_144170_ = register("entity.goat.ram");
    public static final SoundEvent f_144205_ = register("entity.slime.squish");
    public static final SoundEvent f_144243_ = register("block.amethyst_block.chime");
    public static final SoundEvent f_215671_ = register("entity.allay.ambient");
    public static final SoundEvent f_215672_ = register("entity.allay.death");
    public static final SoundEvent f_215675_ = register("entity.allay.hurt");
    public static final SoundEvent f_215676_ = register("entity.allay.ambient_with_item");
    public static final SoundEvent f_244204_ = register("entity.ender_dragon.shoot");

    /**
     * Only builds the event, unlike the game's register, which also enters it in the sound event
     * registry.
     */
    private static SoundEvent register(String name) {
        return SoundEvent.m_262824_(new ResourceLocation(name));
    }
}
