// Stand-in for Minecraft's Animal: food, love mode and breeding into a baby of the breed offspring.
package net.minecraft.world.entity.animal;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public abstract class Animal extends AgeableMob {
    private int inLove;
    @Nullable
    private UUID loveCause;

    protected Animal(EntityType<? extends Animal> type, Level level) {
        super(type, level);
    }

    /** checkAnimalSpawnRules: on a block that isn't air */
    public static boolean m_218104_(EntityType<? extends Animal> type, net.minecraft.world.level.LevelAccessor level, net.minecraft.world.entity.MobSpawnType reason, net.minecraft.core.BlockPos pos, net.minecraft.util.RandomSource random) {
        // Minecraft also requires the block below to be one animals may spawn on and enough light;
        // this stub only rejects air there.
        return !level.m_8055_(pos.m_7495_()).m_60795_();
    }

    /** isFood */
    public boolean m_6898_(ItemStack stack) {
        return stack.m_150930_(Items.f_42405_);
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        if (m_146764_() != 0) inLove = 0;
        if (inLove > 0) inLove--;
    }

    /** mobInteract: food puts an adult in love or grows a baby */
    @Override
    protected InteractionResult m_6071_(Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (m_6898_(stack)) {
            int age = m_146764_();
            if (!m_9236_().m_5776_() && age == 0 && m_5957_()) {
                m_142075_(player, hand, stack);
                m_27595_(player);
                return InteractionResult.SUCCESS;
            }
            if (m_6162_()) {
                m_142075_(player, hand, stack);
                m_146740_((int) (-age / 20 * 0.1F), true);
                return InteractionResult.m_19078_(m_9236_().m_5776_());
            }
            if (m_9236_().m_5776_()) return InteractionResult.CONSUME;
        }
        return super.m_6071_(player, hand);
    }

    /** usePlayerItem: one item is used up unless the player is creative */
    protected void m_142075_(Player player, InteractionHand hand, ItemStack stack) {
        if (!player.m_150110_().f_35937_) stack.m_41774_(1);
    }

    /** canFallInLove, setInLove, isInLove, resetLove */
    public boolean m_5957_() {
        return inLove <= 0;
    }

    public void m_27595_(@Nullable Player player) {
        this.inLove = 600;
        if (player != null) this.loveCause = player.m_20148_();
        m_9236_().m_7605_(this, (byte) 18);
    }

    public boolean m_27593_() {
        return inLove > 0;
    }

    public void m_27594_() {
        this.inLove = 0;
    }

    /** canMate: two different animals of one class, both in love */
    public boolean m_7848_(Animal other) {
        return other != this && other.getClass() == getClass() && m_27593_() && other.m_27593_();
    }

    /** spawnChildFromBreeding: the offspring joins the level as a baby; both parents rest 6000 ticks */
    public void m_27563_(ServerLevel level, Animal partner) {
        // Unlike Minecraft, breeding here drops no experience orbs and awards no player
        // statistics.
        AgeableMob child = m_142606_(level, partner);
        if (child == null) return;
        child.m_6863_(true);
        child.m_7678_(m_20185_(), m_20186_(), m_20189_(), 0.0F, 0.0F);
        m_146762_(6000);
        partner.m_146762_(6000);
        m_27594_();
        partner.m_27594_();
        level.m_7967_(child);
        level.m_7605_(this, (byte) 18);
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128405_("InLove", inLove);
        if (loveCause != null) tag.m_128362_("LoveCause", loveCause);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        this.inLove = tag.m_128451_("InLove");
        this.loveCause = tag.m_128403_("LoveCause") ? tag.m_128342_("LoveCause") : null;
    }
}
