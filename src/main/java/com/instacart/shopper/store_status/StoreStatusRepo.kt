/*
 * Declares the data calls of the store status feature. They cover order status views (whole or by
 * a string cursor), order details, issues by IssueStatus, assigning a device to a delivery, and
 * categorized deliveries. One-shot reads return Single, while the observe and local-and-remote
 * calls return Observable, which can emit more than once.
 */
package com.instacart.shopper.store_status

import com.instacart.shopper.data.store_status.CategorizedDeliveries
import instacart.fulfillment.public_apis.orders.order_status.v1.AssignDeviceResponse
import instacart.fulfillment.public_apis.orders.order_status.v1.GetDetailViewResponse
import instacart.fulfillment.public_apis.orders.order_status.v1.GetStatusViewResponse
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

interface StoreStatusRepo {

    fun getOrderStatuses(): Single<GetStatusViewResponse>
    fun getPaginatedOrderStatuses(cursor: String): Single<GetStatusViewResponse>
    /**
     * batchId may be null, so details can be asked for with a delivery id alone.
     */
    fun getOrderDetails(deliveryId: Long, batchId: Long?): Single<GetDetailViewResponse>

    fun observeIssues(status: IssueStatus): Observable<List<Issue>>
    fun getIssues(status: IssueStatus): Single<List<Issue>>

    fun assignDevice(
        deliveryId: Long, shopperId: String, replaceExistingOrder: Boolean
    ): Single<AssignDeviceResponse>

    /**
     * Unlike getPaginatedOrderStatuses, this cursor is a nullable Long, matching the endpoint's
     * last_order_delivery_id query.
     */
    fun getUpcomingCategorizedDeliveries(cursor: Long?): Single<CategorizedDeliveries>
    fun getLocalAndRemoteCategorizedDeliveries(): Observable<List<CategorizedDeliveries>>
    fun getLocalAndRemoteCategorizedDelivery(deliveryId: Long): Observable<ISCategorizedDelivery>
}
