// Stand-in for the scanning SDK's @ProxySetter marker: a proxy member that stores a value.
package com.belritra.datacapture.tools.internal.sdk

@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.BINARY)
annotation class ProxySetter
