package com.alvotia.internal

internal class ResultHandler(
    private val owner: ResultOwner,
    private val callback: CompletionCallback?,
) : (TaskOutcome) -> Unit {
    override fun invoke(outcome: TaskOutcome) {
        postResult(outcome)
    }

    /**
     * The outcome is ignored: the owner is marked not running before the callback receives DONE.
     */
    fun postResult(outcome: TaskOutcome) {
        val handledOwner = owner
        val handledCallback = callback
        ThreadRunner.run(handledOwner) {
            handledOwner.isRunning = false
            handledCallback?.invoke(ResultOwner.DONE)
        }
    }
}
