// Stand-in for Minecraft's HierarchicalModel: a model that is one part tree under a root, animated by keyframes.
package net.minecraft.client.model;

import java.util.Optional;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.KeyframeAnimations;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;

public abstract class HierarchicalModel<E extends Entity> extends EntityModel<E> {
    /** root */
    public abstract ModelPart m_142109_();

    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer consumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        m_142109_().render(poseStack, consumer, packedLight, packedOverlay, red, green, blue, alpha);
    }

    public Optional<ModelPart> getAnyDescendantWithName(String name) {
        return m_142109_().m_171331_().filter(part -> part.hasChild(name)).findFirst().map(part -> part.m_171324_(name));
    }

    /** animate: poses the parts as the definition has them at the state's running time */
    protected void m_233381_(AnimationState state, AnimationDefinition definition, float ageInTicks) {
        if (state.isStarted()) KeyframeAnimations.animate(this, definition, state.elapsedSeconds(ageInTicks), 1.0F);
    }
}
