// Stands in for the device-signal SDK's ThreadRunner: runs a piece of a module's work on the module's
// own dispatcher (or on the caller's thread when the module has none), and says whether the work
// was taken.
package com.alvotia.internal

import java.util.concurrent.Executor

object ThreadRunner {
    private fun executorOf(owner: Any?): Executor? =
        (owner as? Lifecycle2)?.let { it.getExecutor() ?: it.scope() ?: it.getDispatcher() }

    @JvmStatic
    fun run(owner: Any?, task: Runnable): Boolean {
        val executor = executorOf(owner)
        return try {
            if (executor != null) executor.execute(task) else task.run()
            true
        } catch (e: java.util.concurrent.RejectedExecutionException) {
            false
        }
    }

    @JvmStatic
    fun runOn(owner: Any?, task: Runnable): Boolean = run(owner, task)

    @JvmStatic
    fun post(owner: Any?, task: Runnable): Boolean = run(owner, task)
}
