// Stand-in for Minecraft's InteractionResultHolder: the outcome of using an item.
package net.minecraft.world;

/**
 * Drops the object, unlike Minecraft's holder, which keeps it for getObject.
 */
public class InteractionResultHolder<T> {
    private final InteractionResult result;

    public InteractionResultHolder(InteractionResult result, T object) {
        this.result = result;
    }

    /** consume, fail */
    public static <T> InteractionResultHolder<T> m_19096_(T object) {
        return new InteractionResultHolder<>(InteractionResult.CONSUME, object);
    }

    public static <T> InteractionResultHolder<T> m_19098_(T object) {
        return new InteractionResultHolder<>(InteractionResult.FAIL, object);
    }

    /** getResult */
    public InteractionResult m_19089_() {
        return result;
    }
}
