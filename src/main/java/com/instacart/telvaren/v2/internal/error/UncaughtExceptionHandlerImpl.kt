/*
 * Records the crash time in the crash reporter's prefs, so a later reportRecentCrashesInBackground
 * call sends it.
 */
package com.instacart.telvaren.v2.internal.error

class UncaughtExceptionHandlerImpl(val crashReporter: ISCrashReporter) : UncaughtExceptionHandler {
    override fun uncaughtException() {
        val editor = crashReporter.prefs.edit()
        editor.putLong("crashedAt", crashReporter.trueTime.safeNow().time)
        // commit writes synchronously, so the value is stored before this method returns.
        editor.commit()
    }
}
