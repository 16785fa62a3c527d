// Stand-in for Minecraft's BlockSetType: the sounds a door or trapdoor of one material makes.
package net.minecraft.world.level.block.state.properties;

import net.minecraft.sounds.SoundEvent;

public record BlockSetType(String name, SoundEvent doorOpen, SoundEvent doorClose) {
    /** OAK */
    public static final BlockSetType f_271198_ = new BlockSetType("oak", SoundEvent.m_262824_(new net.minecraft.resources.ResourceLocation("block.wooden_door.open")),
            SoundEvent.m_262824_(new net.minecraft.resources.ResourceLocation("block.wooden_door.close")));

    /** doorOpen */
    public SoundEvent f_271141_() {
        return doorOpen;
    }

    /** doorClose */
    public SoundEvent f_271502_() {
        return doorClose;
    }
}
