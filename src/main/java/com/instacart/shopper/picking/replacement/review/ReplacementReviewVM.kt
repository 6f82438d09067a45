/*
 * Runs the replacement review screen: on load it fetches the original order item and the
 * delivery's batch rank, and it turns button clicks into navigation or finish effects. Incoming
 * events are split by type in eventToResults and become results. Load results rebuild the screen
 * state in updateStateWithResult, while Effect results are unwrapped into one-off effects by
 * resultsToEffects. Only the load and continue paths read the picking screen details and the order
 * item repo; the other clicks map straight to effects.
 */
package com.instacart.shopper.picking.replacement.review

import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.data.orderitem.ReplacementFlowType
import com.instacart.shopper.data.orderitem.ReplacementValidationStatus
import com.instacart.shopper.log.Codeowner_sharedshopper_picking_replacement_reviewimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.omega.state.meta.OmegaMetaWithDeliveries
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.picking.OrderItemPickAnalytics
import com.instacart.shopper.picking.orderitem.ISOrderItemsRepoApi
import com.instacart.shopper.picking.state.rpc.toMultiscanConfiguration
import com.instacart.shopper.picking.suggest.replacement.SuggestReplacementRoute
import com.instacart.shopper.picking.utils.metaWithDeliveries
import instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.GetScreenDetailsResponse
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.BiFunction
import javax.inject.Named

/**
 * The injected warning message, status, flow type and replacement item never change, so every Load
 * rebuilds the same warning content around the freshly fetched original item.
 */
class ReplacementReviewVM(
    val batchIdObj: BatchId,
    @Named("replacement_flow") val replacementFlow: ReplacementFlowType,
    @Named("validation_message") val warningMessage: String,
    @Named("validation_status") val warningStatus: ReplacementValidationStatus,
    @Named("order_delivery_id") val deliveryId: Long,
    @Named("order_item_id") val originalOrderItemId: Long,
    @Named("replacement_item") val replacementItem: ISItem?,
    val orderItemsRepoApi: ISOrderItemsRepoApi,
    val omega: OmegaStateTransitioner,
    val orderItemPickAnalytics: OrderItemPickAnalytics,
) : MviVM<ReplacementReviewEvent, ReplacementReviewResult, ReplacementReviewState, ReplacementReviewEffect>(ReplacementReviewState()) {

    override fun errorResult(e: Throwable): ReplacementReviewResult {
        // Log through the code owner's team logger when one is registered
        val team: Team? = Codeowner_sharedshopper_picking_replacement_reviewimpl.CODEOWNER
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        // The failure is wrapped in a new Throwable whose message carries the class name, and the
        // Error result then falls through updateStateWithResult unchanged and yields no effect.
        logger.e(Throwable("ReplacementReviewVM: $e"))
        return ReplacementReviewResult.Error(e)
    }

    override fun eventToResults(events: Observable<ReplacementReviewEvent>): Observable<ReplacementReviewResult> {
        return Observable.mergeArray(
            events.ofType(ReplacementReviewEvent.ScreenLoad::class.java).switchMap {
                // The zip emits only when all three sources have produced a value. firstOrError
                // takes the current value from each omega stream, toSingle errors if the repo has
                // no item for originalOrderItemId, and switchMap drops a load still in flight when
                // another ScreenLoad arrives.
                Single.zip(
                    omega.stateRpcData(GetScreenDetailsResponse::class, false).firstOrError(),
                    orderItemsRepoApi.orderItemMaybe(originalOrderItemId).toSingle(),
                    omega.metaWithDeliveries().firstOrError()
                ) { pickingScreenDetailsResponse: GetScreenDetailsResponse,
                    originalOrderItem: ISOrderItem,
                    meta: OmegaMetaWithDeliveries ->

                    val orderDelivery = pickingScreenDetailsResponse.picking_order_deliveries.find { it.order_delivery_id == deliveryId }
                    // The rank is shown only for multi-batch work: a single batch gives null, and
                    // so does a delivery missing from the response; otherwise batch_rank is
                    // narrowed to Int.
                    val batchRank = orderDelivery?.let { if (meta.isMultiBatch()) it.batch_rank.toInt() else null }
                    // This runs inside the zip, so the analytics event fires once per completed
                    // load, not once per ScreenLoad event.
                    orderItemPickAnalytics.enterReplacementWarning(originalOrderItem.id)
                    ReplacementReviewResult.Load(originalOrderItem, batchRank)
                }.toObservable()
            },
            events.ofType(ReplacementReviewEvent.CantFindReplacementClick::class.java)
                .map { ReplacementReviewResult.Effect(ReplacementReviewEffect.Navigation(SuggestReplacementRoute(batchIdObj.value, deliveryId, originalOrderItemId))) },
            events.ofType(ReplacementReviewEvent.ScanDifferentItemClick::class.java)
                .map { ReplacementReviewResult.Effect(ReplacementReviewEffect.Finish()) },
            events.ofType(ReplacementReviewEvent.ContinueClick::class.java).switchMap {
                // Both lookups use first, so the response must contain a delivery matching
                // deliveryId. The constructor allows a null replacementItem, but this path
                // requires it to be set. The digital scales flag is true only when the option is
                // explicitly true, so a missing picking_options counts as false.
                Single.zip(
                    omega.stateRpcData(GetScreenDetailsResponse::class, false).firstOrError(),
                    orderItemsRepoApi.orderItemMaybe(originalOrderItemId).toSingle(),
                    BiFunction { pickingScreenDetailsResponse: GetScreenDetailsResponse,
                                 originalOrderItem: ISOrderItem ->
                        val screen = ReplacementReviewEffect.MoveToQuantifyScreen(
                            batchIdObj.value,
                            deliveryId,
                            pickingScreenDetailsResponse.picking_order_deliveries.first { it.order_delivery_id == deliveryId }
                                .picking_options?.multiscan_options?.toMultiscanConfiguration(),
                            originalOrderItem, // old item
                            replacementItem!!, // new item
                            pickingScreenDetailsResponse.picking_order_deliveries.first { it.order_delivery_id == deliveryId }.picking_options?.has_digital_scales_experience == true
                        )
                        // Continue only emits an effect and leaves the state as it is, because
                        // only Load results change state.
                        ReplacementReviewResult.Effect(screen)
                    }
                ).toObservable()
            },
            events.ofType(ReplacementReviewEvent.RefundItemClick::class.java)
                .map { ReplacementReviewResult.Effect(ReplacementReviewEffect.RefundItemClick()) },
        )
    }

    /**
     * Only Effect results reach the effect stream, so Load and Error results produce no effects.
     */
    override fun resultsToEffects(cachedResults: Observable<ReplacementReviewResult>): Observable<ReplacementReviewEffect> =
        cachedResults.flatMap {
            when (it) {
                is ReplacementReviewResult.Effect -> Observable.just(it.effect)
                else -> Observable.empty()
            }
        }

    /**
     * A Load replaces the whole state rather than copying it. isBlocker is true only when
     * warningStatus is BLOCKING, so any other status leaves the screen non-blocking.
     */
    override fun updateStateWithResult(state: ReplacementReviewState, result: ReplacementReviewResult): ReplacementReviewState =
        when (result) {
            is ReplacementReviewResult.Load -> ReplacementReviewState(
                replacementFlowType = replacementFlow,
                message = warningMessage,
                isBlocker = warningStatus == ReplacementValidationStatus.BLOCKING,
                batchRank = result.batchRank,
                originalOrderItem = result.originalOrderItem,
                replacementItem = replacementItem
            )
            else -> state
        }
}
