// Stand-in for DeepLinkDispatch's DeepLinkSpec (com.airbnb:deeplinkdispatch is not served by the
// registry at a version with this API): marks an annotation as a deep link annotation.
package com.airbnb.deeplinkdispatch;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.ANNOTATION_TYPE)
@Retention(RetentionPolicy.CLASS)
public @interface DeepLinkSpec {
}
