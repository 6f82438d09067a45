// Stands in for the device-signal SDK's HandlerThreadFactory: starts a handler thread whose uncaught
// errors go to the given handler.
package com.alvotia.internal

import android.os.HandlerThread

object HandlerThreadFactory {
    fun create(onUncaught: (Thread, Throwable) -> Unit): HandlerThread {
        val thread = HandlerThread("HandlerThreadFactory")
        thread.setUncaughtExceptionHandler { t, e -> onUncaught(t, e) }
        thread.start()
        return thread
    }
}
