/*
 * Lazy-list item that draws a barcode progress indicator only for steps with more than one item.
 */
package com.instacart.shopper.checkout.shop2bag

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class ScreenContentItem1(val step: Shop2BagStep, val viewState: Shop2BagState) : @Composable (LazyItemScope) -> Unit {

  @Composable
  override operator fun invoke(scope: LazyItemScope) {
    if (step.itemCount > 1) {
      // Passes currentPage + 1 as the position; for example, currentPage 0 with itemCount 3 is
      // passed as 1 of 3.
      BarcodeProgressIndicator(viewState.deliveryBatchRank, viewState.currentPage + 1, step.itemCount)
    }
  }
}
