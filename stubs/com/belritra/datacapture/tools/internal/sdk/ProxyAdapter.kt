// Stand-in for the scanning SDK's @ProxyAdapter marker: the native class that a proxy interface
// forwards to.
package com.belritra.datacapture.tools.internal.sdk

import kotlin.reflect.KClass

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.BINARY)
annotation class ProxyAdapter(val value: KClass<*>)
