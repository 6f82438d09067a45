// Stand-in for the bug-reporting SDK's NonFatalReporter: passes the SDK's own errors to its public
// IBGDiagnostics non-fatal report, at the given level.
package com.instabug.library.diagnostics.nonfatals

import com.instabug.library.diagnostics.IBGDiagnostics

object NonFatalReporter {
    @JvmStatic
    fun report(level: Int, message: String, throwable: Throwable) {
        IBGDiagnostics.reportNonFatal(throwable, message, level)
    }

    @JvmStatic
    fun reportNonFatal(level: Int, message: String, throwable: Throwable) = report(level, message, throwable)
}
