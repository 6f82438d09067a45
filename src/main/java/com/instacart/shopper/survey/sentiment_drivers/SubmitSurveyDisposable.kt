/*
 * Disposal hook for the submit Completable; MainThreadDisposable runs onDispose on the main
 * thread, where LiveData requires removeObserver to be called.
 */
package com.instacart.shopper.survey.sentiment_drivers

import androidx.lifecycle.LiveData
import androidx.work.Operation
import io.reactivex.rxjava3.android.MainThreadDisposable

internal class SubmitSurveyDisposable(
    private val state: LiveData<Operation.State>,
    private val observer: SubmitSurveyObserver
) : MainThreadDisposable() {

    override fun onDispose() {
        state.removeObserver(observer)
    }
}
