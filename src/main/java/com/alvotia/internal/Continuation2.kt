/*
 * Receives the outcome of a request, ends its trace, then on the dispatcher turns the outcome into
 * a client session passed to the caller's callback. The request state, pending signal sources and
 * a shared result reference are captured at construction. The reference keeps the last session
 * delivered, so a later failure reports that earlier session as success instead of the error.
 */
package com.alvotia.internal

import kotlin.Result
import kotlin.jvm.internal.Ref

internal class Continuation2(
    private val counter: Ref.IntRef,
    private val dispatcher: Dispatcher,
    private val state: RequestState,
    private val pending: ArrayList<SignalSource>,
    private val resultRef: Ref.ObjectRef<Any?>,
    private val callback: (Result<Any>) -> Unit
) : (Result<Any>) -> Unit {

    override fun invoke(result: Result<Any>) = launchRequest(result)

    private fun launchRequest(result: Result<Any>) {
        PerformanceTracer.endTrace(counter.element)
        dispatcher.post {
            resumeWithResult(state, result, pending, resultRef, callback)
        }
    }

    private companion object {
        fun resumeWithResult(
            state: RequestState,
            result: Result<Any>,
            pending: List<SignalSource>,
            resultRef: Ref.ObjectRef<Any?>,
            callback: (Result<Any>) -> Unit
        ) {
            // Cleared first so the state stops being pending on every path, including each early
            // return below.
            state.pending = false

            result.exceptionOrNull()?.also { throwable ->
                resultRef.element?.also{ previousValue -> callback(Result.success(previousValue)) } ?: callback(Result.failure(throwable))
                return
            }

            // A successful result is assumed to hold SessionData; any other type throws
            // ClassCastException.
            val data = result.getOrNull() as SessionData

            // Fails only when hasSignals is false for the pending sources and no earlier session
            // exists; with an earlier session processing continues.
            if (!state.config.hasSignals(pending) && resultRef.element == null) {
                val signalSourceName = state.source.displayName()
                callback(Result.failure(NoNewDataException(signalSourceName)))
                return
            }

            val shouldPerform = state.config.isEnabled()

            // enabled from cache
            val cacheEnabledState = state.config.cache[state.config.key]?.enabled ?: false

            // check if has signals
            val hasRequiredSignals = state.config.matchesSignals(pending)

            val flags = RequestFlags(shouldPerform, cacheEnabledState, hasRequiredSignals)
            val checker = CallbackChecker(state.config)
            val sessionValue = ClientSession(data, flags, checker)
            resultRef.element = sessionValue
            callback(Result.success(sessionValue))
        }
    }
}
