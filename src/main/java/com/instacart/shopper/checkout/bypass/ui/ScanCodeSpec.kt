package com.instacart.shopper.checkout.bypass.ui

import com.instacart.shopper.data.scan.BarcodeEncoding
import com.instacart.shopper.data.scan.BarcodeEncodingHints

/**
 * Bundles what a scan screen needs for one code; encodingHints may be null, and scan events go to
 * eventConsumer.
 */
data class ScanCodeSpec(
  val isScanComplete: Boolean,
  val orderDeliveryId: Long,
  val orderItemImageBadgeSpecs: ArrayList<OrderItemImageBadgeSpec>,
  val barcode: String,
  val encoding: BarcodeEncoding,
  val encodingHints: BarcodeEncodingHints?,
  val connectExternalId: String,
  val eventConsumer: (ScanEvent) -> Unit
)
