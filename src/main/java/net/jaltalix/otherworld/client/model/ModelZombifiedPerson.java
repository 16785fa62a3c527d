/*
 * Poses a player-shaped undead figure by replacing the inherited per-frame pose logic without
 * calling it. The head follows the look angles, the arms are placed and then raised by a shared
 * helper using a value read from the entity and the inherited progress value, and the legs swing
 * in opposite phase. Each of the six extra parts is then handed the base part it follows.
 */
package net.jaltalix.otherworld.client.model;

import net.jaltalix.otherworld.common.entity.npcs.undead.ZombifiedPerson;
import net.minecraft.client.model.AnimationUtils;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.util.Mth;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class ModelZombifiedPerson<T extends ZombifiedPerson> extends PlayerModel<T> {

    public ModelZombifiedPerson(ModelPart root, boolean slim) {
        super(root, slim);
    }

    @Override
    public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        this.f_102808_.f_104204_ = netHeadYaw * ((float)Math.PI / 180F);
        this.f_102808_.f_104203_ = headPitch * ((float)Math.PI / 180F);
        this.f_102810_.f_104204_ = 0.0F;

        // Arm positions are written fresh each frame, 0 on one axis and -5 or 5 on the other,
        // before the helper below adjusts the arms.
        this.f_102811_.f_104202_ = 0.0F;
        this.f_102811_.f_104200_ = -5.0F;

        this.f_102812_.f_104202_ = 0.0F;
        this.f_102812_.f_104200_ = 5.0F;

        // f stays 1.0, so the divisions by f in the leg lines leave the swing values unchanged.
        float f = 1.0F;

        AnimationUtils.m_102102_(this.f_102812_, this.f_102811_, entity.m_5912_(), this.f_102608_, ageInTicks);

        this.f_102813_.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * 1.4F * limbSwingAmount / f;

        this.f_102814_.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float)Math.PI) * 1.4F * limbSwingAmount / f;

        // The two legs get equal and opposite offsets of 0.005 on two axes, keeping them mirrored.
        this.f_102813_.f_104204_ = 0.005F;
        this.f_102814_.f_104204_ = -0.005F;

        this.f_102813_.f_104205_ = 0.005F;
        this.f_102814_.f_104205_ = -0.005F;

        // Runs last, after every base part is set, so each extra part is matched against its base
        // part's final values for this frame.
        this.f_102809_.m_104315_(this.f_102808_);

        this.f_103378_.m_104315_(this.f_102810_);

        this.f_103374_.m_104315_(this.f_102812_);
        this.f_103375_.m_104315_(this.f_102811_);

        this.f_103376_.m_104315_(this.f_102814_);
        this.f_103377_.m_104315_(this.f_102813_);
    }

}
