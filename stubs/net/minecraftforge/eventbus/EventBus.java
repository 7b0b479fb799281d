// Stand-in for Forge's event bus.
package net.minecraftforge.eventbus;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus {
    private final List<Map.Entry<Method, Object>> listeners = new ArrayList<>();

    public void register(Object target) {
        for (Method method : target.getClass().getMethods()) {
            if (method.isAnnotationPresent(SubscribeEvent.class)) {
                listeners.add(Map.entry(method, target));
            }
        }
    }

    public boolean post(Event event) {
        // Every listener runs even after a cancel; Forge's bus skips listeners not set to receive
        // canceled events.
        for (Map.Entry<Method, Object> listener : listeners) {
            try {
                if (listener.getKey().getParameterTypes()[0].isInstance(event)) {
                    listener.getKey().invoke(listener.getValue(), event);
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return event.isCanceled();
    }
}
