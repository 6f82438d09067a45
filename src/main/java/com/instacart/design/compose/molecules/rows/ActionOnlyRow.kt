/*
 * Renders a row whose only content is a full-width label, with no trailing slot, and whose click
 * comes from the spec. The click's enabled flag also sets the label's enabled state. The spec's
 * horizontal alignment is turned into a text alignment so the label text sits on the same side.
 */
package com.instacart.design.compose.molecules.rows

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.instacart.design.compose.molecules.rows.components.RowLabel
import com.instacart.design.compose.molecules.rows.specs.ActionOnlyRowSpec

@Composable
fun ActionOnlyRow(
    spec: ActionOnlyRowSpec,
    modifier: Modifier = Modifier,
    padding: RowPadding = RowPadding.Standard
) {
    val onClick = spec.onClick
    val interactionEnabled = onClick.enabled
    // Only Start, CenterHorizontally and End are mapped; any other alignment falls back to
    // TextAlign.Start.
    val startAlign = when (spec.alignment) {
        Alignment.Start -> TextAlign.Start
        Alignment.CenterHorizontally -> TextAlign.Center
        Alignment.End -> TextAlign.End
        else -> TextAlign.Start
    }
    BaseRow(
        leading = {
            RowLabel(
                modifier = Modifier.fillMaxWidth(),
                label = spec.label,
                enabled = interactionEnabled,
                textAlign = startAlign
            )
        },
        trailing = null,
        modifier = modifier,
        padding = padding,
        callback = onClick,
    )
}
