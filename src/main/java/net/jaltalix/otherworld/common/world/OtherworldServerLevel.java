/*
 * Server-side level extension that holds the storyline, block data and NPC data; all three setters
 * accept null, and NPCLevelData.saveAndLoadData casts a ServerLevel to this type to call
 * setNPCData.
 */
package net.jaltalix.otherworld.common.world;

import net.jaltalix.otherworld.common.story.Storyline;

import org.jetbrains.annotations.Nullable;

public interface OtherworldServerLevel extends OtherworldLevel {


    Storyline getStoryline();

    BlockData getBlockData();

    NPCLevelData getNPCData();

    void setStoryline(@Nullable Storyline storyline);

    void setBlockData(@Nullable BlockData blockData);

    void setNPCData(@Nullable NPCLevelData data);
}
