/*
 * Draws a one-row label and provides a preview with sample values. The row holds an optional icon,
 * a title that takes the remaining width, and an optional trailing text. DynamicLabel reads
 * everything from a LabelLayoutSpec. The icon and the title share spec.color, but the trailing
 * text gets no color argument. PreviewDynamic wraps a sample label in the shopper preview theme.
 */
package com.instacart.shopper.ids.shopper.item.label

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.IconBox
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.foundation.internal.PreviewThemeShopper

@Composable
fun DynamicLabel(
    spec: LabelLayoutSpec,
    modifier: Modifier = Modifier,
) {
    // The 8dp top padding is chained after the caller's modifier, so it sits inside whatever the
    // caller applied.
    Row(
        modifier = modifier.padding(top = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (spec.icon != null) {
            IconBox(
                spec.icon,
                spec.color,
                modifier = Modifier.size(18.dp)
            )
        }

        // weight(1f) gives the title only the width left after the icon and trailing text are
        // measured. A long title therefore wraps to two lines and is then ellipsized instead of
        // pushing the trailing text out of the row.
        Text(
            spec.title,
            style = TextStyleSpec.BodyEmphasized,
            modifier = Modifier.weight(1f),
            color = spec.color.value(),
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
        )

        if (spec.trailingText != null) {
            // The trailing text is kept to one line, and its Keyline end padding keeps it away
            // from the row's end edge.
            Text(
                text = spec.trailingText,
                style = TextStyleSpec.BodyEmphasized,
                modifier = Modifier.padding(end = Keyline),
                maxLines = 1,
            )
        }
    }
}

@Composable
@Preview
fun PreviewDynamic() {
    PreviewThemeShopper {
        DynamicLabel(
            LabelLayoutSpec(
                title = ValueText("Found"),
                color = ColorSpec.BrandPrimaryRegular,
                icon = Icons.Confirm,
                trailingText = ValueText("55555"),
            )
        )
    }
}
