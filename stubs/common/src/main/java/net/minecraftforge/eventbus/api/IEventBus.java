// Stand-in for Forge's IEventBus: hands each posted event to the @SubscribeEvent methods of what was registered on it.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public class IEventBus {
    private final List<Object> targets = new ArrayList<>();

    public void register(Object target) {
        targets.add(target);
    }

    public void post(Object event) {
        for (Object target : targets) {
            boolean statics = target instanceof Class<?>;
            for (Method method : (statics ? (Class<?>) target : target.getClass()).getMethods()) {
                // Checks only the first parameter; Forge rejects a subscriber without exactly one
                // parameter when it is registered.
                if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers()) == statics
                        && method.getParameterTypes()[0].isInstance(event)) {
                    try {
                        method.invoke(statics ? null : target, event);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
    }
}
