// Stands in for the device-signal SDK's ApiLevel: whether the device runs at least a given API level.
package com.alvotia.internal

import android.os.Build

object ApiLevel {
    @JvmStatic
    fun isAtLeast(level: Int): Boolean = Build.VERSION.SDK_INT >= level
}
