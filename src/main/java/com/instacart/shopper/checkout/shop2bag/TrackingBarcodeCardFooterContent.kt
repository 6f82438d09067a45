/*
 * Composable content slot that renders TrackingBarcodeCardFooter for the tracking card captured at
 * construction, so the footer can be passed around as a value.
 */
package com.instacart.shopper.checkout.shop2bag

import androidx.compose.runtime.Composable
import com.instacart.telvaren.v2.model.ISTrackingCard

internal class TrackingBarcodeCardFooterContent(
  val trackingCard: ISTrackingCard
) : @Composable () -> Unit {

  @Composable
  override operator fun invoke() {
    TrackingBarcodeCardFooter(trackingCard)
  }
}
