// Stands in for the device-signal SDK's ResetCallback: called when a module has been reset.
package com.alvotia.internal

fun interface ResetCallback : () -> Unit
