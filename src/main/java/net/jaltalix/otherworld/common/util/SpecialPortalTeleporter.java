/*
 * Moves entities between two levels through a custom portal, finding or building a portal in the
 * destination level. getPortalInfo scales the entity's position into the destination, clamps it
 * inside the world border, and asks getOrMakePortal for a portal rectangle. getExistingPortal
 * searches point-of-interest records within 64 blocks for this portal type, and only if none
 * qualifies does makePortal search a spiral of nearby columns for room, falling back to a built
 * platform. A built portal is a 2-wide, 3-tall field of portal blocks inside a 4 by 5 ring of
 * frame blocks, and the entity's offset within the portal it entered is carried over to the
 * arrival portal.
 */
package net.jaltalix.otherworld.common.util;

import java.util.Comparator;
import java.util.Optional;
import java.util.function.Function;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.jaltalix.otherworld.common.blocks.PortalBlock;
import net.minecraft.BlockUtil;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.TicketType;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.village.poi.PoiManager;
import net.minecraft.world.entity.ai.village.poi.PoiRecord;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.border.WorldBorder;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.portal.PortalInfo;
import net.minecraft.world.level.portal.PortalShape;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.util.ITeleporter;

public class SpecialPortalTeleporter implements ITeleporter {
    protected final ResourceKey<Level> origWorld;
    protected final ResourceKey<Level> destWorld;
    protected final ServerLevel level;
    /**
     * Matched against stored records with ==, so it must be the same PoiType instance that the
     * records hold.
     */
    private final PoiType poi;
    /**
     * Frame and portal blocks are resolved through their suppliers each time a block is placed.
     */
    private final Supplier<Block> frame;
    private final Supplier<Block> portal;
    public SpecialPortalTeleporter(ResourceKey<Level> origWorld, ResourceKey<Level> destWorld, ServerLevel level, PoiType poiType, Supplier<Block> frame, Supplier<Block> portal) {
        this.origWorld = origWorld;
        this.destWorld = destWorld;
        this.level = level;
        this.poi = poiType;
        this.frame = frame;
        this.portal = portal;
    }

    @SuppressWarnings("OptionalUsedAsFieldOrParameterType")
    public Optional<BlockUtil.FoundRectangle> getExistingPortal(BlockPos pos) {
        PoiManager poiManager = this.level.m_8904_();
        // Prepares the records in the same 64-block radius before they are queried.
        poiManager.m_27056_(this.level, pos, 64);
        // Candidates are ordered by squared distance to pos, then by lower Y, and only those whose
        // block still has a horizontal axis property pass, so a record whose portal block is gone
        // is skipped.
        Optional<PoiRecord> optional = poiManager.m_27166_((poiType) -> poiType.get() == this.poi, pos, 64, PoiManager.Occupancy.ANY).sorted(Comparator.<PoiRecord>comparingDouble((poi) -> poi.m_27257_().m_123331_(pos)).thenComparingInt((poi) -> poi.m_27257_().m_123342_())).filter((poi) -> this.level.m_8055_(poi.m_27257_()).m_61138_(BlockStateProperties.f_61364_)).findFirst();
        return optional.map((poi) -> {
            BlockPos blockpos = poi.m_27257_();
            // A portal ticket of radius 3 is added at the found block so its chunk stays loaded
            // for the arrival.
            this.level.m_7726_().m_8387_(TicketType.f_9447_, new ChunkPos(blockpos), 3, blockpos);
            BlockState blockstate = this.level.m_8055_(blockpos);
            // The rectangle is grown from the found block along its axis and upward, at most 21
            // blocks each way, over blocks equal to that exact state.
            return BlockUtil.m_124334_(blockpos, blockstate.m_61143_(BlockStateProperties.f_61364_), 21, Direction.Axis.Y, 21, (posIn) -> this.level.m_8055_(posIn) == blockstate);
        });
    }

    public Optional<BlockUtil.FoundRectangle> makePortal(BlockPos pos, Direction.Axis axis) {
        // alongAxis is east for an X portal and south for a Z portal; a distance of -1.0 means no
        // candidate yet.
        Direction alongAxis = Direction.m_122390_(Direction.AxisDirection.POSITIVE, axis);
        double bestDistance = -1.0;
        BlockPos bestPos = null;
        double fallbackDistance = -1.0;
        BlockPos fallbackPos = null;
        WorldBorder worldborder = this.level.m_6857_();
        int maxY = this.level.m_141928_() - 1;
        BlockPos.MutableBlockPos mutablePos = pos.m_122032_();

        // Columns are visited in a spiral out from pos up to 16 blocks away, so the 33 by 33 area
        // is scanned near to far.
        for(BlockPos.MutableBlockPos candidatePos : BlockPos.m_121935_(pos, 16, Direction.EAST, Direction.SOUTH)) {
            int surfaceY = Math.min(maxY, this.level.m_6924_(Heightmap.Types.MOTION_BLOCKING, candidatePos.m_123341_(), candidatePos.m_123343_()));
            // The second border test moves the mutable position one step along the axis, so the
            // next line steps it back.
            if (worldborder.m_61937_(candidatePos) && worldborder.m_61937_(candidatePos.m_122175_(alongAxis, 1))) {
                candidatePos.m_122175_(alongAxis.m_122424_(), 1);

                // Each column is scanned from its surface, capped at maxY, down to Y 0.
                for(int l = surfaceY; l >= 0; --l) {
                    candidatePos.m_142448_(l);
                    if (this.level.m_46859_(candidatePos)) {
                        int topY;
                        // Walk down to the bottom of this air column.
                        for(topY = l; l > 0 && this.level.m_46859_(candidatePos.m_122173_(Direction.DOWN)); --l) {
                        }

                        // The lowest air block l must be at least 4 below maxY; with maxY 255, l
                        // may be at most 251.
                        if (l + 4 <= maxY) {
                            int gapHeight = topY - l;
                            // gapHeight counts the air above l in this run; runs with 1 or 2 extra
                            // air blocks are skipped, while 0 or 3 and more go on to the region
                            // check.
                            if (gapHeight <= 0 || gapHeight >= 3) {
                                candidatePos.m_142448_(l);
                                if (this.checkRegionForPlacement(candidatePos, mutablePos, alongAxis, 0)) {
                                    double distance = pos.m_123331_(candidatePos);
                                    // A best spot needs the slabs at -1, 0 and +1 across the axis
                                    // to pass, a 3-wide footprint, and replaces the current best
                                    // only when strictly closer.
                                    if (this.checkRegionForPlacement(candidatePos, mutablePos, alongAxis, -1) && this.checkRegionForPlacement(candidatePos, mutablePos, alongAxis, 1) && (bestDistance == -1.0 || bestDistance > distance)) {
                                        bestDistance = distance;
                                        bestPos = candidatePos.m_7949_();
                                    }

                                    // The fallback needs only the centre slab and is updated only
                                    // while no best spot has been found.
                                    if (bestDistance == -1.0 && (fallbackDistance == -1.0 || fallbackDistance > distance)) {
                                        fallbackDistance = distance;
                                        fallbackPos = candidatePos.m_7949_();
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // With no 3-wide spot, the closest spot that passed only the centre check is used.
        if (bestDistance == -1.0 && fallbackDistance != -1.0) {
            bestPos = fallbackPos;
            bestDistance = fallbackDistance;
        }

        // No suitable spot found: build a platform at a clamped height and clear the space above it.
        if (bestDistance == -1.0) {
            // Y is clamped between 70 and the level height minus 10; pos Y 40 in a 256-high level
            // gives 70.
            bestPos = (new BlockPos(pos.m_123341_(), Mth.m_14045_(pos.m_123342_(), 70, this.level.m_141928_() - 10), pos.m_123343_())).m_7949_();
            Direction acrossAxis = alongAxis.m_122427_();
            if (!worldborder.m_61937_(bestPos)) {
                return Optional.empty();
            }

            // The platform spans 3 blocks across (-1 to 1) and 2 along (0 and 1): a frame-block
            // floor at height -1 with three rows of air above it.
            for(int k1 = -1; k1 < 2; ++k1) {
                for(int k2 = 0; k2 < 2; ++k2) {
                    for(int l2 = -1; l2 < 3; ++l2) {
                        BlockState blockstate1 = l2 < 0 ? frame.get().m_49966_() : Blocks.f_50016_.m_49966_();
                        mutablePos.m_122154_(bestPos, k2 * alongAxis.m_122429_() + k1 * acrossAxis.m_122429_(), l2, k2 * alongAxis.m_122431_() + k1 * acrossAxis.m_122431_());
                        this.level.m_46597_(mutablePos, blockstate1);
                    }
                }
            }
        }

        // Only ring positions, along -1 or 2 or at height -1 or 3, get frame blocks with flag 3,
        // leaving the 2 by 3 interior for the portal.
        for(int l1 = -1; l1 < 3; ++l1) {
            for(int i2 = -1; i2 < 4; ++i2) {
                if (l1 == -1 || l1 == 2 || i2 == -1 || i2 == 3) {
                    mutablePos.m_122154_(bestPos, l1 * alongAxis.m_122429_(), i2, l1 * alongAxis.m_122431_());
                    this.level.m_7731_(mutablePos, frame.get().m_49966_(), 3);
                }
            }
        }

        // Portal blocks carry the requested axis, so they line up with alongAxis.
        BlockState blockstate = portal.get().m_49966_().m_61124_(PortalBlock.AXIS, axis);

        for(int j2 = 0; j2 < 2; ++j2) {
            for(int i3 = 0; i3 < 3; ++i3) {
                mutablePos.m_122154_(bestPos, j2 * alongAxis.m_122429_(), i3, j2 * alongAxis.m_122431_());
                // Flag 18 sends each change to clients and skips neighbour shape updates while the
                // field is being placed.
                this.level.m_7731_(mutablePos, blockstate, 18);
            }
        }

        // The rectangle's corner is the lowest portal block at along offset 0; it is 2 wide and 3
        // tall.
        return Optional.of(new BlockUtil.FoundRectangle(bestPos.m_7949_(), 2, 3));
    }

    /**
     * Checks a 4x5 slab shifted sideways by sideOffset. Row -1 must be non-replaceable ground and
     * rows 0 through 3 must be air. The first failing block rejects the slab.
     */
    private boolean checkRegionForPlacement(BlockPos origin, BlockPos.MutableBlockPos pos, Direction alongAxis, int sideOffset) {
        Direction acrossAxis = alongAxis.m_122427_();

        for(int i = -1; i < 3; ++i) {
            for(int j = -1; j < 4; ++j) {
                // Each position is origin plus i along the axis and sideOffset across it, at
                // height j.
                pos.m_122154_(origin, alongAxis.m_122429_() * i + acrossAxis.m_122429_() * sideOffset, j, alongAxis.m_122431_() * i + acrossAxis.m_122431_() * sideOffset);
                if (j < 0 && this.level.m_8055_(pos).m_247087_()) {
                    return false;
                }

                if (j >= 0 && !this.level.m_46859_(pos)) {
                    return false;
                }
            }
        }

        return true;
    }

    @Nullable
    public PortalInfo getPortalInfo(Entity entity, ServerLevel level, Function<ServerLevel, PortalInfo> defaultPortalInfo) {
        // level is the destination; the teleport is handled only when the entity is leaving
        // origWorld or arriving in it, otherwise null is returned.
        boolean toOrigin = level.m_46472_() == this.origWorld;
        if (!(entity.m_9236_().m_46472_() == this.origWorld || toOrigin)) {
            return null;
        }
        else {
            WorldBorder worldborder = level.m_6857_();
            // The target is kept 16 blocks inside the destination border and within ±2.9999872E7
            // on X and Z.
            double minX = Math.max(-2.9999872E7D, worldborder.m_61955_() + 16.0D);
            double minZ = Math.max(-2.9999872E7D, worldborder.m_61956_() + 16.0D);
            double maxX = Math.min(2.9999872E7D, worldborder.m_61957_() - 16.0D);
            double maxZ = Math.min(2.9999872E7D, worldborder.m_61958_() - 16.0D);
            // scale is the source coordinate scale over the target's: from a scale of 1 into one
            // of 8 it is 0.125, so X 800 becomes 100; Y is kept unscaled.
            double scale = DimensionType.m_63908_(entity.m_9236_().m_6042_(), level.m_6042_());
            BlockPos blockpos = new BlockPos((int)Mth.m_14008_(entity.m_20185_() * scale, minX, maxX), (int) entity.m_20186_(), (int)Mth.m_14008_(entity.m_20189_() * scale, minZ, maxZ));
            return this.getOrMakePortal(entity, blockpos).map((result) -> {
                Direction.Axis axis;
                Vec3 vector3d;
                // The block at f_19819_ in the entity's current level gives the axis and the
                // entity's offset inside the portal it entered; without a horizontal axis there,
                // axis X and offset (0.5, 0, 0) are used.
                BlockState blockstate = entity.m_9236_().m_8055_(entity.f_19819_);
                if (blockstate.m_61138_(BlockStateProperties.f_61364_)) {
                    axis = blockstate.m_61143_(BlockStateProperties.f_61364_);
                    BlockUtil.FoundRectangle rectangle = BlockUtil.m_124334_(entity.f_19819_, axis, 21, Direction.Axis.Y, 21, (pos) -> entity.m_9236_().m_8055_(pos) == blockstate);
                    vector3d = PortalShape.m_77738_(rectangle, axis, entity.m_20182_(), entity.m_6972_(entity.m_20089_()));
                } else {
                    axis = Direction.Axis.X;
                    vector3d = new Vec3(0.5D, 0.0D, 0.0D);
                }

                // The offset, velocity and rotations are mapped onto the found rectangle to build
                // the arrival info; no rectangle yields null.
                return PortalShape.m_257966_(level, result, axis, vector3d, entity, entity.m_20184_(), entity.m_146908_(), entity.m_146909_());
            }).orElse(null);
        }
    }

    protected Optional<BlockUtil.FoundRectangle> getOrMakePortal(Entity entity, BlockPos pos) {
        // An existing portal is always preferred; a new one is built only when the search finds
        // none.
        Optional<BlockUtil.FoundRectangle> optional = this.getExistingPortal(pos);
        if (optional.isPresent()) return optional;
        // A new portal takes the axis of the block the entity entered through, defaulting to X
        // when that block has no AXIS property.
        Direction.Axis portalAxis = entity.m_9236_().m_8055_(entity.f_19819_).m_61145_(PortalBlock.AXIS).orElse(Direction.Axis.X);
        return this.makePortal(pos, portalAxis);
    }
}
