/*
 * Renders a row spec label as design-system Text and ellipsizes any overflowing text. Leading
 * labels keep unspecified alignment, while trailing labels are aligned to the end.
 */
package com.instacart.design.compose.molecules.internal

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.molecules.specs.row.DsRowSpec

@Composable
internal fun RowLeadingText(
    label: DsRowSpec.Label,
) {
    return RowText(label = label)
}

/**
 * Passes the label's style, color, font style, weight and decoration straight through. A null
 * maxLines becomes Integer.MAX_VALUE, which in practice means no line limit.
 */
@Composable
internal fun RowText(
    label: DsRowSpec.Label,
    textAlign: TextAlign = TextAlign.Unspecified,
) {
    Text(
        text = label.text,
        style = label.textStyle,
        color = label.textColor.value(),
        maxLines = label.maxLines ?: Integer.MAX_VALUE,
        fontStyle = label.fontStyle,
        fontWeight = label.fontWeight?.weight,
        textDecoration = label.textDecoration,
        textAlign = textAlign,
        overflow = TextOverflow.Ellipsis
    )
}

@Composable
internal fun RowTrailingText(
    label: DsRowSpec.Label,
) {
    return RowText(label = label, textAlign = TextAlign.End)
}
