/*
 * Defines two fixed keyframe animations for a model with nine named parts: a long FLOATING cycle
 * and a short JUMP. Each field is built once when the class loads and is only read afterwards.
 * Both use the same recipe: start a builder with a length in seconds, add one AnimationChannel per
 * part name, and finish with m_232282_(), which returns the stored AnimationDefinition. "root" is
 * keyed with m_253126_ vectors under target f_232250_, while ear0, ear1 and leg0 to leg5 use
 * m_253186_ vectors under f_232251_. Every keyframe in both definitions uses f_232229_, and JUMP's
 * closing values equal FLOATING's opening ones.
 */
package net.jaltalix.otherworld.client.animation;

import net.minecraft.client.animation.AnimationChannel;
import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.Keyframe;
import net.minecraft.client.animation.KeyframeAnimations;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Forge's Dist.CLIENT marker puts this class and its two definitions on the client side, so code
 * that also runs on a dedicated server must not reference them.
 */
@OnlyIn(Dist.CLIENT)
public class PhlympAnimation {
    /**
     * The builder length of 4.25 equals the last key time for root and both ears, but every leg's
     * last key is at 4.0. This chain also calls m_232274_(), which JUMP's does not. Root
     * alternates its second component between 2.0 and 1.0, starting at 0.125 rather than 0. The
     * ear values mirror each other, 15/-25 against -15/25, and their final gap of 3.0 to 4.25 is
     * 1.25, longer than the earlier gaps of 1.0. Leg keys fall at 0, 0.875, 2, 3 and 4. On leg0
     * only the first component moves, from 10.02 to -24.98, a span of 35.
     */
    public static final AnimationDefinition FLOATING = AnimationDefinition.Builder.m_232275_(4.25f).m_232274_()
            .m_232279_("root", new AnimationChannel(AnimationChannel.Targets.f_232250_,
                    new Keyframe(0.125f, KeyframeAnimations.m_253126_(0.0f, 2.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(1.0416766f, KeyframeAnimations.m_253126_(0.0f, 1.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(2.125f, KeyframeAnimations.m_253126_(0.0f, 2.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(3.125f, KeyframeAnimations.m_253126_(0.0f, 1.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(4.25f, KeyframeAnimations.m_253126_(0.0f, 2.0f, 0.0f), AnimationChannel.Interpolations.f_232229_)))
            .m_232279_("ear0", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                    new Keyframe(0.0f, KeyframeAnimations.m_253186_(0.0f, 0.0f, 15.0f), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(1.0f, KeyframeAnimations.m_253186_(0.0f, 0.0f, -25.0f), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(2.0f, KeyframeAnimations.m_253186_(0.0f, 0.0f, 15.0f), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(3.0f, KeyframeAnimations.m_253186_(0.0f, 0.0f, -25.0f), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(4.25f, KeyframeAnimations.m_253186_(0.0f, 0.0f, 15.0f), AnimationChannel.Interpolations.f_232229_)))
            .m_232279_("ear1", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                    new Keyframe(0.0f, KeyframeAnimations.m_253186_(0.0f, 0.0f, -15.0f), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(1.0f, KeyframeAnimations.m_253186_(0.0f, 0.0f, 25.0f), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(2.0f, KeyframeAnimations.m_253186_(0.0f, 0.0f, -15.0f), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(3.0f, KeyframeAnimations.m_253186_(0.0f, 0.0f, 25.0f), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(4.25f, KeyframeAnimations.m_253186_(0.0f, 0.0f, -15.0f), AnimationChannel.Interpolations.f_232229_)))
            .m_232279_("leg0", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                    new Keyframe(0.0f, KeyframeAnimations.m_253186_(10.02f, 1.06f, 2.27f), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(0.875f, KeyframeAnimations.m_253186_(-24.98f, 1.06f, 2.27f), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(2.0f, KeyframeAnimations.m_253186_(10.02f, 1.06f, 2.27f), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(3.0f, KeyframeAnimations.m_253186_(-24.98f, 1.06f, 2.27f), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(4.0f, KeyframeAnimations.m_253186_(10.02f, 1.06f, 2.27f), AnimationChannel.Interpolations.f_232229_)))
            .m_232279_("leg1", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                    new Keyframe(0.0f, KeyframeAnimations.m_253186_(2.52f, -0.85f, -2.35f), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(0.875f, KeyframeAnimations.m_253186_(-19.98f, -0.85f, -2.35f), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(2.0f, KeyframeAnimations.m_253186_(2.52f, -0.85f, -2.35f), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(3.0f, KeyframeAnimations.m_253186_(-19.98f, -0.85f, -2.35f), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(4.0f, KeyframeAnimations.m_253186_(2.52f, -0.85f, -2.35f), AnimationChannel.Interpolations.f_232229_)))
            .m_232279_("leg2", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                    new Keyframe(0.0f, KeyframeAnimations.m_253186_(2.5f, 0.0f, -7.5f), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(0.875f, KeyframeAnimations.m_253186_(0.0f, 0.0f, 10.0f), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(2.0f, KeyframeAnimations.m_253186_(2.5f, 0.0f, -7.5f), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(3.0f, KeyframeAnimations.m_253186_(0.0f, 0.0f, 10.0f), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(4.0f, KeyframeAnimations.m_253186_(2.5f, 0.0f, -7.5f), AnimationChannel.Interpolations.f_232229_)))
            .m_232279_("leg3", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                    new Keyframe(0.0f, KeyframeAnimations.m_253186_(0.0f, 0.0f, 10.0f), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(0.875f, KeyframeAnimations.m_253186_(0.0f, 0.0f, -10.0f), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(2.0f, KeyframeAnimations.m_253186_(0.0f, 0.0f, 10.0f), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(3.0f, KeyframeAnimations.m_253186_(0.0f, 0.0f, -10.0f), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(4.0f, KeyframeAnimations.m_253186_(0.0f, 0.0f, 10.0f), AnimationChannel.Interpolations.f_232229_)))
            .m_232279_("leg4", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                    new Keyframe(0.0f, KeyframeAnimations.m_253186_(-7.57f, -1.71f, 4.7f), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(0.875f, KeyframeAnimations.m_253186_(19.93f, -1.71f, 4.7f), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(2.0f, KeyframeAnimations.m_253186_(-7.57f, -1.71f, 4.7f), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(3.0f, KeyframeAnimations.m_253186_(19.93f, -1.71f, 4.7f), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(4.0f, KeyframeAnimations.m_253186_(-7.57f, -1.71f, 4.7f), AnimationChannel.Interpolations.f_232229_)))
            .m_232279_("leg5", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                    new Keyframe(0.0f, KeyframeAnimations.m_253186_(-5.08f, 2.11f, -4.53f), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(0.875f, KeyframeAnimations.m_253186_(24.92f, 2.11f, -4.53f), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(2.0f, KeyframeAnimations.m_253186_(-5.08f, 2.11f, -4.53f), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(3.0f, KeyframeAnimations.m_253186_(24.92f, 2.11f, -4.53f), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(4.0f, KeyframeAnimations.m_253186_(-5.08f, 2.11f, -4.53f), AnimationChannel.Interpolations.f_232229_)))
            .m_232282_();
    /**
     * Each channel has only two keys, at 0 and 0.375, so the last 0.25 of the 0.625 length has no
     * key. Every part starts at the value FLOATING gives it at its second key and ends at
     * FLOATING's first-key value. For example, leg0 goes from -24.98 to 10.02, ear0 from -25 to
     * 15, and root from 1.0 to 2.0. JUMP therefore finishes on FLOATING's opening pose, so editing
     * FLOATING's first keys means editing these end values too. Unlike FLOATING, this chain has no
     * m_232274_() call before m_232282_().
     */
    public static final AnimationDefinition JUMP = AnimationDefinition.Builder.m_232275_(0.625f)
            .m_232279_("root", new AnimationChannel(AnimationChannel.Targets.f_232250_,
                    new Keyframe(0.0f, KeyframeAnimations.m_253126_(0.0f, 1.0f, 0.0f), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(0.375f, KeyframeAnimations.m_253126_(0.0f, 2.0f, 0.0f), AnimationChannel.Interpolations.f_232229_)))
            .m_232279_("ear0", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                    new Keyframe(0.0f, KeyframeAnimations.m_253186_(0.0f, 0.0f, -25.0f), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(0.375f, KeyframeAnimations.m_253186_(0.0f, 0.0f, 15.0f), AnimationChannel.Interpolations.f_232229_)))
            .m_232279_("ear1", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                    new Keyframe(0.0f, KeyframeAnimations.m_253186_(0.0f, 0.0f, 25.0f), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(0.375f, KeyframeAnimations.m_253186_(0.0f, 0.0f, -15.0f), AnimationChannel.Interpolations.f_232229_)))
            .m_232279_("leg0", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                    new Keyframe(0.0f, KeyframeAnimations.m_253186_(-24.98f, 1.06f, 2.27f), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(0.375f, KeyframeAnimations.m_253186_(10.02f, 1.06f, 2.27f), AnimationChannel.Interpolations.f_232229_)))
            .m_232279_("leg1", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                    new Keyframe(0.0f, KeyframeAnimations.m_253186_(-19.98f, -0.85f, -2.35f), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(0.375f, KeyframeAnimations.m_253186_(2.52f, -0.85f, -2.35f), AnimationChannel.Interpolations.f_232229_)))
            .m_232279_("leg2", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                    new Keyframe(0.0f, KeyframeAnimations.m_253186_(0.0f, 0.0f, 10.0f), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(0.375f, KeyframeAnimations.m_253186_(2.5f, 0.0f, -7.5f), AnimationChannel.Interpolations.f_232229_)))
            .m_232279_("leg3", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                    new Keyframe(0.0f, KeyframeAnimations.m_253186_(0.0f, 0.0f, -10.0f), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(0.375f, KeyframeAnimations.m_253186_(0.0f, 0.0f, 10.0f), AnimationChannel.Interpolations.f_232229_)))
            .m_232279_("leg4", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                    new Keyframe(0.0f, KeyframeAnimations.m_253186_(19.93f, -1.71f, 4.7f), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(0.375f, KeyframeAnimations.m_253186_(-7.57f, -1.71f, 4.7f), AnimationChannel.Interpolations.f_232229_)))
            .m_232279_("leg5", new AnimationChannel(AnimationChannel.Targets.f_232251_,
                    new Keyframe(0.0f, KeyframeAnimations.m_253186_(24.92f, 2.11f, -4.53f), AnimationChannel.Interpolations.f_232229_),
                    new Keyframe(0.375f, KeyframeAnimations.m_253186_(-5.08f, 2.11f, -4.53f), AnimationChannel.Interpolations.f_232229_)))
            .m_232282_();
}
