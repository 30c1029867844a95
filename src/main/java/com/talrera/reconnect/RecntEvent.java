/*
 * Keeps a process-wide registry that holds, for each class name, one weakly held object and a set
 * of that class's own no-argument methods, so they can be called later in one batch. Callers
 * register with addMethod, often passing getMethodName() from inside the method to be repeated,
 * and withdraw with removeMethod or removeObject. run() calls every pending method on its live
 * object and then drops the entry, so a registration fires once. Both maps are shared,
 * unsynchronized state keyed by class name.
 */
package com.talrera.reconnect;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * 重连后，重新执行某些方法
 */
public class RecntEvent {

    /**
     * Created lazily by get(), which is the only way to obtain the registry.
     */
    private static RecntEvent instance;

    /**
     * Methods are keyed by class name, so registrations from different objects of the same class
     * share one set.
     */
    private Map<String, Set<Method>> classMethods;
    /**
     * A second object of the same class replaces the earlier reference here. The weak reference
     * lets a registered object be collected without being unregistered.
     */
    private Map<String, WeakReference<Object>> instances;

    private RecntEvent() {
        classMethods = new HashMap<>();
        instances = new HashMap<>();
    }

    public static RecntEvent get() {
        // The null check is repeated under the class lock so that two threads that both see null
        // create only one instance.
        if (instance == null) {
            synchronized (RecntEvent.class) {
                if (instance == null)
                    instance = new RecntEvent();
            }
        }

        return instance;
    }

    /**
     * 获取方法名
     *
     * @return 当前方法名
     */
    public static String getMethodName() {
        StackTraceElement[] stackTraceElements = Thread.currentThread()
                .getStackTrace();
        // Takes the frame at index 3 of the current stack, counting from the getStackTrace call.
        // With three frames or fewer it returns null, which addMethod then ignores.
        if (stackTraceElements != null && stackTraceElements.length > 3) {
            return stackTraceElements[3].getMethodName();
        }
        return null;
    }

    public void addMethod(Object object, String methodName) {
        if (object == null || methodName == null) return;

        try {
            Class clazz = object.getClass();
            String clazzName = clazz.getName();
            // The object is stored before the method lookup, so it stays registered even when the
            // lookup below fails.
            instances.put(clazzName, new WeakReference<>(object));
            Set<Method> methods = classMethods.get(clazzName);
            if (methods == null) {
                methods = new HashSet<>();
                classMethods.put(clazzName, methods);
            }
            // Looks up a method with no parameters declared directly on the runtime class, so
            // inherited methods are not found. A missing name throws NoSuchMethodException, which
            // is printed and swallowed. The set ignores repeats.
            methods.add(clazz.getDeclaredMethod(methodName));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void removeMethod(Object object, String methodName) {
        if (object == null || methodName == null) return;
        Class clazz = object.getClass();
        String clazzName = clazz.getName();
        Set<Method> methods = classMethods.get(clazzName);

        if (methods != null) {
            try {
                methods.remove(clazz.getDeclaredMethod(methodName));
                // Only the object reference is dropped when the set empties. The empty set stays
                // in classMethods.
                if (methods.isEmpty()) {
                    instances.remove(clazzName);
                }
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            }
        }

    }

    public void removeObject(Object object) {
        if (object == null) return;
        Class clazz = object.getClass();
        String clazzName = clazz.getName();

        // Removal goes by class name, so it clears registrations made through any object of that
        // class.
        instances.remove(clazzName);
        classMethods.remove(clazzName);
    }

    public void run() throws InvocationTargetException, IllegalAccessException {

        Iterator<String> iterator = instances.keySet().iterator();

        while (iterator.hasNext()) {
            String clazzName = iterator.next();
            WeakReference<Object> weakReference = instances.get(clazzName);
            Set<Method> methods = classMethods.get(clazzName);

            if (weakReference != null) {
                // The referent has been collected, so its pending methods are discarded without
                // being called.
                if (weakReference.get() == null) {
                    // Removal goes through the iterator so the loop over instances can continue
                    // without a ConcurrentModificationException.
                    iterator.remove();
                    classMethods.remove(clazzName);

                } else {
                    if (methods != null) {
                        Object object = weakReference.get();
                        for (Method method : methods) {
                            // Allows private and other non-public methods to be invoked.
                            method.setAccessible(true);
                            // If a call throws, the exception leaves run() at once, and this entry
                            // and any unvisited ones stay registered.
                            method.invoke(object);
                        }
                        // The entry is cleared after its methods have run, so they are not called
                        // again until they are re-added.
                        classMethods.remove(clazzName);
                        iterator.remove();
                    }
                }
            } else {
                iterator.remove();
                classMethods.remove(clazzName);
            }
        }
    }

}
