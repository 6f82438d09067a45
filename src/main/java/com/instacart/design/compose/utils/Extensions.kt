/*
 * Pairs an icon slot with a color inside an IconSlotToContentSlot, using ColorSpec.Default when no
 * color is given.
 */
package com.instacart.design.compose.utils

import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.colors.internal.DesignColor
import com.instacart.design.compose.atoms.icons.internal.IconSlotToContentSlot

fun IconSlot.asContentSlot(iconColor: DesignColor = ColorSpec.Default): IconSlotToContentSlot {
    return IconSlotToContentSlot(this, iconColor)
}
