// Stands in for the device-signal SDK's ResultOwner: a module that runs one task at a time and says
// whether one is running; DONE is the outcome its callback gets when the task has ended.
package com.alvotia.internal

open class ResultOwner {
    @Volatile
    var isRunning: Boolean = false

    companion object {
        @JvmField
        val DONE: TaskOutcome = TaskOutcome.DONE
    }
}
