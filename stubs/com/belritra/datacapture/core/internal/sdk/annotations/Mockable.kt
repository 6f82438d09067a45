// Stand-in for the scanning SDK's @Mockable marker on classes that its tests may mock.
package com.belritra.datacapture.core.internal.sdk.annotations

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.BINARY)
annotation class Mockable
