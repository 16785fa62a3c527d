// Stand-in for Minecraft's MutableComponent: a component whose formatting can be added to.
package net.minecraft.network.chat;

import java.util.EnumSet;
import java.util.Set;

import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    private final String text;
    private final boolean translatable;
    public final Set<ChatFormatting> formatting = EnumSet.noneOf(ChatFormatting.class);

    MutableComponent(String text, boolean translatable) {
        this.text = text;
        this.translatable = translatable;
    }

    /** The translation key, or null for literal text. */
    public String key() {
        return translatable ? text : null;
    }

    @Override
    public String getString() {
        return text;
    }

    /** withStyle */
    public MutableComponent m_130940_(ChatFormatting format) {
        formatting.add(format);
        return this;
    }

    public MutableComponent m_130944_(ChatFormatting... formats) {
        for (ChatFormatting format : formats) formatting.add(format);
        return this;
    }

    @Override
    public String toString() {
        return text;
    }
}
