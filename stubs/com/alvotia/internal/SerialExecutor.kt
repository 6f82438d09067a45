// Stands in for the device-signal SDK's SerialExecutor: runs its tasks one at a time, in order, on a
// worker thread of its own, named by the given name source (a daemon thread when asked).
package com.alvotia.internal

import java.util.concurrent.Executor
import java.util.concurrent.Executors

class SerialExecutor(nameSource: () -> Any, daemon: Boolean) : Executor {
    private val name by lazy { nameSource().toString() }
    private val executor = Executors.newSingleThreadExecutor { task ->
        Thread(task, name).also { it.isDaemon = daemon }
    }

    override fun execute(task: Runnable) {
        executor.execute(task)
    }
}
