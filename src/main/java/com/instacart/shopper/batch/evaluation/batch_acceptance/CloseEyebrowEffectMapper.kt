package com.instacart.shopper.batch.evaluation.batch_acceptance

import com.instacart.shopper.batch.acceptance.sheet.EyebrowConfig
import com.instacart.shopper.batch.evaluation.batch_acceptance.state.CloseEyebrowResult
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

internal class CloseEyebrowEffectMapper(
    private val vm: BatchAcceptanceVM,
) : Function<EyebrowConfig.MilestoneConfig, Observable<CloseEyebrowResult>> {
    override fun apply(t: EyebrowConfig.MilestoneConfig): Observable<CloseEyebrowResult> {
        // startWith emits the close result before the post is subscribed, so the eyebrow closes
        // without waiting on the API.
        return vm.eyebrowClosedApi.post(t.ids)
            .startWith(Observable.just(CloseEyebrowResult(t)))
    }
}
