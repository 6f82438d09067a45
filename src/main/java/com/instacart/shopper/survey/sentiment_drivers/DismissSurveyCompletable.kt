/*
 * Wraps a WorkManager operation's LiveData state as a Completable: each subscription pairs a
 * DismissSurveyObserver that finishes the emitter with a DismissSurveyDisposable that unregisters
 * it.
 */
package com.instacart.shopper.survey.sentiment_drivers

import androidx.lifecycle.LiveData
import androidx.work.Operation
import io.reactivex.rxjava3.core.CompletableEmitter
import io.reactivex.rxjava3.core.CompletableOnSubscribe

internal class DismissSurveyCompletable(
    private val state: LiveData<Operation.State>
) : CompletableOnSubscribe {

    override fun subscribe(emitter: CompletableEmitter) {

        val observer = DismissSurveyObserver(emitter)

        val disposable = DismissSurveyDisposable(state, observer)

        emitter.setDisposable(disposable)

        // Checked after setDisposable so an already-disposed subscriber never leaves an observer
        // registered; observeForever must then run on the main thread.
        if (emitter.isDisposed) return

        state.observeForever(observer)
    }
}
