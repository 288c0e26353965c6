// Stand-in for Forge's MinecraftForge: EVENT_BUS calls the static @SubscribeEvent methods of registered classes.
package net.minecraftforge.common;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraftforge.eventbus.api.SubscribeEvent;

public final class MinecraftForge {
    public static final MinecraftForge EVENT_BUS = new MinecraftForge();
    private final Set<Class<?>> subscribers = new LinkedHashSet<>();

    public void register(Class<?> subscriber) { subscribers.add(subscriber); }

    /**
     * Returns nothing, so no handler can cancel; Forge's post returns whether a cancelable event
     * was canceled.
     */
    public void post(Object event) {
        for (Class<?> subscriber : subscribers) for (Method m : subscriber.getMethods()) try {
            if (m.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(m.getModifiers())
                && m.getParameterTypes()[0].isInstance(event)) m.invoke(null, event);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
