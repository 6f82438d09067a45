/*
 * Drives the order retrieval screen through an MVI loop. Input reaches processInput and becomes
 * events; eventToResults merges one stream per event type, plus the addon push notifications, into
 * results. updateStateWithResult then folds each result into RunnerOrderRetrievalState. The order
 * card and footer callbacks, the error dismiss action and the sheet's accept and decline all feed
 * back through processInput, so every user action re-enters the same loop. The omega transitioner
 * supplies both the screen data, through stateRpcData, and the workflow moves.
 */
package com.instacart.shopper.runner.order.retrieval

import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.shopper.composite_text.toRichTextSpec
import com.instacart.shopper.core.errors.compose.toErrorSpec
import com.instacart.shopper.ids.proto.idsMarkers
import com.instacart.shopper.ids.proto.toButtonSpec
import com.instacart.shopper.ids.shopper.timer.TimerData
import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.omega.OmegaState
import com.instacart.shopper.omega.condition.OmegaConditionChecker
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.rpc.ValidationScope
import com.instacart.shopper.runner.addon.order.push.handling.LoadAddonOrderDetailsImpl
import com.instacart.shopper.runner.addon.order.push.handling.RunnerAddonOrderPushHelper
import com.instacart.shopper.runner.addon.order.push.handling.RunnerAddonOrderSheetData
import com.instacart.shopper.runner.addon.order.push.handling.RunnerAddonOrderSheetDelegateFactoryImpl
import instacart.fulfillment.public_apis.omega.screens.order_retrieval_screen_details.v1.GetScreenDetailsResponse
import instacart.fulfillment.public_apis.omega.screens.order_retrieval_screen_details.v1.Order.OrderState
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable

/**
 * Loads the order retrieval screen from the state RPC, moves the workflow when an order's
 * retrieval or the handoff is started, and shows the addon order sheet when a push announces one.
 */
class RunnerOrderRetrievalVM(
    private val omega: OmegaStateTransitioner,
    private val loadAddonOrderDetails: LoadAddonOrderDetailsImpl,
    private val addonPushHelper: RunnerAddonOrderPushHelper,
    val sheetDelegateFactory: RunnerAddonOrderSheetDelegateFactoryImpl,
    stateTransformer: RunnerOrderRetrievalStateTransformer.Factory,
) : MviVM<RunnerOrderRetrievalEvent, RunnerOrderRetrievalResult, RunnerOrderRetrievalState, MviEffect>(
    RunnerOrderRetrievalState()
) {

    /**
     * The specs it builds send their clicks back into this VM.
     */
    private val stateTransformer = stateTransformer.create(::processInput)

    /**
     * Wraps any throwable as an Error result, the same result the streams below produce through
     * onErrorReturn.
     */
    override fun errorResult(t: Throwable): RunnerOrderRetrievalResult = RunnerOrderRetrievalResult.Error(t)

    /**
     * The addon order details for a pushed batch and its deliveries; empty when there is no sheet.
     */
    fun loadOrder(batchId: Long, deliveryIds: List<*>): Maybe<RunnerAddonOrderSheetData> =
        loadAddonOrderDetails(batchId, deliveryIds.filterIsInstance<Long>())

    /**
     * Each event type has its own switchMap, so a new event of one type cancels only that type's
     * pending work. Events of the other types keep running.
     */
    override fun eventToResults(events: Observable<RunnerOrderRetrievalEvent>): Observable<RunnerOrderRetrievalResult> {
        // Results from all seven sources interleave in arrival order. An error escaping a source
        // would end the merged stream, so the branches that call out convert their failures into
        // Error results.
        return Observable.mergeArray(
            events.ofType(RunnerOrderRetrievalEvent.ScreenLoad::class.java)
                .switchMap {
                    // Only the first response is used. Loading() goes out before it arrives, and
                    // an exception thrown by toScreenDetails inside map is caught by the
                    // onErrorReturn below, just like an RPC failure.
                    omega.stateRpcData(GetScreenDetailsResponse::class, false)
                        .take(1)
                        .map<RunnerOrderRetrievalResult> { response -> RunnerOrderRetrievalResult.ScreenLoad(response.toScreenDetails()) }
                        .onErrorReturn { RunnerOrderRetrievalResult.Error(it) }
                        .startWithItem(RunnerOrderRetrievalResult.Loading())
                },

            events.ofType(RunnerOrderRetrievalEvent.DismissError::class.java)
                .map { RunnerOrderRetrievalResult.Error(null) },

            events.ofType(RunnerOrderRetrievalEvent.StartOrderRetrieval::class.java)
                .switchMap { event ->
                    omega.move(
                        OmegaState.MoveType.SCAN_BAGS,
                        OmegaConditionChecker.MoveArguments(orderDeliveryIds = listOf(event.deliveryId)),
                        null
                    ).andThen(Observable.empty<RunnerOrderRetrievalResult>())
                        .onErrorReturn { RunnerOrderRetrievalResult.Error(it) }
                },

            events.ofType(RunnerOrderRetrievalEvent.StartHandoff::class.java)
                .switchMap {
                    // The move completes without an item, so andThen(empty) yields a stream that
                    // emits a result only when the move fails. The SCAN_BAGS move above follows
                    // the same pattern for the tapped order's delivery id.
                    omega.move(OmegaState.MoveType.NEXT, null, null)
                        .andThen(Observable.empty<RunnerOrderRetrievalResult>())
                        .onErrorReturn { RunnerOrderRetrievalResult.Error(it) }
                },

            // An accepted addon order changes the batch, so the screen is loaded again.
            events.ofType(RunnerOrderRetrievalEvent.AcceptOrder::class.java)
                .switchMap { event ->
                    event.acceptOrder()
                        .andThen(Observable.fromCallable<RunnerOrderRetrievalResult> {
                            // Feeds a fresh ScreenLoad back through processInput. Its switchMap
                            // branch then replaces any screen load already in flight and fetches
                            // the changed batch.
                            processInput(RunnerOrderRetrievalEvent.ScreenLoad)
                            // This branch's own result only sets isLoading to false; the new
                            // content comes from the ScreenLoad branch.
                            RunnerOrderRetrievalResult.Loading(false)
                        })
                        .onErrorReturn { RunnerOrderRetrievalResult.Error(it) }
                },

            events.ofType(RunnerOrderRetrievalEvent.DeclineOrder::class.java)
                .switchMap { event ->
                    event.declineOrder()
                        .andThen(Observable.empty<RunnerOrderRetrievalResult>())
                        .onErrorReturn { RunnerOrderRetrievalResult.Error(it) }
                },

            addonPushHelper.notifications
                .switchMap {
                    // Each push builds a new function around this VM, and switchMap drops the
                    // sheet load for an earlier push once a newer one arrives. An empty Maybe from
                    // loadOrder emits nothing, so no sheet appears. The cast matches the function,
                    // which returns the Observable of results from onErrorResumeNext.
                    @Suppress("UNCHECKED_CAST")
                    LoadAndShowOrderFunction(this).apply(it) as Observable<RunnerOrderRetrievalResult>
                },
        )
    }

    /**
     * ScreenLoad carries over the current sheetDelegate, so a reload does not close an open sheet.
     * ShowSheet with no content yet builds placeholder content with an empty title, no footer and
     * no cards. If the sheet is also null, content stays null.
     */
    override fun updateStateWithResult(
        state: RunnerOrderRetrievalState,
        result: RunnerOrderRetrievalResult
    ): RunnerOrderRetrievalState {
        // The when is used as an expression, so it must cover every result subtype; a new result
        // type needs a branch here.
        return when (result) {
            is RunnerOrderRetrievalResult.Loading -> state.copy(isLoading = result.isLoading)
            is RunnerOrderRetrievalResult.Error -> state.copy(
                isLoading = false,
                errorContentSpec = result.throwable?.toErrorSpec {
                    // Dismissing sends DismissError, which maps to Error(null). A null throwable
                    // leaves errorContentSpec null, which clears the error and also sets isLoading
                    // to false.
                    processInput(RunnerOrderRetrievalEvent.DismissError)
                }
            )
            is RunnerOrderRetrievalResult.ScreenLoad -> state.copy(
                isLoading = false,
                content = Content(
                    title = result.details.title,
                    footerButton = result.details.footerButton,
                    orderCards = result.details.orderCards,
                    sheetDelegate = state.content?.sheetDelegate,
                )
            )
            is RunnerOrderRetrievalResult.ShowSheet -> state.copy(
                content = state.content?.copy(sheetDelegate = result.sheet) ?: result.sheet?.let { sheet ->
                    Content(
                        title = ValueText(""),
                        footerButton = null,
                        orderCards = ArrayList<OrderCardSpec>(),
                        sheetDelegate = sheet,
                    )
                }
            )
        }
    }

    /**
     * Screen content and every order title are required; a missing one fails the load.
     */
    private fun GetScreenDetailsResponse.toScreenDetails(): RunnerOrderRetrievalScreenDetails {
        // The scope labels this response for the requireNotNull checks below.
        val scope = ValidationScope("order_retrieval", GetScreenDetailsResponse::class.java.name)
        val view = scope.requireNotNull(content, "Order retrieval screen content")
        // idsTransformer renders the order titles, bag row text, action titles and location
        // markers below.
        val idsTransformer = stateTransformer.idsTransformer
        // The handoff timer and the action are optional per order and give null when absent. When
        // present, their inner fields are required, and the timer's start_time is converted to
        // epoch milliseconds. Orders keep the response order.
        val orders = view.orders.map { order ->
            RunnerOrderRetrievalServiceModel.Order(
                orderDeliveryId = order.order_delivery_id,
                title = scope.requireNotNull(order.title, "Order title"),
                bagRows = ArrayList(order.bag_rows.map { row ->
                    RunnerOrderRetrievalServiceModel.BagRow(
                        scope.requireNotNull(row.description, "Bag row description"),
                        row.location_marker,
                    )
                }),
                handoffTimer = order.handoff_timer?.let { timer ->
                    TimerData(
                        scope.requireNotNull(timer.start_time, "Timer start time").toEpochMilli(),
                        timer.warning_threshold_seconds,
                        timer.critical_threshold_seconds,
                    )
                },
                state = order.state,
                action = order.action?.let { action ->
                    RunnerOrderRetrievalServiceModel.Action(
                        scope.requireNotNull(action.text, "Order action text"),
                        action.action_type,
                    )
                },
            )
        }
        // A missing screen title becomes an empty ValueText. An order card is complete only when
        // its state is ORDER_STATE_COMPLETE.
        return RunnerOrderRetrievalScreenDetails(
            title = ValueText(view.title?.let { com.instacart.shopper.composite_text.toPlainString(it) }.orEmpty()),
            footerButton = view.footer_button?.toButtonSpec(true) {
                // A null argument from the button becomes an empty string before the handoff
                // callback runs.
                StartHandoffCallback(stateTransformer).invoke(it.orEmpty())
            },
            orderCards = ArrayList(orders.map { order ->
                OrderCardSpec(
                    title = order.title.toRichTextSpec(idsTransformer, null),
                    timerData = order.handoffTimer,
                    bagRows = order.bagRows.map { row ->
                        BagRowSpec(row.description.toRichTextSpec(idsTransformer, null), idsTransformer.idsMarkers(row.locationMarkers))
                    },
                    onClick = StartOrderRetrievalCallback(stateTransformer, order),
                    actionTitle = order.action?.text?.toRichTextSpec(idsTransformer, null),
                    complete = order.state == OrderState.ORDER_STATE_COMPLETE,
                )
            }),
        )
    }
}
