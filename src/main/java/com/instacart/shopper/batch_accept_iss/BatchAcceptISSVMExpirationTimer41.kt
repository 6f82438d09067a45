/*
 * Always re-emits the countdown result first. When its seconds are 0 or less, a batch still in its
 * initial state is declined as TimerExpired without confirmation; otherwise the timer sound is
 * stopped.
 */
package com.instacart.shopper.batch_accept_iss

import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.data.batch.assignment.BatchDeclineBtn
import com.instacart.shopper.data.isInitialState
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

/**
 * Decide what to do when the timer is 0 or lower
 */
class BatchAcceptISSVMExpirationTimer41<T : BatchAcceptISSState>(
    private val result: BatchAcceptISSResult.AcceptCountdownTimer,
    private val vm: BatchAcceptISSVM<T>,
) : Function<ISBatch, ObservableSource<out BatchAcceptISSResult>> {
    override fun apply(batch: ISBatch): ObservableSource<out BatchAcceptISSResult> {
        // Example: with 4 seconds left, only the result is emitted; with 0 seconds and an
        // initial-state batch, the result is emitted and then the decline results follow.
        return Observable.concat<BatchAcceptISSResult>(
            Observable.just(result),
            if (result.secondsLeftToAccept <= 0) {
                if (batch.isInitialState()) {
                    Observable.just(BatchAcceptISSEvent.DeclineBatch(BatchDeclineBtn.Type.TimerExpired, requiresConfirmation = false))
                        .switchMap(BatchAcceptISSVMOnDeclineBatch1(vm))
                } else {
                    // This runs while apply builds the stream, not when the stream is subscribed.
                    vm.mediaPlayerApi.stopPlaying()
                    Observable.empty<BatchAcceptISSResult>()
                }
            } else {
                Observable.empty<BatchAcceptISSResult>()
            },
        )
    }
}
