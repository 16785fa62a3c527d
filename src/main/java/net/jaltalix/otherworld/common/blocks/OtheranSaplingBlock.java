package net.jaltalix.otherworld.common.blocks;

import net.jaltalix.otherworld.common.IWorlds;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.SaplingBlock;
import net.minecraft.world.level.block.grower.AbstractTreeGrower;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.PlantType;
import net.minecraftforge.common.Tags;

/**
 * Sapling tagged with one world; Underlands saplings count as cave plants and every other world as
 * plains.
 */
public class OtheranSaplingBlock extends SaplingBlock implements IWorlds {
    private final Worlds world;
    public OtheranSaplingBlock(AbstractTreeGrower tree, Properties props, Worlds world) {
        super(tree, props);
        this.world = world;
    }

    @Override
    public PlantType getPlantType(BlockGetter level, BlockPos pos) {
        return this.getWorldType() == Worlds.UNDERLANDS ? PlantType.CAVE : PlantType.PLAINS;
    }

    @Override
    public Worlds getWorldType() {
        return this.world;
    }

    // Each world has its own growth condition; the rest use the usual light check.
    @SuppressWarnings("deprecation")
    @Override
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        if (!level.isAreaLoaded(pos, 1)) return;
        // Both checks are computed once and shared by the branches. Underlands ignores bright and
        // reads the same value with the opposite bound, below 5 instead of at least 9.
        boolean lucky = random.m_188503_(7) == 0;
        boolean bright = level.m_46803_(pos.m_7494_()) >= 9;
        // Each listed world returns from its case, so only worlds not listed here reach the final
        // check.
        switch (this.getWorldType()) {
            case EMBERIA -> {
                if (level.m_204166_(pos).m_203656_(Tags.Biomes.IS_HOT) && bright && lucky) {
                    this.m_222000_(level, pos, state, random);
                }
                return;
            }
            case GLACEIA -> {
                // Glaceia also accepts m_45527_(pos) in place of bright; either one passes.
                if (level.m_204166_(pos).m_203656_(Tags.Biomes.IS_SNOWY) && (bright || level.m_45527_(pos)) && lucky) {
                    this.m_222000_(level, pos, state, random);
                }
                return;
            }
            case UNDERLANDS -> {
                if (level.m_46803_(pos.m_7494_()) < 5 && lucky) {
                    this.m_222000_(level, pos, state, random);
                }
                return;
            }
        }
        if (bright && lucky) {
            this.m_222000_(level, pos, state, random);
        }
    }
}
