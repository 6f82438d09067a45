// Stand-in for the bug-reporting SDK's logging extensions on strings and results.
@file:JvmName("LogExtensions")

package com.instabug.library.util.extenstions

import com.instabug.library.diagnostics.IBGDiagnostics

fun String.logVerbose(tag: String = "IBG-Core") = ExtensionLogger.logVerbose(this, tag)

fun String.logDebug(tag: String = "IBG-Core") = ExtensionLogger.logDebug(this, tag)

/** The message followed by the error's message. */
fun String.constructErrorMessage(throwable: Throwable): String = this + (throwable.message ?: "")

/** The message as the SDK's log lines carry it. */
fun String.toLogMessage(): String = this

/** Logs a failed result (as an error, with the given message) and gives the result back. */
fun <T> Result<T>.logFailure(message: String, tag: String = "IBG-Core"): Result<T> = onFailure {
    ExtensionLogger.log(android.util.Log.ERROR, message.constructErrorMessage(it), it, tag)
}

/** The value, or on failure the default after reporting the error as a non-fatal at the given level. */
fun <T> Result<T>.getOrReport(message: String, level: Int, default: T): T = getOrElse {
    IBGDiagnostics.reportNonFatal(it, message, level)
    default
}
