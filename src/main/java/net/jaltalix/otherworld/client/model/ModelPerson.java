/*
 * Player-shaped model for people that uses its own pose while the entity isBlind and the m_6047_,
 * m_6067_ and m_20159_ checks all return false; in every other case it defers to PlayerModel's
 * animation. The blind pose tracks head yaw and pitch, fixes the arm pivots, applies
 * AnimationUtils.m_102102_ and swings the legs. It then copies the base parts onto their overlay
 * parts.
 */
package net.jaltalix.otherworld.client.model;

import net.jaltalix.otherworld.common.entity.npcs.AbstractPerson;
import net.minecraft.client.model.AnimationUtils;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.util.Mth;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class ModelPerson<T extends AbstractPerson> extends PlayerModel<T> {
    public ModelPerson(ModelPart pRoot, boolean pSlim) {
        super(pRoot, pSlim);
    }

    @Override
    public void m_6973_(T pEntity, float pLimbSwing, float pLimbSwingAmount, float pAgeInTicks, float pNetHeadYaw, float pHeadPitch) {
        if (pEntity.isBlind() && !pEntity.m_6047_() && !pEntity.m_6067_() && !pEntity.m_20159_()) {
            // 0.017453292 is pi divided by 180, turning the incoming degree values into radians.
            this.f_102808_.f_104204_ = pNetHeadYaw * 0.017453292F;
            this.f_102808_.f_104203_ = pHeadPitch * 0.017453292F;
            this.f_102810_.f_104204_ = 0.0F;
            this.f_102811_.f_104202_ = 0.0F;
            // The two arm parts are pinned at x -5 and 5 with z 0, so their pivots are set fresh
            // every frame in this branch.
            this.f_102811_.f_104200_ = -5.0F;
            this.f_102812_.f_104202_ = 0.0F;
            this.f_102812_.f_104200_ = 5.0F;
            float f = 1.0F;
            AnimationUtils.m_102102_(this.f_102812_, this.f_102811_, false, this.f_102608_, pAgeInTicks);
            // The two leg swings are offset by Math.PI, half a cycle apart. f is 1, so the
            // division leaves the amplitude at 1.4 times pLimbSwingAmount.
            this.f_102813_.f_104203_ = Mth.m_14089_(pLimbSwing * 0.6662F) * 1.4F * pLimbSwingAmount / f;
            this.f_102814_.f_104203_ = Mth.m_14089_(pLimbSwing * 0.6662F + (float)Math.PI) * 1.4F * pLimbSwingAmount / f;
            // Small opposite-signed values on the two legs, so the legs stay symmetric.
            this.f_102813_.f_104204_ = 0.005F;
            this.f_102814_.f_104204_ = -0.005F;
            this.f_102813_.f_104205_ = 0.005F;
            this.f_102814_.f_104205_ = -0.005F;

            // hat and trouser layers follow head and legs
            f_102809_.m_104315_(f_102808_);
            f_103376_.m_104315_(f_102814_);
            f_103377_.m_104315_(f_102813_);
            // left & right sleeve
            f_103374_.m_104315_(f_102812_);
            f_103375_.m_104315_(f_102811_);
            // f_103378_ copies from f_102810_, whose yaw was zeroed above.
            f_103378_.m_104315_(f_102810_);
        } else {
            // The whole pose for every non-blind state, or when any of the three other checks is
            // true, comes from the superclass.
            super.m_6973_(pEntity, pLimbSwing, pLimbSwingAmount, pAgeInTicks, pNetHeadYaw, pHeadPitch);
        }
    }
}
