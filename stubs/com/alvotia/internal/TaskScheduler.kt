// Stand-in for the device-signal SDK's task scheduler: runs a task after a delay in milliseconds,
// on a timer thread.
package com.alvotia.internal

import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

fun interface ScheduledTask {
    fun run()
}

class TaskScheduler {
    private val executor = Executors.newSingleThreadScheduledExecutor()

    fun schedule(delayMillis: Long, task: ScheduledTask) {
        executor.schedule({ task.run() }, delayMillis, TimeUnit.MILLISECONDS)
    }
}
