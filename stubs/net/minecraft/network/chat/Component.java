// Stand-in for Minecraft's Component: chat text, either literal or a translation key (shown as the key, since no
// language is loaded), with its formatting.
package net.minecraft.network.chat;

public interface Component {
    /** getString */
    String getString();

    /** literal */
    static MutableComponent m_237113_(String text) {
        return new MutableComponent(text, false);
    }

    /** translatable */
    static MutableComponent m_237115_(String key) {
        return new MutableComponent(key, true);
    }

    /** empty */
    static MutableComponent m_237119_() {
        return new MutableComponent("", false);
    }
}
