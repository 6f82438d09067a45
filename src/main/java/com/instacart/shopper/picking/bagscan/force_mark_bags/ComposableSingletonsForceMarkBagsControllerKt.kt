package com.instacart.shopper.picking.bagscan.force_mark_bags

import androidx.compose.runtime.Composable
import com.instacart.shopper.ids.compose.custom.FullScreenLoading

// Full-screen loading content shown while the force-mark-bags screen is loading
val loadingContent: @Composable (Unit) -> Unit = { FullScreenLoading() }
