// Stands in for the device-signal SDK's LifecycleEvent: an event handed to an SDK module, run on the module's dispatcher.
package com.alvotia.internal

fun interface LifecycleEvent : () -> Unit
