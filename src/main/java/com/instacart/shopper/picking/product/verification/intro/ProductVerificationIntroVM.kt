/*
 * Drives the product verification intro screen as an MVI view model: events become results,
 * results fold into state, and Effect results are split off as one-shot effects. A ScreenLoad
 * event combines screen-details RPC data with the force-mark item, logs a view event and builds
 * the state through the transformer. A TakePhoto event waits until the state is no longer loading,
 * resolves the image match file, logs a photo event and emits navigation to the item photo route.
 * Error results set the error spec, and DismissError clears it.
 */
package com.instacart.shopper.picking.product.verification.intro

import com.instacart.telvaren.v2.DaggerISAppComponent.CheckoutIntroComponent_7cd2f802Factory
import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.structured.StructuredEventProductVerificationIntroTakePhoto
import com.instacart.shopper.analytics.structured.StructuredEventProductVerificationIntroViewAppear
import com.instacart.shopper.core.errors.compose.toErrorSpec
import com.instacart.shopper.data.orderitem.FlowSource
import com.instacart.shopper.data.orderitem.FlowType
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.picking.forcemark.core.ForceMarkNavigationRepo
import com.instacart.shopper.picking.item.photo.ItemPhotoRoute
import com.instacart.shopper.picking.photo.PickingImageImpl
import instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.GetScreenDetailsResponse
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import javax.inject.Named

/**
 * The injected ids tie every event and route to one batch, delivery and order item; flowType and
 * flowSource are only passed on to the photo route.
 */
class ProductVerificationIntroVM @Inject constructor(
    private val batchId: BatchId,
    @Named("order_delivery_id") private val orderDeliveryId: Long,
    @Named("order_item_id") private val orderItemId: Long,
    @Named("flow_type") private val flowType: FlowType,
    @Named("flow_source") private val flowSource: FlowSource,
    private val omega: OmegaStateTransitioner,
    private val transformer: ProductVerificationIntroTransformer,
    private val analytics: CheckoutIntroComponent_7cd2f802Factory,
    private val pickingImage: PickingImageImpl,
    private val forceMarkNavigationRepo: ForceMarkNavigationRepo,
) : MviVM<ProductVerificationIntroEvent, ProductVerificationIntroResult, ProductVerificationIntroState, ProductVerificationIntroEffect>(
    ProductVerificationIntroState()
) {
    /**
     * Reducer: Error replaces only errorContentSpec, ScreenLoad replaces the whole state with the
     * transformer output, and Effect leaves state untouched because effects reach the view through
     * resultsToEffects instead.
     */
    override fun updateStateWithResult(
        state: ProductVerificationIntroState,
        result: ProductVerificationIntroResult
    ) = when (result) {
        is ProductVerificationIntroResult.Error -> {
            // A null throwable gives a null spec here, which is how DismissError clears the error.
            state.copy(
                errorContentSpec = result.throwable?.toErrorSpec {
                    // Dismissing the error sends DismissError back through processInput; that maps
                    // to Error(null) and so clears the spec.
                    processInput(ProductVerificationIntroEvent.DismissError())
                }
            )
        }

        is ProductVerificationIntroResult.ScreenLoad -> result.state
        is ProductVerificationIntroResult.Effect -> state
    }

    /**
     * Any throwable handed to this becomes an Error result, so it shows up through
     * errorContentSpec rather than ending the stream.
     */
    override fun errorResult(throwable: Throwable): ProductVerificationIntroResult {
        return ProductVerificationIntroResult.Error(throwable)
    }

    override fun eventToResults(events: Observable<ProductVerificationIntroEvent>): Observable<ProductVerificationIntroResult> {
        // The three branches run independently; the two switchMap branches cancel their previous
        // inner stream when the same event type arrives again.
        return Observable.mergeArray(

            events.ofType(ProductVerificationIntroEvent.ScreenLoad::class.java).switchMap {

                // zip emits only after both the screen-details data and the force-mark data have
                // produced a value, pairing them in emission order.
                Observable.zip(
                    omega.stateRpcData(GetScreenDetailsResponse::class, false),
                    forceMarkNavigationRepo.forceMarkData()
                ) { screenDetailsState, forcemarkItemOptional ->

                    val forcemarkItemData = forcemarkItemOptional.value()!!

                    // Missing warehouse data falls back to -1; the value is also copied into state
                    // so the TakePhoto branch can log it later.
                    val warehouseLocationId = screenDetailsState.warehouse_data?.warehouse_location_id ?: -1L
                    // Rank of this delivery within the batch, only when the batch has several deliveries
                    val position = screenDetailsState.picking_order_deliveries
                        .takeIf { it.size > 1 }
                        ?.firstOrNull { it.order_delivery_id == orderDeliveryId }
                        ?.batch_rank

                    (analytics.iSAppComponentImpl as AnalyticsApi).trackEvent(
                        StructuredEventProductVerificationIntroViewAppear(
                            batchId = batchId.value,
                            orderDeliveryId = orderDeliveryId,
                            orderItemId = orderItemId,
                            itemId = forcemarkItemData.itemInForceMark.id,
                            warehouseLocationId = warehouseLocationId
                        )
                    )

                    // The transformer receives processInput so its bottom-button callback feeds
                    // events back into this view model; position is the batch_rank converted to
                    // Int, for example 2 in a multi-delivery batch and null in a single-delivery
                    // batch.
                    val state = transformer.transform(
                        itemInForceMark = forcemarkItemData.itemInForceMark,
                        position = position?.toInt(),
                        onBottomButtonClick = this@ProductVerificationIntroVM::processInput
                    ).copy(warehouseLocationId = warehouseLocationId)

                    // The ScreenLoad result replaces the entire state, so anything not set by the
                    // transformer or this copy returns to its default.
                    ProductVerificationIntroResult.ScreenLoad(state)
                }
            },

            events.ofType(ProductVerificationIntroEvent.TakePhoto::class.java).switchMap {
                // A tap while the screen is loading is held until the first non-loading state
                // arrives; take(1) then completes after one photo flow. withLatestFrom uses the
                // latest force-mark value and drops the state if force-mark data has not emitted
                // yet.
                viewState.filter { !it.isLoading }.take(1)
                    .withLatestFrom(
                        forceMarkNavigationRepo.forceMarkData(),
                        { state, forcemarkItemOptional -> state to forcemarkItemOptional.value() }
                    )
                    .flatMap(
                        { (state, forcemarkItemData) ->
                            pickingImage.imageMatchFile(batchId.value, orderItemId).toObservable()
                                .map { file ->

                                    (analytics.iSAppComponentImpl as AnalyticsApi).trackEvent(
                                        StructuredEventProductVerificationIntroTakePhoto(
                                            batchId = batchId.value,
                                            orderDeliveryId = orderDeliveryId,
                                            orderItemId = orderItemId,
                                            itemId = forcemarkItemData!!.itemInForceMark.id,
                                            warehouseLocationId = state.warehouseLocationId
                                        )
                                    )

                                    // The route carries the absolute path of the match file and
                                    // marks the photo as taken from this intro.
                                    ProductVerificationIntroResult.Effect(
                                        ProductVerificationIntroEffect.Navigate(
                                            route = ItemPhotoRoute(
                                                batchId = batchId.value,
                                                deliveryId = orderDeliveryId,
                                                orderItemId = orderItemId,
                                                filePath = file.absolutePath,
                                                enableProductVerification = true,
                                                photoType = null,
                                                flowType = flowType,
                                                flowSource = flowSource
                                            )
                                        )
                                    )
                                }
                        }
                    )
            },

            events.ofType(ProductVerificationIntroEvent.DismissError::class.java).map {
                // A null throwable makes the reducer set errorContentSpec to null, which removes
                // the error from the screen.
                ProductVerificationIntroResult.Error(null)
            },
        )
    }

    /**
     * concatMap keeps effects in the order of their results; only Effect results produce an
     * effect, while ScreenLoad and Error map to an empty stream.
     */
    override fun resultsToEffects(results: Observable<ProductVerificationIntroResult>): Observable<ProductVerificationIntroEffect> {
        return results.concatMap {
            when (it) {
                is ProductVerificationIntroResult.Effect -> Observable.just(it.effect)
                is ProductVerificationIntroResult.ScreenLoad,
                is ProductVerificationIntroResult.Error -> Observable.empty()
            }
        }
    }
}
