// Stand-in for Minecraft's ModelPart: a tree of boxes with a real pose; drawing hands each box's corners to the buffer.
package net.minecraft.client.model.geom;

import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.stream.Stream;

import org.joml.Matrix4f;
import org.joml.Quaternionf;
import org.joml.Vector3f;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

public final class ModelPart {
    /** x, y, z: the pivot, in sixteenths of a block */
    public float f_104200_, f_104201_, f_104202_;
    /** xRot, yRot, zRot, in radians */
    public float f_104203_, f_104204_, f_104205_;
    public float xScale = 1.0F, yScale = 1.0F, zScale = 1.0F;
    /** visible */
    public boolean f_104207_ = true;
    private final List<Cube> cubes;
    private final Map<String, ModelPart> children;
    private PartPose initialPose = PartPose.f_171404_;

    public ModelPart(List<Cube> cubes, Map<String, ModelPart> children) {
        this.cubes = cubes;
        this.children = children;
    }

    /** getChild */
    public ModelPart m_171324_(String name) {
        ModelPart child = children.get(name);
        if (child == null) throw new NoSuchElementException("Can't find part " + name);
        return child;
    }

    public boolean hasChild(String name) {
        return children.containsKey(name);
    }

    /** getAllParts: this part and all below it */
    public Stream<ModelPart> m_171331_() {
        return Stream.concat(Stream.of(this), children.values().stream().flatMap(ModelPart::m_171331_));
    }

    public void setInitialPose(PartPose pose) {
        initialPose = pose;
        loadPose(pose);
    }

    public void loadPose(PartPose pose) {
        f_104200_ = pose.x();
        f_104201_ = pose.y();
        f_104202_ = pose.z();
        f_104203_ = pose.xRot();
        f_104204_ = pose.yRot();
        f_104205_ = pose.zRot();
        xScale = yScale = zScale = 1.0F;
    }

    /** resetPose */
    public void m_233569_() {
        loadPose(initialPose);
    }

    /** copyFrom: takes the other part's position and angles */
    public void m_104315_(ModelPart other) {
        f_104200_ = other.f_104200_;
        f_104201_ = other.f_104201_;
        f_104202_ = other.f_104202_;
        f_104203_ = other.f_104203_;
        f_104204_ = other.f_104204_;
        f_104205_ = other.f_104205_;
        xScale = other.xScale;
        yScale = other.yScale;
        zScale = other.zScale;
    }

    public void offsetPos(Vector3f offset) {
        f_104200_ += offset.x();
        f_104201_ += offset.y();
        f_104202_ += offset.z();
    }

    public void offsetRotation(Vector3f offset) {
        f_104203_ += offset.x();
        f_104204_ += offset.y();
        f_104205_ += offset.z();
    }

    /** translateAndRotate: moves the pose to this part's pivot and turns it by its angles */
    public void m_104299_(PoseStack poseStack) {
        poseStack.m_252880_(f_104200_ / 16.0F, f_104201_ / 16.0F, f_104202_ / 16.0F);
        if (f_104203_ != 0 || f_104204_ != 0 || f_104205_ != 0) {
            poseStack.m_252781_(new Quaternionf().rotationZYX(f_104205_, f_104204_, f_104203_));
        }
        if (xScale != 1 || yScale != 1 || zScale != 1) poseStack.m_85841_(xScale, yScale, zScale);
    }

    public void render(PoseStack poseStack, VertexConsumer consumer, int packedLight, int packedOverlay) {
        render(poseStack, consumer, packedLight, packedOverlay, 1.0F, 1.0F, 1.0F, 1.0F);
    }

    /** Draws the visible boxes of this part and its children: each box corner goes to the buffer, placed by the pose. */
    public void render(PoseStack poseStack, VertexConsumer consumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        if (!f_104207_ || cubes.isEmpty() && children.isEmpty()) return;
        poseStack.m_85836_();
        m_104299_(poseStack);
        Matrix4f pose = poseStack.m_85850_().m_252922_();
        for (Cube cube : cubes) {
            for (int corner = 0; corner < 8; corner++) {
                float x = (corner & 1) == 0 ? cube.minX : cube.maxX;
                float y = (corner & 2) == 0 ? cube.minY : cube.maxY;
                float z = (corner & 4) == 0 ? cube.minZ : cube.maxZ;
                consumer.m_252986_(pose, x / 16.0F, y / 16.0F, z / 16.0F).m_85950_(red, green, blue, alpha).m_5752_();
            }
        }
        for (ModelPart child : children.values()) child.render(poseStack, consumer, packedLight, packedOverlay, red, green, blue, alpha);
        poseStack.m_85849_();
    }

    /** A box, from its low corner to its high corner, with its texture offset. */
    public record Cube(int u, int v, float minX, float minY, float minZ, float maxX, float maxY, float maxZ) {
    }
}
