/*
 * Drives the suggest-replacement screen as an MVI view model. UI events enter eventToResults and
 * become results. updateStateWithResult folds each result into SuggestReplacementState, and
 * resultsToEffects passes out any effect a result carries. A ScreenLoad event fetches the order
 * item and the picking screen details together, then builds the customer buttons and visibility
 * flags. The three button-click paths wait until the state holds a loaded order item, track an
 * analytics event, and then emit one effect.
 */
package com.instacart.shopper.picking.suggest.replacement

import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.internal.ResourceTextWithFormatArgs
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.telvaren.v2.DaggerISAppComponent
import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.data.orderitem.RefundReason
import com.instacart.shopper.log.Codeowner_sharedshopper_picking_suggest_replacementimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.mvi.MviEvent
import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.picking.orderitem.ISOrderItemsRepoApi
import com.instacart.shopper.picking.suggest.replacement.impl.R
import instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.GetScreenDetailsResponse
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.BiFunction
import javax.inject.Named

/**
 * Holds the ids for one batch, delivery and order item; customerWantRefund is fixed at
 * construction and decides which effect the refund button produces.
 */
class SuggestReplacementVM(
    private val batchIdObj: BatchId,
    @Named("customer_want_refund") private val customerWantRefund: Boolean,
    @Named("order_delivery_id") private val deliveryId: Long,
    @Named("order_item_id") private val orderItemId: Long,
    private val orderItemsRepoApi: ISOrderItemsRepoApi,
    private val omega: OmegaStateTransitioner,
    private val suggestReplacementAnalytics: DaggerISAppComponent.ISItemsRefundComponentFactory
) : MviVM<MviEvent, MviResult, SuggestReplacementState, MviEffect>(
    SuggestReplacementState()
) {

    /**
     * Logs the failure through the code owner team's logger when one is set, otherwise through the
     * default TimberLogger, then turns it into an Error result, which updateStateWithResult leaves
     * without any state change.
     */
    override fun errorResult(e: Throwable): MviResult {
        val team: Team? = Codeowner_sharedshopper_picking_suggest_replacementimpl.CODEOWNER
        val logger: Logger = if (team != null) {
            teamTimberLoggers[team]!! as TimberLogger
        } else {
            TimberLogger
        }
        logger.e(Throwable("In-store - [FUL-96358] ${e.message}"))
        return SuggestReplacementResult.Error(e)
    }
    
    /**
     * Merges four independent streams, one per event type; each uses switchMap, so a new event of
     * the same type disposes whatever its previous event was still waiting on.
     */
    override fun eventToResults(eventObservable: Observable<MviEvent>): Observable<MviResult> {
        return Observable.mergeArray(
            eventObservable.ofType(SuggestReplacementEvent.ScreenLoad::class.java).switchMap {
                // Waits for both the order item and the first screen-details emission; an empty
                // item Maybe makes toSingle fail with NoSuchElementException, and first throws if
                // no listed delivery has deliveryId, so either case produces no Load result.
                Single.zip(
                    orderItemsRepoApi.orderItemMaybe(orderItemId).toSingle(),
                    omega.stateRpcData(GetScreenDetailsResponse::class, false)
                        .firstOrError(),
                    BiFunction { item: ISOrderItem, screenData: GetScreenDetailsResponse ->
                        val delivery = requireNotNull(
                            screenData.picking_order_deliveries.first { orderDelivery ->
                                orderDelivery.order_delivery_id == deliveryId
                            }
                        )
                        // The rank is only set when the screen lists more than one delivery: with
                        // two deliveries batchRank is the matching delivery's batch_rank as an
                        // Int, with one it is null.
                        val isMultiBatch = screenData.picking_order_deliveries.size > 1
                        val batchId = if (isMultiBatch) delivery.batch_rank.toInt() else null

                        // A missing customer or can_chat value counts as no chat; a missing first
                        // name leaves both button labels formatted with an empty string.
                        val chatAvailable = delivery.customer?.can_chat ?: false
                        val firstName = delivery.customer?.first_name

                        val shareAPhoto = ButtonSpec(
                            ResourceTextWithFormatArgs(
                                R.string.aislePhoto_shareAPhoto,
                                listOf(firstName.orEmpty())
                            ),
                            {
                                // The click handlers feed events back through processInput, so
                                // button taps run through the same merged stream as the
                                // SharePhotoButtonClick and MessageCustomerButtonClick cases
                                // below.
                                processInput(SuggestReplacementEvent.SharePhotoButtonClick())
                            }
                        )

                        val messageCustomer = ButtonSpec(
                            ResourceTextWithFormatArgs(
                                R.string.itemReplace_messageCustomer,
                                listOf(firstName.orEmpty())
                            ),
                            {
                                processInput(SuggestReplacementEvent.MessageCustomerButtonClick())
                            }
                        )

                        val buttons = listOf(shareAPhoto, messageCustomer)

                        // Falls back to a generic customer string resource when the delivery has
                        // no first name.
                        val customerName: TextSpec = firstName?.toTextSpec()
                            ?: ResourceText(com.instacart.shopper.picking.utils.R.string.is_customer)

                        // The two visibility flags are always opposite: with chat available the
                        // item is shown and the help-pick-replacement section hidden, and without
                        // chat the reverse.
                        SuggestReplacementResult.Load(
                            orderItem = item,
                            messageButtons = buttons,
                            customerFirstName = customerName,
                            batchRank = batchId,
                            showHelpCustomerPickReplacementSection = chatAvailable.not(),
                            showItemOrderItem = chatAvailable
                        )
                    }
                ).toObservable()
            },

            eventObservable.ofType(SuggestReplacementEvent.SharePhotoButtonClick::class.java).switchMap {
                // Waits on the view state until an order item is present, then takes that one
                // state and completes, so a tap before ScreenLoad finishes is held until the load
                // lands rather than dropped; a second tap in that window replaces the first.
                viewState.filter(OrderItemLoadedFilter).take(1).map { state ->
                    val orderItem = state.orderItem!!

                    val event: AnalyticsEvent = DaggerISAppComponent.ISItemsRefundComponentFactory.itemRefundEvent(
                        batchIdObj.value,
                        orderItem,
                        "message_customer"
                    )
                    (suggestReplacementAnalytics.iSAppComponentImpl as AnalyticsApi).track(event)

                    // Tracking happens before the effect is built, and the effect carries the
                    // batch, delivery and item ids for the view to act on.
                    SuggestReplacementResult.EffectResult(
                        SuggestReplacementEffect.ShareAPhotoEffect(
                            batchIdObj.value,
                            deliveryId,
                            orderItemId
                        )
                    )
                }
            },

            eventObservable.ofType(SuggestReplacementEvent.MessageCustomerButtonClick::class.java).switchMap {
                // Same wait-for-loaded-item gate as the photo path; flatMap over a single
                // Observable.just yields the same one result a map would.
                viewState.filter(OrderItemLoadedFilter).take(1).flatMap { state ->
                    val orderItem = state.orderItem!!

                    val event: AnalyticsEvent = DaggerISAppComponent.ISItemsRefundComponentFactory.itemRefundEvent(
                        batchIdObj.value,
                        orderItem,
                        "message_customer"
                    )
                    (suggestReplacementAnalytics.iSAppComponentImpl as AnalyticsApi).track(event)

                    // Passes the loaded order item itself rather than its id, taken from the state
                    // the gate just checked to hold a non-null item.
                    val effect = SuggestReplacementEffect.MessageCustomerEffect(
                        batchIdObj.value,
                        deliveryId,
                        state.orderItem
                    )
                    Observable.just<MviResult>(SuggestReplacementResult.EffectResult(effect))
                }
            },

            eventObservable.ofType(SuggestReplacementEvent.RefundButtonClick::class.java).switchMap {
                viewState.filter(OrderItemLoadedFilter).take(1).flatMap { state ->
                    val orderItem = state.orderItem!!

                    val event: AnalyticsEvent = DaggerISAppComponent.ISItemsRefundComponentFactory.itemRefundEvent(
                        batchIdObj.value,
                        orderItem,
                        "refund_item"
                    )
                    (suggestReplacementAnalytics.iSAppComponentImpl as AnalyticsApi).track(event)

                    // customerWantRefund true goes straight to a refund effect with the
                    // customer-requested reason string; false emits the refund survey effect
                    // instead, with no reason attached.
                    val effect = if (customerWantRefund) {
                        SuggestReplacementEffect.RefundEffect(
                            batchIdObj.value,
                            deliveryId,
                            orderItemId,
                            RefundReason.CustomerRequestedRefund.reasonString
                        )
                    } else {
                        SuggestReplacementEffect.OpenRefundSurveyEffect(
                            batchIdObj.value,
                            deliveryId,
                            orderItemId
                        )
                    }
                    Observable.just<MviResult>(SuggestReplacementResult.EffectResult(effect))
                }
            }
        )
    }

    /**
     * Only EffectResult values become effects, one each; Load and Error results produce none.
     */
    override fun resultsToEffects(results: Observable<MviResult>): Observable<MviEffect> {
        return results.flatMap { result ->
            when(result){
                is SuggestReplacementResult.EffectResult -> {
                    Observable.just(result.effect)
                }
                else -> Observable.empty()
            }
        }
    }

    /**
     * Only a Load result changes state, copying every loaded field and clearing isLoading; any
     * other result, including Error and EffectResult, returns the state unchanged.
     */
    override fun updateStateWithResult(
        viewStateValue: SuggestReplacementState,
        result: MviResult
    ): SuggestReplacementState {
        return when(result) {
            is SuggestReplacementResult.Load -> {
                viewStateValue.copy(
                    isLoading = false,
                    orderItem = result.orderItem,
                    messageButtons = result.messageButtons,
                    customerFirstName = result.customerFirstName,
                    batchRank = result.batchRank,
                    showHelpCustomerPickReplacementSection = result.showHelpCustomerPickReplacementSection,
                    showItemOrderItem = result.showItemOrderItem
                )
            }
            else -> viewStateValue
        }
    }
}
