// Stand-in for MVPArms' EventBusManager: registers screens with the app's event bus (org.simple.eventbus, looked up
// at run time because the framework does not depend on it).
package com.jess.arms.integration;

import java.lang.reflect.Method;

public final class EventBusManager {
    private static final String BUS = "org.simple.eventbus.EventBus";

    private EventBusManager() {
    }

    public static void register(Object subscriber) {
        call("register", subscriber);
    }

    public static void unregister(Object subscriber) {
        call("unregister", subscriber);
    }

    private static void call(String name, Object subscriber) {
        try {
            Class<?> bus = Class.forName(BUS);
            Object instance = bus.getMethod("getDefault").invoke(null);
            Method method = bus.getMethod(name, Object.class);
            method.invoke(instance, subscriber);
        } catch (ClassNotFoundException e) {
            // No event bus in this build: nothing to register with.
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
