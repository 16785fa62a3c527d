// Stand-in for Minecraft's TamableAnimal: tame flag, owner, ordered-to-sit and sitting pose, kept in synched data.
package net.minecraft.world.entity;

import java.util.Optional;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.level.Level;

public abstract class TamableAnimal extends Animal {
    /** DATA_FLAGS_ID (1: sitting, 4: tame), DATA_OWNERUUID_ID */
    protected static final EntityDataAccessor<Byte> f_21798_ = SynchedEntityData.m_135353_(TamableAnimal.class, EntityDataSerializers.f_135027_);
    protected static final EntityDataAccessor<Optional<UUID>> f_21799_ = SynchedEntityData.m_135353_(TamableAnimal.class, EntityDataSerializers.f_135041_);
    private boolean orderedToSit;

    protected TamableAnimal(EntityType<? extends TamableAnimal> type, Level level) {
        super(type, level);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(f_21798_, (byte) 0);
        this.f_19804_.m_135372_(f_21799_, Optional.empty());
    }

    private void flag(int bit, boolean on) {
        byte b = f_19804_.m_135370_(f_21798_);
        f_19804_.m_135381_(f_21798_, (byte) (on ? b | bit : b & ~bit));
    }

    /** isTame, setTame */
    public boolean m_21824_() {
        return (f_19804_.m_135370_(f_21798_) & 4) != 0;
    }

    public void m_7105_(boolean tame) {
        // Only the flag changes here; Minecraft's setTame also reassesses the tame goals.
        flag(4, tame);
    }

    /** tame: tamed by the player, who becomes the owner */
    public void m_21828_(net.minecraft.world.entity.player.Player player) {
        // No tame-animal advancement trigger fires here, unlike in Minecraft.
        m_7105_(true);
        m_21816_(player.m_20148_());
    }

    /** getOwnerUUID, setOwnerUUID, getOwner, isOwnedBy */
    @Nullable
    public UUID m_21805_() {
        return f_19804_.m_135370_(f_21799_).orElse(null);
    }

    public void m_21816_(@Nullable UUID uuid) {
        f_19804_.m_135381_(f_21799_, Optional.ofNullable(uuid));
    }

    @Nullable
    public LivingEntity m_269323_() {
        UUID uuid = m_21805_();
        return uuid != null && m_9236_().m_8791_(uuid) instanceof LivingEntity owner ? owner : null;
    }

    public boolean m_21830_(LivingEntity entity) {
        // This compares UUIDs, so it holds even when the owner isn't loaded; Minecraft compares
        // with the resolved owner entity.
        return entity.m_20148_().equals(m_21805_());
    }

    /** isOrderedToSit, setOrderedToSit, setInSittingPose */
    public boolean m_21827_() {
        return orderedToSit;
    }

    public void m_21839_(boolean sit) {
        this.orderedToSit = sit;
    }

    public void m_21837_(boolean sitting) {
        flag(1, sitting);
    }

    /** canAttack: never its owner */
    @Override
    public boolean m_6779_(LivingEntity target) {
        return !m_21830_(target) && super.m_6779_(target);
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        if (m_21805_() != null) tag.m_128362_("Owner", m_21805_());
        tag.m_128379_("Sitting", orderedToSit);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        if (tag.m_128403_("Owner")) {
            m_21816_(tag.m_128342_("Owner"));
            m_7105_(true);
        }
        this.orderedToSit = tag.m_128471_("Sitting");
        m_21837_(orderedToSit);
    }
}
