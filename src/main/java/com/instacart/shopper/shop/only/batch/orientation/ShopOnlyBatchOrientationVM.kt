/*
 * Each CtaClicked event records the "shop_only_batches" education as seen for batchId, then emits
 * a CtaClick result. Each CtaClick result becomes a FinishActivity effect. Error results store
 * their throwable in state, which starts with a null throwable.
 */
package com.instacart.shopper.shop.only.batch.orientation

import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.mvi.MviVM

import io.reactivex.rxjava3.core.Observable

import javax.inject.Named

class ShopOnlyBatchOrientationVM(
    @Named("batch_id") val batchId: Long,
    val batchRepoApi: ISBatchRepoApi
) : MviVM<ShopOnlyBatchOrientationEvent, ShopOnlyBatchOrientationResult, ShopOnlyBatchOrientationState, ShopOnlyBatchOrientationEffect>(
    ShopOnlyBatchOrientationState(null)) {
    override fun errorResult(e: Throwable): ShopOnlyBatchOrientationResult {
        return ShopOnlyBatchOrientationResult.Error(e)
    }

    override fun eventToResults(observable: Observable<ShopOnlyBatchOrientationEvent>): Observable<out ShopOnlyBatchOrientationResult> {
        // flatMap does not cancel earlier record calls, so two quick clicks give two CtaClick
        // results and two FinishActivity effects.
        return Observable.mergeArray(observable.ofType(ShopOnlyBatchOrientationEvent.CtaClicked::class.java)
            .flatMap {
                // A failure to record the seen education must not block the click result
                batchRepoApi.setSeenEducation(batchId, "shop_only_batches")
                    .onErrorComplete()
                    .andThen(Observable.just(ShopOnlyBatchOrientationResult.CtaClick()))
            }
        )
    }

    override fun resultsToEffects(observable: Observable<ShopOnlyBatchOrientationResult>): Observable<out ShopOnlyBatchOrientationEffect> {
        return observable.ofType(ShopOnlyBatchOrientationResult.CtaClick::class.java)
            .map {
                ShopOnlyBatchOrientationEffect.FinishActivity()
            }
    }

    override fun updateStateWithResult(
        currentState: ShopOnlyBatchOrientationState,
        result: ShopOnlyBatchOrientationResult
    ): ShopOnlyBatchOrientationState {
        // Only Error results change state. A CtaClick result leaves state as it is and acts only
        // through the effect path.
        return when(result) {
            is ShopOnlyBatchOrientationResult.Error -> currentState.copy(throwable = result.throwable)
            else -> currentState
        }
    }
}
