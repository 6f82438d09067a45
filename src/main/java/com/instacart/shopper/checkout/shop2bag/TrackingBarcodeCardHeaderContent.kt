/*
 * Composable content slot that forwards its page, tracking card, logo URL, pager state and event
 * consumer unchanged to TrackingBarcodeCardHeader. Keeping them as fields lets the header be
 * passed as one value.
 */
package com.instacart.shopper.checkout.shop2bag

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import com.instacart.telvaren.v2.model.ISTrackingCard

internal class TrackingBarcodeCardHeaderContent(
  val page: Int,
  val trackingCard: ISTrackingCard,
  val logoUrl: String,
  val pagerState: PagerState,
  val eventConsumer: (Shop2BagEvent) -> Unit
) : @Composable () -> Unit {

  @Composable
  override operator fun invoke() {
    TrackingBarcodeCardHeader(page, trackingCard, logoUrl, pagerState, eventConsumer)
  }
}
