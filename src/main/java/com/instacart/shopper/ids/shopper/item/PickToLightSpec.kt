/*
 * Carries the icon state, tap and dismissal callbacks, and the coach mark text and flag that
 * PickToLight reads. By default, the state is NOT_AVAILABLE and there is no coach mark.
 */
package com.instacart.shopper.ids.shopper.item

import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.shopper.data.orderitem.PickToLightIconState

data class PickToLightSpec(
    val iconState: PickToLightIconState = PickToLightIconState.NOT_AVAILABLE,
    val onIconClick: (() -> Unit)? = null,
    val coachMarkText: TextSpec? = null,
    val showCoachMark: Boolean = false,
    val onCoachMarkDismissed: (() -> Unit)? = null,
)
