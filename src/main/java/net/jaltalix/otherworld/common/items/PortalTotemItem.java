/*
 * Lights a portal: using the item on a block looks for an empty opening in a closed frame beside
 * the clicked face and fills it with portal blocks. The item builds a Size for the X axis and then
 * for the Z axis. Size's constructor measures the opening down, left, right and up from the start
 * cell, validatePortal checks the measured bounds, and placePortalBlocks fills them. Only the
 * server places blocks; the client only returns success.
 */
package net.jaltalix.otherworld.common.items;

import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.jaltalix.otherworld.common.blocks.PortalBlock;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Used on a closed frame of the portal's frame block, fills the frame with the portal.
 */
public class PortalTotemItem extends Item {
    /**
     * Read through get() each time a block is compared or placed.
     */
    private final Supplier<Block> portal;
    private final Supplier<Block> frame;

    public PortalTotemItem(Item.Properties properties, Supplier<Block> portal, Supplier<Block> frame) {
        super(properties);
        this.portal = portal;
        this.frame = frame;
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        // The block next to the clicked face, where the opening must start; it has to be air, so a
        // portal block already there stops the item.
        BlockPos pos = context.m_8083_().m_121945_(context.m_43719_());
        if (level.m_8055_(pos).m_60795_()) {
            // X is tried before Z, so a frame that is open on both axes gets an X-axis portal.
            for (Direction.Axis axis : new Direction.Axis[]{Direction.Axis.X, Direction.Axis.Z}) {
                Size size = new Size(level, pos, axis, this.portal, this.frame);
                if (size.validatePortal()) {
                    if (!level.f_46443_) size.placePortalBlocks();
                    // The result depends on the side, and only the server has placed the blocks.
                    return InteractionResult.m_19078_(level.f_46443_);
                }
            }
        }
        // Reached when the start block is not air or neither axis gives a valid opening.
        return InteractionResult.PASS;
    }

    /**
     * The opening of a portal frame in the plane of axis: 2 to 21 blocks wide and 3 to 21 tall,
     * filled with air or portal blocks and closed on all four sides by frame blocks.
     */
    public static class Size {
        private static final int MIN_WIDTH = 2;
        private static final int MAX_WIDTH = 21;
        private static final int MIN_HEIGHT = 3;
        private static final int MAX_HEIGHT = 21;
        private final LevelAccessor level;
        private final Direction.Axis axis;
        /**
         * The direction the width is counted in: east along X, south along Z; its opposite is
         * left.
         */
        private final Direction right;
        private final Supplier<Block> portal;
        private final Supplier<Block> frame;
        @Nullable
        private BlockPos bottomLeft;
        private int width;
        private int height;

        public Size(LevelAccessor level, BlockPos pos, Direction.Axis axis, Supplier<Block> portal, Supplier<Block> frame) {
            this.level = level;
            this.axis = axis;
            this.right = axis == Direction.Axis.X ? Direction.EAST : Direction.SOUTH;
            this.portal = portal;
            this.frame = frame;
            // Each early return leaves bottomLeft null and width and height at 0.
            if (!isInside(pos)) return;
            BlockPos bottom = pos;
            // Walks down through open cells, at most 21 steps; frame must lie under the lowest
            // one.
            for (int i = 0; i < MAX_HEIGHT && isInside(bottom.m_7495_()); i++) bottom = bottom.m_7495_();
            if (!isFrame(bottom.m_7495_())) return;
            Direction left = this.right.m_122424_();
            // Slides left while the next cell is open and stands on frame, then requires a frame
            // block beyond the last cell.
            for (int i = 0; i < MAX_WIDTH && isInside(bottom.m_121945_(left)) && isFrame(bottom.m_121945_(left).m_7495_()); i++) bottom = bottom.m_121945_(left);
            if (!isFrame(bottom.m_121945_(left))) return;
            this.bottomLeft = bottom;
            while (this.width <= MAX_WIDTH && isInside(bottom.m_5484_(this.right, this.width)) && isFrame(bottom.m_5484_(this.right, this.width).m_7495_())) this.width++;
            if (!isFrame(bottom.m_5484_(this.right, this.width))) this.width = 0;
            this.height = openRows();
        }

        /** Counts the rows that are open across the width with frame at both ends, then checks the frame row on top. */
        private int openRows() {
            // For a 2-wide, 3-tall opening, rows 0 to 2 have frame on both sides and open cells,
            // row 3 ends the loop, and frame across row 3 makes the result 3; the corners never
            // decide the result.
            int rows = 0;
            rowLoop:
            while (rows <= MAX_HEIGHT) {
                BlockPos rowStart = this.bottomLeft.m_6630_(rows);
                // Side checks come first; a missing side frame ends the count at this row.
                if (!isFrame(rowStart.m_121945_(this.right.m_122424_())) || !isFrame(rowStart.m_5484_(this.right, this.width))) break;
                for (int i = 0; i < this.width; i++) {
                    if (!isInside(rowStart.m_5484_(this.right, i))) break rowLoop;
                }
                rows++;
            }
            // Returning 0 here makes validatePortal fail when the row above the opening is not all
            // frame.
            for (int i = 0; i < this.width; i++) {
                if (!isFrame(this.bottomLeft.m_6630_(rows).m_5484_(this.right, i))) return 0;
            }
            return rows;
        }

        private boolean isInside(BlockPos pos) {
            BlockState state = this.level.m_8055_(pos);
            // Open means air or the portal block itself, so a frame that is already lit measures
            // the same.
            return state.m_60795_() || state.m_60713_(this.portal.get());
        }

        private boolean isFrame(BlockPos pos) {
            return this.level.m_8055_(pos).m_60713_(this.frame.get());
        }

        public boolean validatePortal() {
            return this.bottomLeft != null && this.width >= MIN_WIDTH && this.width <= MAX_WIDTH && this.height >= MIN_HEIGHT && this.height <= MAX_HEIGHT;
        }

        /** Fills the opening with portal blocks on this axis, without neighbour shape updates. */
        public void placePortalBlocks() {
            // The portal state carries this Size's axis through PortalBlock.AXIS.
            BlockState state = this.portal.get().m_49966_().m_61124_(PortalBlock.AXIS, this.axis);
            for (int y = 0; y < this.height; y++) {
                for (int i = 0; i < this.width; i++) {
                    // Flag 18 also sends each change to clients.
                    this.level.m_7731_(this.bottomLeft.m_6630_(y).m_5484_(this.right, i), state, 18);
                }
            }
        }
    }
}
