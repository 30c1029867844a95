package com.talrera.util;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Creates an instance of one of the type arguments of an object's generic superclass (for example
 * the presenter P of an Activity<M, P>), through its no-argument constructor; null when that fails.
 */
public class InstanceUtil {
    @SuppressWarnings("unchecked")
    public static <T> T getInstance(Object o, int index) {
        Class<?> clazz = o.getClass();
        while (clazz != null) {
            Type type = clazz.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                Type[] args = ((ParameterizedType) type).getActualTypeArguments();
                if (index < args.length && args[index] instanceof Class) {
                    try {
                        return (T) ((Class<?>) args[index]).getDeclaredConstructor().newInstance();
                    } catch (ReflectiveOperationException e) {
                        e.printStackTrace();
                        return null;
                    }
                }
                return null;
            }
            clazz = clazz.getSuperclass();
        }
        return null;
    }
}
