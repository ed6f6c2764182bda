/*
 * Lazily builds and caches one instance per class through its no-argument constructor, made
 * accessible so private constructors work. A lock-free read comes first. A second read inside a
 * lock on the Class object makes concurrent first calls create only one instance.
 */
package com.kf.universal.base.registry;

import java.lang.reflect.Constructor;
import java.util.concurrent.ConcurrentHashMap;

public class InstanceRegistry {

    private static final ConcurrentHashMap<Class<?>, Object> INSTANCES = new ConcurrentHashMap<>();

    public static <T> T getInstance(Class<T> service) {
        T instance = (T) INSTANCES.get(service);
        if (instance != null) return instance;

        synchronized (service) {
            instance = (T) INSTANCES.get(service);
            if (instance != null) return instance;

            try {
                Constructor<T> constructor = service.getDeclaredConstructor();
                constructor.setAccessible(true);
                instance = constructor.newInstance();
                INSTANCES.put(service, instance);
            } catch (Exception ignored) {
            }
            // If construction throws, this returns null and caches nothing, so a later call tries
            // again.
            return instance;
        }
    }

    public static void remove(Class<?> service) {
        INSTANCES.remove(service);
    }

    public static void clearAll() {
        INSTANCES.clear();
    }
}
