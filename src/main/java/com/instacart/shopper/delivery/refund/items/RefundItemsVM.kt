/*
 * Runs the screen where a shopper refunds the certified-delivery items of one delivery and then
 * sees instructions for returning them. Each event becomes a stream of results; the reducer turns
 * results into view state, and a second mapping turns results into one-off effects. Screen load
 * fetches the batch and delivery once and lists the certified items. A refund click refunds those
 * items one at a time, patches the certified status to returning items, and then shows the return
 * steps. The refund and confirm paths read their batch and delivery from the current view state,
 * so they act only after a screen load has stored data.
 */
package com.instacart.shopper.delivery.refund.items

import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.internal.ResourceTextWithFormatArgs
import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.data.batch.ISBatchType
import com.instacart.shopper.data.batch.analyticsProperties
import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.instacart.shopper.data.delivery.analyticsProperties
import com.instacart.shopper.delivery.CertifiedDeliveryApiImpl
import com.instacart.shopper.delivery.CertifiedDeliveryState
import com.instacart.shopper.delivery.OrderDeliveryApi
import com.instacart.shopper.delivery.refund.items.impl.R
import com.instacart.shopper.ids.shopper.item.FulfillmentItemSpec
import com.instacart.shopper.ids.shopper.item.FulfillmentTitleTextSpec
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.picking.orderitem.ISOrderItemsRepoApi
import com.instacart.shopper.picking.utils.rxOrderItemIndex
import com.instacart.shopper.picking.utils.toFulfillmentItemSpec
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import javax.inject.Named

class RefundItemsVM @Inject constructor(
    @Named("batch_id")
    private val batchId: Long,
    @Named("order_delivery_id")
    private val deliveryId: Long,
    private val batchRepoApi: ISBatchRepoApi,
    private val orderDeliveryApi: OrderDeliveryApi,
    private val orderItemsRepoApi: ISOrderItemsRepoApi,
    private val certifiedDeliveryRepoApi: CertifiedDeliveryApiImpl,
    private val analyticsApi: AnalyticsApi,
    private val orderItemTransformer: OrderItemTransformer
) : MviVM<RefundItemsEvent, RefundItemsResult, RefundItemsViewState, RefundItemsEffect>(
    RefundItemsViewState()
) {
    /**
     * Passed as the reason to every refundItem call made on a refund click.
     */
    private val certifiedRefundReason = "undeliverable certified delivery item"

    /**
     * Each branch uses switchMap, so a new event of the same type drops the work still running for
     * the previous one of that type.
     */
    override fun eventToResults(shared: Observable<RefundItemsEvent>): Observable<out RefundItemsResult> {
        return Observable.mergeArray(
            // 1. When we land on this screen, load the data.
            shared.ofType(RefundItemsEvent.ScreenLoad::class.java)
                .switchMap { event ->
                    Observable.zip(
                        batchRepoApi.batchOnce(batchId, true).toObservable(),
                        orderDeliveryApi.deliveryOnce(deliveryId).toObservable()
                    ) { batch: ISOptional<ISBatch>, delivery: ISOptional<ISOrderDelivery> ->
                        RefundItemsResult.ScreenLoad(batch.value(), delivery.value())
                    }.cast(RefundItemsResult::class.java)
                        .onErrorReturn { RefundItemsResult.Error() }
                },

            // 2. When refund items is clicked, refund all certified delivery items, then mark them as returning via the certified delivery service.
            shared.ofType(RefundItemsEvent.RefundItemsClicked::class.java)
                .switchMap { event ->
                    val refundCertifiedItems =
                        trackWithProps("batch.delivering.refund.certified.refund_items_clicked").flatMap { data ->
                            Single.concat(data.delivery.orderItems.filter {
                                // Only flagged items are refunded; with none flagged, the
                                // concatenation holds just the status patch. The singles run in
                                // order, each starting after the one before succeeds, and a failed
                                // refund stops the chain and reaches the outer onErrorReturn.
                                it.certifiedDeliveryItem
                            }.map { orderItem ->
                                orderItemsRepoApi.refundItem(batchId, orderItem, certifiedRefundReason)
                                    .toSingleDefault(Unit)
                            } + getAndPatchCertifiedStatus())
                                .takeLast(1)
                                .toObservable().map {
                                    // A failed status patch arrives as an Error result and is
                                    // passed on, so no instructions are shown for it.
                                    if (it is RefundItemsResult.Error) return@map it
                                    val isDeliveryOnlyBatch =
                                        data.batch.batchType in arrayOf(
                                            ISBatchType.delivery_only, ISBatchType.delivery
                                        )

                                    // The address line is the warehouse name, a newline, then
                                    // street and zip code joined by a comma and a space.
                                    val location = data.batch.warehouseLocation
                                    val warehouse = data.batch.warehouse
                                    val warehouseText =
                                        "${warehouse!!.name}\n${location!!.street}, ${location.zipCode}"

                                    // Five instruction rows go to the reducer, which switches the
                                    // screen to the Instructions step; only the second row takes
                                    // the warehouse text as its format argument.
                                    RefundItemsResult.ItemsRefunded(
                                        instructionRows = listOf<TextSpec>(
                                            ResourceText(R.string.certified_delivery_return_instruction_1),
                                            ResourceTextWithFormatArgs(
                                                R.string.certified_delivery_return_instruction_2,
                                                listOf(warehouseText)
                                            ),
                                            ResourceText(R.string.certified_delivery_return_instruction_3),
                                            ResourceText(R.string.certified_delivery_return_instruction_4),
                                            ResourceText(R.string.certified_delivery_return_instruction_5)
                                        )
                                    )
                                }
                        }
                    // Loading is emitted first so the reducer raises isLoading before any network
                    // call. Any error thrown in the chain becomes a single Error result, which
                    // ends this click's stream.
                    Observable.concatArray(Observable
                        .just(RefundItemsResult.Loading()), refundCertifiedItems)
                        .onErrorReturn { RefundItemsResult.Error() }
                },

            // 3. When instructions are confirmed, track an event.
            shared.ofType(RefundItemsEvent.InstructionConfirmation::class.java)
                .switchMap { event ->
                    trackWithProps("batch.delivering.refund.certified.instructions_confirmed").map { RefundItemsResult.InstructionsConfirmed() }
                },

            // 4. On certified state updates, mark the certified delivery as returning items again.
            shared.ofType(RefundItemsEvent.UpdateCertifiedState::class.java)
                .switchMap {
                    // Repeats the read-and-patch of the certified status. On success it yields
                    // UpdateCertifiedState, which the reducer leaves as is; on failure it yields
                    // Error.
                    getAndPatchCertifiedStatus().toObservable()
                }
        )
    }

    override fun resultsToEffects(shared: Observable<RefundItemsResult>): Observable<out RefundItemsEffect> {
        // concatMap keeps effects in result order. InstructionsConfirmed is the only result that
        // emits an effect, one per result.
        return shared.concatMap { result ->
            when (result) {

                is RefundItemsResult.InstructionsConfirmed -> {
                    Observable.just(RefundItemsEffect.InstructionsConfirmed())
                }
                else -> Observable.empty()
            }
        }
    }

    /**
     * Pure reducer: every branch builds the next state from the previous state and one result.
     */
    override fun updateStateWithResult(
        prevState: RefundItemsViewState, result: RefundItemsResult
    ): RefundItemsViewState {
        return when (result) {

            is RefundItemsResult.ScreenLoad -> {
                // The certified filter matches the one in the refund path, so the list shown is
                // the same set of items that gets refunded. The rx index of each item is taken
                // against the delivery's full item list, not the filtered list.
                val resultData = RefundItemsData(
                    batch = result.batch,
                    delivery = result.delivery,
                    step = RefundStep.RefundList,
                    fulfillmentItemSpec = result.delivery.orderItems.filter {
                        it.certifiedDeliveryItem
                    }.map { orderItem ->
                        orderItem.finalItem.toFulfillmentItemSpec(
                            this@RefundItemsVM.orderItemTransformer.currencyUtil,
                            null,
                            null,
                            size = FulfillmentItemSpec.ImageSize.BIG,
                            titleSpec = FulfillmentTitleTextSpec(
                                item = orderItem.finalItem,
                                orderItem = orderItem,
                                rxIndex = orderItem.rxOrderItemIndex(result.delivery.orderItems),
                                preferOrdered = true
                            ),
                            optionalFeatures = emptyList()
                        ).copy(
                            // hide picking controls on this screen.
                            trailing = null
                        )
                    },
                    instructionRows = emptyList()
                )

                // A successful load clears both the loading and error flags set by earlier
                // results.
                prevState.copy(
                    data = resultData,
                    isLoading = false,
                    isError = false
                )
            }

            is RefundItemsResult.ItemsRefunded -> {
                // If no load has stored data yet, the safe call leaves data null and only the
                // flags change.
                prevState.copy(
                    data = prevState.data?.copy(
                        step = RefundStep.Instructions,
                        instructionRows = result.instructionRows
                    ),
                    isLoading = false,
                    isError = false
                )
            }

            is RefundItemsResult.Error -> {
                // Loading stops along with the error.
                prevState.copy(
                    isLoading = false,
                    isError = true
                )
            }

            is RefundItemsResult.Loading -> {
                // Only isLoading changes here, so an isError left over from an earlier failure
                // stays set while the retry runs.
                prevState.copy(isLoading = true)
            }

            // no-op
            else -> prevState
        }
    }

    /**
     * Reads the current status, copies it with state returningItems, patches it, then reads it
     * again. The value from that second read is not used; success maps straight to
     * UpdateCertifiedState. Any failure becomes an Error result instead of an error signal, so
     * callers see it as an ordinary value.
     */
    private fun getAndPatchCertifiedStatus(): Single<RefundItemsResult> {
        return certifiedDeliveryRepoApi.getCertifiedStatus(deliveryId)
            .flatMap { status ->
                val markedAsReturningStatus =
                    status.copy(state = CertifiedDeliveryState.returningItems)

                certifiedDeliveryRepoApi.certifiedEndpoint.patchCertifiedDeliverStatus(
                    deliveryId, markedAsReturningStatus
                ).andThen(
                    certifiedDeliveryRepoApi.getCertifiedStatus(deliveryId)
                )
            }.map<RefundItemsResult> {
                RefundItemsResult.UpdateCertifiedState()
            }.onErrorReturn { RefundItemsResult.Error() }
    }

    /**
     * Takes a single snapshot of the view state. If it has no data, the stream completes empty, so
     * no event is tracked and nothing chained after it runs.
     */
    private fun trackWithProps(
        action: String,
        map: Map<String, Any> = emptyMap()
    ) = viewState.take(1).flatMap { state ->
        state.data?.let { Observable.just(it) } ?: Observable.empty()
    }.map {
        analyticsApi.track(
            AnalyticsEvent(
                event = action, properties = buildMap<String, Any?> {
                    putAll(it.batch.analyticsProperties())
                    putAll(it.delivery.analyticsProperties())
                    putAll(map)
                }
            )
        )

        // The data passes on unchanged, so callers can chain on its batch and delivery after
        // tracking.
        it
    }
}
