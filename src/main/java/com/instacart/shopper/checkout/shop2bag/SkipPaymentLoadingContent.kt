/*
 * Parameterless composable content whose only action is calling SkipPaymentLoading, so it can fill
 * any composable slot.
 */
package com.instacart.shopper.checkout.shop2bag

import androidx.compose.runtime.Composable

internal class SkipPaymentLoadingContent : @Composable () -> Unit {
  @Composable
  override operator fun invoke() {
    SkipPaymentLoading()
  }
}
