/*
 * Runs after the shopper confirms a decline dialog. It reissues the decline with the same type and
 * requiresConfirmation set to false, so BatchAcceptISSVMOnDeclineBatch1 declines directly instead
 * of showing the dialog again.
 */
package com.instacart.shopper.batch_accept_iss

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

class BatchAcceptISSVMOnConfirmDeclineBatch1<T : BatchAcceptISSState>(
    private val vm: BatchAcceptISSVM<T>,
) : Function<BatchAcceptISSEvent.ConfirmDeclineBatch, ObservableSource<out BatchAcceptISSResult>> {
    override fun apply(event: BatchAcceptISSEvent.ConfirmDeclineBatch): ObservableSource<out BatchAcceptISSResult> =
        Observable.just(BatchAcceptISSEvent.DeclineBatch(event.type, requiresConfirmation = false)).switchMap(BatchAcceptISSVMOnDeclineBatch1(vm))
}
