// Stand-in for the device-signal SDK's dispatcher: runs its tasks one at a time, in order, on one
// worker thread of its own, now or after a delay in milliseconds.
package com.alvotia.internal

import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

fun interface ScheduledTask : Runnable

class Dispatcher : Executor {
    private val executor = Executors.newSingleThreadScheduledExecutor()

    override fun execute(task: Runnable) {
        executor.execute(task)
    }

    fun post(task: Runnable) = execute(task)

    fun postDelayed(delayMillis: Long, task: Runnable) {
        executor.schedule(task, delayMillis, TimeUnit.MILLISECONDS)
    }

    fun schedule(delayMillis: Long, task: Runnable) = postDelayed(delayMillis, task)
}
