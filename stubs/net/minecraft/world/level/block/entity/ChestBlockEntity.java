// Stand-in for Minecraft's ChestBlockEntity: a chest's 27 slots and how many players have it open.
package net.minecraft.world.level.block.entity;

import java.util.Arrays;

import net.minecraft.core.BlockPos;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class ChestBlockEntity extends BlockEntity implements Container {
    private final ItemStack[] items = new ItemStack[27];
    private int openCount;

    public ChestBlockEntity(BlockPos pos, BlockState state) {
        super(BlockEntityType.f_58918_, pos, state);
        Arrays.fill(items, ItemStack.f_41583_);
    }

    @Override
    public int m_6643_() { return items.length; }

    @Override
    public ItemStack m_8020_(int slot) { return items[slot]; }

    @Override
    public void m_6836_(int slot, ItemStack stack) { items[slot] = stack; }

    @Override
    public void m_6211_() { Arrays.fill(items, ItemStack.f_41583_); }

    /** isEmpty */
    public boolean m_7983_() { return Arrays.stream(items).allMatch(ItemStack::m_41619_); }

    /**
     * Unlike Minecraft, spectators are counted and no sound or lid event follows.
     */
    @Override
    public void m_5856_(Player player) { openCount++; }

    @Override
    public void m_5785_(Player player) { openCount = Math.max(0, openCount - 1); }

    /** getOpenCount */
    public static int m_59086_(BlockGetter level, BlockPos pos) {
        // Any getter that is not a Level gives 0 here, unlike Minecraft.
        return level instanceof Level l && l.m_7702_(pos) instanceof ChestBlockEntity chest ? chest.openCount : 0;
    }
}
