// Stand-in for Forge's event bus: handlers are found by @SubscribeEvent or added with their event class,
// and post hands an event to every handler whose parameter type it fits.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public interface IEventBus {
    void register(Object target);

    <T extends Event> void addListener(EventPriority priority, boolean receiveCanceled, Class<T> eventType, Consumer<T> consumer);

    boolean post(Event event);

    static IEventBus create() {
        return new Simple();
    }

    final class Simple implements IEventBus {
        private record Listener(Class<?> type, Consumer<Event> consumer) {
        }

        private final List<Listener> listeners = new CopyOnWriteArrayList<>();

        @Override
        public void register(Object target) {
            boolean statics = target instanceof Class<?>;
            Class<?> type = statics ? (Class<?>) target : target.getClass();
            for (Method method : type.getMethods()) {
                // Methods needing other than one argument are skipped silently, whereas Forge
                // rejects them.
                if (!method.isAnnotationPresent(SubscribeEvent.class) || Modifier.isStatic(method.getModifiers()) != statics
                        || method.getParameterCount() != 1) continue;
                Object receiver = statics ? null : target;
                listeners.add(new Listener(method.getParameterTypes()[0], event -> {
                    try {
                        method.invoke(receiver, event);
                    } catch (InvocationTargetException e) {
                        if (e.getCause() instanceof RuntimeException r) throw r;
                        if (e.getCause() instanceof Error err) throw err;
                        throw new RuntimeException(e.getCause());
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }));
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        public <T extends Event> void addListener(EventPriority priority, boolean receiveCanceled, Class<T> eventType, Consumer<T> consumer) {
            // priority and receiveCanceled are ignored: listeners run in the order added, and
            // cancelled events still reach them, unlike Forge.
            listeners.add(new Listener(eventType, event -> consumer.accept((T) event)));
        }

        @Override
        public boolean post(Event event) {
            for (Listener listener : listeners) {
                if (listener.type.isInstance(event)) listener.consumer.accept(event);
            }
            return event.isCanceled();
        }
    }
}
