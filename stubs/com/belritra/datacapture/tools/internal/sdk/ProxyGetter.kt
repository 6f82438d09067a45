// Stand-in for the scanning SDK's @ProxyGetter marker: a proxy member that reads a stored value.
package com.belritra.datacapture.tools.internal.sdk

@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.BINARY)
annotation class ProxyGetter(val kind: ProxyGetterKind = ProxyGetterKind.PLAIN)
