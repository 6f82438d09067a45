/*
 * Drives a photo-capture screen through an MVI pipeline. UI events become ISLce results, results
 * become one-shot effects, and Load results are folded into ItemPhotoViewState. On start it emits
 * Loading, then zips the omega screen details with the order item to build the screen text and log
 * a view analytics event. A submitted photo waits until a view state is no longer loading, runs
 * image processing when it can, and then either navigates to product verification or finishes with
 * the photo URIs.
 */
package com.instacart.shopper.picking.item.photo

import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.structured.StructuredEventProductVerificationTakePhotoViewAppear
import com.instacart.shopper.data.orderitem.FlowSource
import com.instacart.shopper.data.orderitem.FlowType
import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.ext.toOptionalSingle
import com.instacart.shopper.log.Codeowner_sharedshopper_picking_itemimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.picking.item.impl.R
import com.instacart.shopper.picking.item.replace.SendPickingImageWorkerApi
import com.instacart.shopper.picking.item.scan.PickingImageUploader
import com.instacart.shopper.picking.orderitem.ISOrderItemsRepoApi
import com.instacart.shopper.picking.product.verification.ProductVerificationRoute
import com.telvaren.mvi.ISLce
import com.telvaren.mvi.ISMviVM
import instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.GetScreenDetailsResponse
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.BiFunction
import javax.inject.Named

/**
 * The batch, delivery and order item ids feed the verification route, the image upload and the
 * analytics event. A null photoType skips image processing entirely.
 */
class ItemPhotoVM(
    @Named("batch_id") private val batchId: Long,
    @Named("order_delivery_id") private val deliveryId: Long,
    @Named("order_item_id") private val orderItemId: Long,
    @Named("isFromProductVerifyIntro") private val isFromProductVerifyIntro: Boolean,
    @Named("photoType") private val photoType: SendPickingImageWorkerApi.PhotoType?,
    @Named("flow_type") private val flowType: FlowType?,
    @Named("flow_source") private val flowSource: FlowSource?,
    private val item: ISItem?,
    private val omega: OmegaStateTransitioner,
    private val orderItemsRepo: ISOrderItemsRepoApi,
    private val analyticsApi: AnalyticsApi,
    private val itemPhotoTransformer: ItemPhotoTransformer,
    private val pickingImageUploader: PickingImageUploader
) : ISMviVM<Any, Any, ItemPhotoViewState, Any>(ItemPhotoViewState()) {

    /**
     * Merges three independent streams: Back events, photo submissions preceded by a Loading, and
     * the screen load preceded by its own Loading.
     */
    override fun eventToResults(events: Observable<Any>): Observable<ISLce<Any>> {
        val backResults = events.ofType(ItemPhotoEvent.Back::class.java).map {
            ISLce.Content<Any>(ItemPhotoResult.Back())
        }

        // switchMap means a new submission cancels one that is still waiting for the load or still
        // processing, so only the latest photo produces an effect.
        val photoUriResults = events.ofType(ItemPhotoEvent.OnPhotoUriSubmitted::class.java)
            .switchMap { event ->
                // Wait for the first view state that has finished loading
                viewState.filter { !it.isLoading }
                    .firstOrError()
                    .flatMapObservable { state ->
                        if (event.photoUris.isEmpty()) {
                            // Uses the team's logger when a codeowner is set and TimberLogger
                            // otherwise; the `!!` requires teamTimberLoggers to hold an entry for
                            // that team.
                            val team: Team? = Codeowner_sharedshopper_picking_itemimpl.CODEOWNER
                            val logger: Logger = if (team != null) {
                                teamTimberLoggers[team]!!
                            } else {
                                TimberLogger
                            }
                            logger.e("No photo URI provided")

                            // An empty URI list yields an Error effect inside the stream instead
                            // of terminating it, so the user can submit again.
                            val errorEffect =
                                ItemPhotoEffect.Error(IllegalStateException("Failed to save the photo, try again"))
                            return@flatMapObservable Observable.just<ItemPhotoResult>(
                                ItemPhotoResult.EffectResult(errorEffect)
                            )
                        }
                        // Only the first URI is processed and uploaded, while the finish effect
                        // below still carries the whole list.
                        val uriOne = event.photoUris.first()
                        val path = uriOne.path
                        // Without a path or a photoType the step completes at once, so the
                        // navigate or finish effect still follows.
                        val processImage = if(path != null && photoType != null) {
                            pickingImageUploader.processImage(
                                path,
                                orderItemId,
                                photoType
                            )
                        } else {
                            Completable.complete()
                        }
                        // The constructor flag chooses the outcome: true opens
                        // ProductVerificationRoute with the flow type and source, false hands the
                        // URIs back through OnFinishWithPhotoUri.
                        val resultObservable = if (isFromProductVerifyIntro) {
                            Observable.just<ItemPhotoResult>(
                                ItemPhotoResult.EffectResult(
                                    ItemPhotoEffect.Navigate(
                                        ProductVerificationRoute(
                                            batchId = batchId,
                                            deliveryId = deliveryId,
                                            orderItemId = orderItemId,
                                            flowSource = flowSource,
                                            flowType = flowType,
                                        ),
                                    ),
                                ),
                            )
                        } else {
                            Observable.just<ItemPhotoResult>(
                                ItemPhotoResult.EffectResult(
                                    ItemPhotoEffect.OnFinishWithPhotoUri(
                                        event.photoUris
                                    ),
                                ),
                            )
                        }
                        // The navigate or finish effect is emitted only after processing
                        // completes. A processing failure becomes an Error effect instead, so later
                        // submissions are still handled.
                        return@flatMapObservable processImage.andThen(resultObservable)
                            .onErrorReturn { t -> ItemPhotoResult.EffectResult(ItemPhotoEffect.Error(t)) }
                    }
            }
            .map<ISLce<Any>> { result -> ISLce.Content<Any>(result) }
            .onErrorReturn { t: Throwable -> ISLce.Error<Any>(throwable = t) }

        // The leading Loading sets isLoading to true before any submission result arrives.
        val bottomBarLoadingResult =
            Observable.just<ISLce<Any>>(ISLce.Loading())
                .concatWith(photoUriResults)

        // Waits for the first screen-details value and the order item, where an absent item
        // becomes an empty optional. The analytics event fires once both have arrived. A null item
        // id or a missing warehouse location is sent as -1, so with no item and no warehouse_data
        // both fields become -1.
        val screenContentObservable = Single.zip(
            omega.stateRpcData(GetScreenDetailsResponse::class, false)
                .firstOrError(),
            orderItemsRepo.orderItemMaybe(orderItemId)
                .toOptionalSingle(),
            BiFunction { bodyState: GetScreenDetailsResponse, orderItem ->
                analyticsApi.trackEvent(
                    StructuredEventProductVerificationTakePhotoViewAppear(
                        batchId,
                        deliveryId,
                        orderItemId,
                        item?.id ?: -1L,
                        bodyState.warehouse_data?.warehouse_location_id ?: -1L,
                    ),
                )

                // The text depends on itemPhotoTransformer.isFromProductVerifyIntro, not on the
                // constructor flag. When true, the screen gets the verification title and the
                // no-order-item header. When false, it gets the generic take-photo title and no
                // header.
                return@BiFunction ItemPhotoResult.Load(
                    orderItem = orderItem.value as ISOrderItem?,
                    item = item,
                    uiState = ItemPhotoViewState.UiState(
                        title = R.string.ip_title_product_verification.takeIf { itemPhotoTransformer.isFromProductVerifyIntro }
                            ?: com.telvaren.fulfillment_utils.R.string.text_take_photo,
                        header = ResourceText(R.string.ip_header_no_order_item).takeIf { itemPhotoTransformer.isFromProductVerifyIntro },
                    ),
                )
            },
        )
            .map<ISLce<Any>> { result -> ISLce.Content<Any>(result) }

        // A failure in the RPC or the repo lookup becomes one Error result and ends this stream.
        // resultsToEffects then turns that Error into an Error effect.
        val fullScreenContent =
            Observable.just<ISLce<Any>>(ISLce.Loading())
                .concatWith(screenContentObservable)
                .onErrorReturn { t -> ISLce.Error<Any>(throwable = t) }

        return Observable.mergeArray<ISLce<Any>>(
            backResults,
            bottomBarLoadingResult,
            fullScreenContent,
        )
    }

    /**
     * concatMap keeps effects in result order. Loading and Load results produce no effect. The
     * cast assumes every Content carries an ItemPhotoResult.
     */
    override fun resultsToEffects(results: Observable<ISLce<Any>>): Observable<Any> {
        return results.concatMap { lce ->
            when (lce) {
                is ISLce.Content -> {
                    when (val result = lce.contentPacket as ItemPhotoResult) {
                        is ItemPhotoResult.Back -> Observable.just<ItemPhotoEffect>(ItemPhotoEffect.Back())
                        is ItemPhotoResult.EffectResult -> Observable.just<Any>(result.effect)
                        else -> Observable.empty()
                    }
                }

                is ISLce.Error -> Observable.just<ItemPhotoEffect>(ItemPhotoEffect.Error(lce.throwable))
                else -> Observable.empty()
            }
        }
    }

    /**
     * isLoading is true only for a Loading result, so any Content or Error clears it, including a
     * Back result. Only Load replaces the item fields; every other result keeps the previous data.
     */
    override fun updateStateWithResult(state: ItemPhotoViewState, result: ISLce<Any>): ItemPhotoViewState {
        var state = state.copy(isLoading = result is ISLce.Loading)

        if (result is ISLce.Content<*>) {
            val contentPacket = result.contentPacket;
            when (contentPacket) {
                is ItemPhotoResult.Load -> {
                    state = state.copy(
                        orderItem = contentPacket.orderItem,
                        item = contentPacket.item,
                        uiState = contentPacket.uiState,
                    )
                }
                else -> Unit
            }
        }

        return state
    }
}
