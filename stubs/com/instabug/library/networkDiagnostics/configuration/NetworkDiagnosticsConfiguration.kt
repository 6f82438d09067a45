// Stand-in for the bug-reporting SDK's network-diagnostics configuration: whether the feature is on.
package com.instabug.library.networkDiagnostics.configuration

internal class NetworkDiagnosticsConfiguration(var isEnabled: Boolean = false)
