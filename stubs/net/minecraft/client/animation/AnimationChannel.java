// Stand-in for Minecraft's AnimationChannel: keyframes that move one property (position or angles) of a part.
package net.minecraft.client.animation;

import org.joml.Vector3f;

import net.minecraft.client.model.geom.ModelPart;

public record AnimationChannel(Target target, Keyframe... keyframes) {
    public interface Target {
        void apply(ModelPart part, Vector3f value);
    }

    /** Blends from one keyframe's value to the next one's by alpha (0 to 1). */
    public interface Interpolation {
        Vector3f apply(Vector3f dest, float alpha, Keyframe from, Keyframe to);
    }

    public static class Targets {
        /** POSITION */
        public static final Target f_232250_ = ModelPart::offsetPos;
        /** ROTATION */
        public static final Target f_232251_ = ModelPart::offsetRotation;
    }

    public static class Interpolations {
        /** LINEAR */
        public static final Interpolation f_232229_ = (dest, alpha, from, to) -> from.target().lerp(to.target(), alpha, dest);
        /** CATMULLROM; here a straight blend as well */
        public static final Interpolation f_232230_ = f_232229_;
    }
}
