// Stand-in for Minecraft's HolderSet: a fixed set of registry values.
package net.minecraft.core;

import java.util.List;

public class HolderSet<T> {
    private final List<T> values;

    private HolderSet(List<T> values) {
        this.values = values;
    }

    /** direct */
    @SafeVarargs
    public static <T> HolderSet<T> m_205809_(T... values) {
        return new HolderSet<>(List.of(values));
    }

    /** contains */
    public boolean m_203333_(Holder<T> holder) {
        return values.contains(holder.get());
    }
}
