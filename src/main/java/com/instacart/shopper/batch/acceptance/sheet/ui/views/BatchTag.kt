/*
 * Draws a flat, pill-shaped tag from a BatchTagSpec: a row with an optional leading icon, a
 * single-line label and, when the spec is clickable, a trailing icon. BatchTag chooses a clickable
 * Card or a plain Card depending on whether spec.clickable is set, while BatchTagContent lays out
 * the inside the same way for both. When the spec gives no background, the theme's surface color
 * is used. Two previews show the plain and clickable forms.
 */
package com.instacart.shopper.batch.acceptance.sheet.ui.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.IconBox
import com.instacart.design.compose.atoms.colors.surfaceColor
import com.instacart.design.compose.atoms.icons.IconSize
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.foundation.Card
import com.instacart.design.compose.foundation.internal.PreviewShopper
import com.instacart.design.compose.foundation.internal.PreviewThemeShopper
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.shopper.ids.compose.text.toAttributedTextSpec
import com.instacart.shopper.batch.acceptance.sheet.BatchTagSpec

val Elevation = 0.dp
/**
 * A 100 dp corner radius is more than half the height of any tag under 200 dp tall, so the ends
 * come out fully round.
 */
val Shape = RoundedCornerShape(100.dp)

@Composable
fun BatchTag(
    spec: BatchTagSpec,
    modifier: Modifier = Modifier,

) {
    val backgroundColor = spec.background?.value() ?: surfaceColor()
    val clickable = spec.clickable
    // Two Card calls are needed because only one of them takes onClick. Both share shape,
    // background and zero elevation, so the tag looks the same either way.
    if (clickable != null) {
        Card(
            onClick = clickable.onClick,
            modifier = modifier,
            shape = Shape,
            backgroundColor = backgroundColor,
            elevation = Elevation,
        ) {
            BatchTagContent(spec = spec)
        }
    } else {
        Card(
            modifier = modifier,
            shape = Shape,
            backgroundColor = backgroundColor,
            elevation = Elevation,
        ) {
            BatchTagContent(spec = spec)
        }
    }
}

@Composable
private fun BatchTagContent(
    spec: BatchTagSpec,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier
            .padding(horizontal = 12.dp)
            .padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null icon is left out entirely, so the 4 dp spacing falls only between the items
        // actually present.
        spec.icon?.let { icon ->
            IconBox(
                icon = icon,
                size = IconSize.Small,
            )
        }
        // maxLines = 1 keeps the pill one line tall however long the label is.
        Text(
            spec.label,
            style = TextStyleSpec.AccentEmphasized,
            maxLines = 1,
        )
        // This trailing icon appears only when a click handler exists, so it doubles as the cue
        // that the tag can be tapped.
        spec.clickable?.let { clickable ->
            IconBox(
                icon = clickable.icon,
                size = IconSize.Small,
            )
        }
    }
}

/**
 * Preview with every optional field null: surface background, label only, not clickable.
 */
@PreviewShopper
@Composable
fun PreviewBatchTag() = PreviewThemeShopper() {
    BatchTag(
        spec = BatchTagSpec(
            label = "<BatchId>".toAttributedTextSpec(),
            background = null,
            icon = null,
            clickable = null,
        )
    )
}

@PreviewShopper
@Composable
fun PreviewBatchTag_Clickable() = PreviewThemeShopper() {
    BatchTag(
        spec = BatchTagSpec(
            label = "<BatchId>".toAttributedTextSpec(),
            background = ColorSpec.BrandSecondaryRegular,
            icon = Icons.User.customize(ColorSpec.SystemGrayscale00),
            clickable = BatchTagSpec.Clickable(
                icon = Icons.Edit.customize(ColorSpec.SystemGrayscale00),
                onClick = {}
            )
        )
    )
}
