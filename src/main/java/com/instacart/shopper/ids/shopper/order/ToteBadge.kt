/*
 * Draws a square badge, ImageSize dp on each side, from a ToteBadgeSpec: an optional icon with the
 * spec's text centered over it. The Box stacks its children in declaration order, so the text is
 * drawn on top of the icon. The preview renders a tote icon with the count "5" in the shopper
 * preview theme.
 */
package com.instacart.shopper.ids.shopper.order

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.IconBox
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.IconSize
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.atoms.text.trim
import com.instacart.design.compose.foundation.internal.PreviewThemeShopper

@Composable
internal fun ToteBadge(
    spec: ToteBadgeSpec,
    modifier: Modifier = Modifier,
) {
    // wrapContentSize comes before size, so if a parent forces a larger area, the square keeps its
    // own size and is centered in that area rather than stretched.
    Box(
        modifier = modifier.wrapContentSize().size(ImageSize.dp),
        contentAlignment = Alignment.Center,
    ) {
        // With a null icon only the text is drawn, still inside the same fixed square.
        spec.icon?.let {
            IconBox(
                icon = it,
                size = IconSize.Large,
                modifier = Modifier.size(ImageSize.dp),
            )
        }
        // Declared after the icon, so it is drawn over it, and contentAlignment centers both.
        Text(
            text = spec.text,
            color = ColorSpec.SystemGrayscale00.value(),
            style = TextStyleSpec.AccentEmphasized.trim(),
        )
    }
}

@Preview
@Composable
internal fun ToteBadgePreview() {
    PreviewThemeShopper {
        ToteBadge(
            spec = ToteBadgeSpec(
                icon = Icons.Tote,
                text = "5".toTextSpec(),
            )
        )
    }
}
