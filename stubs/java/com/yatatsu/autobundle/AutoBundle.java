/* Stand-in for the AutoBundle runtime (not served by any registry): only the members this app calls. Dispatches by reflection to the committed generated class <TargetClass>AutoBundle. */
package com.yatatsu.autobundle;

import android.content.Intent;
import android.os.Bundle;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class AutoBundle {

    private AutoBundle() {
    }

    public static void bind(Object target, Intent intent) {
        invoke("bind", target, Intent.class, intent);
    }

    public static void bind(Object target, Bundle bundle) {
        invoke("bind", target, Bundle.class, bundle);
    }

    /** Writes the target's fields into the bundle, as bind(target, bundle) reads them back. */
    public static void pack(Object target, Bundle bundle) {
        invoke("pack", target, Bundle.class, bundle);
    }

    /**
     * Calls the static bind(target, source) or pack(target, bundle) of the generated binder of the
     * target's class, or of the nearest superclass that has one.
     */
    private static void invoke(String name, Object target, Class<?> sourceType, Object source) {
        for (Class<?> type = target.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            Class<?> binder;
            try {
                binder = Class.forName(type.getName() + "AutoBundle", true, type.getClassLoader());
            } catch (ClassNotFoundException e) {
                continue;
            }
            try {
                Method method = binder.getMethod(name, type, sourceType);
                method.invoke(null, target, source);
                return;
            } catch (NoSuchMethodException | IllegalAccessException e) {
                throw new IllegalStateException(binder.getName() + " has no usable " + name + " method", e);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                }
                if (cause instanceof Error) {
                    throw (Error) cause;
                }
                throw new IllegalStateException(cause);
            }
        }
        throw new IllegalStateException("No generated AutoBundle binder for " + target.getClass().getName());
    }
}
