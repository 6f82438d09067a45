package com.instacart.shopper.batch.evaluation.batch_acceptance

import com.instacart.shopper.batch.evaluation.batch_acceptance.state.CloseBatchAcceptanceEffect
import com.instacart.shopper.batch.evaluation.batch_acceptance.state.NoOpResult
import com.instacart.shopper.batch.evaluation.batch_acceptance.state.ScrimResult
import com.instacart.shopper.batch.evaluation.batch_acceptance.state.ViewEffectResult
import com.instacart.shopper.batch.evaluation.batch_acceptance.state.ViewResult
import com.telvaren.mvi.ISLce
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

internal object ConfirmDeclineResultMapper : Function<Boolean, Observable<ISLce<ViewResult>>> {

    override fun apply(t: Boolean): Observable<ISLce<ViewResult>> {
        // True closes the acceptance sheet. False emits a no-op result instead.
        val closeSheetResult: ViewResult = if (t) {
            ViewEffectResult(CloseBatchAcceptanceEffect)
        } else {
            NoOpResult
        }

        // The scrim is turned off in both cases, right after the close or no-op result.
        return Observable.just(
            ISLce.Content(closeSheetResult),
            ISLce.Content(ScrimResult(false))
        )
    }
}
