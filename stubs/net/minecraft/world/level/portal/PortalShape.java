// Stand-in for Minecraft's PortalShape: where in a portal an entity stands, and where it comes out of another.
package net.minecraft.world.level.portal;

import net.minecraft.BlockUtil;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.phys.Vec3;

public class PortalShape {
    /** getRelativePosition: fraction along the portal's width and height, and the offset across it */
    public static Vec3 m_77738_(BlockUtil.FoundRectangle rect, Direction.Axis axis, Vec3 pos, EntityDimensions dimensions) {
        boolean x = axis == Direction.Axis.X;
        double along = ((x ? pos.f_82479_ : pos.f_82481_) - (x ? rect.minCorner.m_123341_() : rect.minCorner.m_123343_())) / rect.axis1Size;
        double up = (pos.f_82480_ - rect.minCorner.m_123342_()) / rect.axis2Size;
        double across = (x ? pos.f_82481_ - rect.minCorner.m_123343_() : pos.f_82479_ - rect.minCorner.m_123341_()) - 0.5D;
        return new Vec3(Mth.m_14008_(along, 0.0D, 1.0D), Mth.m_14008_(up, 0.0D, 1.0D), across);
    }

    /** createPortalInfo: the same relative spot in the destination portal */
    public static PortalInfo m_257966_(ServerLevel level, BlockUtil.FoundRectangle rect, Direction.Axis axis, Vec3 relative, Entity entity, Vec3 speed, float yRot, float xRot) {
        boolean x = axis == Direction.Axis.X;
        double along = relative.f_82479_ * rect.axis1Size;
        double across = 0.5D + relative.f_82481_;
        Vec3 pos = new Vec3(rect.minCorner.m_123341_() + (x ? along : across), rect.minCorner.m_123342_() + relative.f_82480_ * rect.axis2Size,
                rect.minCorner.m_123343_() + (x ? across : along));
        return new PortalInfo(pos, speed, yRot, xRot);
    }
}
