/*
 * Composable taking Unit that shows a full-screen loading indicator for demo orders.
 */
package com.instacart.shopper.demo

import androidx.compose.runtime.Composable
import com.instacart.shopper.ids.compose.custom.FullScreenLoading

internal val demoOrdersFullScreenLoading: @Composable (Unit) -> Unit = {
    FullScreenLoading()
}
