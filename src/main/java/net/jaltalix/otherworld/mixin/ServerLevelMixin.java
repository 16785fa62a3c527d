/*
 * Adds three slots to every ServerLevel: a Storyline, BlockData and NPCLevelData. Each starts null
 * and stays null until its setter runs, so callers of the getters must cope with null.
 */
package net.jaltalix.otherworld.mixin;

import net.jaltalix.otherworld.common.story.Storyline;
import net.jaltalix.otherworld.common.world.BlockData;
import net.jaltalix.otherworld.common.world.NPCLevelData;
import net.jaltalix.otherworld.common.world.OtherworldServerLevel;
import net.minecraft.server.level.ServerLevel;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

/**
 * Holds each server level's story, block and NPC data.
 */
@Mixin(ServerLevel.class)
public abstract class ServerLevelMixin implements OtherworldServerLevel {
    @Unique
    private Storyline otherworld$storyline;
    @Unique
    private BlockData otherworld$blockData;
    @Unique
    private NPCLevelData otherworld$npcData;

    @Override
    public Storyline getStoryline() {
        return this.otherworld$storyline;
    }

    @Override
    public BlockData getBlockData() {
        return this.otherworld$blockData;
    }

    @Override
    public NPCLevelData getNPCData() {
        return this.otherworld$npcData;
    }

    /**
     * Passing null clears the slot, and a second call simply replaces the earlier value without
     * any check.
     */
    @Override
    public void setStoryline(@Nullable Storyline storyline) {
        this.otherworld$storyline = storyline;
    }

    @Override
    public void setBlockData(@Nullable BlockData blockData) {
        this.otherworld$blockData = blockData;
    }

    @Override
    public void setNPCData(@Nullable NPCLevelData data) {
        this.otherworld$npcData = data;
    }
}
