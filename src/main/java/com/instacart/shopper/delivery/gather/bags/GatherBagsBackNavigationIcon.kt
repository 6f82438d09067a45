/*
 * Renders a navigation icon built from the shared back icon, for use only within this module.
 */
package com.instacart.shopper.delivery.gather.bags

import androidx.compose.runtime.Composable
import com.instacart.design.compose.organisms.navigation.components.NavigationIcon
import com.instacart.shopper.ids.compose.backIcon

@Composable
internal fun GatherBagsBackNavigationIcon() {
    NavigationIcon(backIcon(null))
}
