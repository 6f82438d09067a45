// Stands in for the device-signal SDK's StopCallback: called when a module has stopped.
package com.alvotia.internal

fun interface StopCallback : () -> Unit
