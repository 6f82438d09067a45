/*
 * Turns order-status screen events into results, side effects and new screen state for the store
 * status orders view. Load events fetch order statuses, either as one response or by following
 * page cursors when a feature toggle is on. The fetched cards are grouped into one tab per
 * delivery status. Tab and order clicks read the latest state once to send analytics. An order
 * click also yields a route to the order details screen. Results flow through resultsToEffects for
 * one-off effects and through updateStateWithResult to build each new OrdersState.
 */
package com.instacart.shopper.store_status.orders

import com.instacart.roulette.FeatureToggle
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.data.dashboard.ActiveOrderTab
import com.instacart.shopper.ext.StringExt
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.store_status.StoreStatusAnalyticsImpl
import com.instacart.shopper.store_status.StoreStatusRepo
import com.telvaren.mvi.ISLce
import instacart.fulfillment.public_apis.orders.order_status.v1.Card
import instacart.fulfillment.public_apis.orders.order_status.v1.GetStatusViewResponse
import instacart.fulfillment.public_apis.orders.order_status.v1.OrderDeliveryStatus
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

class OrdersVM(
    private val repo: StoreStatusRepo,
    private val analytics: StoreStatusAnalyticsImpl,
    private val ordersRoulette: OrdersRouletteImpl
) : MviVM<OrdersEvent, OrdersResult, OrdersState, OrdersEffect>(OrdersState()) {
    /**
     * Merges one stream per event type. Each uses switchMap, so a newer event of the same type
     * cancels the older one's inner stream, for example a second load replacing one still in
     * flight.
     */
    override fun eventToResults(events: Observable<OrdersEvent>): Observable<OrdersResult> {
        return Observable.mergeArray(
            events.ofType(OrdersEvent.LoadEvent::class.java).switchMap { event ->
                if (ordersRoulette.client.evaluate(FeatureToggle("ful_ft_enterprise_solutions_aos_pagination"))) {
                    // Empty seed for the page walk; its tabs and subtitle are replaced by each
                    // page's values, and only its cards list is accumulated.
                    val status = OrderStatus(emptyList(), emptyList(), "")
                    repo.getPaginatedOrderStatuses(cursor = "")
                        .flatMap { getAllPaginatedOrderStatuses(status, it) }
                        .map<ISLce<OrderStatus>> { ISLce.Content(it) }
                        .toObservable()
                        .startWithItem(ISLce.Loading())
                        .onErrorReturn { ISLce.Error(throwable = it) }
                        .map {
                            // In the paginated path any error becomes LoadFailed, so it surfaces
                            // as OrderStatusError rather than as an ErrorEffect carrying the
                            // throwable.
                            return@map if (it is ISLce.Error) {
                                OrdersResult.LoadFailed
                            } else {
                                OrdersResult.LoadResult(event.isRefreshing, it)
                            }
                        }
                } else {
                    // Single-request path: every failure is kept inside the LoadResult as
                    // ISLce.Error, and Loading is emitted first so the state can show progress.
                    repo.getOrderStatuses()
                        .map { getStatusViewResponse ->
                            OrderStatus(
                                orderTabs = getStatusViewResponse.order_tabs,
                                cards = getStatusViewResponse.cards,
                                subtitle = getStatusViewResponse.subtitle
                            )
                        }
                        .map<ISLce<OrderStatus>> { ISLce.Content(it) }
                        .toObservable()
                        .startWithItem(ISLce.Loading())
                        .onErrorReturn { ISLce.Error(throwable = it) }
                        .map { responseLce ->
                            OrdersResult.LoadResult(event.isRefreshing, responseLce)
                        }
                }
            },
            events.ofType(OrdersEvent.TabClickEvent::class.java).switchMap { event ->
                viewState.take(1)
                    .map { state ->
                        val tag = state.tabs.values.toList()[event.index].tag
                        // The tab is looked up by position in the tabs map, whose order follows
                        // the order_tabs list of the last loaded response; an index past its end
                        // throws.
                        analytics.analytics.track(AnalyticsEvent("partner_pick.manager_orders", tag))
                        OrdersResult.TabClickResult(index = event.index)
                    }
            },
            events.ofType(OrdersEvent.OrderClickEvent::class.java).switchMap { event ->
                viewState.take(1)
                    .map { state ->
                        with(analytics) {
                            // The status tag comes from the tab keyed by this card's delivery
                            // status, and getValue throws if no tab exists for that status.
                            trackOrderDetailsClick(
                                deliveryId = event.card.order_delivery_card!!.order_delivery_id,
                                state = state.tabs.getValue(event.card.order_delivery_card!!.order_delivery_status).tag,
                                hasIssues = StringExt.isNotEmptyNorNull(event.card.issue)
                            )
                        }
                        val info = event.card.order_delivery_card!!
                        // Maps the enum to its own constant name as a string, since the route
                        // takes the detail view type as text.
                        val detailViewType = when (event.card.detail_view_type) {
                            Card.DetailViewType.DETAIL_VIEW_TYPE_BATCH_VIEW -> "DETAIL_VIEW_TYPE_BATCH_VIEW"
                            Card.DetailViewType.DETAIL_VIEW_TYPE_DELIVERY_VIEW -> "DETAIL_VIEW_TYPE_DELIVERY_VIEW"
                            Card.DetailViewType.DETAIL_VIEW_TYPE_DELIVERY_UNKNOWN -> "DETAIL_VIEW_TYPE_DELIVERY_UNKNOWN"
                        }
                        OrdersResult.OrderClickResult(
                            route = Route.StoreStatus.OrderDetails(
                                orderDeliveryId = info.order_delivery_id,
                                batchId = info.batch_id,
                                detailViewType = detailViewType
                            )
                        )
                    }
            }
        )
    }

    /**
     * Only LoadFailed, OrderClickResult and an error inside LoadResult produce effects; every
     * other result yields an empty stream.
     */
    override fun resultsToEffects(result: Observable<OrdersResult>): Observable<OrdersEffect> {
        return result.switchMap {
            when (it) {
                is OrdersResult.LoadFailed -> Observable.just(OrdersEffect.OrderStatusError)
                is OrdersResult.OrderClickResult -> Observable.just(OrdersEffect.RouteEffect(it.route))
                is OrdersResult.LoadResult -> {
                    when (val responseLce = it.responseLce) {
                        is ISLce.Content -> Observable.empty()
                        is ISLce.Error -> Observable.just(OrdersEffect.ErrorEffect(responseLce.throwable))
                        is ISLce.Loading -> Observable.empty()
                    }
                }
                is OrdersResult.TabClickResult -> Observable.empty()
            }
        }
    }

    /**
     * Delegates to the private extension so the reducer can be written with the state as receiver
     * and call copy directly.
     */
    override fun updateStateWithResult(state: OrdersState, result: OrdersResult): OrdersState = state.updateStateWithResult(result)

    @JvmName("updateStateWithResultOf")
    private fun OrdersState.updateStateWithResult(result: OrdersResult): OrdersState {
        return when (result) {
            is OrdersResult.TabClickResult -> copy(index = result.index)
            // Clears both spinners and keeps the previously loaded tabs unchanged.
            OrdersResult.LoadFailed -> copy(isLoading = false, isRefreshing = false)
            is OrdersResult.OrderClickResult -> this
            is OrdersResult.LoadResult -> {
                when (val responseLce = result.responseLce) {
                    is ISLce.Content -> {
                        val content = responseLce.contentPacket
                        // Each tab name is uppercased and matched to an ActiveOrderTab constant,
                        // then keyed by the OrderDeliveryStatus named by that constant's status; a
                        // name with no matching constant throws. The map keeps the response's tab
                        // order.
                        val tabs = content.orderTabs.map { ActiveOrderTab.valueOf(it.uppercase()) }
                            .map {
                                OrderDeliveryStatus.valueOf(it.status) to Tab(
                                    it.tag,
                                    it.title,
                                    it.noContent,
                                    emptyList()
                                )
                            }
                            .toMap()
                            .toMutableMap()

                        // Cards are bucketed by delivery status so each tab gets only its own
                        // orders; cards whose status has no tab are never shown.
                        val cardsByStatus = content.cards.groupBy { it.order_delivery_card!!.order_delivery_status }
                        tabs.forEach { (status, tab) ->
                            tabs[status] =
                                tab.copy(
                                    content = cardsByStatus.getOrDefault(status, emptyList()).flatMap {
                                        // Example: two cards give Order a, Divider, Order b,
                                        // Divider, and the trailing divider is then dropped,
                                        // leaving three items.
                                        listOf(
                                            OrdersContent.Order(it),
                                            OrdersContent.Divider()
                                        )
                                    }
                                        .dropLastWhile { it is OrdersContent.Divider }
                                        .let {
                                            // A status with no cards shows only the tab's
                                            // no-content text and gets no UpdatedAt header.
                                            if (it.isEmpty()) {
                                                listOf(OrdersContent.NoContent(tab.noContent))
                                            } else {
                                                // Non-empty lists get the subtitle header and a
                                                // divider in front, so the two-card example becomes
                                                // five items.
                                                listOf(
                                                    OrdersContent.UpdatedAt(content.subtitle),
                                                    OrdersContent.Divider()
                                                ) + it
                                            }
                                        }
                                )
                        }
                        // The rebuilt map replaces the whole tabs field. The selected index is
                        // kept, so it can point past the end if fewer tabs come back.
                        copy(
                            isLoading = false,
                            isRefreshing = false,
                            tabs = tabs
                        )
                    }
                    is ISLce.Error -> copy(isLoading = false, isRefreshing = false)
                    is ISLce.Loading -> copy(
                        isLoading = !result.isRefreshing,
                        isRefreshing = result.isRefreshing
                    )
                }
            }
        }
    }

    /** Follows the page cursors until the last page, accumulating the cards of every page. */
    private fun getAllPaginatedOrderStatuses(
        aggregateOrderStatus: OrderStatus,
        response: GetStatusViewResponse
    ): Single<OrderStatus> {
        // Cards are appended across pages, while tabs and subtitle are taken from the newest page.
        // Example: page one has 3 cards and a next page, page two has 2 and none, so the result
        // holds 5 cards with page two's tabs and subtitle.
        val currentOrderStatus =
            OrderStatus(response.order_tabs, aggregateOrderStatus.cards + response.cards, response.subtitle)
        val pageInfo = response.page_info
        // A missing page_info counts as the last page.
        return if (pageInfo != null && pageInfo.has_next_page) {
            // Each further page is requested only after the previous one succeeds, and any page
            // error fails the whole chain.
            repo.getPaginatedOrderStatuses(pageInfo.end_cursor)
                .flatMap {
                    getAllPaginatedOrderStatuses(currentOrderStatus, it)
                }
        } else {
            Single.just(currentOrderStatus)
        }
    }
}
