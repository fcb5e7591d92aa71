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
        invokeBind(target, Intent.class, intent);
    }

    public static void bind(Object target, Bundle bundle) {
        invokeBind(target, Bundle.class, bundle);
    }

    /**
     * Calls the static bind(target, source) of the generated binder of the target's class, or of the
     * nearest superclass that has one.
     */
    private static void invokeBind(Object target, Class<?> sourceType, Object source) {
        for (Class<?> type = target.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            Class<?> binder;
            try {
                binder = Class.forName(type.getName() + "AutoBundle", true, type.getClassLoader());
            } catch (ClassNotFoundException e) {
                continue;
            }
            try {
                Method bind = binder.getMethod("bind", type, sourceType);
                bind.invoke(null, target, source);
                return;
            } catch (NoSuchMethodException | IllegalAccessException e) {
                throw new IllegalStateException(binder.getName() + " has no usable bind method", e);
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
