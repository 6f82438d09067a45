/*
 * Builds a logged, time-limited barcode search from an upstream pair of optional warehouse meta
 * and a batch. apply reads the UPC and the raw code from the scanned barcode, and the id and
 * alcohol flag from the delivery. It resolves the warehouse location from the batch and calls the
 * search repo. The resulting Single times out after 12 seconds on the io scheduler. It is wrapped
 * so that subscribe, success, error and dispose each write a debug log.
 */
package com.instacart.shopper.picking.utils

import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.data.batch.ISWarehouseLocation
import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.omega.state.meta.OmegaMetaWithWarehouse
import com.instacart.shopper.picking.item.search.SearchIntent
import com.instacart.shopper.picking.item.search.SearchItemRepoImpl
import com.instacart.shopper.scan.ISBarcode
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnDispose
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSubscribe
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSuccess
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class BarcodeSearchMapper(
    val impl: ItemMarkFoundControllerImpl,
    val barcode: ISBarcode,
    val delivery: ISOrderDelivery,
    val orderItem: ISOrderItem?
) : Function<Any, Any> {

    public override fun apply(t: Any): Any {
        // The generic arguments are not checked at runtime, so only a non-Pair input fails here;
        // wrong element types fail later, where they are used.
        val pair: Pair<ISOptional<*>, ISBatch> =
            (t as Pair<ISOptional<*>, ISBatch>)
        val searchItemApi: SearchItemRepoImpl = impl.searchItemApi
        val notify_shopper_upc = barcode.extractUpc()
        val id: Long = delivery.id
        val is_alcohol_allowed: Boolean = delivery.isAlcoholAllowed
        // A null meta value is passed through as-is, and a null location leaves the search locale
        // null.
        val location: ISWarehouseLocation? = pair.second.warehouseLocation(
            omegaMetaWithWarehouse = (pair.first.value as
            OmegaMetaWithWarehouse?)
        )
        // A null orderItem makes this an ADD search; a present one makes it a REPLACE search for
        // that item.
        val timeout = searchItemApi.fetchSearchItem(
            searchTerm = notify_shopper_upc,
            batchId = impl.batchId,
            deliveryId = id,
            isAlcoholAllowed = is_alcohol_allowed,
            orderItem = orderItem,
            searchIntent = if (orderItem == null) SearchIntent.ADD else SearchIntent.REPLACE,
            code = barcode.barcode,
            expectedItemId = null,
            warehouseLocationLocale = location?.locale
        ).timeout(12L, TimeUnit.SECONDS, Schedulers.io())
        // Once 12 seconds pass with no result, the Single fails with a TimeoutException, which
        // also reaches SearchFailedLogger through doOnError.
        return SingleDoOnDispose(
            SingleDoOnSuccess(SingleDoOnSubscribe(timeout, SearchStartedLogger), SearchSucceededLogger)
                .doOnError(SearchFailedLogger),
            SearchDisposedLogger()
        )
    }
}
