/*
 * Holds what ToteBadge draws: an optional icon slot and the badge text.
 */
package com.instacart.shopper.ids.shopper.order

import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.text.internal.ValueText

data class ToteBadgeSpec(
    val icon: IconSlot?,
    val text: ValueText,
)
