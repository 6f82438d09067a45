/*
 * An icon slot that draws nothing, for places that need an IconSlot but no icon.
 */
package com.instacart.shopper.ids.compose.icon

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.instacart.design.compose.atoms.IconSlot

object EmptyIconSlot : IconSlot {
    @Composable
    override fun BoxScope.Content(contentColor: Color) {}
}
