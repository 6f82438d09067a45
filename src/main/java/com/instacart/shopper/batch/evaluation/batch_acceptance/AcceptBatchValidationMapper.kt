package com.instacart.shopper.batch.evaluation.batch_acceptance

import com.instacart.shopper.batch.evaluation.batch_acceptance.state.AcceptBatchResult
import com.instacart.shopper.batch.evaluation.batch_acceptance.state.RouteViewEffect
import com.instacart.shopper.batch.evaluation.batch_acceptance.state.ViewEffectResult
import com.instacart.shopper.batch.evaluation.batch_acceptance.state.ViewResult
import com.instacart.shopper.prevent.location.off.PreventLocationOffValidationResult
import com.telvaren.mvi.ISLce
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

internal class AcceptBatchValidationMapper(
    private val vm: BatchAcceptanceVM,
) : Function<PreventLocationOffValidationResult, Observable<ISLce<ViewResult>>> {

    override fun apply(validationResult: PreventLocationOffValidationResult): Observable<ISLce<ViewResult>> {
        return when (validationResult) {
            is PreventLocationOffValidationResult.NeedsValidation -> {
                // The prompt route is emitted first, and then the primary action is disabled. No
                // accept request is made on this path.
                Observable.just(
                    ISLce.Content(
                        ViewEffectResult(
                            RouteViewEffect(validationResult.promptRoute)
                        )
                    ),
                    ISLce.Content(
                        AcceptBatchResult(
                            loading = false
                        )
                    )
                )
            }

            PreventLocationOffValidationResult.Valid -> {
                // take(1) reads only the current state, so later state changes never start another
                // accept. The start is tracked before the request.
                vm.viewState.take(1)
                    .doOnNext { state -> vm.trackAcceptStart(state) }
                    .switchMap(AcceptBatchSwitch(vm))
            }
        }
    }
}
