/*
 * Draws an identifier icon chosen by batch rank inside a content slot, stretched to fill the
 * enclosing box.
 */
package com.instacart.shopper.ids.compose.toolbar

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.instacart.design.compose.atoms.ContentSlot
import com.instacart.design.compose.atoms.icons.IconSize
import com.instacart.design.shopper.atoms.icons.IdentifierIcon
import com.instacart.shopper.ids.compose.largeIdentifierIconsId

/**
 * Because this is a data class, two slots with the same batchRank compare equal.
 */
data class IdentifierContentSlot(
    val batchRank: Int,
) : ContentSlot {

    @Composable
    override fun BoxScope.Content() {
        // The size is left unspecified and matchParentSize sets the bounds, so the icon takes the
        // box's size.
        IdentifierIcon(
            id = batchRank.largeIdentifierIconsId(),
            modifier = Modifier.matchParentSize(),
            size = IconSize.Unspecified,
            spec = null
        )
    }
}
