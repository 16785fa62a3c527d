// Stand-in for Minecraft's AbstractChestedHorse: a horse that can carry a chest, which widens its inventory.
package net.minecraft.world.entity.animal.horse;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public abstract class AbstractChestedHorse extends AbstractHorse {
    private boolean hasChest;

    protected AbstractChestedHorse(EntityType<? extends AbstractChestedHorse> type, Level level) {
        super(type, level);
    }

    /** createBaseChestedHorseAttributes */
    public static AttributeSupplier.Builder m_30501_() {
        return m_30627_().m_22268_(Attributes.f_22279_, 0.175).m_22268_(Attributes.f_22288_, 0.5);
    }

    /** hasChest, setChest */
    public boolean m_30502_() {
        return hasChest;
    }

    public void m_30504_(boolean chest) {
        this.hasChest = chest;
    }

    @Override
    protected int m_7506_() {
        // The size is fixed at 17 slots (2 plus 3 rows of 5). Minecraft derives the chest size
        // from m_7488_, so changing the column count alone won't resize it here.
        return m_30502_() ? 17 : super.m_7506_();
    }

    @Override
    public int m_7488_() {
        return 5;
    }

    /** mobInteract: food is eaten; an untamed one gets mad at anything else; a tamed one takes a chest */
    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // Minecraft also checks for a baby, and opens the inventory when the player sneak-clicks a
        // tamed one; neither happens here.
        if (!m_20160_() && !stack.m_41619_()) {
            if (m_6898_(stack)) return m_30580_(player, stack);
            if (!m_30614_()) {
                m_30581_();
                return InteractionResult.m_19078_(m_9236_().m_5776_());
            }
            if (!m_30502_() && stack.m_150930_(Items.f_42009_)) {
                m_30504_(true);
                m_142075_(player, hand, stack);
                m_30625_();
                return InteractionResult.m_19078_(m_9236_().m_5776_());
            }
        }
        return super.m_6071_(player, hand);
    }

    @Override
    protected void m_5907_() {
        super.m_5907_();
        if (m_30502_()) {
            if (!m_9236_().m_5776_()) m_19998_(Items.f_42009_);
            m_30504_(false);
        }
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128379_("ChestedHorse", hasChest);
        if (hasChest) {
            ListTag items = new ListTag();
            for (int i = 2; i < f_30520_.m_6643_(); i++) {
                ItemStack stack = f_30520_.m_8020_(i);
                if (!stack.m_41619_()) {
                    CompoundTag item = stack.m_41739_(new CompoundTag());
                    item.m_128344_("Slot", (byte) i);
                    items.add(item);
                }
            }
            tag.m_128365_("Items", items);
        }
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        hasChest = tag.m_128471_("ChestedHorse");
        m_30625_();
        if (hasChest && tag.m_128423_("Items") instanceof ListTag items) {
            for (int i = 0; i < items.size(); i++) {
                CompoundTag item = items.m_128728_(i);
                int slot = item.m_128445_("Slot") & 255;
                if (slot >= 2 && slot < f_30520_.m_6643_()) f_30520_.m_6836_(slot, ItemStack.m_41712_(item));
            }
        }
    }
}
