/*
 * Composable lambda that ignores its Unit argument and shows the full-screen loading indicator.
 */
package com.instacart.shopper.checkout.bypass

import androidx.compose.runtime.Composable
import com.instacart.shopper.ids.compose.custom.FullScreenLoading

internal val BypassCheckoutLoadingContent = @Composable { _: Unit ->
  FullScreenLoading()
}
