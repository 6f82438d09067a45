/*
 * Shows one unselected item labeled "12:00" inside the shopper preview theme, with a click handler
 * that does nothing.
 */
package com.instacart.shopper.ids.compose.single_item_selector

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.foundation.internal.PreviewThemeShopper

@Preview()
@Composable
internal fun SingleSelectorItemPreview() {
    PreviewThemeShopper {
        SingleSelectorItem(
            label = ValueText("12:00"),
            selected = false,
            onClick = {}
        )
    }
}
