/*
 * Adds match details to a scan's parameter map. The "match" entry comes from isEqualToItem, using
 * the scanned barcode, its format, the matched item and the normalization settings; order_item_id
 * is added only when the event has an order item.
 */
package com.instacart.shopper.scan

import io.reactivex.rxjava3.functions.Function

class ItemScanMatchParamsMapper(
  private val barcode: ISBarcode,
  private val event: ISItemScanItemLoadedEvent
) : Function<MutableMap<String, Any>, MutableMap<String, Any>> {
  override fun apply(params: MutableMap<String, Any>): MutableMap<String, Any> {
    params["match"] =
      isEqualToItem(
        barcode.barcode,
        barcode.format,
        event.matchItem,
        event.barcodeConfiguration,
        null
      )
    event.orderItem?.let { params["order_item_id"] = it.orderItemId }
    // Returns the same map it was given, mutated in place.
    return params
  }
}
