// Stand-in for the scanning SDK's @ProxyBaseClass marker: the native class behind a public base type.
package com.belritra.datacapture.tools.internal.sdk

import kotlin.reflect.KClass

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.BINARY)
annotation class ProxyBaseClass(val value: KClass<*>)
