/*
 * Handles the result of a fetch that races a timeout task, posting the handling onto the
 * coordinator's executor. The task states are updated with compare-and-set so that only one side
 * goes on. A fetched value either becomes the pending request, followed by a logger fetch with a
 * retry callback, or is reported through onFailure with a code. A failure reaches onFailure only
 * if this call wins the race on the timeout task.
 */
package com.alvotia.internal

internal class ResultDispatcher3(
    private val owner: RequestTimeoutCoordinator,
    private val onSuccess: (Any?) -> Unit,
    private val onFailure: (Result<Any?>) -> Unit
) : (Result<FetchResult?>) -> Unit {
    override operator fun invoke(result: Result<FetchResult?>) {
        dispatch(result)
    }

    fun dispatch(result: Result<FetchResult?>) {
        val jo = owner
        // Handling runs later on the executor, never on the caller's thread.
        owner.executor.post { dispatchResult(result, jo, onSuccess, onFailure) }
    }

    private companion object {
        fun dispatchResult(result: Result<FetchResult?>, jo: RequestTimeoutCoordinator, onSuccess: (Any?) -> Unit, onFailure: (Result<Any?>) -> Unit) {
            val e = result.exceptionOrNull()
            if (e == null) {
                val fetched = result.getOrNull()
                val timeoutTask = jo.timeoutTask
                // When there is no timeout task or its state is already 2, a successful fetch
                // calls neither callback.
                if (timeoutTask != null && timeoutTask.state.get() != 2) {
                    // The compare-and-set moves the retry task from 0 to 3 and leaves any other
                    // state untouched.
                    jo.retryTask?.state?.compareAndSet(0, 3)
                    if (fetched == null) {
                        jo.timeoutTask?.state?.compareAndSet(0, 3)
                        // onFailure receives a successful Result that wraps the fetched value, or
                        // here null, with code 3 or 2.
                        onFailure(Result.success(RequestTimeoutCoordinator.wrapResult(null, 3)))
                        return
                    }
                    if (fetched.isTerminal) {
                        jo.timeoutTask?.state?.compareAndSet(0, 3)
                        onFailure(Result.success(RequestTimeoutCoordinator.wrapResult(fetched, 2)))
                        return
                    }
                    if (!jo.active) {
                        jo.timeoutTask?.state?.compareAndSet(0, 3)
                        onFailure(Result.success(RequestTimeoutCoordinator.wrapResult(fetched, 2)))
                        return
                    }
                    // pendingRequest is set before onSuccess runs, and the logger fetch starts
                    // only after onSuccess returns.
                    jo.pendingRequest = fetched
                    onSuccess(RequestTimeoutCoordinator.wrapResult(fetched, 2))
                    jo.logger.fetch(fetched, RetryCallback(jo, onFailure))
                    return
                }
            } else {
                val d = jo.timeoutTask
                // If the timeout task is missing or has already left state 0, the exception is
                // dropped.
                if (d != null && d.state.compareAndSet(0, 3)) {
                    val gS = jo.retryTask
                    if (gS != null) {
                        gS.state.compareAndSet(0, 3)
                    }
                    onFailure(Result.failure(e))
                }
            }
        }
    }
}
