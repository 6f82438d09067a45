// Stand-in for the bug-reporting SDK's network-diagnostics wrapper: today's record and the last
// active day's.
package com.instabug.library.networkDiagnostics.model

internal data class NetworkDiagnosticsWrapper(
    val today: DiagnosticsRecord,
    val lastActiveDay: DiagnosticsRecord,
)
