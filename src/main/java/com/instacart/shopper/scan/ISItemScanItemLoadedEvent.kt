/*
 * Bundles a scan's matched item and order item, both possibly null, with the barcode normalization
 * settings that ItemScanMatchParamsMapper compares against.
 */
package com.instacart.shopper.scan

import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.data.orderitem.ISOrderItem

data class ISItemScanItemLoadedEvent(
  val matchItem: ISItem?,
  val orderItem: ISOrderItem?,
  val barcodeConfiguration: NormalizationConfiguration
)
