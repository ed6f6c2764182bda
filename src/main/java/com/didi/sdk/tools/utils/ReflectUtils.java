/*
 * getField and setField share field(), which walks from the target's class up through its
 * superclasses and returns the first declared field of that name, made accessible; any reflective
 * failure makes getField return null and setField do nothing.
 */
package com.didi.sdk.tools.utils;

import java.lang.reflect.Field;

/** Reads and writes a field by name: of an object, or a static one when the target is a Class. */
public class ReflectUtils {

    public static Object getField(Object target, String name) {
        try {
            return field(target, name).get(target instanceof Class ? null : target);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    public static void setField(Object target, String name, Object value) {
        try {
            field(target, name).set(target instanceof Class ? null : target, value);
        } catch (ReflectiveOperationException ignored) {
        }
    }

    private static Field field(Object target, String name) throws NoSuchFieldException {
        // A field declared in a subclass wins over one of the same name higher up, since the walk
        // stops at the first match.
        for (Class<?> type = target instanceof Class ? (Class<?>) target : target.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ignored) {
            }
        }
        throw new NoSuchFieldException(name);
    }
}
