/*
 * Reflection helper that finds a method by name and parameter types, making it accessible even
 * when private, and invokes it.
 */
package com.talrera.adhelper.utils;

import java.lang.reflect.Method;

public class PrivateUtil {

    /**
     * Looks first among the class's own declared methods of any access, then among public ones
     * including inherited, then recurses into the superclass; it returns null once a class with no
     * superclass is reached without a match.
     */
    public static Method getMethod(Class clazz, String name, Class[] args) throws Exception {
        Method method = null;
        try {
            method = clazz.getDeclaredMethod(name, args);

        } catch (NoSuchMethodException ex) {
            try {
                method = clazz.getMethod(name, args);
            } catch (NoSuchMethodException ex1) {
                if (clazz.getSuperclass() == null) {
                    return method;
                } else {
                    method = getMethod(clazz.getSuperclass(), name, args);
                }
            }
        }
        return method;
    }

    public static Object invoke(Object obj,
                                String methodName,
                                Class[] argsClass,
                                Object[] args) {
        try {
            // A null method from getMethod makes setAccessible throw, and that, like every
            // reflection failure or exception from the called method, is rethrown wrapped in
            // RuntimeException.
            Method method = getMethod(obj.getClass(), methodName, argsClass);
            method.setAccessible(true);//调用private方法的关键一句话
            return method.invoke(obj, args);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static Object invoke(Object obj,
                                String methodName,
                                Class[] argsClass) {
        // Both shorter overloads pass empty arrays, so they suit methods with no arguments.
        return invoke(obj, methodName, argsClass, new Object[0]);
    }

    public static Object invoke(Object obj,
                                String methodName) {
        return invoke(obj, methodName, new Class[0], new Object[0]);
    }


}
