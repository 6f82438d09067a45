/*
 * Drives a screen that resolves the work a batch needs before checkout can finish, either
 * refunding items or dropping canceled deliveries. Each event is turned into a result stream. That
 * stream starts with Loading, then re-reads the batch through computePacket and emits the
 * resulting packet. updateStateWithResult folds those results into the view state, and
 * resultsToEffects turns them into one-off navigation effects. ButtonClick and ActionConfirmed
 * both read the packet from the current view state, so they only act once a ScreenLoad has stored
 * one. The mode of that packet picks the branch in each handler.
 */
package com.instacart.shopper.checkout.bypass.action_required

import com.instacart.telvaren.v2.model.ISCheckoutProcessStatus
import com.instacart.telvaren.v2.util.ISTrueTimeImpl
import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.checkout.bypass.failure.impl.R
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.data.orderitem.RefundReason
import com.instacart.shopper.data.orderitem.shouldMarkDeferred
import com.instacart.shopper.delivery.OrderDeliveryApi
import com.instacart.shopper.picking.orderitem.ISOrderItemsRepoApi
import com.instacart.shopper.picking.orderitem.OrderItemsRouletteImpl
import com.instacart.shopper.picking.orderitem.UpdateItemTypeSafeRequestBuilder
import com.telvaren.jobs.BaseJob
import com.telvaren.jobs.JobQueue
import com.telvaren.mvi.ISLce
import com.telvaren.mvi.ISMviVM
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import javax.inject.Named

/**
 * The batchId injected here is the only key used for batch reads, removals, refunds and queued
 * item updates. The initial state holds no packet until the first load completes.
 */
class ISPSBypassActionRequiredVM @Inject constructor(
    @Named("batch_id")
    val batchId: Long,
    private val batchRepo: ISBatchRepoApi,
    private val deliveryRepo: OrderDeliveryApi,
    private val orderItemsRepo: ISOrderItemsRepoApi,
    private val jobQueue: JobQueue<BaseJob>,
    private val orderItemsRoulette: OrderItemsRouletteImpl,
    private val trueTime: ISTrueTimeImpl
) : ISMviVM<ISPSBypassActionRequiredEvent, ISPSBypassActionRequiredResult, ISPSBypassActionRequiredState, ISPSBypassActionRequiredEffect>(
    ISPSBypassActionRequiredState()
) {

    /**
     * Merges three event streams, each behind switchMap. A repeat event of the same type drops the
     * in-flight work of the previous one, but different event types can run at the same time.
     */
    override fun eventToResults(events: Observable<ISPSBypassActionRequiredEvent>): Observable<ISLce<ISPSBypassActionRequiredResult>> {
        return Observable.mergeArray(
            events.ofType(ISPSBypassActionRequiredEvent.ScreenLoad::class.java)
                .switchMap {
                    // A screen load only re-reads the batch and publishes the packet; all
                    // navigation decisions happen later in resultsToEffects.
                    concatLoadingContent {
                        computePacket()
                            .map { ISPSBypassActionRequiredResult.ScreenLoad(it) }
                    }
                },

            events.ofType(ISPSBypassActionRequiredEvent.ButtonClick::class.java)
                .switchMap {
                    // The mode is captured before any work so the effect logic can tell which mode
                    // the click was made in. This matters because the recomputed packet may
                    // already be in a different mode.
                    concatLoadingContent {
                        // read the mode of the current packet
                        viewState
                            .take(1)
                            .switchMap {
                                // With no packet yet, this branch yields no result. After the
                                // Loading item, the stream emits nothing more for this click.
                                when (val priorMode = it.packet?.mode) {
                                    null -> {
                                        // nothing to do
                                        Observable.empty()
                                    }
                                    // The canceled deliveries must be removed before computePacket
                                    // runs. Otherwise the fresh batch would still contain them and
                                    // the packet would come back in deliveries_canceled mode
                                    // again.
                                    ISPSBypassActionRequiredMode.deliveries_canceled -> {
                                        // remove the canceled deliveries from the batch first
                                        batchRepo.removeBypassCanceledDeliveries(batchId)
                                            .andThen(Observable.just(priorMode))
                                    }
                                    else -> {
                                        // For refund_required, the click itself changes nothing.
                                        // It recomputes the packet so resultsToEffects can open
                                        // the confirmation sheet, and the actual refund waits for
                                        // ActionConfirmed.
                                        Observable.just(priorMode)
                                    }
                                }
                            }
                            // refresh the batch and recompute the packet
                            .switchMap { priorMode ->
                                computePacket()
                                    .map { packet -> ISPSBypassActionRequiredResult.ButtonClick(packet, priorMode) }
                            }
                    }
                },

            events.ofType(ISPSBypassActionRequiredEvent.ActionConfirmed::class.java)
                .switchMap {
                    // Confirmation applies the refunds for every order item shown in the current
                    // packet. It then waits for the job queue to drain and recomputes the packet.
                    concatLoadingContent {
                        viewState
                            .take(1)
                            .switchMap { state ->
                                val priorMode = state.packet?.mode
                                // Any mode other than refund_required yields no result. In
                                // refund_required mode the packet is known to be non-null, which
                                // is why the later !! calls hold.
                                if (priorMode == ISPSBypassActionRequiredMode.refund_required) {
                                    // Header rows are skipped here. Each order item row is paired
                                    // with the delivery it was listed under, so the delivery's own
                                    // refund payload can be looked up.
                                    val itemDeliveryPairs = state.packet!!.items.filterIsInstance<ISPSBypassActionRequiredAdapterItem.OrderItem>().map { it.delivery to it.orderItem }

                                    // refunds
                                    Observable.fromIterable(itemDeliveryPairs)
                                        .flatMapCompletable { (delivery, item) ->
                                            val apiRefundPayload = delivery.checkoutProcess?.actionRequired?.data?.refundPayload.orEmpty()
                                            // A delivery with no refund payload, whether it is
                                            // null or empty, has each of its listed items refunded
                                            // as a whole through refundItem with no extra data.
                                            if (apiRefundPayload.isEmpty()) {
                                                orderItemsRepo.refundItem(batchId, item, null)
                                            } else {
                                                // Items are matched by order item id. When the
                                                // payload exists but names other items, this item
                                                // gets no update at all.
                                                val refundPayloadItem = apiRefundPayload.find { it.orderItemId == item.id }
                                                if (refundPayloadItem == null) {
                                                    Completable.complete()
                                                } else {
                                                    // These keys are the field updates passed to the
                                                    // queued item update. Quantity and weight are only
                                                    // added when the payload supplies them, and the
                                                    // weight is widened to Double.
                                                    val extraUpdates = hashMapOf<String, Any>()
                                                    refundPayloadItem.quantityToDeliver?.let { extraUpdates["delivered_quantity"] = it }
                                                    refundPayloadItem.weightToDeliver?.let { extraUpdates["delivered_weight"] = it.toDouble() }
                                                    extraUpdates["status"] = refundPayloadItem.itemStatus
                                                    // Only a REPLACED status carries the id of the
                                                    // item's final item as the substitute.
                                                    if (refundPayloadItem.itemStatus == ISOrderItem.OrderItemStatus.REPLACED) {
                                                        extraUpdates["substitute_id"] = item.finalItem.id
                                                    }

                                                    // The type-safe request is built only when all three
                                                    // roulette flags are on; otherwise null is passed
                                                    // and only the update map is used. In the built
                                                    // request, a missing quantity becomes 1 and a
                                                    // missing picked time falls back to the trueTime
                                                    // clock.
                                                    val updateItemRequest = if (orderItemsRoulette.isTypeSafeSOIEnabled() && orderItemsRoulette.isDryRunTypeSafeSOIEnabled() && orderItemsRoulette.isBypassPickingTypeSafeFlow()) {
                                                        UpdateItemTypeSafeRequestBuilder.buildRequest(
                                                            id = batchId,
                                                            orderItemId = delivery.id,
                                                            shopperId = item.id,
                                                            status = refundPayloadItem.itemStatus,
                                                            pending = false,
                                                            replacementId = item.finalItem.id,
                                                            markedAt = (item.pickedAt ?: trueTime.safeNow()).toInstant(),
                                                            refundReason = RefundReason.Unknown,
                                                            deliveredQuantity = refundPayloadItem.quantityToDeliver?.toLong() ?: 1L,
                                                            deliveredWeight = refundPayloadItem.weightToDeliver,
                                                            pickedVia = item.pickedVia ?: ISOrderItem.OrderItemSetVia.BUTTON,
                                                            scans = item.scans,
                                                            pickedPreferences = emptyList(),
                                                            binAssignment = item.binAssignment
                                                        )

                                                    } else {
                                                        // A null request here means the queued update relies
                                                        // on extraUpdates alone.
                                                        null
                                                    }
                                                    // The server-side update is enqueued first, and the
                                                    // local item change is applied only after the
                                                    // enqueue completes, through andThen. An enqueue
                                                    // failure therefore skips the local update and fails
                                                    // the whole refund stream, which
                                                    // concatLoadingContent turns into an Error.
                                                    orderItemsRepo.enqueueOrderItemUpdate(
                                                        batchId,
                                                        delivery.id,
                                                        item,
                                                        refundPayloadItem.itemStatus,
                                                        extraUpdates,
                                                        updateItemRequest = updateItemRequest,
                                                        areRulesSatisfied = true
                                                    ).andThen(
                                                        orderItemsRepo.updateLocally(
                                                            deliveryId = batchId,
                                                            localOrderItem = item,
                                                            updateTo = refundPayloadItem.itemStatus,
                                                            foundPickedItem = item.substitute,
                                                            updateVia = item.pickedVia,
                                                            pickedQuantity = refundPayloadItem.quantityToDeliver?.toDouble(),
                                                            pickedWeight = refundPayloadItem.weightToDeliver,
                                                            scannedBarcodes = item.scans,
                                                            notifyWebhook = item.shouldMarkDeferred(),
                                                            pickedBarcodes = emptyList()
                                                        )
                                                    ).flatMapCompletable {
                                                        // Whatever updateLocally emits is discarded. Only
                                                        // its completion matters, so the item's refund
                                                        // counts as done.
                                                        Completable.complete()
                                                    }
                                                }
                                            }
                                        }
                                        // refresh once all queued jobs are done
                                        .andThen(jobQueue.pendingJobCount())
                                        .filter { it.toInt() == 0 }
                                        .flatMap {
                                            // Deduplicates the deliveries touched by the refunds.
                                            // For example, three item rows from two deliveries
                                            // give two ids.
                                            val itemUpdateDeliveries = state.packet!!.items
                                                .filterIsInstance<ISPSBypassActionRequiredAdapterItem.OrderItem>()
                                                .map { it.orderItem.orderDeliveryId }
                                                .toSet()

                                            // The first value of each delivery stream is gathered
                                            // into a list that is never read. This acts only as a
                                            // wait until every touched delivery has emitted once
                                            // before the packet is recomputed.
                                            Observable.fromIterable(itemUpdateDeliveries)
                                                .flatMap { deliveryId ->
                                                    deliveryRepo
                                                        .deliveryStream(deliveryId)
                                                        .firstOrError()
                                                        .toObservable()
                                                }
                                                .toList()
                                                .toObservable()
                                        }
                                        .switchMap {
                                            // A fresh packet after the refunds will normally drop
                                            // out of refund_required mode. That happens once every
                                            // included item is TO_REFUND, because such deliveries
                                            // no longer pass the refund filter.
                                            computePacket()
                                        }
                                        .map { packet -> ISPSBypassActionRequiredResult.ActionConfirmed(packet) }
                                } else {
                                    Observable.empty()
                                }
                            }
                    }
                }
        )
    }

    /**
     * Content clears the loading flag and installs the new packet. Loading only sets the flag.
     */
    override fun updateStateWithResult(currentState: ISPSBypassActionRequiredState, result: ISLce<ISPSBypassActionRequiredResult>): ISPSBypassActionRequiredState {
        return when (result) {
            is ISLce.Content -> {
                val newState = currentState.copy(loading = false)
                // Every Content here comes from concatLoadingContent, so the payload is always one
                // of the three result types.
                val payload = result.contentPacket as ISPSBypassActionRequiredResult
                val priorPacket = currentState.packet
                val newPacket = when (payload) {
                    is ISPSBypassActionRequiredResult.ScreenLoad -> payload.packet
                    is ISPSBypassActionRequiredResult.ButtonClick -> payload.packet
                    is ISPSBypassActionRequiredResult.ActionConfirmed -> payload.packet
                }

                // When nothing is left to resolve, the prior packet's title and rows stay on
                // screen with only the mode changed. For example, a refund list of four rows stays
                // visible as the screen finishes, instead of being swapped for the empty none
                // packet. If there was no prior packet, the empty packet itself is kept.
                if (newPacket.mode == ISPSBypassActionRequiredMode.none) {
                    // nothing left to resolve: keep showing the prior packet, with its mode set to none
                    val finishPacket = priorPacket?.copy(mode = ISPSBypassActionRequiredMode.none) ?: newPacket
                    newState.copy(packet = finishPacket)
                } else {
                    newState.copy(packet = newPacket)
                }
            }
            is ISLce.Loading -> {
                currentState.copy(loading = true)
            }
            else -> {
                // An Error, or any other ISLce case, leaves the state exactly as it was, including
                // the loading flag.
                currentState.copy()
            }
        }
    }

    /**
     * Only Content results produce effects, so Loading and Error never navigate. concatMap keeps
     * effects in the same order as their results.
     */
    override fun resultsToEffects(results: Observable<ISLce<ISPSBypassActionRequiredResult>>): Observable<ISPSBypassActionRequiredEffect> {
        return results.ofType(ISLce.Content::class.java)
            .concatMap { content ->
                when (val packet = content.contentPacket as ISPSBypassActionRequiredResult) {
                    is ISPSBypassActionRequiredResult.ScreenLoad -> {
                        // On load, a packet with nothing to resolve leaves the screen at once.
                        // NukeBatch is used if the whole batch was bypass-canceled, and Finish
                        // otherwise.
                        val bypassPacket = packet.packet
                        if (bypassPacket.mode == ISPSBypassActionRequiredMode.none) {
                            if (bypassPacket.batch.bypassCanceled()) {
                                Observable.just(ISPSBypassActionRequiredEffect.NukeBatch)
                            } else {
                                Observable.just(ISPSBypassActionRequiredEffect.Finish)
                            }
                        } else {
                            Observable.empty()
                        }
                    }
                    is ISPSBypassActionRequiredResult.ButtonClick -> {
                        // A click made in refund mode never navigates directly. It asks for
                        // confirmation first, and the refund runs on the ActionConfirmed event.
                        if (packet.priorMode == ISPSBypassActionRequiredMode.refund_required) {
                            Observable.just(ISPSBypassActionRequiredEffect.ShowConfirmationSheet)
                        } else {
                            val bypassPacket = packet.packet
                            when (bypassPacket.mode) {
                                // If canceled deliveries remain even after the removal, the batch
                                // is nuked.
                                ISPSBypassActionRequiredMode.deliveries_canceled -> {
                                    Observable.just(ISPSBypassActionRequiredEffect.NukeBatch)
                                }
                                ISPSBypassActionRequiredMode.none -> {
                                    if (bypassPacket.batch.bypassCanceled()) {
                                        Observable.just(ISPSBypassActionRequiredEffect.NukeBatch)
                                    } else {
                                        Observable.just(ISPSBypassActionRequiredEffect.Finish)
                                    }
                                }
                                else -> {
                                    // A remaining refund_required packet, for example one revealed
                                    // after canceled deliveries were removed, stays on screen for
                                    // another click.
                                    Observable.empty()
                                }
                            }
                        }
                    }
                    is ISPSBypassActionRequiredResult.ActionConfirmed -> {
                        // Both effects are emitted in order: RefundComplete first, then Finish.
                        Observable.merge(
                            Observable.just(ISPSBypassActionRequiredEffect.RefundComplete),
                            Observable.just(ISPSBypassActionRequiredEffect.Finish)
                        )
                    }
                }
            }
    }

    // emits Loading first, then each result as Content, or an Error if the stream fails
    private inline fun concatLoadingContent(block: () -> Observable<out ISPSBypassActionRequiredResult>): Observable<ISLce<ISPSBypassActionRequiredResult>> {
        // Loading is always emitted before the block's results. A failure in the block ends the
        // stream with a single Error item instead of an error signal. This keeps the merged event
        // stream in eventToResults alive.
        return Observable.concatArray(
            Observable.just<ISLce<ISPSBypassActionRequiredResult>>(ISLce.Loading()),
            block()
                .map<ISLce<ISPSBypassActionRequiredResult>> { ISLce.Content(it) }
                .onErrorReturn { ISLce.Error(error = it) }
        )
    }

    /**
     * Reads exactly one batch value and classifies it into one packet. Refunds take priority over
     * canceled deliveries, and none is returned only when neither applies.
     */
    internal fun computePacket(): Observable<ISPSBypassActionRequiredPacket> {
        return batchRepo
            .batchStream(batchId, true)
            .take(1)
            .map { it.value() }
            // create packet
            .map { batch ->
                val refundDeliveries = batch.orderDeliveries
                    .filter { delivery ->
                        delivery.checkoutProcess != null && delivery.checkoutProcess!!.requiresRefund && delivery
                            .orderItems
                            .any { item -> item.status != ISOrderItem.OrderItemStatus.TO_REFUND && delivery.checkoutProcess?.includeInRefunds(item) == true }
                    }
                // Canceled deliveries are those whose checkout process reports the CANCELED
                // status, whether or not they also need refunds.
                val canceledDeliveries = batch.orderDeliveries
                    .filter { delivery -> delivery.checkoutProcess?.checkoutStatus == ISCheckoutProcessStatus.CANCELED }

                // For example, a batch with one delivery still needing a refund and another that
                // is canceled yields refund_required. The canceled delivery only shows up after
                // the refunds are done.
                return@map when {
                    refundDeliveries.isNotEmpty() -> {
                        ISPSBypassActionRequiredPacket(
                            mode = ISPSBypassActionRequiredMode.refund_required,
                            batch = batch,
                            titleResId = R.string.is_bypassActionRequired_titleRefund,
                            buttonResId = R.string.is_bypassActionRequired_buttonRefund,
                            items = refundDeliveries.flatMap { delivery -> listOf(ISPSBypassActionRequiredAdapterItem.Header(batch, delivery, delivery.checkoutProcess?.actionRequired?.data?.header.orEmpty(), R.string.is_bypassActionRequired_headerRefund)) + delivery.orderItems.filter { delivery.checkoutProcess?.includeInRefunds(it) == true }.map { item -> ISPSBypassActionRequiredAdapterItem.OrderItem(batch, delivery, item) } }
                        )
                    }
                    canceledDeliveries.isNotEmpty() -> {
                        // Whether the whole batch is bypass-canceled chooses between batch-level
                        // and order-level text for the title, button and headers.
                        val batchCanceled = batch.bypassCanceled()

                        ISPSBypassActionRequiredPacket(
                            mode = ISPSBypassActionRequiredMode.deliveries_canceled,
                            batch = batch,
                            titleResId = if (batchCanceled) R.string.is_bypassActionRequired_titleBatchCanceled else R.string.is_bypassActionRequired_titleOrderCanceled,
                            buttonResId = if (batchCanceled) R.string.is_bypassActionRequired_buttonBatchCanceled_dashboard else R.string.is_bypassActionRequired_buttonOrderCanceled,
                            items = canceledDeliveries.flatMap { delivery -> listOf(ISPSBypassActionRequiredAdapterItem.Header(batch, delivery, delivery.checkoutProcess?.actionRequired?.data?.header.orEmpty(), if (batchCanceled) R.string.is_bypassActionRequired_headerBatchCanceled else R.string.is_bypassActionRequired_headerOrderCanceled)) + delivery.orderItems.map { item -> ISPSBypassActionRequiredAdapterItem.OrderItem(batch, delivery, item) } }
                        )
                    }
                    else -> {
                        // The none packet carries the refund strings and no rows.
                        // updateStateWithResult usually replaces it with the prior packet, so
                        // these strings matter only when no earlier packet exists.
                        ISPSBypassActionRequiredPacket(
                            mode = ISPSBypassActionRequiredMode.none,
                            batch = batch,
                            titleResId = R.string.is_bypassActionRequired_titleRefund,
                            buttonResId = R.string.is_bypassActionRequired_buttonRefund,
                            items = emptyList()
                        )
                    }
                }
            }
    }
}
