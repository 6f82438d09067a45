// Stand-in for the scanning SDK's @NativeImpl marker: a member that returns the native object behind
// a public class.
package com.belritra.datacapture.tools.internal.sdk

@Target(AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER)
@Retention(AnnotationRetention.BINARY)
annotation class NativeImpl
