/*
 * For each polled certified status, waits for the first non-empty view state and saves the step
 * changes for it through ActiveDeliveryCertifiedStatusPollingUpdate. Then it emits a
 * CertifiedUpdate with that status.
 */
package com.instacart.shopper.delivering.activedelivery

import com.instacart.shopper.delivery.CertifiedDeliveryStatus
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.observable.ObservableDoOnLifecycle

class ActiveDeliveryCertifiedStatusPollingMapper(
    private val viewState: ObservableDoOnLifecycle<ActiveDeliveryState>,
    private val certified: ActiveDeliveryCertified
) : Function<CertifiedDeliveryStatus, Observable<Result>> {

    override fun apply(updatedCertifiedStatus: CertifiedDeliveryStatus): Observable<Result> {
        // take(1) keeps only the first matching state, so later view-state changes do not repeat
        // the save. If viewState completes with no match, the update is still emitted.
        return viewState
            .filter(ActiveDeliveryCertifiedStatusPollingFilter)
            .take(1)
            .flatMapCompletable(
                ActiveDeliveryCertifiedStatusPollingUpdate(
                    certified,
                    updatedCertifiedStatus
                )
            )
            .andThen(
                Observable.just(Result.CertifiedUpdate(updatedCertifiedStatus))
            )
    }

}
