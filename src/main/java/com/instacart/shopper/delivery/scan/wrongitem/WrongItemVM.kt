/*
 * Turns screen events into results, results into one-shot navigation effects, and results into new
 * state through the MviVM event, result and state pipeline. On screen load it first clears the
 * delivery's scanned items. It then reads screen details from the omega state RPC, finds this
 * order item among the batch's other items, and builds the description text. Review taps are
 * tracked in analytics before the navigation effect, and close taps map straight to an effect.
 * Errors become an error spec whose dismiss action feeds a RemoveAlert event back in, which clears
 * it.
 */
package com.instacart.shopper.delivery.scan.wrongitem

import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.internal.ResourceTextWithFormatArgs
import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.core.errors.compose.toErrorSpec
import com.instacart.shopper.delivering.state.rpc.toClientModel
import com.instacart.shopper.delivery.OrderDeliveryApi
import com.instacart.shopper.delivery.orderitems.OrderItemsRoute
import com.instacart.shopper.delivery.scan.impl.R
import com.instacart.shopper.log.Codeowner_sharedshopper_delivery_scanimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import instacart.fulfillment.public_apis.omega.screens.delivery_screen_details.v1.GetScreenDetailsResponse
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.ofType
import javax.inject.Named

class WrongItemVM(
    private val batchId: BatchId,
    @Named("order_delivery_id") private val deliveryId: Long,
    @Named("order_item_id") private val orderItemId: Long,
    private val deliveryRepo: OrderDeliveryApi,
    private val analyticsApi: AnalyticsApi,
    private val omega: OmegaStateTransitioner
) : MviVM<WrongItemEvent, WrongItemResult, WrongItemState, WrongItemEffect>(WrongItemState()) {

    /**
     * Each event type has its own branch, and mergeArray interleaves their results; switchMap
     * drops an in-flight load if another ScreenLoad event arrives.
     */
    override fun eventToResults(events: Observable<WrongItemEvent>): Observable<out WrongItemResult> {
        return Observable.mergeArray(
            events.ofType<WrongItemEvent.ScreenLoad>().switchMap {
                // andThen subscribes to the RPC only after this completable finishes, so the
                // screen details are read after deliveryItemScan has been emptied.
                deliveryRepo.updateDeliverySetting(
                    deliverySettingsUpdate = { settings ->
                        settings.copy(deliveryItemScan = emptyList())
                    },
                    deliveryId = deliveryId
                ).andThen(
                    omega.stateRpcData(GetScreenDetailsResponse::class, false)
                        .flatMap { response ->
                            val delivery = response.toClientModel()
                            // Matches on orderItemId; if no batch item matches, the screen still
                            // loads with a null item and rank 0 and a warning is logged, e.g. an
                            // orderItemId of 42 missing from the batch gives Pair(null, 0).
                            val (companyItem, batchRank) = delivery.deliveringItem.otherItemsInBatch
                                .firstOrNull { item -> item.orderItemId == orderItemId }
                                ?.let { item ->
                                    item.finalItem to item.orderDeliveryBatchRank.toInt()
                                }
                                ?: Pair(
                                    null,
                                    0
                                ).also {
                                    val team = Codeowner_sharedshopper_delivery_scanimpl.CODEOWNER
                                    // Uses the team logger when a code owner is set, otherwise the
                                    // default Timber logger.
                                    val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                                    logger.w("Cannot find item $orderItemId in rpc for batch [${batchId.value}] delivery [$deliveryId]")
                                }
                            val firstName = delivery.customer?.firstName
                            // A missing customer first name selects the generic string; otherwise
                            // the name fills both format arguments of the named string.
                            val text = if (firstName == null) {
                                ResourceText(R.string.sds_wrong_item_description_no_customer_name)
                            } else {
                                ResourceTextWithFormatArgs(
                                    R.string.sds_wrong_item_description,
                                    listOf(firstName, firstName)
                                )
                            }
                            Observable.just(WrongItemResult.ScreenLoad(text, batchRank, companyItem))
                        }
                )
            },
            events.ofType<WrongItemEvent.ReviewOrder>().map {
                // Tracking runs synchronously inside map, so the event is sent before ReviewOrder
                // reaches the effect stream; the properties identify the batch, delivery and item.
                val eventProps = mapOf(
                    "batch_id" to batchId.value,
                    "order_delivery_id" to deliveryId,
                    "order_item_id" to orderItemId
                )
                analyticsApi.track(AnalyticsEvent("delivery_item_scan", "review_order.tapped", eventProps))
                WrongItemResult.ReviewOrder()
            },
            events.ofType<WrongItemEvent.RemoveAlert>().map {
                WrongItemResult.RemoveAlert()
            },
            events.ofType<WrongItemEvent.CloseScreen>().map {
                WrongItemResult.CloseScreen()
            }
        )
    }

    /**
     * Wraps any failure as an Error result, which updateStateWithResult turns into an alert with
     * isLoading false.
     */
    override fun errorResult(throwable: Throwable): WrongItemResult {
        return WrongItemResult.Error(throwable)
    }

    override fun resultsToEffects(results: Observable<WrongItemResult>): Observable<out WrongItemEffect> {
        // concatMap keeps effects in result order; only ReviewOrder and CloseScreen produce
        // effects, and every other result yields none.
        return results.concatMap { result ->
            when (result) {
                is WrongItemResult.ReviewOrder -> Observable.just(
                    WrongItemEffect.NavigateToOrderItems(
                        OrderItemsRoute(
                            deliveryId = deliveryId,
                            batchId = batchId.value,
                            null,
                            false
                        )
                    )
                )
                is WrongItemResult.CloseScreen -> Observable.just(WrongItemEffect.CloseScreen())
                else -> Observable.empty()
            }
        }
    }

    /**
     * Error keeps the previously loaded text and item, and only clears loading and sets the alert;
     * RemoveAlert nulls errorSpec, and ReviewOrder and CloseScreen leave state unchanged.
     */
    override fun updateStateWithResult(state: WrongItemState, result: WrongItemResult): WrongItemState {
        return when (result) {
            is WrongItemResult.ScreenLoad -> state.copy(
                isLoading = false,
                descriptionText = result.descriptionText,
                item = result.item,
                batchRank = result.batchRank
            )
            is WrongItemResult.Error -> state.copy(
                isLoading = false,
                errorSpec = result.throwable.toErrorSpec { processInput(WrongItemEvent.RemoveAlert()) }
            )
            is WrongItemResult.RemoveAlert -> state.copy(errorSpec = null)
            else -> state
        }
    }
}
