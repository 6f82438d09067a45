package com.instacart.shopper.checkout.shop2bag

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * Below the pager: the item list of a manual step, whose pager page is empty. Other steps show
 * nothing here.
 */
internal class ScreenContentItem3(val step: Shop2BagStep) : @Composable (LazyItemScope) -> Unit {

  @Composable
  override operator fun invoke(scope: LazyItemScope) {
    if (step is Shop2BagStep.Items.Manual) {
      ManualItems(step)
    }
  }
}
