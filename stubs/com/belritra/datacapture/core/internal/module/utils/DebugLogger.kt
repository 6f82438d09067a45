// Stand-in for the scanning SDK's debug logger: writes its messages to the Android log.
package com.belritra.datacapture.core.internal.module.utils

import android.util.Log

internal object DebugLogger {
    private const val TAG = "sdc-core"

    fun log(message: String) {
        Log.d(TAG, message)
    }

    fun error(message: String, throwable: Throwable) {
        Log.e(TAG, message, throwable)
    }
}
