/*
 * A crop block tagged with one IWorlds.Worlds value, whose planting and survival rules depend on
 * that value. canPlantOn accepts an OtheranFarmBlock of the same world, or a plain FarmBlock for
 * DEEPWOODS and OVERWORLD crops. m_6266_ delegates to it, and m_7898_ combines the same soil test
 * with light and biome-tag conditions chosen per world.
 */
package net.jaltalix.otherworld.common.blocks;

import java.util.function.Supplier;

import net.jaltalix.otherworld.common.IWorlds;
import net.jaltalix.otherworld.registry.OtherworldTags;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.FarmBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.Tags;

public class OtheranCropBlock extends CropBlock implements IWorlds
{
    private final IWorlds.Worlds worldType;
    /**
     * The supplier is resolved on each getSeeds call, so the item does not need to exist when the
     * constructor runs.
     */
    private final Supplier<Item> seeds;

    public OtheranCropBlock(Properties properties, IWorlds.Worlds worldType, Supplier<Item> seeds)
    {
        super(properties);
        this.worldType = worldType;
        this.seeds = seeds;
    }

    public Worlds getWorldType() {
        return worldType;
    }

    public Item getSeeds() {
        return seeds.get();
    }

    @Override
    protected ItemLike m_6404_() {
        return this.getSeeds();
    }

    @Override
    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
        // Soil is judged by passing the state read at pos.m_7495_() to canPlantOn, the same test
        // m_6266_ applies.
        boolean soil = this.canPlantOn(level.m_8055_(pos.m_7495_()));
        boolean light = level.m_45524_(pos, 0) >= 8 || level.m_45527_(pos);
        // EMBERIA and GLACEIA also need the biome at pos to carry either the Forge tag or the
        // mod's own tag. UNDERLANDS ignores light and instead needs m_45524_ below 5 with m_45527_
        // false. A reading of 6 therefore fails UNDERLANDS, and it also fails the default case
        // unless m_45527_ holds.
        switch(this.getWorldType()) {
            case EMBERIA:
                return soil && light && (level.m_204166_(pos).m_203656_(Tags.Biomes.IS_HOT) || (level.m_204166_(pos).m_203656_(OtherworldTags.IS_EMBERIA)));
            case GLACEIA:
                return soil && light && (level.m_204166_(pos).m_203656_(Tags.Biomes.IS_SNOWY) || (level.m_204166_(pos).m_203656_(OtherworldTags.IS_GLACEIA)));
            case UNDERLANDS:
                return soil && level.m_45524_(pos, 0) < 5 && !level.m_45527_(pos);
            default:
                return soil && light;
        }
    }

    @Override
    protected boolean m_6266_(BlockState state, BlockGetter level, BlockPos pos) {
        return canPlantOn(state);
    }

    protected boolean canPlantOn(BlockState state) {
        // Matching farmland must share this crop's world, so an EMBERIA crop rejects GLACEIA
        // farmland.
        if(state.m_60734_() instanceof OtheranFarmBlock farmBlock) {
            return farmBlock.getWorldType() == this.getWorldType();
        }
        else return state.m_60734_() instanceof FarmBlock && (this.getWorldType() == IWorlds.Worlds.DEEPWOODS || this.getWorldType() == IWorlds.Worlds.OVERWORLD);
    }
}
