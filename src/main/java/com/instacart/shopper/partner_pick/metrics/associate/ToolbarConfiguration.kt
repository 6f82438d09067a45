/*
 * Title and optional icon that the screen passes to a ToolbarConfigurator.
 */
package com.instacart.shopper.partner_pick.metrics.associate

import com.instacart.design.icon.Icon

data class ToolbarConfiguration(
    val title: String?,
    val icon: Icon?,
)
