/*
 * Checks that a ghoul's baby state round-trips through its saved tag. A new ghoul reports false
 * from m_6162_. After m_6863_(true), the tag written by m_20240_ must hold "Baby" as true, and a
 * second ghoul given that tag through m_20258_ must report true again.
 */
package net.jaltalix.otherworld.common.entity.npcs.ghoul;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.jaltalix.otherworld.registry.OtherworldEntities;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.ModLoader;

/**
 * P4: a ghoul keeps being a baby in its own synced flag, saved under "Baby".
 */
class GhoulTest {
    @Test
    void aGhoulBabyStaysABabyThroughSaveAndLoad() {
        ModLoader.load();
        ServerLevel level = new MinecraftServer().createLevel(Level.f_46428_);
        Ghoul baby = OtherworldEntities.GHOUL.get().m_20615_(level);
        assertFalse(baby.m_6162_());
        baby.m_6863_(true);
        CompoundTag tag = baby.m_20240_(new CompoundTag());
        assertTrue(tag.m_128471_("Baby"));
        Ghoul loaded = OtherworldEntities.GHOUL.get().m_20615_(level);
        loaded.m_20258_(tag);
        assertTrue(loaded.m_6162_());
    }
}
