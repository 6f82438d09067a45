/*
 * Emits a present batch's info-button tooltip as a one-item stream. When the batch has no info or
 * no tooltip it returns an empty stream, so flat-mapping over the result yields nothing for that
 * batch.
 */
package com.instacart.shopper.batch.evaluation.batch_acceptance

import com.instacart.shopper.batch.evaluation.batch_acceptance.event_handlers.BatchOptionalData
import com.instacart.shopper.batch.evaluation.batch_acceptance.event_handlers.InfoButtonTooltipData
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.observable.ObservableEmpty

internal object InfoButtonTooltipMapper: Function<BatchOptionalData, Observable<InfoButtonTooltipData>> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(t: BatchOptionalData): Observable<InfoButtonTooltipData> {
        // Other variants throw ClassCastException.
        t as BatchOptionalData.BatchPresentModel
        return t.info?.infoButtonTooltip?.let { Observable.just(it) }
            ?: ObservableEmpty.INSTANCE as Observable<InfoButtonTooltipData>
    }

}
