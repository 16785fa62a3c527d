package net.jaltalix.otherworld.common.items;

import net.jaltalix.otherworld.common.IRaces;
import net.jaltalix.otherworld.common.entity.npcs.AbstractPerson;
import net.jaltalix.otherworld.common.player.PlayerCharacter;
import net.jaltalix.otherworld.common.util.PowerUtils;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Armor item that checks on every server-side inventory tick whether its stack is among the
 * entity's m_6168_ stacks, and if so applies a penalty based on its material. Players are judged
 * through the PlayerCharacter from PowerUtils and AbstractPerson entities through themselves, both
 * as IRaces. TOPAZ deals 1.0 damage to wearers without fire resistance, and SAPPHIRE calls
 * m_146917_(300) on wearers without freeze resistance.
 */
public class ElementalArmorItem extends ArmorItem {

    public ElementalArmorItem(ArmorMaterial material, Type slot, Properties properties) {
        super(material, slot, properties);
    }

    @Override
    public void m_6883_(ItemStack stack, Level level, Entity entity, int slotId, boolean selected) {
        super.m_6883_(stack, level, entity, slotId, selected);
        // Both the client flag and the ServerLevel check must pass, so the client never applies
        // the effect.
        if(!level.f_46443_ && level instanceof ServerLevel) {
            boolean inSlot = false;
            for(ItemStack equipped : entity.m_6168_()) {
                if(equipped.equals(stack)) {
                    inSlot = true;
                    break;
                }
            }
            // A stack that is carried but not in any of these slots ends the tick with no effect,
            // and so does an entity that is neither a Player nor an AbstractPerson.
            if(!inSlot) return;
            if(entity instanceof Player player) {
                PlayerCharacter data = PowerUtils.accessPlayerCharacter(player);
                manageHurtEntity(stack, data, player);
            } else if(entity instanceof AbstractPerson person) {
                manageHurtEntity(stack, person, person);
            }
        }
    }

    protected void manageHurtEntity(ItemStack stack, IRaces races, Entity entity) {
        if(!(entity instanceof LivingEntity)) return;
        // Assumes the stack's item is an ElementalArmorItem. The inventory tick passes its own
        // stack, which meets this. TOPAZ is tested first, so at most one branch runs, and other
        // materials do nothing.
        ElementalArmorItem item = (ElementalArmorItem) stack.m_41720_();

        if(!races.hasFireResistance() && item.m_40401_().equals(Armors.TOPAZ)) {
            entity.m_6469_(entity.m_9236_().m_269111_().m_269549_(), 1.0F);
        } else if(!races.hasFreezeResistance() && item.m_40401_().equals(Armors.SAPPHIRE)) {
            entity.m_146917_(300);
        }
    }
}
