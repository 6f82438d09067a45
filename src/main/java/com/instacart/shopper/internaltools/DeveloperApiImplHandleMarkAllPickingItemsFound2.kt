/*
 * Marks one order item found through the order items repo. It claims the full ordered quantity and
 * weight, set via the scanner. Subscription is moved onto the IO scheduler.
 */
package com.instacart.shopper.internaltools

import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.data.orderitem.ISOrderItemScan
import com.instacart.shopper.data.scan.BarcodeEncoding
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers

class DeveloperApiImplHandleMarkAllPickingItemsFound2(
  private val impl: DeveloperApiImpl,
  private val batch: ISBatch
) : Function<Any, Any> {
  override fun apply(t: Any): Any {
    val item = t as ISOrderItem
    // When the item has no scans and no product code, the scan list passed is empty.
    return impl.orderItemsRepo.markFoundQuantified(
        batch.id,
        item,
        null,
        ISOrderItem.OrderItemSetVia.SCANNER,
        item.orderedQuantity,
        item.orderedWeight,
        // Without existing scans, fall back to a CODE_128 scan of the first product code
        item.scans.takeIf { it.isNotEmpty() }
            ?: item.item.productCodes?.firstOrNull()?.let { mutableListOf(ISOrderItemScan(it,
                BarcodeEncoding.CODE_128.key)) } ?: emptyList())
      .subscribeOn(Schedulers.io())
  }
}
