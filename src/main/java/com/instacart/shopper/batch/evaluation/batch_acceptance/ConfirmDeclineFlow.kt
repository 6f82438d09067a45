package com.instacart.shopper.batch.evaluation.batch_acceptance

import com.instacart.shopper.batch.evaluation.batch_acceptance.state.ConfirmDeclineEvent
import com.instacart.shopper.batch.evaluation.batch_acceptance.state.DisablePrimaryActionResult
import com.instacart.shopper.batch.evaluation.batch_acceptance.state.ViewResult
import com.telvaren.mvi.ISLce
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

internal class ConfirmDeclineFlow(
    private val vm: BatchAcceptanceVM
) : Function<ConfirmDeclineEvent, Observable<ISLce<ViewResult>>> {

    override fun apply(t: ConfirmDeclineEvent): Observable<ISLce<ViewResult>> {
        val eventHandler = vm.eventHandler
        val shopperUnbatchedResult = eventHandler.confirmDecline(t.reason)
            .flatMapObservable(ConfirmDeclineResultMapper)

        // concatArray runs its sources in order, so the primary action is disabled before the
        // decline request starts. The close results follow once the request succeeds.
        return Observable.concatArray(
            Observable.just(ISLce.Content(DisablePrimaryActionResult)),
            shopperUnbatchedResult
        )
    }
}
