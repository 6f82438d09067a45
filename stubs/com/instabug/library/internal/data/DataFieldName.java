// Stand-in for the bug-reporting SDK's @DataFieldName: the name (and an alternate name) under which a
// session field is sent.
package com.instabug.library.internal.data;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface DataFieldName {
    String name();

    String alternate() default "";
}
