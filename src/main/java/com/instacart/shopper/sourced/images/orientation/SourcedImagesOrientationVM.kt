/*
 * Runs the sourced-images orientation screen as an MVI view model: UI events are merged into
 * results, results are folded into screen state, and Effect results are also emitted as one-shot
 * effects. A screen load builds the content through the transformer. The primary button and close
 * events log an analytics event and then navigate or finish. Errors set an error spec whose
 * dismiss action feeds a DismissError event back in, which clears the error again.
 */
package com.instacart.shopper.sourced.images.orientation

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.structured.StructuredEventSourcedImagesInstructionsCloseClicked
import com.instacart.shopper.analytics.structured.StructuredEventSourcedImagesInstructionsPrimaryActionClicked
import com.instacart.shopper.core.errors.compose.toErrorSpec
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.performance.data.ISQualityFocusedShopperMetricsRepoApi
import com.instacart.shopper.sourced.images.SourcedImagesRoute
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import javax.inject.Named

class SourcedImagesOrientationVM @Inject constructor(
    @Named("batch_id") private val batchId: Long,
    @Named("order_delivery_id") private val deliveryId: Long,
    @Named("order_item_id") private val orderItemId: Long,
    @Named("customer_order_item_id") private val customerOrderItemId: Long,
    private val analytics: ISQualityFocusedShopperMetricsRepoApi,
    factory: SourcedImagesOrientationTransformer.Factory,
) : MviVM<SourcedImagesOrientationEvent, SourcedImagesOrientationResult, SourcedImagesOrientationState, SourcedImagesOrientationEffect>(
    state = SourcedImagesOrientationState(),
) {

    /**
     * The transformer gets processInput so it can push events back into this view model's event
     * stream.
     */
    private val transformer = factory.create(::processInput)

    /**
     * Any failure in the event stream becomes an Error result, which the reducer turns into an
     * error spec on the state.
     */
    override fun errorResult(e: Throwable): SourcedImagesOrientationResult = SourcedImagesOrientationResult.Error(e)

    override fun eventToResults(events: Observable<SourcedImagesOrientationEvent>): Observable<out SourcedImagesOrientationResult> {
        return Observable.mergeArray(
            events.ofType(SourcedImagesOrientationEvent.ScreenLoad::class.java).map {
                // transform() runs again on every ScreenLoad event, so each load rebuilds the
                // content from scratch.
                SourcedImagesOrientationResult.ScreenLoad(transformer.transform())
            },

            events.ofType(SourcedImagesOrientationEvent.DismissError::class.java).map {
                // A null throwable makes errorContentSpec null in the reducer, which removes the
                // error from the state.
                SourcedImagesOrientationResult.Error(null)
            },

            events.ofType(SourcedImagesOrientationEvent.PrimaryButtonClicked::class.java)
                .doOnNext {
                    (analytics.metricsEndpoint as AnalyticsApi).trackEvent(
                        StructuredEventSourcedImagesInstructionsPrimaryActionClicked(
                            batchId, deliveryId, customerOrderItemId, orderItemId
                        )
                    )
                }
                .map {
                    // The analytics call in doOnNext runs before this map, so the click is logged
                    // before navigation is emitted. The tracked event takes customerOrderItemId
                    // before orderItemId, while the route takes orderItemId first.
                    SourcedImagesOrientationResult.Effect(
                        SourcedImagesOrientationEffect.Navigate(
                            route = SourcedImagesRoute(batchId, deliveryId, orderItemId, customerOrderItemId)
                        )
                    )
                },

            events.ofType(SourcedImagesOrientationEvent.SourcedImagesSubmitted::class.java).map {
                // Unlike Finish, this path logs no analytics event and emits FinishWithResult.
                SourcedImagesOrientationResult.Effect(SourcedImagesOrientationEffect.FinishWithResult)
            },

            events.ofType(SourcedImagesOrientationEvent.Finish::class.java)
                .doOnNext {
                    (analytics.metricsEndpoint as AnalyticsApi).trackEvent(
                        StructuredEventSourcedImagesInstructionsCloseClicked(
                            batchId, deliveryId, customerOrderItemId, orderItemId
                        )
                    )
                }
                .map {
                    // The close event is tracked in doOnNext before this Finish effect is emitted.
                    SourcedImagesOrientationResult.Effect(SourcedImagesOrientationEffect.Finish)
                }
        )
    }

    /**
     * Only Effect results are passed on as effects; ScreenLoad and Error results change only the
     * state.
     */
    override fun resultsToEffects(results: Observable<SourcedImagesOrientationResult>): Observable<out SourcedImagesOrientationEffect> {
        return Observable.mergeArray(
            results.ofType(SourcedImagesOrientationResult.Effect::class.java)
                .map { it.effect }
        )
    }

    /**
     * Effect results leave the state as it is. ScreenLoad clears the loading flag and stores the
     * content.
     */
    override fun updateStateWithResult(
        state: SourcedImagesOrientationState,
        result: SourcedImagesOrientationResult,
    ): SourcedImagesOrientationState = when (result) {
        is SourcedImagesOrientationResult.Effect -> state
        is SourcedImagesOrientationResult.Error -> state.copy(
            errorContentSpec = result.throwable?.toErrorSpec {
                // Dismissing the error sends DismissError back through processInput, which yields
                // Error(null) and clears the spec.
                processInput(SourcedImagesOrientationEvent.DismissError)
            }
        )

        is SourcedImagesOrientationResult.ScreenLoad -> state.copy(
            isLoading = false,
            content = result.content
        )
    }
}
