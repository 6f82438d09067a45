/*
 * Shows a full-screen loading indicator for the hub.
 */
package com.instacart.shopper.health.vaccine_stipend.hub

import androidx.compose.runtime.Composable
import com.instacart.shopper.ids.compose.custom.FullScreenLoading

@Composable
fun VaccineHubLoadingContent() {
    FullScreenLoading()
}
