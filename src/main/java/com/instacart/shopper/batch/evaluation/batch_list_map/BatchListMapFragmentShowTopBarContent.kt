/*
 * Draws the map top bar in Compose, converting the top bar data to its config on every
 * composition.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map

import androidx.compose.runtime.Composable
import com.instacart.shopper.batch.evaluation.topbar.TopBarData
import com.instacart.shopper.batch.evaluation.topbar.toConfig

@Composable
internal fun BatchListMapFragment.showTopBarContent(topBarData: TopBarData) {
    mapTopBar.Content(topBarData.toConfig())
}
