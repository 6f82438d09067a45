/*
 * Holds the display data for an item's location: a title with an optional icon and subtitle, plus
 * the pick-to-light icon state, coach-mark visibility, and tap and dismiss callbacks. The tap
 * callback is nullable.
 */
package com.instacart.shopper.picking.item.details.models

import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.shopper.data.orderitem.PickToLightIconState

data class ItemDetailsLocationSpec(
    val title: TextSpec,
    val titleIcon: Icons?,
    val subtitle: TextSpec?,
    val pickToLightIconState: PickToLightIconState,
    val showPickToLightCoachMark: Boolean,
    val onPickToLightClick: (() -> Unit)?,
    val onPickToLightCoachmarkDismissed: () -> Unit,
)
