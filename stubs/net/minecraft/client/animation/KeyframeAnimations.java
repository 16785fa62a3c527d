// Stand-in for Minecraft's KeyframeAnimations: keyframe values, and applying a definition to a model at a time.
package net.minecraft.client.animation;

import java.util.List;
import java.util.Map;

import org.joml.Vector3f;

import net.minecraft.client.model.HierarchicalModel;

public class KeyframeAnimations {
    /** posVec: a position offset; the model's y axis points down */
    public static Vector3f m_253126_(float x, float y, float z) {
        return new Vector3f(x, -y, z);
    }

    /** degreeVec: angles in degrees, as radians */
    public static Vector3f m_253186_(float x, float y, float z) {
        return new Vector3f(x, y, z).mul((float) Math.PI / 180F);
    }

    /** Offsets every named part by its channels' values at the given time, blended between the keyframes around it. */
    public static void animate(HierarchicalModel<?> model, AnimationDefinition definition, float seconds, float scale) {
        float time = definition.looping() && definition.lengthInSeconds() > 0 ? seconds % definition.lengthInSeconds() : seconds;
        for (Map.Entry<String, List<AnimationChannel>> bone : definition.boneAnimations().entrySet()) {
            model.getAnyDescendantWithName(bone.getKey()).ifPresent(part -> {
                for (AnimationChannel channel : bone.getValue()) {
                    Keyframe[] keyframes = channel.keyframes();
                    int next = 0;
                    while (next < keyframes.length - 1 && keyframes[next].timestamp() < time) next++;
                    int from = Math.max(0, next - 1);
                    float span = keyframes[next].timestamp() - keyframes[from].timestamp();
                    float alpha = span > 0 ? Math.min(1.0F, Math.max(0.0F, (time - keyframes[from].timestamp()) / span)) : 1.0F;
                    Vector3f value = keyframes[next].interpolation().apply(new Vector3f(), alpha, keyframes[from], keyframes[next]);
                    channel.target().apply(part, value.mul(scale));
                }
            });
        }
    }
}
