/*
 * Renders a warehouse row: a circular store image, a one-line title over a subtitle, and a
 * trailing element at the right edge. The spec's onClick decides both the row's outer modifier and
 * whether that trailing element is the icon or an empty spacer. The three previews cover a static
 * row, a clickable row and a clickable row whose subtitle is long enough to wrap.
 */
package com.instacart.shopper.batch.details.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import coil.transform.CircleCropTransformation

import com.instacart.design.compose.atoms.ContentBox
import com.instacart.design.compose.atoms.IconBox
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.foundation.internal.PreviewThemeShopper
import com.instacart.shopper.batch.details.models.WarehouseLocationSpec
import com.instacart.shopper.ids.compose.clickable.paddedClickable
import com.instacart.shopper.ids.shopper.image.StoreImage

/**
 * Both branches at 36 receive this same 4dp inset, so the clickable and the plain row start from
 * the same outer spacing.
 */
private val OuterPadding = PaddingValues(4.dp)

@Composable
fun WarehouseLocation(spec: WarehouseLocationSpec, modifier: Modifier = Modifier) {
    // Copied into a local so the null check below lets it be passed to paddedClickable as a
    // non-null lambda.
    val onClick = spec.onClick
    Row(
        modifier = if (onClick != null) modifier.paddedClickable(OuterPadding, onClick) else modifier.padding(OuterPadding),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        ContentBox(
            StoreImage(
                spec.imageUrl,
                modifier = Modifier.size(48.dp),
                transformations = listOf(CircleCropTransformation())
            ),
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
        )
        // weight(1f) gives the text column whatever width the 48dp image and the trailing element
        // leave over, so a long title is cut off rather than pushing the icon out of the row.
        Column(modifier = Modifier.padding(vertical = 8.dp).weight(1f), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // Held to one line with an ellipsis; the subtitle below sets no line limit, so it
            // wraps instead.
            Text(
                spec.title,
                style = TextStyleSpec.BodyEmphasized.copy(ColorSpec.SystemGrayscale80),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            Text(
                spec.subtitle,
                color = ColorSpec.SystemGrayscale60.value(),
                style = TextStyleSpec.BodyRegular,
            )
        }
        // The icon appears only when the row is clickable, so a static row hides trailingIcon even
        // when the spec supplies one; a 24dp icon with 4dp padding per side takes 32dp.
        if (spec.onClick != null)
            IconBox(spec.trailingIcon, modifier = Modifier.padding(4.dp).size(24.dp))
        else
            Spacer(Modifier.padding(end = 4.dp)) // Match the trailing 4dp padding when clickable
    }
}

@PreviewThemes
@Composable
private fun WarehouseLocation_NoClickPreview() {
    PreviewThemeShopper {
        // A null onClick shows the plain-padding path with no chevron.
        WarehouseLocation(spec = WarehouseLocationSpec(imageUrl = "image", title = ValueText("Warehouse 12"), subtitle = ValueText("Levittown, New York"), trailingIcon = Icons.ChevronRight.customize(ColorSpec.SystemGrayscale30), onClick = null))
    }
}

@PreviewThemes
@Composable
private fun WarehouseLocation_SingleLineSubtitlePreview() {
    PreviewThemeShopper {
        WarehouseLocation(spec = WarehouseLocationSpec(imageUrl = "image", title = ValueText("Warehouse 12"), subtitle = ValueText("Levittown, New York"), trailingIcon = Icons.ChevronRight.customize(ColorSpec.SystemGrayscale30), onClick = {}))
    }
}

@PreviewThemes
@Composable
private fun WarehouseLocation_MultiLineSubtitlePreview() {
    PreviewThemeShopper {
        // The longer subtitle exercises wrapping, since only the title is limited to one line.
        WarehouseLocation(spec = WarehouseLocationSpec(imageUrl = "image", title = ValueText("Warehouse 12"), subtitle = ValueText("Multiple lines of text here good stuff"), trailingIcon = Icons.ChevronRight.customize(ColorSpec.SystemGrayscale30), onClick = {}))
    }
}
