/*
 * Converts a raw list result into a CollectionResult and hands it to a callback on the fetcher's
 * executor. invoke and dispatch only hand off to that executor, and deliver does the work. An
 * outcome gets through only if it is the first to move the fetcher's timeout state from 0 to 3.
 */
package com.alvotia.internal

import org.json.JSONObject

internal class ResultDispatcher(
    val task: RemoteConfigFetcher,
    val callback: (Result<CollectionResult>) -> Unit
) : (Result<List<Any?>>) -> Unit {
    override fun invoke(result: Result<List<Any?>>) {
        dispatch(result)
    }

    /**
     * The result is captured in the lambda, so deliver runs on task.executor rather than inline
     * here.
     */
    fun dispatch(result: Result<List<Any?>>) {
        val executor = task.executor
        executor.execute {
            deliver(result, task, callback)
        }
    }

    companion object {

        /**
         * If timeoutTask is null, or its state has already left 0, the outcome is dropped and the
         * callback is not called.
         */
        fun deliver(
            result: Result<List<Any?>>,
            task: RemoteConfigFetcher,
            callback: (Result<CollectionResult>) -> Unit
        ) {
            val error = result.exceptionOrNull()
            if (error == null) {
                val list = result.getOrThrow()
                val state = task.timeoutTask
                // only the first outcome moves the state on and reaches the callback
                if (state != null && state.state.compareAndSet(0, 3)) {
                    val name = RemoteConfigFetcher.configKey
                    val config = task.settings
                    val flagKey = RemoteConfigFetcher.fallbackKey
                    // settings.values must hold a JSONObject for this cast, and a missing flagKey
                    // gives true.
                    val flag = (config.values.get() as JSONObject).optBoolean(flagKey, true)
                    callback(Result.success(CollectionResult(name, list, flag)))
                }
            } else {
                // A failure goes through the same state change, so a failure after a success, or a
                // success after a failure, is ignored.
                val state = task.timeoutTask
                if (state != null && state.state.compareAndSet(0, 3)) {
                    callback(Result.failure(error))
                }
            }
        }
    }
}
