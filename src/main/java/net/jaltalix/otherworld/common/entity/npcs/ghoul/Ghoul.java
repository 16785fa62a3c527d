/*
 * Ghoul is a kind of AbstractPerson with one extra synced boolean flag, BABY, which is saved and
 * loaded under the "Baby" tag key. All other overrides return fixed answers: race, dialogue type,
 * no breeding, no sleeping and no targeting. Soldiers get an onyx axe when isBrute is true and an
 * onyx sword otherwise. Farmers get an onyx hoe unless they already carry a hoe.
 */
package net.jaltalix.otherworld.common.entity.npcs.ghoul;

import net.jaltalix.otherworld.client.Dialogue;
import net.jaltalix.otherworld.common.IOccupation;
import net.jaltalix.otherworld.common.IRaces;
import net.jaltalix.otherworld.common.entity.npcs.AbstractPerson;
import net.jaltalix.otherworld.registry.OtherworldItems;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.BlockPathTypes;

import org.jetbrains.annotations.Nullable;

public class Ghoul extends AbstractPerson {
	/**
	 * The flag is registered against Ghoul with the boolean serializer, and its default is set to
	 * false in m_8097_ after the parent's defaults.
	 */
	private static final EntityDataAccessor<Boolean> BABY = SynchedEntityData.m_135353_(Ghoul.class, EntityDataSerializers.f_135035_);

	public Ghoul(EntityType<? extends AbstractPerson> type, Level level) {
		super(type, level);
		this.m_21441_(BlockPathTypes.WATER, -1.0F);
		this.m_21441_(BlockPathTypes.DANGER_OTHER, -1.0F);
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
		this.f_19804_.m_135372_(BABY, false);
	}

	@Override
	public void m_7380_(CompoundTag tag) {
		super.m_7380_(tag);
		// The "Baby" key must match the one read back in m_7378_, or the flag would reload as
		// false.
		tag.m_128379_("Baby", this.f_19804_.m_135370_(BABY));
	}

	@Override
	public void m_7378_(CompoundTag tag) {
		super.m_7378_(tag);
		this.f_19804_.m_135381_(BABY, tag.m_128471_("Baby"));
	}

	@Override
	public IRaces.Race getRace() {
		return IRaces.Race.GHOUL;
	}

	@Override
	public MobType m_6336_() {
		return MobType.f_21641_;
	}

	@Override
	public void m_6863_(boolean baby) {
		this.f_19804_.m_135381_(BABY, baby);
	}

	@Override
	public boolean m_6162_() {
		return this.f_19804_.m_135370_(BABY);
	}

	@Override
	public void m_7350_(EntityDataAccessor<?> accessor) {
		// The check runs before super, so m_6210_ runs only when the BABY flag changes.
		if(BABY.equals(accessor))
			this.m_6210_();
		super.m_7350_(accessor);
	}

	@Override
	public ItemStack getSoldierWeapon() {
		if(this.isBrute())
			return OtherworldItems.ONYX_AXE.get().m_7968_();
		else
			return OtherworldItems.ONYX_SWORD.get().m_7968_();
	}

	@Override
	public Dialogue.Type getDialogueType() {
		return Dialogue.Type.GHOUL;
	}

	@Override
	public void addJobTypeItems(IOccupation.VillagerType type) {
		if(type == IOccupation.VillagerType.FARMER) {
			// The check matches any HoeItem, not only the onyx hoe, so calling this again never
			// stacks a second hoe.
			if (this.getInventory().m_216874_((itm) -> itm.m_41720_() instanceof HoeItem))
				return;
			this.getInventory().m_19173_(OtherworldItems.ONYX_HOE.get().m_7968_());
		}
	}

	@Override
	public boolean canBreedWith(LivingEntity entity) {
		// Breeding is always refused, and getBaby returns null to match.
		return false;
	}

	@Nullable
	@Override
	public AbstractPerson getBaby(ServerLevel level, LivingEntity partner) {
		return null;
	}

	@Override
	public boolean canSleep() {
		return false;
	}

	@Override
	public boolean hasFemaleSoldiers() {
		// This returns true for every ghoul, without any check.
		return true;
	}

	@Override
	public boolean canTarget(Mob entity) {
		return false;
	}
}
