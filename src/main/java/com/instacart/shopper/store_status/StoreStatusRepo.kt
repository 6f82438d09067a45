package com.instacart.shopper.store_status

import com.instacart.shopper.data.store_status.CategorizedDeliveries
import com.instacart.shopper.network.ISResultData

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap
import io.reactivex.rxjava3.internal.operators.single.SingleCreate
import io.reactivex.rxjava3.internal.operators.single.SingleDoAfterSuccess
import io.reactivex.rxjava3.internal.operators.single.SingleMap

/**
 * The return types name concrete RxJava operator classes, not plain Single or Observable, so
 * implementations must return those exact types.
 */
interface StoreStatusRepo {

    fun getOrderStatuses(): SingleCreate<ISStoreStatusData>
    fun getPaginatedOrderStatuses(cursor: String): SingleCreate<ISStoreStatusData>
    fun getOrderDetails(orderId: Long, deliveryId: Long?): SingleCreate<List<Any>>

    fun observeIssues(status: IssueStatus?): Observable<List<Issue>>
    fun getIssues(status: IssueStatus?): SingleDoAfterSuccess<ISResultData<Issues>>

    fun assignDevice(
        orderId: Long, deviceId: String, retry: Boolean
    ): SingleCreate<LinkedHashMap<String, ArrayList<Double>>>

    /**
     * The upstream type is star-projected, so callers can only use the mapped result.
     */
    fun getUpcomingCategorizedDeliveries(lastDeliveryId: Long?): SingleMap<*, ISResultData<CategorizedDeliveries>>
    fun getLocalAndRemoteCategorizedDeliveries(): Observable<List<CategorizedDeliveries>>
    fun getLocalAndRemoteCategorizedDelivery(deliveryId: Long): ObservableMap<*, CategorizedDeliveries?>
}
