/*
 * Two-way portal between two dimension keys. An entity touching it in dimension goes to
 * otherDimension; from any other level it goes to dimension, through changeDimension with a
 * SpecialPortalTeleporter. The AXIS state, X by default, picks the thin collision shape and swaps
 * between X and Z under quarter turns. Some neighbour updates make it recheck its frame with
 * PortalTotemItem.Size, and it becomes Blocks.f_50016_'s default state if that check fails.
 */
package net.jaltalix.otherworld.common.blocks;

import java.util.function.Supplier;

import net.jaltalix.otherworld.common.items.PortalTotemItem;
import net.jaltalix.otherworld.common.util.SpecialPortalTeleporter;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class PortalBlock extends Block {

    public static final EnumProperty<Direction.Axis> AXIS = BlockStateProperties.f_61364_;

    protected static final VoxelShape X_AABB = Block.m_49796_(0.0D, 0.0D, 6.0D, 16.0D, 16.0D, 10.0D);
    protected static final VoxelShape Z_AABB = Block.m_49796_(6.0D, 0.0D, 0.0D, 10.0D, 16.0D, 16.0D);
    protected static final VoxelShape Y_AABB = Block.m_49796_(0.0D, 6.0D, 0.0D, 16.0D, 10.0D, 16.0D);

    protected final ResourceKey<Level> dimension;
    protected final ResourceKey<Level> otherDimension;
    protected final Supplier<Block> frame;
    protected final Supplier<PoiType> poi;

    public PortalBlock(ResourceKey<Level> dimension, ResourceKey<Level> otherDimension, Supplier<PoiType> poi, Supplier<Block> frame) {
        super(BlockBehaviour.Properties.m_284310_()
                .m_60918_(SoundType.f_56744_)
                .m_60978_(-1.0F)
                .m_60910_()
                .m_60953_(p -> 10)
                .m_222994_());

        this.dimension = dimension;
        this.otherDimension = otherDimension;
        this.frame = frame;
        this.poi = poi;

        // AXIS can be set here only because m_7926_ registers it on the state definition.
        this.m_49959_(this.m_49965_().m_61090_().m_61124_(AXIS, Direction.Axis.X));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(AXIS);
    }

    @Override
    public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) {
        // Only entities for which m_20159_ and m_20160_ are false and m_6072_ is true are handled.
        // If m_20092_ holds, m_20091_ is the only action; otherwise m_20221_ records pos and the
        // teleport is tried.
        if (!entity.m_20159_() && !entity.m_20160_() && entity.m_6072_()) {
            if (entity.m_20092_()) {
                entity.m_20091_();
            } else {
                entity.m_20221_(pos);
                Level entityWorld = entity.m_9236_();
                if (entityWorld != null) {
                    MinecraftServer minecraftserver = entityWorld.m_7654_();
                    ResourceKey<Level> destination = entity.m_9236_().m_46472_() == this.dimension ? this.otherDimension : this.dimension;
                    if (minecraftserver != null) {
                        ServerLevel destinationWorld = minecraftserver.m_129880_(destination);
                        // m_20159_ is checked again after the lookups, and a null target level
                        // skips the teleport.
                        if (destinationWorld != null && !entity.m_20159_()) {
                            entity.m_9236_().m_46473_().m_6180_("otherworld_mod_portals");
                            entity.m_20091_();
                            // The POI supplier is resolved on every teleport, while the frame and
                            // this block are passed on as suppliers.
                            entity.changeDimension(destinationWorld, new SpecialPortalTeleporter(this.dimension, destination, destinationWorld, this.poi.get(), this.frame, () -> this));
                            entity.m_9236_().m_46473_().m_7238_();
                        }
                    }
                }
            }
        }
    }

    @Override
    public BlockState m_7417_(BlockState stateIn, Direction facing, BlockState facingState, LevelAccessor worldIn, BlockPos currentPos, BlockPos facingPos) {
        Direction.Axis facingAxis = facing.m_122434_();
        Direction.Axis stateAxis = stateIn.m_61143_(AXIS);
        // Example: with stateAxis X, an update from a direction whose axis is X gives acrossPortal
        // false, so the frame check may run. A Z-axis direction counts as across only if m_122479_
        // is true for Z.
        boolean acrossPortal = stateAxis != facingAxis && facingAxis.m_122479_();
        // The Size check is built only when the update is not across and the neighbour is not this
        // block. If validatePortal fails, the block is replaced; otherwise the superclass decides.
        return !acrossPortal && facingState.m_60734_() != this && !(new PortalTotemItem.Size(worldIn, currentPos, stateAxis, () -> this, this.frame)).validatePortal() ? Blocks.f_50016_.m_49966_() : super.m_7417_(stateIn, facing, facingState, worldIn, currentPos, facingPos);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter worldIn, BlockPos pos, CollisionContext context) {
        // Only Z selects Z_AABB. X and Y both get X_AABB, a slab from 6 to 10 on its thin axis.
        return switch (state.m_61143_(AXIS)) {
            case Z -> Z_AABB;
            default -> X_AABB;
        };
    }

    @Override
    public BlockState m_6843_(BlockState state, Rotation rot) {
        // A quarter turn either way swaps X and Z. Y, and every other rotation, leave the state as
        // it is.
        return switch (rot) {
            case COUNTERCLOCKWISE_90, CLOCKWISE_90 -> switch (state.m_61143_(AXIS)) {
                case Z -> state.m_61124_(AXIS, Direction.Axis.X);
                case X -> state.m_61124_(AXIS, Direction.Axis.Z);
                default -> state;
            };
            default -> state;
        };
    }

    @Override
    public ItemStack m_7397_(BlockGetter worldIn, BlockPos pos, BlockState state) {
        return ItemStack.f_41583_;
    }
}
