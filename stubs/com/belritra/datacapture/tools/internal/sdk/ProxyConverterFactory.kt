// Stand-in for the scanning SDK's @ProxyConverterFactory marker: an object of converters, with the
// factories whose converters it also uses.
package com.belritra.datacapture.tools.internal.sdk

import kotlin.reflect.KClass

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.BINARY)
annotation class ProxyConverterFactory(val includes: Array<KClass<*>> = [])
