// Stands in for the device-signal SDK's CompletionCallback: told how a module's task ended.
package com.alvotia.internal

fun interface CompletionCallback : (TaskOutcome) -> Unit
