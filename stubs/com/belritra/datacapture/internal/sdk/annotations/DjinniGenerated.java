// Stand-in for the scanning SDK's @DjinniGenerated marker on classes generated for its native
// bridge.
package com.belritra.datacapture.internal.sdk.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface DjinniGenerated {
}
