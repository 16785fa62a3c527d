// Stand-in for Minecraft's AnimationUtils: shared arm poses (reaching arms, idle arm bob).
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;

public class AnimationUtils {
    /** animateZombieArms: both arms reach forward (higher when aggressive) and dip while an attack swings */
    public static void m_102102_(ModelPart leftArm, ModelPart rightArm, boolean aggressive, float attackTime, float ageInTicks) {
        float reach = -(float) Math.PI / (aggressive ? 1.5F : 2.25F);
        float swing = (float) Math.sin(attackTime * Math.PI);
        for (ModelPart arm : new ModelPart[]{leftArm, rightArm}) {
            arm.f_104203_ = reach + swing * 1.2F;
            arm.f_104205_ = 0.0F;
        }
        rightArm.f_104204_ = -0.1F + swing * 0.6F;
        leftArm.f_104204_ = 0.1F - swing * 0.6F;
        m_102082_(rightArm, leftArm, ageInTicks);
    }

    /** bobArms: a slow sway of both arms over time, mirrored */
    public static void m_102082_(ModelPart rightArm, ModelPart leftArm, float ageInTicks) {
        float roll = (float) Math.cos(ageInTicks * 0.09F) * 0.05F + 0.05F;
        float pitch = (float) Math.sin(ageInTicks * 0.067F) * 0.05F;
        rightArm.f_104205_ += roll;
        leftArm.f_104205_ -= roll;
        rightArm.f_104203_ += pitch;
        leftArm.f_104203_ -= pitch;
    }
}
