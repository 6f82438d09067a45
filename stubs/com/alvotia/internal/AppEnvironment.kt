// Stands in for the device-signal SDK's AppEnvironment: whether the app is in the foreground (by the
// importance the system gives this process), and whether the app has asked the SDK to treat it as
// active anyway.
package com.alvotia.internal

import android.app.ActivityManager

open class AppEnvironment {
    @Volatile
    var forcedActive: Boolean = false

    fun isActive(): Boolean =
        try {
            val info = ActivityManager.RunningAppProcessInfo()
            ActivityManager.getMyMemoryState(info)
            info.importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
        } catch (e: Throwable) {
            false
        }

    fun isForcedActive(): Boolean = forcedActive
}
