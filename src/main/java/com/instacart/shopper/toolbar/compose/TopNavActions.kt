package com.instacart.shopper.toolbar.compose

import androidx.compose.runtime.Composable
import com.instacart.design.compose.molecules.buttons.IconButton
import com.instacart.design.compose.molecules.buttons.specs.IconButtonConfig
import com.instacart.shopper.ids.compose.toolbar.toIconButtonSpec

/**
 * The top navigation's icons as action buttons, in the state's order.
 */
@Composable
fun TopNavActions(topNavViewState: TopNavViewState) {
    topNavViewState.clickableIconSpec.forEach { spec ->
        IconButton(spec.toIconButtonSpec(), IconButtonConfig.IconOnly)
    }
}
