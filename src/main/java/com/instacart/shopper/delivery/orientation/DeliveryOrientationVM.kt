/*
 * Runs the delivery orientation screen as an MVI view model: events become results, results are
 * folded into DeliveryOrientationState, and Effect results are also passed on as one-shot effects.
 * A screen load logs an analytics event and builds the content from the transformer. The
 * transformer gets processInput, so the content can send events back in. A primary button click
 * logs acceptance, marks the batch as seen, then asks the screen to finish. Errors become an error
 * spec whose dismiss action sends DismissError, which clears that spec.
 */
package com.instacart.shopper.delivery.orientation

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.structured.StructuredEventReturnsOrientationPolicy
import com.instacart.shopper.core.errors.compose.toErrorSpec
import com.instacart.shopper.mvi.MviVM
import io.reactivex.rxjava3.core.Observable
import javax.inject.Named

class DeliveryOrientationVM(
    @param:Named("batch_id") private val batchId: Long,
    private val transformer: DeliveryOrientationTransformerImpl,
    private val analyticsApi: AnalyticsApi,
    private val deliveryOrientationPref: DeliveryOrientationPrefImpl,
) : MviVM<DeliveryOrientationEvent, DeliveryOrientationResult, DeliveryOrientationState, DeliveryOrientationEffect>(DeliveryOrientationState()) {

    override fun eventToResults(sharedEvent: Observable<DeliveryOrientationEvent>): Observable<DeliveryOrientationResult> {
        return Observable.mergeArray(
            sharedEvent.ofType(DeliveryOrientationEvent.ScreenLoad::class.java).switchMap {
                // The appeared event is tracked every time a ScreenLoad event arrives, before the
                // content is built.
                analyticsApi.trackEvent(
                    StructuredEventReturnsOrientationPolicy(
                        batchId,
                        StructuredEventReturnsOrientationPolicy.Name.NEW_RETURN,
                        StructuredEventReturnsOrientationPolicy.Action.APPEARED,
                    )
                )
                Observable.just(DeliveryOrientationResult.ScreenLoad(transformer.transform(::processInput)))
            },

            sharedEvent.ofType(DeliveryOrientationEvent.DismissError::class.java).map {
                // A null throwable makes updateStateWithResult set errorContentSpec to null, which
                // removes the shown error.
                DeliveryOrientationResult.Error(null)
            },

            sharedEvent.ofType(DeliveryOrientationEvent.PrimaryButtonClicked::class.java)
                .flatMap {
                    // Acceptance is logged once per click, before markSeen runs, whether or not
                    // that write succeeds.
                    analyticsApi.trackEvent(
                        StructuredEventReturnsOrientationPolicy(
                            batchId,
                            StructuredEventReturnsOrientationPolicy.Name.NEW_RETURN,
                            StructuredEventReturnsOrientationPolicy.Action.ACCEPTED,
                        )
                    )
                    // Finish is emitted only after markSeen completes. flatMap lets repeated
                    // clicks each run their own write.
                    deliveryOrientationPref.markSeen(batchId)
                        .andThen(Observable.fromCallable {
                            DeliveryOrientationResult.Effect(DeliveryOrientationEffect.Finish)
                        })
                },
        )
    }

    override fun resultsToEffects(shared: Observable<DeliveryOrientationResult>): Observable<out DeliveryOrientationEffect> {
        val effect = shared.ofType(DeliveryOrientationResult.Effect::class.java).map(DeliveryOrientationResult.Effect::effect)
        return Observable.mergeArray(
            effect
        )
    }

    override fun updateStateWithResult(
        oldState: DeliveryOrientationState,
        result: DeliveryOrientationResult,
    ): DeliveryOrientationState {
        // Effect results leave the state unchanged. They reach the screen only through
        // resultsToEffects.
        return when (result) {
            is DeliveryOrientationResult.ScreenLoad -> oldState.copy(isLoading = false, content = result.content)
            is DeliveryOrientationResult.Error -> oldState.copy(errorContentSpec = result.throwable?.toErrorSpec { processInput(
                DeliveryOrientationEvent.DismissError
            ) })
            is DeliveryOrientationResult.Effect -> oldState
        }
    }

    /**
     * Failures are wrapped as Error results, so they show up as an error spec in the same way.
     */
    override fun errorResult(e: Throwable): DeliveryOrientationResult {
        return DeliveryOrientationResult.Error(e)
    }
}
