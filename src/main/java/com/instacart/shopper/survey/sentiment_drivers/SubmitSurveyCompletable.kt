/*
 * Exposes a WorkManager operation's LiveData state as a Completable: each subscription registers a
 * SubmitSurveyObserver to end the emitter and a SubmitSurveyDisposable to detach it.
 */
package com.instacart.shopper.survey.sentiment_drivers

import androidx.lifecycle.LiveData
import androidx.work.Operation
import io.reactivex.rxjava3.core.CompletableEmitter
import io.reactivex.rxjava3.core.CompletableOnSubscribe

internal class SubmitSurveyCompletable(
    private val state: LiveData<Operation.State>
) : CompletableOnSubscribe {

    override fun subscribe(emitter: CompletableEmitter) {

        val observer = SubmitSurveyObserver(emitter)

        val disposable = SubmitSurveyDisposable(state, observer)

        emitter.setDisposable(disposable)

        // Checked after setDisposable, so a subscriber disposed during setup never gets an
        // observer left attached; observeForever needs the main thread.
        if (emitter.isDisposed) return

        state.observeForever(observer)
    }
}
