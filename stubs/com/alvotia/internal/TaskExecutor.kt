// Stands in for the device-signal SDK's TaskExecutor: runs tasks one at a time, in order, on a worker
// thread of its own. A task may throw; what it throws ends that task only.
package com.alvotia.internal

import java.util.concurrent.Executors

open class TaskExecutor {
    fun interface Task {
        @Throws(Exception::class)
        fun run()
    }

    private val executor = Executors.newSingleThreadExecutor { r -> Thread(r, "TaskExecutor").also { it.isDaemon = true } }

    fun execute(task: Task) {
        executor.execute {
            try {
                task.run()
            } catch (e: Exception) {
            }
        }
    }
}
