// Stand-in for the bug-reporting SDK's network-diagnostics handler, in the form its implementation
// (NetworkDiagnosticsManager) gives: request outcomes, loading the cached counts and clearing them.
package com.instabug.library.networkDiagnostics.manager

internal interface NetworkDiagnosticsHandler {
    fun clearCache()

    fun onRequestFailed()

    fun onRequestSucceeded()

    fun loadCache()
}
