// Stand-in for Minecraft's Stat: one statistic, e.g. uses of an item.
package net.minecraft.stats;

public record Stat<T>(StatType<T> type, T value) {
}
