// Stands in for the device-signal SDK's ReadyCallback: called when a module is ready.
package com.alvotia.internal

fun interface ReadyCallback : () -> Unit
