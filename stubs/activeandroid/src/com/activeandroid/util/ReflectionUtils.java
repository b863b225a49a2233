// Replacement of ActiveAndroid's util.ReflectionUtils, written from this app's callers.
package com.activeandroid.util;

import com.activeandroid.Model;

import java.lang.reflect.Modifier;

public final class ReflectionUtils {

    private ReflectionUtils() {
    }

    /** True for a concrete subclass of Model, that is, a class that can have a table. */
    public static boolean isModel(Class<?> type) {
        return type != null && type != Model.class && Model.class.isAssignableFrom(type)
                && !Modifier.isAbstract(type.getModifiers());
    }
}
