/*
 * Supplies the trailing slot for the header row: an information icon anchored to a coachmark shown
 * above it, whose visibility follows showTooltip alone.
 */
package com.instacart.shopper.shopping.list.epoxy

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.icons.Icon
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.molecules.Coachmark
import com.instacart.design.compose.molecules.specs.CoachmarkPosition
import com.instacart.design.compose.molecules.specs.CoachmarkSpec
import com.instacart.design.compose.molecules.specs.DismissSource
import com.instacart.shopper.shopping.list.impl.R

data class HeaderTrailingIcon(
    val markerClick: () -> Unit,
    val showTooltip: Boolean,
): IconSlot {
    @Composable
    override fun BoxScope.Content(contentColor: Color) {
        Coachmark(
            CoachmarkSpec(
                expanded = showTooltip,
                text = ResourceText(R.string.learn_more_add_on_tooltip),
                preferredPosition = CoachmarkPosition.AboveAnchor,
                onDismissRequest = remember(this@HeaderTrailingIcon) { { _: DismissSource -> markerClick.invoke() } }
            )
        ) {
            Icon(Icons.Information, null)
        }
    }
}
