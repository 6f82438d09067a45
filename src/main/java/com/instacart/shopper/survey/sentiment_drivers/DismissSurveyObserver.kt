/*
 * Maps operation states onto the emitter: SUCCESS completes it, FAILURE errors it with the
 * operation's throwable, and any other state is ignored.
 */
package com.instacart.shopper.survey.sentiment_drivers

import androidx.lifecycle.Observer
import androidx.work.Operation
import io.reactivex.rxjava3.core.CompletableEmitter

internal class DismissSurveyObserver(
    private val emitter: CompletableEmitter
) : Observer<Operation.State> {

    override fun onChanged(state: Operation.State) {
        if (state is Operation.State.SUCCESS) {

            emitter.onComplete()

        } else if (state is Operation.State.FAILURE) {

            // tryOnError drops the error rather than raising it globally if the subscriber is
            // already gone.
            emitter.tryOnError(state.throwable)
        }
    }
}
