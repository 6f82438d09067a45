/*
 * Describes one bottom bar tab: its icon, whether it is selected, optional description text,
 * whether to show a dot, and its click action.
 */
package com.instacart.telvaren.v2.dashboard.bottombar

import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.internal.ResourceText

data class ShopperBottomBarTabSpec(
    val icon: Icons,
    val selected: Boolean,
    val contentDescription: ResourceText?,
    val withDot: Boolean,
    val onClick: () -> Unit
)
