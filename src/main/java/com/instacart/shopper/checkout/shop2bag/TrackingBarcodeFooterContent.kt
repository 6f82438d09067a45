/*
 * Composable content that renders TrackingBarcodeFooter for a tracking card. It calls it through
 * with(scope), making the captured LazyItemScope the receiver.
 */
package com.instacart.shopper.checkout.shop2bag

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.instacart.telvaren.v2.model.ISTrackingCard

internal class TrackingBarcodeFooterContent(
  val scope: LazyItemScope,
  val trackingCard: ISTrackingCard
) : @Composable () -> Unit {

  @Composable
  override operator fun invoke() {
    with(scope) { TrackingBarcodeFooter(trackingCard) }
  }
}
