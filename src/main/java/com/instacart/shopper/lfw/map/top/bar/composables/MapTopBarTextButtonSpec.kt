/*
 * Holds what a map top bar text button needs to render and respond to a tap.
 */
package com.instacart.shopper.lfw.map.top.bar.composables

import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.colors.internal.DesignColor
import com.instacart.design.compose.atoms.text.TextSpec

/**
 * The icon may be null; onClick is stored as given.
 */
data class MapTopBarTextButtonSpec(
    val icon: IconSlot?,
    val text: TextSpec,
    val foregroundColor: DesignColor,
    val isEnabled: Boolean,
    val onClick: () -> Unit,
)
