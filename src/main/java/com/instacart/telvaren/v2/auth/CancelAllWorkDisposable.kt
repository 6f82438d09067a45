/*
 * Detaches a CancelAllWorkObserver from an operation-state LiveData when the Rx subscription is
 * disposed; MainThreadDisposable runs onDispose on the main thread, as LiveData requires.
 */
package com.instacart.telvaren.v2.auth

import androidx.lifecycle.LiveData
import androidx.work.Operation

import io.reactivex.rxjava3.android.MainThreadDisposable

class CancelAllWorkDisposable constructor(
    private val state: LiveData<Operation.State>,
    private val o: CancelAllWorkObserver
) : MainThreadDisposable() {
    override fun onDispose() {
        state.removeObserver(o)
    }
}
