/* Stand-in for Forge's IEventBus: registers @SubscribeEvent methods and posts events on a served net.neoforged bus. */
package net.minecraftforge.eventbus.api;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.function.Consumer;

import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.ICancellableEvent;

public interface IEventBus {
    net.neoforged.bus.api.IEventBus delegate();

    static IEventBus create() {
        net.neoforged.bus.api.IEventBus bus = BusBuilder.builder().build();
        return () -> bus;
    }

    /** A class registers its static listeners, an object its instance listeners. */
    @SuppressWarnings("unchecked")
    default void register(Object target) {
        Class<?> type = target instanceof Class<?> cls ? cls : target.getClass();
        for (Method method : type.getDeclaredMethods()) {
            // A method with the wrong staticness or parameter count is skipped without an error,
            // while Forge throws IllegalArgumentException for it.
            if (!method.isAnnotationPresent(SubscribeEvent.class) || method.getParameterCount() != 1
                    || Modifier.isStatic(method.getModifiers()) != target instanceof Class) continue;
            Object receiver = target instanceof Class ? null : target;
            addListener((Class<Event>) method.getParameterTypes()[0], event -> {
                try {
                    method.invoke(receiver, event);
                } catch (InvocationTargetException failure) {
                    throw failure.getCause() instanceof RuntimeException cause ? cause : new RuntimeException(failure.getCause());
                } catch (IllegalAccessException failure) {
                    throw new IllegalStateException(failure);
                }
            });
        }
    }

    default <T extends Event> void addListener(Class<T> eventType, Consumer<T> listener) {
        delegate().addListener(eventType, listener);
    }

    /** Returns true when a listener cancelled the event. */
    default boolean post(Event event) {
        delegate().post(event);
        return event instanceof ICancellableEvent cancellable && cancellable.isCanceled();
    }
}
