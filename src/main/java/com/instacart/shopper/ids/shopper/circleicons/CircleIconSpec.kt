/*
 * Immutable input for CircleIcon. The enabled, primary and loading flags choose its colors and
 * padding, and a non-null badge adds space at the top-right.
 */
package com.instacart.shopper.ids.shopper.circleicons

import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.molecules.specs.BadgeSpec

data class CircleIconSpec(
    val icon: IconSlot,
    val contentDescription: TextSpec,
    val onClick: () -> Unit,
    val badge: BadgeSpec? = null,
    val enabled: Boolean = true,
    val primary: Boolean = false,
    val loading: Boolean = false,
    val circleIconSize: CircleIconSize = CircleIconSize(),
    val key: String = contentDescription.toString(),
)
