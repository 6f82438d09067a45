// Stand-in for the scanning SDK's marker of members that are reached by reflection (and from where).
package com.belritra.datacapture.core.internal.sdk

@Retention(AnnotationRetention.BINARY)
annotation class UsedByReflection(val where: String = "")
