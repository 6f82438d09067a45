/*
 * Picks the key for a session field. With no DataFieldName it is the Java field name, and with the
 * flag set it is the annotation's name. Otherwise it is the alternate, or the name when the
 * alternate is empty; for example, name "os" with alternate "" and the flag off gives "os".
 */
package com.instabug.library.session;

import com.instabug.library.internal.data.DataFieldName;

import java.lang.reflect.Field;

public abstract class SessionFieldResolver {
    public static String fromField(Field field, boolean z) {
        DataFieldName annotation = field.getAnnotation(DataFieldName.class);
        if (annotation == null) {
            return field.getName();
        }
        if (z) {
            return annotation.name();
        }
        if (!annotation.alternate().isEmpty()) {
            return annotation.alternate();
        }
        return annotation.name();
    }
}
