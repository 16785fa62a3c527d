// Stand-in for Minecraft's Zombie: a monster that may be a baby and burns in daylight.
package net.minecraft.world.entity.monster;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Zombie extends Monster {
    /** DATA_BABY_ID */
    private static final EntityDataAccessor<Boolean> DATA_BABY = SynchedEntityData.m_135353_(Zombie.class, EntityDataSerializers.f_135035_);

    public Zombie(EntityType<? extends Zombie> type, Level level) {
        super(type, level);
    }

    /** createAttributes */
    public static AttributeSupplier.Builder m_34328_() {
        return Monster.m_33035_().m_22268_(Attributes.f_22277_, 35.0D).m_22268_(Attributes.f_22279_, 0.23D).m_22268_(Attributes.f_22281_, 3.0D).m_22268_(Attributes.f_22284_, 2.0D);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(DATA_BABY, false);
    }

    /** getMobType: zombies are undead */
    @Override
    public net.minecraft.world.entity.MobType m_6336_() {
        return net.minecraft.world.entity.MobType.f_21641_;
    }

    /** isBaby, setBaby */
    @Override
    public boolean m_6162_() {
        return this.f_19804_.m_135370_(DATA_BABY);
    }

    public void m_6863_(boolean baby) {
        this.f_19804_.m_135381_(DATA_BABY, baby);
    }

    /** aiStep: a sun-sensitive zombie under the open sky by day catches fire */
    @Override
    public void m_8107_() {
        if (this.m_6084_() && this.m_5884_() && !this.m_9236_().f_46443_ && this.m_9236_().m_46461_() && this.m_9236_().m_45527_(this.m_20183_())) {
            this.m_20254_(8);
        }
        super.m_8107_();
    }

    /** isSunSensitive */
    protected boolean m_5884_() {
        return true;
    }

    /** doUnderWaterConversion: there is no drowned to turn into here */
    protected void m_7595_() {
    }

    /** getSkull: no mob heads here */
    protected ItemStack m_5728_() {
        return ItemStack.f_41583_;
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128379_("IsBaby", this.m_6162_());
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        this.m_6863_(tag.m_128471_("IsBaby"));
    }
}
