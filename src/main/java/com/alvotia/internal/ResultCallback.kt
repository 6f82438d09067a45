/*
 * Moves delivery of a result onto the request's executor and lets it happen at most once per
 * pending request. A success is passed on wrapped in a GsPayloadEntry named by the signal, and a
 * failure is passed on unchanged.
 */
package com.alvotia.internal

class ResultCallback(private val request: TimeoutSignal,private val callback: (Result<Any>) -> Unit,) : (Result<Any>) -> Unit {
    override fun invoke(result: Result<Any>) {
        onResult(result)
    }

    private fun onResult(value: Result<Any>) {
        request.executor.execute {
            deliverResult(value, request, callback)
        }
    }

    companion object {
        fun deliverResult(result: Result<Any>,signal: TimeoutSignal,function: (Result<Any>) -> Unit) {
            val exception = result.exceptionOrNull()
            if (exception == null) {
                val value = result.getOrNull() as ResponsePayload
                val pending = signal.pendingRequest
                // Delivery proceeds only if this call moves the pending request's state from 0 to
                // 3. With no pending request, or a state already moved, the result is dropped
                // silently.
                if (pending == null || !pending.state.compareAndSet(0, 3)) return
                val nameSuccess = Result.success(GsPayloadEntry(signal.nameLazy.value, value))
                function.invoke(nameSuccess)
            } else {
                val pending = signal.pendingRequest
                if (pending == null || !pending.state.compareAndSet(0, 3)) return
                function.invoke(Result.failure<Any>(exception))
            }
        }
    }
}
