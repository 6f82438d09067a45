package com.instabug.library;

import com.instabug.library.internal.utils.stability.handler.exception.ExceptionHandler;

import java.lang.reflect.Field;

/**
 * Reflection helpers of the bug-reporting SDK's session batching: reads a field of an object,
 * with failures handled (logged) by one shared exception handler.
 */
public final class ReflectionHelper {
    public static final ExceptionHandler exceptionHandler = new ExceptionHandler().withPenaltyLog();

    private ReflectionHelper() {
    }

    /** The field's value on the object, or null when it can't be read. */
    public static Object getFieldValue(Field field, Object obj) {
        return exceptionHandler.executeAndGet(() -> {
            field.setAccessible(true);
            return field.get(obj);
        });
    }
}
