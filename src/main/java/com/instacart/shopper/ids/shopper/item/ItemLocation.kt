/*
 * Draws one row with a small icon on the left and a title on the right. The two are spaced 8 dp
 * apart and centered vertically. All of the content comes from an ItemLocationSpec. The spec's
 * ColorSpec is resolved through value() when the row is composed.
 */
package com.instacart.shopper.ids.shopper.item

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.IconBox
import com.instacart.design.compose.atoms.icons.IconSize
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.foundation.internal.PreviewThemeShopper

@Composable
fun ItemLocation(spec: ItemLocationSpec, modifier: Modifier = Modifier) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        modifier = modifier
    ) {
        // The icon is always the spec's PlaceholderIcon, and only its tint changes from spec to
        // spec.
        IconBox(
            icon = spec.icon,
            color = spec.color.value(),
            size = IconSize.Small
        )

        Text(
            text = spec.title,
            style = spec.textStyleSpec,
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun PreviewItemLocation() = PreviewThemeShopper {

}
