// Stand-in for the scanning SDK's @ProxyConverter marker: a function that turns a native value into
// its public type or back.
package com.belritra.datacapture.tools.internal.sdk

@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.BINARY)
annotation class ProxyConverter
