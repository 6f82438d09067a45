// Stand-in for the scanning SDK's @ProxyFunction marker: the native member (and property name) that a
// proxy member forwards to.
package com.belritra.datacapture.tools.internal.sdk

@Target(AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY_SETTER, AnnotationTarget.PROPERTY)
@Retention(AnnotationRetention.BINARY)
annotation class ProxyFunction(val nativeName: String = "", val property: String = "")
