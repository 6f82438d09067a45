/*
 * Bundles what a bypass-checkout scan screen renders: the barcode and how to encode it, item
 * badges, the delivery and external ids, and completion state.
 */
package com.instacart.shopper.checkout.bypass.ui

import com.instacart.shopper.data.scan.BarcodeEncoding
import com.instacart.shopper.data.scan.BarcodeEncodingHints
import com.instacart.shopper.checkout.bypass.BypassCheckoutEvent
import com.instacart.shopper.ids.shopper.order.ImageBadgeSpec

/**
 * Events raised on this screen go out through eventConsumer.
 */
data class ScanCodeSpec(
  val isScanComplete: Boolean,
  val orderDeliveryId: Long,
  val orderItemImageBadgeSpecs: List<ImageBadgeSpec>,
  val barcode: String,
  val encoding: BarcodeEncoding,
  val encodingHints: BarcodeEncodingHints?,
  val connectExternalId: String,
  val eventConsumer: (BypassCheckoutEvent) -> Unit
)
