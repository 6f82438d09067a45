/*
 * Serves store delivery status by combining a local DAO cache, a response-wrapping endpoint and an
 * RPC order-status API. Categorized delivery lists come from the cache first, then from the
 * network. Network results go through StoreStatusSaveAllFunction before they are emitted. Every
 * customer-vehicle push notification triggers another network refresh. RPC calls run as coroutines
 * on the IO dispatcher, wrapped as Rx Singles. Lists fetched by getIssues are pushed into a relay
 * that observeIssues filters, so observers see issues only after a getIssues call succeeds.
 */
package com.instacart.shopper.store_status

import com.instacart.shopper.dao.store_status.StoreStatusDaoImpl
import com.instacart.shopper.data.store_status.CategorizedDeliveries
import com.instacart.shopper.network.dataOrError
import com.instacart.shopper.notification.PushNotificationEvent
import com.instacart.shopper.notification.PushNotificationHelper
import com.jakewharton.rxrelay3.PublishRelay
import instacart.fulfillment.public_apis.orders.order_status.v1.AssignDeviceRequest
import instacart.fulfillment.public_apis.orders.order_status.v1.AssignDeviceResponse
import instacart.fulfillment.public_apis.orders.order_status.v1.GetDetailViewRequest
import instacart.fulfillment.public_apis.orders.order_status.v1.GetDetailViewResponse
import instacart.fulfillment.public_apis.orders.order_status.v1.GetStatusViewRequest
import instacart.fulfillment.public_apis.orders.order_status.v1.GetStatusViewResponse
import instacart.fulfillment.public_apis.orders.order_status.v1.OrderStatusServiceApi
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx3.rxSingle

class StoreStatusRepoImpl(
    private val endpoint: StoreStatusEndpoint,
    private val api: OrderStatusServiceApi,
    internal val dao: StoreStatusDaoImpl,
    helper: PushNotificationHelper,
    private val ioCoroutineDispatcher: CoroutineDispatcher
) : StoreStatusRepo {

    /**
     * Relay with no replay, so an observeIssues subscriber receives only lists published after it
     * subscribes.
     */
    private val issuesRelay = PublishRelay.create<List<Issue>>()

    /**
     * Each CustomerVehicle event is reduced to Unit because it only serves as a refresh trigger.
     */
    private val customerVehicleNotification = helper.notifications
        .filter { it is PushNotificationEvent.CustomerVehicle }
        .map { }

    /**
     * The response is unwrapped by dataOrError, and its categories are then flat-mapped through
     * StoreStatusSaveAllFunction, which is given this repo.
     */
    fun getCategorizedDeliveriesSavingLocally(): Single<List<CategorizedDeliveries>> =
        endpoint.getStoreStatus()
            .map { dataOrError(it) }
            .map { it.categories }
            .flatMap(StoreStatusSaveAllFunction(this))

    @Suppress("UNCHECKED_CAST")
    override fun getLocalAndRemoteCategorizedDeliveries(): Observable<List<CategorizedDeliveries>> {
        // Only the cache's first emission is taken, and an empty cache emits nothing, so the
        // network list becomes the first value. The network fetch always runs once the cache step
        // completes.
        val getCategorizedDeliveries =
            Observable.concat(
                    dao.observeCategorizedDeliveries()
                        .take(1)
                        .filter { it.isNotEmpty() },
                    getCategorizedDeliveriesSavingLocally().toObservable()
                )
        // Refreshes triggered by notifications are merged in; switchMap drops an in-flight refresh
        // when a newer notification arrives.
        return Observable.merge(
            getCategorizedDeliveries,
            customerVehicleNotification.switchMap { getCategorizedDeliveriesSavingLocally().toObservable() }
        )
    }

    override fun getLocalAndRemoteCategorizedDelivery(deliveryId: Long): Observable<ISCategorizedDelivery> {
        val getCategorizedDeliveries = Observable.concat(dao.observeCategorizedDeliveries()
            .take(1)
            .filter {
                // The cached list is emitted only if some category holds the requested delivery;
                // otherwise the stream waits for the network.
                it.any { categorizedDeliveries ->
                    categorizedDeliveries.items.any { delivery -> delivery.delivery.id == deliveryId }
                }
            },
            getCategorizedDeliveriesSavingLocally().toObservable())
        return Observable.merge(
            getCategorizedDeliveries,
            customerVehicleNotification.switchMap { getCategorizedDeliveriesSavingLocally().toObservable() }
        )
                .map { categorizedDeliveriesList ->
                    categorizedDeliveriesList.map { categorizedDeliveries ->
                        categorizedDeliveries
                            .copy(items = categorizedDeliveries.items.filter { delivery -> delivery.delivery.id == deliveryId })
                            .items.map { delivery -> ISCategorizedDelivery(categorizedDeliveries.name, delivery) }
                    }
                        .flatten()
                        .first()
                }
    }

    /**
     * rxSingle runs the suspend call on the IO dispatcher, and disposing the Single cancels the
     * coroutine.
     */
    override fun getOrderStatuses(): Single<GetStatusViewResponse> = rxSingle(context = ioCoroutineDispatcher) {
        api.GetStatusView(request = GetStatusViewRequest())
    }

    override fun getPaginatedOrderStatuses(after: String): Single<GetStatusViewResponse> = rxSingle(context = ioCoroutineDispatcher) {
        // Requests the page after the given cursor with a page size of 50.
        api.GetStatusView(request = GetStatusViewRequest(pagination = GetStatusViewRequest.Pagination(after, 50)))
    }

    override fun getOrderDetails(deliveryId: Long, batchId: Long?): Single<GetDetailViewResponse> =
        rxSingle(context = ioCoroutineDispatcher) {
            api.GetDetailView(
                request = GetDetailViewRequest(deliveryId, batchId)
            )
        }

    override fun assignDevice(
        deliveryId: Long,
        shopperId: String,
        replaceExistingOrder: Boolean
    ): Single<AssignDeviceResponse> = rxSingle(context = ioCoroutineDispatcher) {
        api.AssignDevice(
            request = AssignDeviceRequest(
                shopperId,
                deliveryId,
                replaceExistingOrder
            )
        )
    }

    /**
     * The cursor is passed through unchanged, with a page size of 10.
     */
    override fun getUpcomingCategorizedDeliveries(cursor: Long?): Single<CategorizedDeliveries> =
        endpoint.getUpcomingOrders(cursor, 10).map { dataOrError(it) }

    override fun getIssues(status: IssueStatus): Single<List<Issue>> =
        endpoint.getIssues(status.status).map { dataOrError(it) }.map { it.issues }
            .doAfterSuccess { issuesRelay.accept(it) }

    /**
     * Statuses match ignoring case; for example, "OPEN" keeps issues marked "open". Lists that
     * filter to empty are dropped, so the leading empty list is the only empty emission.
     */
    override fun observeIssues(status: IssueStatus): Observable<List<Issue>> = issuesRelay.map { issues ->
        issues.filter { it.status.equals(status.status, ignoreCase = true) }
    }.filter { it.isNotEmpty() }
        .startWith(Observable.just(emptyList()))

}
