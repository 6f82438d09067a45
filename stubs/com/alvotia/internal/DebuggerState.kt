// Stands in for the device-signal SDK's DebuggerState: whether a debugger is attached and what the
// app's debug-info source reported.
package com.alvotia.internal

data class DebuggerState(val debuggerConnected: Boolean, val debugInfo: Any?)
