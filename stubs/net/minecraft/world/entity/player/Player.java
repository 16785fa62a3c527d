// Stand-in for Minecraft's Player: a living entity whose hands and armour are its Inventory, with abilities, the open
// menu, item cooldowns, stats, experience and the messages it was sent.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    public static final EntityType<Player> TYPE = new EntityType<>((type, level) -> null, MobCategory.MISC, 0.6F, 1.8F, false);

    private final Inventory inventory = new Inventory(this);
    private final Abilities abilities = new Abilities();
    private final net.minecraft.world.item.ItemCooldowns cooldowns = new net.minecraft.world.item.ItemCooldowns();
    /** inventoryMenu: the player's own menu, with its crafting slots */
    public final net.minecraft.world.inventory.InventoryMenu f_36095_ = new net.minecraft.world.inventory.InventoryMenu();
    /** containerMenu: the open menu; null when none is open */
    public AbstractContainerMenu f_36096_;
    /** The messages the player was sent (system and client messages), oldest first. */
    public final List<Component> messages = new ArrayList<>();

    public Player(Level level) {
        super(TYPE, level);
    }

    /** tick */
    @Override
    public void m_8119_() {
        super.m_8119_();
        cooldowns.m_41518_();
    }

    /** aiStep: with the inventory's tick */
    @Override
    public void m_8107_() {
        super.m_8107_();
        inventory.m_36068_();
    }

    /** getInventory */
    public Inventory m_150109_() {
        return inventory;
    }

    /** Statistics awarded, by stat. */
    public final java.util.Map<net.minecraft.stats.Stat<?>, Integer> stats = new java.util.HashMap<>();

    /** awardStat */
    public void m_36246_(net.minecraft.stats.Stat<?> stat) {
        stats.merge(stat, 1, Integer::sum);
    }

    /** addItem: into the inventory */
    public boolean m_36356_(ItemStack stack) {
        return inventory.m_36054_(stack);
    }

    /** drop: the stack lands in the level as an item entity */
    @javax.annotation.Nullable
    public net.minecraft.world.entity.item.ItemEntity m_36176_(ItemStack stack, boolean includeThrowerName) {
        return stack.m_41619_() ? null : m_19983_(stack);
    }

    /** getCooldowns */
    public net.minecraft.world.item.ItemCooldowns m_36335_() {
        return cooldowns;
    }

    /** getAbilities */
    public Abilities m_150110_() {
        return abilities;
    }

    /** isCreative, isSpectator */
    public boolean m_7500_() {
        return abilities.f_35937_;
    }

    public boolean m_5833_() {
        return false;
    }

    /** getItemBySlot, setItemSlot: the hands and armour are slots of the inventory */
    @Override
    public ItemStack m_6844_(EquipmentSlot slot) {
        return switch (slot) {
            case MAINHAND -> inventory.m_36056_();
            case OFFHAND -> inventory.f_35976_.get(0);
            default -> inventory.f_35975_.get(slot.m_20749_());
        };
    }

    @Override
    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        switch (slot) {
            case MAINHAND -> inventory.f_35974_.set(inventory.f_35977_, stack);
            case OFFHAND -> inventory.f_35976_.set(0, stack);
            default -> inventory.f_35975_.set(slot.m_20749_(), stack);
        }
    }

    /** totalExperience */
    public int f_36079_;

    /** giveExperiencePoints: the total grows (levels are not worked out here) */
    public void m_6756_(int points) {
        f_36079_ += points;
    }

    /** interactOn: Forge's interaction event, then the entity's answer */
    public net.minecraft.world.InteractionResult m_36157_(net.minecraft.world.entity.Entity entity, net.minecraft.world.InteractionHand hand) {
        net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.entity.player.PlayerInteractEvent.EntityInteract(this, hand, entity));
        return entity.m_6096_(this, hand);
    }

    /** sendSystemMessage */
    public void m_213846_(Component message) {
        messages.add(message);
    }

    /** addAdditionalSaveData, readAdditionalSaveData: with the inventory */
    @Override
    protected void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128365_("Inventory", inventory.m_36026_(new net.minecraft.nbt.ListTag()));
        tag.m_128405_("SelectedItemSlot", inventory.f_35977_);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        inventory.m_36035_(tag.m_128437_("Inventory", 10));
        inventory.f_35977_ = tag.m_128451_("SelectedItemSlot");
    }

    /** The player's abilities: instabuild is set in creative mode. */
    public static class Abilities {
        /** instabuild */
        public boolean f_35937_;
    }
}
