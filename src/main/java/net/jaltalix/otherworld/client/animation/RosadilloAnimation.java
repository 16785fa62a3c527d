/*
 * Defines five keyframe animation definitions for one creature model, each a public static final
 * field built by one chained builder expression. Each expression pairs model part names (shell,
 * head, jaw1, body, leg0 to leg3, tail0, tail1, tail, ear0, ear1) with AnimationChannel instances.
 * CURL moves parts from near-zero offsets to a set of final values, IN_SHELL repeats those final
 * values, and UNCURL starts from them and returns to CURL's starting values. IDLE and WALK are
 * separate cycles. Because these shared values are copied literals rather than shared constants,
 * editing one definition means editing its partners in step.
 */
package net.jaltalix.otherworld.client.animation;

import net.minecraft.client.animation.AnimationChannel;
import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.Keyframe;
import net.minecraft.client.animation.KeyframeAnimations;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class RosadilloAnimation {

    /**
     * Every channel here uses f_232229_. The last keyframes sit at 1.68, while m_232275_ receives
     * 1.8. For example, shell's f_232250_ channel steps from (0,0,0) at 0.0 to (0,-7,-3) at 1.68,
     * and its f_232251_ channel goes 2.5, 0, 12.5, 25 on x. Some channels have no key at 0.0:
     * shell's rotation starts at 0.48, the legs at 0.24, tail1 at 0.68, and tail's single
     * f_232250_ key sits at 1.64. The final values are repeated verbatim as IN_SHELL's values and
     * UNCURL's first keys: shell (0,-7,-3) and 25, head (0,-4,6) and 7.5, body -4, and both
     * three-axis tail rotations.
     */
    public static final AnimationDefinition ROSADILLO_CURL = AnimationDefinition.Builder.m_232275_(1.8F)
            .m_232279_("shell",
                    new AnimationChannel(AnimationChannel.Targets.f_232250_,
                            new Keyframe(0.0F, KeyframeAnimations.m_253126_(0, 0.0F, 0), AnimationChannel.Interpolations.f_232229_),
                            new Keyframe(0.24F, KeyframeAnimations.m_253126_(0.0F, -1.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
                            new Keyframe(0.48F, KeyframeAnimations.m_253126_(0.0F, -2.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
                            new Keyframe(0.56F, KeyframeAnimations.m_253126_(0.0F, -3.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
                            new Keyframe(0.92F, KeyframeAnimations.m_253126_(0.0F, -3.0F, -1.0F), AnimationChannel.Interpolations.f_232229_),
                            new Keyframe(1.36F, KeyframeAnimations.m_253126_(0.0F, -5.0F, -3.0F), AnimationChannel.Interpolations.f_232229_),
                            new Keyframe(1.68F, KeyframeAnimations.m_253126_(0.0F, -7.0F, -3.0F), AnimationChannel.Interpolations.f_232229_)
                    ))
            .m_232279_("shell",
                    new AnimationChannel(AnimationChannel.Targets.f_232251_,
                            new Keyframe(0.48F, KeyframeAnimations.m_253186_(2.5F, 0F, 0F), AnimationChannel.Interpolations.f_232229_),
                            new Keyframe(0.72F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232229_),
                            new Keyframe(1.36F, KeyframeAnimations.m_253186_(12.5F, 0F, 0F), AnimationChannel.Interpolations.f_232229_),
                            new Keyframe(1.68F, KeyframeAnimations.m_253186_(25F, 0F, 0F), AnimationChannel.Interpolations.f_232229_)
                    ))

            .m_232279_("head",
                    new AnimationChannel(AnimationChannel.Targets.f_232250_,
                            new Keyframe(0.0F, KeyframeAnimations.m_253126_(0, 1.0F, 0), AnimationChannel.Interpolations.f_232229_),
                            new Keyframe(0.24F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 0.0F), AnimationChannel.Interpolations.f_232229_),
                            new Keyframe(0.6F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 1.0F), AnimationChannel.Interpolations.f_232229_),
                            new Keyframe(0.96F, KeyframeAnimations.m_253126_(0.0F, 0.0F, 2.0F), AnimationChannel.Interpolations.f_232229_),
                            new Keyframe(1.36F, KeyframeAnimations.m_253126_(0.0F, -2.0F, 3.0F), AnimationChannel.Interpolations.f_232229_),
                            new Keyframe(1.68F, KeyframeAnimations.m_253126_(0.0F, -4.0F, 6.0F), AnimationChannel.Interpolations.f_232229_)
                    ))
            .m_232279_("head",
                    new AnimationChannel(AnimationChannel.Targets.f_232251_,
                            new Keyframe(0.0F, KeyframeAnimations.m_253186_(5F, 0F, 0F), AnimationChannel.Interpolations.f_232229_),
                            new Keyframe(0.24F, KeyframeAnimations.m_253186_(5F, 0F, 0F), AnimationChannel.Interpolations.f_232229_),
                            new Keyframe(0.72F, KeyframeAnimations.m_253186_(35F, 0F, 0F), AnimationChannel.Interpolations.f_232229_),
                            new Keyframe(0.8F, KeyframeAnimations.m_253186_(35F, 0F, 0F), AnimationChannel.Interpolations.f_232229_),
                            new Keyframe(1.68F, KeyframeAnimations.m_253186_(7.5F, 0F, 0F), AnimationChannel.Interpolations.f_232229_)
                    ))

            .m_232279_("jaw1",
                    new AnimationChannel(AnimationChannel.Targets.f_232251_,
                            new Keyframe(0.0F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232229_),
                            new Keyframe(0.4F, KeyframeAnimations.m_253186_(5F, 0F, 0F), AnimationChannel.Interpolations.f_232229_),
                            new Keyframe(0.84F, KeyframeAnimations.m_253186_(0, 0F, 0F), AnimationChannel.Interpolations.f_232229_)
                    ))

            .m_232279_("body",
                    new AnimationChannel(AnimationChannel.Targets.f_232250_,
                            new Keyframe(0.0F, KeyframeAnimations.m_253126_(0, -1F, 0F), AnimationChannel.Interpolations.f_232229_),
                            new Keyframe(1.36F, KeyframeAnimations.m_253126_(0, -3F, 0F), AnimationChannel.Interpolations.f_232229_),
                            new Keyframe(1.68F, KeyframeAnimations.m_253126_(0, -4F, 0F), AnimationChannel.Interpolations.f_232229_)
                    ))
            .m_232279_("body",
                    new AnimationChannel(AnimationChannel.Targets.f_232251_,
                            new Keyframe(0.0F, KeyframeAnimations.m_253186_(2.5F, 0F, 0F), AnimationChannel.Interpolations.f_232229_),
                            new Keyframe(0.24F, KeyframeAnimations.m_253186_(-2.5F, 0F, 0F), AnimationChannel.Interpolations.f_232229_),
                            new Keyframe(0.72F, KeyframeAnimations.m_253186_(-17.5F, 0F, 0F), AnimationChannel.Interpolations.f_232229_),
                            new Keyframe(1.36F, KeyframeAnimations.m_253186_(2.5F, 0F, 0F), AnimationChannel.Interpolations.f_232229_)
                    ))

            .m_232279_("leg0",
                    new AnimationChannel(AnimationChannel.Targets.f_232251_,
                            new Keyframe(0.24F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232229_),
                            new Keyframe(0.48F, KeyframeAnimations.m_253186_(-10F, 0F, 0F), AnimationChannel.Interpolations.f_232229_),
                            new Keyframe(0.8F, KeyframeAnimations.m_253186_(22.5F, 0F, 0F), AnimationChannel.Interpolations.f_232229_)

                    ))
            .m_232279_("leg1",
                    new AnimationChannel(AnimationChannel.Targets.f_232251_,
                            new Keyframe(0.24F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232229_),
                            new Keyframe(0.48F, KeyframeAnimations.m_253186_(-10F, 0F, 0F), AnimationChannel.Interpolations.f_232229_),
                            new Keyframe(0.8F, KeyframeAnimations.m_253186_(22.5F, 0F, 0F), AnimationChannel.Interpolations.f_232229_)

                    ))
            .m_232279_("leg2",
                    new AnimationChannel(AnimationChannel.Targets.f_232250_,
                            new Keyframe(0.24F, KeyframeAnimations.m_253126_(0, 0F, 0F), AnimationChannel.Interpolations.f_232229_),
                            new Keyframe(0.48F, KeyframeAnimations.m_253126_(0, -1F, 0F), AnimationChannel.Interpolations.f_232229_)

                    ))
            .m_232279_("leg2",
                    new AnimationChannel(AnimationChannel.Targets.f_232251_,
                            new Keyframe(0.24F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232229_),
                            new Keyframe(0.6F, KeyframeAnimations.m_253186_(-45F, 0F, 0F), AnimationChannel.Interpolations.f_232229_)

                    ))
            .m_232279_("leg3",
                    new AnimationChannel(AnimationChannel.Targets.f_232250_,
                            new Keyframe(0.24F, KeyframeAnimations.m_253126_(0, 0F, 0F), AnimationChannel.Interpolations.f_232229_),
                            new Keyframe(0.48F, KeyframeAnimations.m_253126_(0, -1F, 0F), AnimationChannel.Interpolations.f_232229_)

                    ))
            .m_232279_("leg3",
                    new AnimationChannel(AnimationChannel.Targets.f_232251_,
                            new Keyframe(0.24F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232229_),
                            new Keyframe(0.6F, KeyframeAnimations.m_253186_(-47.5F, 0F, 0F), AnimationChannel.Interpolations.f_232229_)

                    ))

            .m_232279_("tail0",
                    new AnimationChannel(AnimationChannel.Targets.f_232251_,
                            new Keyframe(0.24F, KeyframeAnimations.m_253186_(0F, 0F, -0F), AnimationChannel.Interpolations.f_232229_),
                            new Keyframe(1.68F, KeyframeAnimations.m_253186_(0F, 0F, -0F), AnimationChannel.Interpolations.f_232229_)
                    ))
            .m_232279_("tail1",
                    new AnimationChannel(AnimationChannel.Targets.f_232251_,
                            new Keyframe(0.68F, KeyframeAnimations.m_253186_(-5F, 0F, 0F), AnimationChannel.Interpolations.f_232229_),
                            new Keyframe(1.68F, KeyframeAnimations.m_253186_(-26.522665F, -52.41077F, 9.586724F), AnimationChannel.Interpolations.f_232229_)
                    ))

            .m_232279_("tail",
                    new AnimationChannel(AnimationChannel.Targets.f_232250_,
                            new Keyframe(1.64F, KeyframeAnimations.m_253126_(0F, 1F, -2F), AnimationChannel.Interpolations.f_232229_)

                    ))
            .m_232279_("tail",
                    new AnimationChannel(AnimationChannel.Targets.f_232251_,
                            new Keyframe(0.0F, KeyframeAnimations.m_253186_(-5F, 0F, -0F), AnimationChannel.Interpolations.f_232229_),
                            new Keyframe(0.24F, KeyframeAnimations.m_253186_(15F, 0F, 0F), AnimationChannel.Interpolations.f_232229_),
                            new Keyframe(0.72F, KeyframeAnimations.m_253186_(27.5F, 0F, 0F), AnimationChannel.Interpolations.f_232229_),
                            new Keyframe(1.12F, KeyframeAnimations.m_253186_(7.5F, 0F, 0F), AnimationChannel.Interpolations.f_232229_),
                            new Keyframe(1.4F, KeyframeAnimations.m_253186_(65.82644F, -73.0716F, -71.8673F), AnimationChannel.Interpolations.f_232229_),
                            new Keyframe(1.68F, KeyframeAnimations.m_253186_(154.88702F, -42.543182F, -168.82933F), AnimationChannel.Interpolations.f_232229_)
                    ))
            .m_232282_();


    /**
     * Each channel's first key reuses CURL's final value and its last key reuses CURL's starting
     * value. So head position runs from (0,-4,6) back to (0,1,0), body position from -4 to -1, and
     * tail rotation from (154.88702,-42.543182,-168.82933) down to -5 on x. The timing is not a
     * mirror of CURL's times. CURL keys leg0 at 0.24, 0.48 and 0.8, but here leg0 keys at 0.88,
     * 1.2 and 1.44, so the legs move in the second half. tail's single f_232250_ key sits at 0.04
     * instead of 1.64. jaw1 has five keys peaking at 7.5, where CURL has three peaking at 5.
     */
    public static final AnimationDefinition ROSADILLO_UNCURL = AnimationDefinition.Builder.m_232275_(1.8F)
            .m_232279_("shell",
                    new AnimationChannel(AnimationChannel.Targets.f_232250_,
                            new Keyframe(0.0F, KeyframeAnimations.m_253126_(0, -7F, -3F), AnimationChannel.Interpolations.f_232229_),
                            new Keyframe(0.32F, KeyframeAnimations.m_253126_(0.0F, -5F, -3F), AnimationChannel.Interpolations.f_232229_),
                            new Keyframe(0.76F, KeyframeAnimations.m_253126_(0.0F, -3F, -1F), AnimationChannel.Interpolations.f_232229_),
                            new Keyframe(1.12F, KeyframeAnimations.m_253126_(0.0F, -3F, 0.0F), AnimationChannel.Interpolations.f_232229_),
                            new Keyframe(1.2F, KeyframeAnimations.m_253126_(0.0F, -2F, 0F), AnimationChannel.Interpolations.f_232229_),
                            new Keyframe(1.44F, KeyframeAnimations.m_253126_(0.0F, -1F, 0F), AnimationChannel.Interpolations.f_232229_),
                            new Keyframe(1.68F, KeyframeAnimations.m_253126_(0.0F, 0F, 0F), AnimationChannel.Interpolations.f_232229_)
                    ))
            .m_232279_("shell",
                    new AnimationChannel(AnimationChannel.Targets.f_232251_,
                            new Keyframe(0.0F, KeyframeAnimations.m_253186_(25F, 0F, 0F), AnimationChannel.Interpolations.f_232229_),
                            new Keyframe(0.32F, KeyframeAnimations.m_253186_(12.5F, 0F, 0F), AnimationChannel.Interpolations.f_232229_),
                            new Keyframe(0.96F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232229_),
                            new Keyframe(1.2F, KeyframeAnimations.m_253186_(2.5F, 0F, 0F), AnimationChannel.Interpolations.f_232229_)
                    ))

            .m_232279_("head",
                    new AnimationChannel(AnimationChannel.Targets.f_232250_,
                            new Keyframe(0.0F, KeyframeAnimations.m_253126_(0, -4F, 6F), AnimationChannel.Interpolations.f_232229_),
                            new Keyframe(0.32F, KeyframeAnimations.m_253126_(0.0F, -2F, 3F), AnimationChannel.Interpolations.f_232229_),
                            new Keyframe(0.72F, KeyframeAnimations.m_253126_(0.0F, 0F, 2F), AnimationChannel.Interpolations.f_232229_),
                            new Keyframe(1.08F, KeyframeAnimations.m_253126_(0.0F, 0F, 1F), AnimationChannel.Interpolations.f_232229_),
                            new Keyframe(1.44F, KeyframeAnimations.m_253126_(0.0F, 0F, 0F), AnimationChannel.Interpolations.f_232229_),
                            new Keyframe(1.68F, KeyframeAnimations.m_253126_(0.0F, 1F, 0F), AnimationChannel.Interpolations.f_232229_)
                    ))
            .m_232279_("head",
                    new AnimationChannel(AnimationChannel.Targets.f_232251_,
                            new Keyframe(0.0F, KeyframeAnimations.m_253186_(7.5F, 0F, 0F), AnimationChannel.Interpolations.f_232229_),
                            new Keyframe(0.88F, KeyframeAnimations.m_253186_(35F, 0F, 0F), AnimationChannel.Interpolations.f_232229_),
                            new Keyframe(0.96F, KeyframeAnimations.m_253186_(35F, 0F, 0F), AnimationChannel.Interpolations.f_232229_),
                            new Keyframe(1.44F, KeyframeAnimations.m_253186_(5F, 0F, 0F), AnimationChannel.Interpolations.f_232229_),
                            new Keyframe(1.68F, KeyframeAnimations.m_253186_(5F, 0F, 0F), AnimationChannel.Interpolations.f_232229_)
                    ))

            .m_232279_("body",
                    new AnimationChannel(AnimationChannel.Targets.f_232250_,
                            new Keyframe(0.0F, KeyframeAnimations.m_253126_(0, -4F, 0F), AnimationChannel.Interpolations.f_232229_),
                            new Keyframe(0.32F, KeyframeAnimations.m_253126_(0, -3F, 0F), AnimationChannel.Interpolations.f_232229_),
                            new Keyframe(1.68F, KeyframeAnimations.m_253126_(0, -1F, 0F), AnimationChannel.Interpolations.f_232229_)
                    ))
            .m_232279_("body",
                    new AnimationChannel(AnimationChannel.Targets.f_232251_,
                            new Keyframe(0.32F, KeyframeAnimations.m_253186_(2.5F, 0F, 0F), AnimationChannel.Interpolations.f_232229_),
                            new Keyframe(0.96F, KeyframeAnimations.m_253186_(-17.5F, 0F, 0F), AnimationChannel.Interpolations.f_232229_),
                            new Keyframe(1.44F, KeyframeAnimations.m_253186_(-2.5F, 0F, 0F), AnimationChannel.Interpolations.f_232229_),
                            new Keyframe(1.68F, KeyframeAnimations.m_253186_(2.5F, 0F, 0F), AnimationChannel.Interpolations.f_232229_)
                    ))


            .m_232279_("leg0",
                    new AnimationChannel(AnimationChannel.Targets.f_232251_,
                            new Keyframe(0.88F, KeyframeAnimations.m_253186_(22.5F, 0F, 0F), AnimationChannel.Interpolations.f_232229_),
                            new Keyframe(1.2F, KeyframeAnimations.m_253186_(-10F, 0F, 0F), AnimationChannel.Interpolations.f_232229_),
                            new Keyframe(1.44F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232229_)
                    ))
            .m_232279_("leg1",
                    new AnimationChannel(AnimationChannel.Targets.f_232251_,
                            new Keyframe(0.88F, KeyframeAnimations.m_253186_(22.5F, 0F, 0F), AnimationChannel.Interpolations.f_232229_),
                            new Keyframe(1.2F, KeyframeAnimations.m_253186_(-10F, 0F, 0F), AnimationChannel.Interpolations.f_232229_),
                            new Keyframe(1.44F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232229_)
                    ))

            .m_232279_("leg2",
                    new AnimationChannel(AnimationChannel.Targets.f_232250_,
                            new Keyframe(1.2F, KeyframeAnimations.m_253126_(0, -1F, 0F), AnimationChannel.Interpolations.f_232229_),
                            new Keyframe(1.44F, KeyframeAnimations.m_253126_(0, 0F, 0F), AnimationChannel.Interpolations.f_232229_)

                    ))
            .m_232279_("leg2",
                    new AnimationChannel(AnimationChannel.Targets.f_232251_,
                            new Keyframe(1.08F, KeyframeAnimations.m_253186_(-45F, 0F, 0F), AnimationChannel.Interpolations.f_232229_),
                            new Keyframe(1.44F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232229_)

                    ))
            .m_232279_("leg3",
                    new AnimationChannel(AnimationChannel.Targets.f_232250_,
                            new Keyframe(1.2F, KeyframeAnimations.m_253126_(0, -1F, 0F), AnimationChannel.Interpolations.f_232229_),
                            new Keyframe(1.44F, KeyframeAnimations.m_253126_(0, 0F, 0F), AnimationChannel.Interpolations.f_232229_)

                    ))
            .m_232279_("leg3",
                    new AnimationChannel(AnimationChannel.Targets.f_232251_,
                            new Keyframe(1.08F, KeyframeAnimations.m_253186_(-47.5F, 0F, 0F), AnimationChannel.Interpolations.f_232229_),
                            new Keyframe(1.44F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232229_)

                    ))

            .m_232279_("tail0",
                    new AnimationChannel(AnimationChannel.Targets.f_232251_,
                            new Keyframe(0.0F, KeyframeAnimations.m_253186_(0F, 0F, -0F), AnimationChannel.Interpolations.f_232229_),
                            new Keyframe(1.44F, KeyframeAnimations.m_253186_(0F, 0F, -0F), AnimationChannel.Interpolations.f_232229_)
                    ))

            .m_232279_("tail1",
                    new AnimationChannel(AnimationChannel.Targets.f_232251_,
                            new Keyframe(0.0F, KeyframeAnimations.m_253186_(-26.522665F, -52.41077F, 9.586724F), AnimationChannel.Interpolations.f_232229_),
                            new Keyframe(1.0F, KeyframeAnimations.m_253186_(-5F, 0F, 0F), AnimationChannel.Interpolations.f_232229_)
                    ))

            .m_232279_("tail",
                    new AnimationChannel(AnimationChannel.Targets.f_232250_,
                            new Keyframe(0.04F, KeyframeAnimations.m_253126_(0F, 1F, -2F), AnimationChannel.Interpolations.f_232229_)

                    ))
            .m_232279_("tail",
                    new AnimationChannel(AnimationChannel.Targets.f_232251_,
                            new Keyframe(0.0F, KeyframeAnimations.m_253186_(154.88702F, -42.543182F, -168.82933F), AnimationChannel.Interpolations.f_232229_),
                            new Keyframe(0.28F, KeyframeAnimations.m_253186_(65.82644F, -73.0716F, -71.8673F), AnimationChannel.Interpolations.f_232229_),
                            new Keyframe(0.56F, KeyframeAnimations.m_253186_(7.5F, 0F, 0F), AnimationChannel.Interpolations.f_232229_),
                            new Keyframe(0.96F, KeyframeAnimations.m_253186_(27.5F, 0F, 0F), AnimationChannel.Interpolations.f_232229_),
                            new Keyframe(1.44F, KeyframeAnimations.m_253186_(15F, 0F, 0F), AnimationChannel.Interpolations.f_232229_),
                            new Keyframe(1.68F, KeyframeAnimations.m_253186_(-5F, 0F, 0F), AnimationChannel.Interpolations.f_232229_)
                    ))

            .m_232279_("jaw1",
                    new AnimationChannel(AnimationChannel.Targets.f_232251_,
                            new Keyframe(0.0F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232229_),
                            new Keyframe(0.36F, KeyframeAnimations.m_253186_(7.5F, 0F, 0F), AnimationChannel.Interpolations.f_232229_),
                            new Keyframe(0.68F, KeyframeAnimations.m_253186_(5F, 0F, 0F), AnimationChannel.Interpolations.f_232229_),
                            new Keyframe(1.12F, KeyframeAnimations.m_253186_(2.5F, 0F, 0F), AnimationChannel.Interpolations.f_232229_),
                            new Keyframe(1.64F, KeyframeAnimations.m_253186_(0, 0F, 0F), AnimationChannel.Interpolations.f_232229_)
                    ))

            .m_232282_();

    /**
     * m_232275_ receives 0.28, and m_232274_ is called right after it, as in IDLE and WALK but not
     * in CURL or UNCURL. Each channel holds a single keyframe at 0.16, so there is nothing to
     * interpolate toward and the value stays fixed for the whole run. These values equal CURL's
     * last keys and UNCURL's first keys: shell (0,-7,-3) and 25, head (0,-4,6) and 7.5, body -4
     * and 2.5, tail1 and tail rotations, and tail position (0,1,-2). No channels are given for
     * jaw1 or leg0 to leg3, so changing how CURL leaves those parts has no counterpart here.
     */
    public static final AnimationDefinition ROSADILLO_IN_SHELL = AnimationDefinition.Builder.m_232275_(0.28F).m_232274_()
            .m_232279_("shell",
                    new AnimationChannel(AnimationChannel.Targets.f_232250_,
                            new Keyframe(0.16F, KeyframeAnimations.m_253126_(0, -7F, -3F), AnimationChannel.Interpolations.f_232229_)))

            .m_232279_("shell",
                    new AnimationChannel(AnimationChannel.Targets.f_232251_,
                            new Keyframe(0.16F, KeyframeAnimations.m_253186_(25F, 0F, 0F), AnimationChannel.Interpolations.f_232229_)

                    ))
            .m_232279_("head",
                    new AnimationChannel(AnimationChannel.Targets.f_232250_,
                            new Keyframe(0.16F, KeyframeAnimations.m_253126_(0, -4F, 6F), AnimationChannel.Interpolations.f_232229_)


                    ))
            .m_232279_("head",
                    new AnimationChannel(AnimationChannel.Targets.f_232251_,
                            new Keyframe(0.16F, KeyframeAnimations.m_253186_(7.5F, 0F, 0F), AnimationChannel.Interpolations.f_232229_)
                    ))
            .m_232279_("body",
                    new AnimationChannel(AnimationChannel.Targets.f_232250_,
                            new Keyframe(0.16F, KeyframeAnimations.m_253126_(0, -4F, 0F), AnimationChannel.Interpolations.f_232229_)
                    ))
            .m_232279_("body",
                    new AnimationChannel(AnimationChannel.Targets.f_232251_,
                            new Keyframe(0.16F, KeyframeAnimations.m_253186_(2.5F, 0F, 0F), AnimationChannel.Interpolations.f_232229_)
                    ))
            .m_232279_("tail0",
                    new AnimationChannel(AnimationChannel.Targets.f_232251_,
                            new Keyframe(0.16F, KeyframeAnimations.m_253186_(0F, 0F, -0F), AnimationChannel.Interpolations.f_232229_)
                    ))
            .m_232279_("tail1",
                    new AnimationChannel(AnimationChannel.Targets.f_232251_,
                            new Keyframe(0.16F, KeyframeAnimations.m_253186_(-26.522665F, -52.41077F, 9.586724F), AnimationChannel.Interpolations.f_232229_)
                    ))

            .m_232279_("tail",
                    new AnimationChannel(AnimationChannel.Targets.f_232250_,
                            new Keyframe(0.16F, KeyframeAnimations.m_253126_(0F, 1F, -2F), AnimationChannel.Interpolations.f_232229_)

                    ))
            .m_232279_("tail",
                    new AnimationChannel(AnimationChannel.Targets.f_232251_,
                            new Keyframe(0.16F, KeyframeAnimations.m_253186_(154.88702F, -42.543182F, -168.82933F), AnimationChannel.Interpolations.f_232229_)
                    ))


            .m_232282_();

    /**
     * The keys run to 13.28, the same value passed to m_232275_, and every channel with several
     * keys ends on the value it starts with. shell's y position, body's x and the x of tail and
     * tail1 move on nearly shared beats: at 0.4, 1.4, 2.4 and so on, shell goes to -1, body to -5
     * and both tail parts to 12.5. Each returns to zero about 0.6 later, and tail uses 10.56 where
     * shell and body use 10.6. head nods between 0 and 5, with two side turns: (4.41,15,5) at 2.0
     * and (3.15,-12.5,-5) at 8.68. ear0, ear1, leg0 to leg3 and shell's f_232251_ channel are zero
     * at every key, so they produce zero throughout. Most channels use f_232230_, but tail0's
     * single key uses f_232229_.
     */
    public static final AnimationDefinition ROSADILLO_IDLE = AnimationDefinition.Builder.m_232275_(13.28F).m_232274_()
            .m_232279_("shell",
                    new AnimationChannel(AnimationChannel.Targets.f_232250_,
                            new Keyframe(0.0F, KeyframeAnimations.m_253126_(0, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.4F, KeyframeAnimations.m_253126_(0, -1F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(1.0F, KeyframeAnimations.m_253126_(0, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(1.4F, KeyframeAnimations.m_253126_(0, -1F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(2.0F, KeyframeAnimations.m_253126_(0, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(2.4F, KeyframeAnimations.m_253126_(0, -1F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(2.92F, KeyframeAnimations.m_253126_(0, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(3.32F, KeyframeAnimations.m_253126_(0, -1F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(3.96F, KeyframeAnimations.m_253126_(0, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(4.36F, KeyframeAnimations.m_253126_(0, -1F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(4.96F, KeyframeAnimations.m_253126_(0, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(5.36F, KeyframeAnimations.m_253126_(0, -1F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(6.04F, KeyframeAnimations.m_253126_(0, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(6.36F, KeyframeAnimations.m_253126_(0, -1F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(7.04F, KeyframeAnimations.m_253126_(0, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(7.44F, KeyframeAnimations.m_253126_(0, -1F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(8.08F, KeyframeAnimations.m_253126_(0, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(8.48F, KeyframeAnimations.m_253126_(0, -1F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(9.12F, KeyframeAnimations.m_253126_(0, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(9.48F, KeyframeAnimations.m_253126_(0, -1F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(10.16F, KeyframeAnimations.m_253126_(0, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(10.6F, KeyframeAnimations.m_253126_(0, -1F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(11.24F, KeyframeAnimations.m_253126_(0, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(11.64F, KeyframeAnimations.m_253126_(0, -1F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(12.28F, KeyframeAnimations.m_253126_(0, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(12.68F, KeyframeAnimations.m_253126_(0, -1F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(13.28F, KeyframeAnimations.m_253126_(0, 0F, 0F), AnimationChannel.Interpolations.f_232230_)

                    ))
            .m_232279_("shell",
                    new AnimationChannel(AnimationChannel.Targets.f_232251_,
                            new Keyframe(0.0F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(1.0F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(2.0F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(2.92F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(3.96F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(4.96F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(6.04F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(7.04F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(8.08F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(9.12F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(10.16F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(11.24F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(12.28F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(13.28F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232230_)

                    ))
            .m_232279_("head",
                    new AnimationChannel(AnimationChannel.Targets.f_232251_,
                            new Keyframe(0.0F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.48F, KeyframeAnimations.m_253186_(5F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.96F, KeyframeAnimations.m_253186_(2.5F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(1.4F, KeyframeAnimations.m_253186_(5F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(2.0F, KeyframeAnimations.m_253186_(4.41F, 15F, 5F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(2.52F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(2.92F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(3.4F, KeyframeAnimations.m_253186_(5F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(3.96F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(4.44F, KeyframeAnimations.m_253186_(5F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(4.96F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(5.44F, KeyframeAnimations.m_253186_(5F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(6.04F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(6.44F, KeyframeAnimations.m_253186_(5F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(7.04F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(7.52F, KeyframeAnimations.m_253186_(5F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(8.08F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(8.68F, KeyframeAnimations.m_253186_(3.15F, -12.5F, -5F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(9.56F, KeyframeAnimations.m_253186_(5F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(10.16F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(10.64F, KeyframeAnimations.m_253186_(5F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(11.24F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(11.72F, KeyframeAnimations.m_253186_(5F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(12.28F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(12.76F, KeyframeAnimations.m_253186_(5F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(13.28F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232230_)
                    ))
            .m_232279_("ear0",
                    new AnimationChannel(AnimationChannel.Targets.f_232251_,
                            new Keyframe(0.0F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(1.0F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(2.92F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(3.96F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(4.96F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(6.04F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(7.04F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(8.08F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(9.12F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(10.16F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(11.24F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(12.28F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(13.28F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232230_)

                    ))
            .m_232279_("ear1",
                    new AnimationChannel(AnimationChannel.Targets.f_232251_,
                            new Keyframe(0.0F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(1.0F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(2.92F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(3.96F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(4.96F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(6.04F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(7.04F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(8.08F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(9.12F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(10.16F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(11.24F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(12.28F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(13.28F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232230_)

                    ))
            .m_232279_("body",
                    new AnimationChannel(AnimationChannel.Targets.f_232251_,
                            new Keyframe(0.0F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.4F, KeyframeAnimations.m_253186_(-5F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(1.0F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(1.4F, KeyframeAnimations.m_253186_(-5F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(2.0F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(2.4F, KeyframeAnimations.m_253186_(-5F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(2.92F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(3.32F, KeyframeAnimations.m_253186_(-5F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(3.96F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(4.36F, KeyframeAnimations.m_253186_(-5F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(4.96F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(5.36F, KeyframeAnimations.m_253186_(-5F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(6.04F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(6.36F, KeyframeAnimations.m_253186_(-5F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(7.04F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(7.44F, KeyframeAnimations.m_253186_(-5F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(8.08F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(8.48F, KeyframeAnimations.m_253186_(-5F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(9.12F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(9.48F, KeyframeAnimations.m_253186_(-5F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(10.16F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(10.6F, KeyframeAnimations.m_253186_(-5F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(11.24F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(11.64F, KeyframeAnimations.m_253186_(-5F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(12.28F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(12.68F, KeyframeAnimations.m_253186_(-5F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(13.28F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232230_)

                    ))

            .m_232279_("leg0",
                    new AnimationChannel(AnimationChannel.Targets.f_232251_,
                            new Keyframe(0.0F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(1.0F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(2.0F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(2.92F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(3.96F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(4.96F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(6.04F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(7.04F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(8.08F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(9.12F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(10.16F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(11.24F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(12.28F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(13.28F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232230_)

                    ))

            .m_232279_("leg1",
                    new AnimationChannel(AnimationChannel.Targets.f_232251_,
                            new Keyframe(0.0F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(1.0F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(2.0F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(2.92F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(3.96F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(4.96F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(6.04F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(7.04F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(8.08F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(9.12F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(10.16F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(11.24F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(12.28F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(13.28F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232230_)

                    ))

            .m_232279_("leg2",
                    new AnimationChannel(AnimationChannel.Targets.f_232251_,
                            new Keyframe(0.0F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(1.0F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(2.0F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(2.92F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(3.96F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(4.96F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(6.04F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(7.04F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(8.08F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(9.12F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(10.16F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(11.24F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(12.28F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(13.28F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232230_)

                    ))


            .m_232279_("leg3",
                    new AnimationChannel(AnimationChannel.Targets.f_232251_,
                            new Keyframe(0.0F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(1.0F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(2.0F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(2.92F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(3.96F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(4.96F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(6.04F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(7.04F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(8.08F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(9.12F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(10.16F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(11.24F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(12.28F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(13.28F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232230_)

                    ))

            .m_232279_("tail0",
                    new AnimationChannel(AnimationChannel.Targets.f_232251_,
                            new Keyframe(0.4F, KeyframeAnimations.m_253186_(0F, 0F, -0F), AnimationChannel.Interpolations.f_232229_)

                    ))


            .m_232279_("tail1",
                    new AnimationChannel(AnimationChannel.Targets.f_232251_,

                            new Keyframe(0.0F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.4F, KeyframeAnimations.m_253186_(12.5F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(1.0F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(1.4F, KeyframeAnimations.m_253186_(12.5F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(2.0F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(2.4F, KeyframeAnimations.m_253186_(12.5F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(2.92F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(3.32F, KeyframeAnimations.m_253186_(12.5F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(3.96F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(4.36F, KeyframeAnimations.m_253186_(12.5F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(4.96F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(5.36F, KeyframeAnimations.m_253186_(12.5F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(6.04F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(6.36F, KeyframeAnimations.m_253186_(12.5F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(7.04F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(7.44F, KeyframeAnimations.m_253186_(12.5F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(8.08F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(8.48F, KeyframeAnimations.m_253186_(12.5F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(9.12F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(9.48F, KeyframeAnimations.m_253186_(12.5F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(10.16F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(10.56F, KeyframeAnimations.m_253186_(12.5F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(11.24F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(11.64F, KeyframeAnimations.m_253186_(12.5F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(12.28F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(12.68F, KeyframeAnimations.m_253186_(12.5F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(13.28F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232230_)


                    ))


            .m_232279_("tail",
                    new AnimationChannel(AnimationChannel.Targets.f_232251_,

                            new Keyframe(0.0F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.4F, KeyframeAnimations.m_253186_(12.5F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(1.0F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(1.4F, KeyframeAnimations.m_253186_(12.5F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(2.0F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(2.4F, KeyframeAnimations.m_253186_(12.5F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(2.92F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(3.32F, KeyframeAnimations.m_253186_(12.5F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(3.96F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(4.36F, KeyframeAnimations.m_253186_(12.5F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(4.96F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(5.36F, KeyframeAnimations.m_253186_(12.5F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(6.04F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(6.36F, KeyframeAnimations.m_253186_(12.5F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(7.04F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(7.44F, KeyframeAnimations.m_253186_(12.5F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(8.08F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(8.48F, KeyframeAnimations.m_253186_(12.5F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(9.12F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(9.48F, KeyframeAnimations.m_253186_(12.5F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(10.16F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(10.56F, KeyframeAnimations.m_253186_(12.5F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(11.24F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(11.64F, KeyframeAnimations.m_253186_(12.5F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(12.28F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(12.68F, KeyframeAnimations.m_253186_(12.5F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(13.28F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232230_)


                    ))
            .m_232282_();


    /**
     * The keys run to 1.24, the value passed to m_232275_. Each channel's value at 1.24 matches
     * its value at 0: for example, shell's z goes -2.5, then 3.86 at 0.64, then back to -2.5, and
     * body goes (0.33,0,-2.17), then (0,0,2.5), then back. The legs move in two pairs with
     * identical keys: leg0 with leg3, where leg3 adds a zero key at 1.04, and leg1 with leg2. The
     * pairs are out of phase: leg0 reaches 20.36 at 0.28 while leg1 reaches it at 0.96, and leg0
     * starts at 2.5 while leg1 starts at -10. jaw1's last key is at 1.2, and it is zero like its
     * first. shell and head use f_232230_; the other channels use f_232229_.
     */
    public static final AnimationDefinition ROSADILLO_WALK = AnimationDefinition.Builder.m_232275_(1.24F).m_232274_()
            .m_232279_("shell",
                    new AnimationChannel(AnimationChannel.Targets.f_232250_,
                            new Keyframe(0F, KeyframeAnimations.m_253126_(0, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.64F, KeyframeAnimations.m_253126_(0, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(1.24F, KeyframeAnimations.m_253126_(0, 0F, 0F), AnimationChannel.Interpolations.f_232230_)

                    ))
            .m_232279_("shell",
                    new AnimationChannel(AnimationChannel.Targets.f_232251_,
                            new Keyframe(0F, KeyframeAnimations.m_253186_(0F, 0F, -2.5F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.64F, KeyframeAnimations.m_253186_(0F, 0F, 3.86F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(1.24F, KeyframeAnimations.m_253186_(0F, 0F, -2.5F), AnimationChannel.Interpolations.f_232230_)

                    ))

            .m_232279_("head",
                    new AnimationChannel(AnimationChannel.Targets.f_232251_,
                            new Keyframe(0F, KeyframeAnimations.m_253186_(0, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(0.6F, KeyframeAnimations.m_253186_(5F, 0F, 0F), AnimationChannel.Interpolations.f_232230_),
                            new Keyframe(1.24F, KeyframeAnimations.m_253186_(0, 0F, 0F), AnimationChannel.Interpolations.f_232230_)

                    ))

            .m_232279_("jaw1",
                    new AnimationChannel(AnimationChannel.Targets.f_232251_,
                            new Keyframe(0F, KeyframeAnimations.m_253186_(0, 0F, 0F), AnimationChannel.Interpolations.f_232229_),
                            new Keyframe(0.44F, KeyframeAnimations.m_253186_(9.64F, 0F, 0F), AnimationChannel.Interpolations.f_232229_),
                            new Keyframe(1.2F, KeyframeAnimations.m_253186_(0, 0F, 0F), AnimationChannel.Interpolations.f_232229_)
                    ))
            .m_232279_("body",
                    new AnimationChannel(AnimationChannel.Targets.f_232251_,
                            new Keyframe(0F, KeyframeAnimations.m_253186_(0.33F, 0F, -2.17F), AnimationChannel.Interpolations.f_232229_),
                            new Keyframe(0.64F, KeyframeAnimations.m_253186_(0, 0F, 2.5F), AnimationChannel.Interpolations.f_232229_),
                            new Keyframe(1.24F, KeyframeAnimations.m_253186_(0.33F, 0F, -2.17F), AnimationChannel.Interpolations.f_232229_)

                    ))
            .m_232279_("leg0",
                    new AnimationChannel(AnimationChannel.Targets.f_232250_,
                            new Keyframe(0F, KeyframeAnimations.m_253126_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232229_),
                            new Keyframe(0.16F, KeyframeAnimations.m_253126_(0F, 0F, 2F), AnimationChannel.Interpolations.f_232229_),
                            new Keyframe(0.6F, KeyframeAnimations.m_253126_(0F, 1F, 0F), AnimationChannel.Interpolations.f_232229_),
                            new Keyframe(0.92F, KeyframeAnimations.m_253126_(0F, 0F, -1F), AnimationChannel.Interpolations.f_232229_),
                            new Keyframe(1.24F, KeyframeAnimations.m_253126_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232229_)

                    ))
            .m_232279_("leg0",
                    new AnimationChannel(AnimationChannel.Targets.f_232251_,
                            new Keyframe(0F, KeyframeAnimations.m_253186_(2.5F, 0F, 0F), AnimationChannel.Interpolations.f_232229_),
                            new Keyframe(0.28F, KeyframeAnimations.m_253186_(20.36F, 0F, 0F), AnimationChannel.Interpolations.f_232229_),
                            new Keyframe(0.48F, KeyframeAnimations.m_253186_(-10F, 0F, 0F), AnimationChannel.Interpolations.f_232229_),
                            new Keyframe(0.76F, KeyframeAnimations.m_253186_(-25F, 0F, 0F), AnimationChannel.Interpolations.f_232229_),
                            new Keyframe(0.92F, KeyframeAnimations.m_253186_(-2.5F, 0F, 0F), AnimationChannel.Interpolations.f_232229_),
                            new Keyframe(1.24F, KeyframeAnimations.m_253186_(2.5F, 0F, 0F), AnimationChannel.Interpolations.f_232229_)

                    ))
            .m_232279_("leg1",
                    new AnimationChannel(AnimationChannel.Targets.f_232250_,
                            new Keyframe(0F, KeyframeAnimations.m_253126_(0F, 1F, 0F), AnimationChannel.Interpolations.f_232229_),
                            new Keyframe(0.16F, KeyframeAnimations.m_253126_(0F, 1F, 0F), AnimationChannel.Interpolations.f_232229_),
                            new Keyframe(0.44F, KeyframeAnimations.m_253126_(0F, 0F, -1F), AnimationChannel.Interpolations.f_232229_),
                            new Keyframe(0.56F, KeyframeAnimations.m_253126_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232229_),
                            new Keyframe(0.68F, KeyframeAnimations.m_253126_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232229_),
                            new Keyframe(0.84F, KeyframeAnimations.m_253126_(0F, 0F, 2F), AnimationChannel.Interpolations.f_232229_),
                            new Keyframe(1.24F, KeyframeAnimations.m_253126_(0F, 1F, 0F), AnimationChannel.Interpolations.f_232229_)

                    ))
            .m_232279_("leg1",
                    new AnimationChannel(AnimationChannel.Targets.f_232251_,
                            new Keyframe(0F, KeyframeAnimations.m_253186_(-10F, 0F, 0F), AnimationChannel.Interpolations.f_232229_),
                            new Keyframe(0.32F, KeyframeAnimations.m_253186_(-25F, 0F, 0F), AnimationChannel.Interpolations.f_232229_),
                            new Keyframe(0.44F, KeyframeAnimations.m_253186_(-2.5F, 0F, 0F), AnimationChannel.Interpolations.f_232229_),
                            new Keyframe(0.56F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232229_),
                            new Keyframe(0.68F, KeyframeAnimations.m_253186_(7.5F, 0F, 0F), AnimationChannel.Interpolations.f_232229_),
                            new Keyframe(0.96F, KeyframeAnimations.m_253186_(20.36F, 0F, 0F), AnimationChannel.Interpolations.f_232229_),
                            new Keyframe(1.24F, KeyframeAnimations.m_253186_(-10F, 0F, 0F), AnimationChannel.Interpolations.f_232229_)

                    ))
            .m_232279_("leg2",
                    new AnimationChannel(AnimationChannel.Targets.f_232250_,
                            new Keyframe(0F, KeyframeAnimations.m_253126_(0F, 1F, 0F), AnimationChannel.Interpolations.f_232229_),
                            new Keyframe(0.16F, KeyframeAnimations.m_253126_(0F, 1F, 0F), AnimationChannel.Interpolations.f_232229_),
                            new Keyframe(0.44F, KeyframeAnimations.m_253126_(0F, 0F, -1F), AnimationChannel.Interpolations.f_232229_),
                            new Keyframe(0.56F, KeyframeAnimations.m_253126_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232229_),
                            new Keyframe(0.68F, KeyframeAnimations.m_253126_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232229_),
                            new Keyframe(0.84F, KeyframeAnimations.m_253126_(0F, 0F, 2F), AnimationChannel.Interpolations.f_232229_),
                            new Keyframe(1.24F, KeyframeAnimations.m_253126_(0F, 1F, 0F), AnimationChannel.Interpolations.f_232229_)

                    ))
            .m_232279_("leg2",
                    new AnimationChannel(AnimationChannel.Targets.f_232251_,
                            new Keyframe(0F, KeyframeAnimations.m_253186_(-10F, 0F, 0F), AnimationChannel.Interpolations.f_232229_),
                            new Keyframe(0.32F, KeyframeAnimations.m_253186_(-25F, 0F, 0F), AnimationChannel.Interpolations.f_232229_),
                            new Keyframe(0.44F, KeyframeAnimations.m_253186_(-2.5F, 0F, 0F), AnimationChannel.Interpolations.f_232229_),
                            new Keyframe(0.56F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232229_),
                            new Keyframe(0.68F, KeyframeAnimations.m_253186_(7.5F, 0F, 0F), AnimationChannel.Interpolations.f_232229_),
                            new Keyframe(0.96F, KeyframeAnimations.m_253186_(20.36F, 0F, 0F), AnimationChannel.Interpolations.f_232229_),
                            new Keyframe(1.24F, KeyframeAnimations.m_253186_(-10F, 0F, 0F), AnimationChannel.Interpolations.f_232229_)

                    ))
            .m_232279_("leg3",
                    new AnimationChannel(AnimationChannel.Targets.f_232250_,
                            new Keyframe(0F, KeyframeAnimations.m_253126_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232229_),
                            new Keyframe(0.16F, KeyframeAnimations.m_253126_(0F, 0F, 2F), AnimationChannel.Interpolations.f_232229_),
                            new Keyframe(0.6F, KeyframeAnimations.m_253126_(0F, 1F, 0F), AnimationChannel.Interpolations.f_232229_),
                            new Keyframe(0.92F, KeyframeAnimations.m_253126_(0F, 0F, -1F), AnimationChannel.Interpolations.f_232229_),
                            new Keyframe(1.04F, KeyframeAnimations.m_253126_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232229_),
                            new Keyframe(1.24F, KeyframeAnimations.m_253126_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232229_)

                    ))
            .m_232279_("leg3",
                    new AnimationChannel(AnimationChannel.Targets.f_232251_,
                            new Keyframe(0F, KeyframeAnimations.m_253186_(2.5F, 0F, 0F), AnimationChannel.Interpolations.f_232229_),
                            new Keyframe(0.28F, KeyframeAnimations.m_253186_(20.36F, 0F, 0F), AnimationChannel.Interpolations.f_232229_),
                            new Keyframe(0.48F, KeyframeAnimations.m_253186_(-10F, 0F, 0F), AnimationChannel.Interpolations.f_232229_),
                            new Keyframe(0.76F, KeyframeAnimations.m_253186_(-25F, 0F, 0F), AnimationChannel.Interpolations.f_232229_),
                            new Keyframe(0.92F, KeyframeAnimations.m_253186_(-2.5F, 0F, 0F), AnimationChannel.Interpolations.f_232229_),
                            new Keyframe(1.04F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232229_),
                            new Keyframe(1.24F, KeyframeAnimations.m_253186_(2.5F, 0F, 0F), AnimationChannel.Interpolations.f_232229_)

                    ))


            .m_232279_("tail",
                    new AnimationChannel(AnimationChannel.Targets.f_232251_,
                            new Keyframe(0F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232229_),
                            new Keyframe(0.48F, KeyframeAnimations.m_253186_(17.5F, 0F, 0F), AnimationChannel.Interpolations.f_232229_),
                            new Keyframe(1.24F, KeyframeAnimations.m_253186_(0F, 0F, 0F), AnimationChannel.Interpolations.f_232229_)

                    ))

            .m_232282_();

}
