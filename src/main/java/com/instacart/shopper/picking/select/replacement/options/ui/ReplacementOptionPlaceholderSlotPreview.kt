/*
 * Renders the placeholder slot inside a 48 dp content box under the shopper preview theme for
 * design-time preview.
 */
package com.instacart.shopper.picking.select.replacement.options.ui

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.ContentBox
import com.instacart.design.compose.foundation.internal.PreviewThemeShopper

@Preview
@Composable
fun ReplacementOptionPlaceholderSlotPreview() {
    PreviewThemeShopper {
        // The small fixed size shows how the 12 dp padding and 1 dp border leave room for the
        // icon.
        ContentBox(
            contentSlot = ReplacementOptionPlaceholderSlot,
            modifier = Modifier.size(48.dp)
        )
    }
}
