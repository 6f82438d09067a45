package com.instacart.shopper.staging.add.bag.locations

import androidx.compose.runtime.Composable

import com.instacart.design.compose.organisms.navigation.components.NavigationIcon
import com.instacart.shopper.ids.compose.backIcon

/**
 * Back-arrow icon for this screen's top bar, shared as a single composable value.
 */
internal val StagingAddBagLocationsNavigationIcon: @Composable () -> Unit = {
    NavigationIcon(
        spec = backIcon(null),
    )
}
