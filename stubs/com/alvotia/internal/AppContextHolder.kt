// Stands in for the device-signal SDK's AppContextHolder: the application context the SDK was
// started with, or null before that.
package com.alvotia.internal

import android.content.Context

object AppContextHolder {
    @JvmField
    @Volatile
    var context: Context? = null
}
