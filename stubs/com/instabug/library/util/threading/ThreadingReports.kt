// Stand-in for the bug-reporting SDK's threading error reports: a caught error is logged, and an
// out-of-memory error is also reported as a non-fatal.
@file:JvmName("ThreadingReports")

package com.instabug.library.util.threading

import com.instabug.library.diagnostics.IBGDiagnostics
import com.instabug.library.util.InstabugSDKLogger

fun defensiveLog(throwable: Throwable, message: String = "Error while running a task") {
    InstabugSDKLogger.e("IBG-Core", message + ": " + throwable.message, throwable)
}

fun reportOOM(error: OutOfMemoryError) {
    IBGDiagnostics.reportNonFatal(error, "OOM in a task")
}
