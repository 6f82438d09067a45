// Stand-in for the bug-reporting SDK's ExtensionLogger: writes the SDK's log lines through its public
// InstabugSDKLogger, by level (Android's Log priorities) or by tag.
package com.instabug.library.util.extenstions

import android.util.Log
import com.instabug.library.util.InstabugSDKLogger

object ExtensionLogger {
    private const val TAG = "IBG-Core"

    fun log(level: Int, message: String, throwable: Throwable? = null, tag: String = TAG) {
        when {
            level >= Log.ERROR -> if (throwable != null) InstabugSDKLogger.e(tag, message, throwable) else InstabugSDKLogger.e(tag, message)
            level >= Log.WARN -> InstabugSDKLogger.w(tag, message)
            level >= Log.INFO -> InstabugSDKLogger.i(tag, message)
            level >= Log.DEBUG -> InstabugSDKLogger.d(tag, message)
            else -> InstabugSDKLogger.v(tag, message)
        }
    }

    fun log(message: String, tag: String = TAG) = InstabugSDKLogger.d(tag, message)

    fun logDebug(message: String, tag: String = TAG) = InstabugSDKLogger.d(tag, message)

    fun logInfo(message: String, tag: String = TAG) = InstabugSDKLogger.i(tag, message)

    fun logVerbose(message: String, tag: String = TAG) = InstabugSDKLogger.v(tag, message)
}
