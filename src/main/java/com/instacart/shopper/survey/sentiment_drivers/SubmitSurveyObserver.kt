/*
 * Translates operation states for the emitter: SUCCESS completes it, FAILURE errors it with the
 * operation's throwable, and every other state is ignored.
 */
package com.instacart.shopper.survey.sentiment_drivers

import androidx.lifecycle.Observer
import androidx.work.Operation
import io.reactivex.rxjava3.core.CompletableEmitter

internal class SubmitSurveyObserver(
    private val emitter: CompletableEmitter
) : Observer<Operation.State> {

    override fun onChanged(state: Operation.State) {
        if (state is Operation.State.SUCCESS) {

            emitter.onComplete()

        } else if (state is Operation.State.FAILURE) {

            // tryOnError skips the global error handler when the subscriber has already been
            // disposed.
            emitter.tryOnError(state.throwable)
        }
    }
}
