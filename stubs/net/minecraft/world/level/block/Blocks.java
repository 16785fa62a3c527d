// Stand-in for Minecraft's Blocks: the vanilla blocks the code and its tests use, registered under minecraft: names.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Registers every block in ForgeRegistries.BLOCKS as the class loads, in field order, with air and
 * liquids built by the two helper factories.
 */
public class Blocks {
    /** AIR */
    public static final Block f_50016_ = register("air", air());
    /** CAVE_AIR */
    public static final Block f_50627_ = register("cave_air", air());
    /** STONE */
    public static final Block f_50069_ = register("stone", new Block(Properties.m_284310_().m_60913_(1.5F, 6.0F)));
    /** GRASS_BLOCK */
    public static final Block f_50440_ = register("grass_block", new Block(Properties.m_284310_().m_60977_().m_60978_(0.6F)));
    /** DIRT */
    public static final Block f_50493_ = register("dirt", new Block(Properties.m_284310_().m_60978_(0.5F)));
    /** FARMLAND */
    public static final Block f_50093_ = register("farmland", new FarmBlock(Properties.m_284310_().m_60977_().m_60978_(0.6F)));
    /** BEDROCK */
    public static final Block f_50752_ = register("bedrock", new Block(Properties.m_284310_().m_60913_(-1.0F, 3600000.0F)));
    /** WATER */
    public static final Block f_49990_ = register("water", liquid(() -> Fluids.f_76193_));
    /** LAVA */
    public static final Block f_49991_ = register("lava", liquid(() -> Fluids.f_76195_));
    /** OAK_LOG */
    public static final Block f_49999_ = register("oak_log", new RotatedPillarBlock(Properties.m_284310_().m_60978_(2.0F).m_278183_()));
    /** FIRE */
    public static final Block f_50083_ = register("fire", new Block(Properties.m_284310_().m_60910_().m_60966_().m_60953_(state -> 15)));
    /** REDSTONE_BLOCK: gives full power to every side */
    public static final Block f_50330_ = register("redstone_block", new Block(Properties.m_284310_().m_60913_(5.0F, 6.0F)) {
        @Override
        public int m_6378_(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
            return 15;
        }
    });
    /** MAGMA_BLOCK: hurts what walks on it */
    public static final Block f_50450_ = register("magma_block", new Block(Properties.m_284310_().m_60978_(0.5F).m_60953_(state -> 3)) {
        @Override
        public void m_141947_(Level level, BlockPos pos, BlockState state, Entity entity) {
            // Unlike Minecraft, which also spares a living entity wearing Frost Walker, only
            // careful stepping saves an entity from this damage here.
            if (!entity.m_20161_() && entity instanceof LivingEntity) entity.m_6469_(level.m_269111_().m_269047_(), 1.0F);
            super.m_141947_(level, pos, state, entity);
        }
    });

    private static Block air() {
        return new Block(Properties.m_284310_().m_60910_()) {
            @Override
            public boolean isAirBlock() {
                return true;
            }
        };
    }

    private static Block liquid(java.util.function.Supplier<Fluid> fluid) {
        return new Block(Properties.m_284310_().m_60910_().m_60978_(100.0F)) {
            @Override
            public FluidState m_5888_(BlockState state) {
                return fluid.get().m_76145_();
            }
        };
    }

    private static Block register(String name, Block block) {
        ForgeRegistries.BLOCKS.register(new ResourceLocation(name), block);
        return block;
    }
}
