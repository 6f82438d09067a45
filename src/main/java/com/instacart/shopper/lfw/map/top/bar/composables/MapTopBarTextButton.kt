/*
 * Draws a pill-shaped clickable top-bar button from a MapTopBarTextButtonSpec, with an optional
 * leading icon and a text label. When the spec is disabled, the whole surface is dimmed to 40%
 * alpha, loses its elevation, stops taking clicks, and both icon and text turn gray. The preview
 * shows the three variants side by side.
 */
package com.instacart.shopper.lfw.map.top.bar.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.ElevationLow
import com.instacart.design.compose.atoms.IconBox
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.foundation.Surface
import com.instacart.design.compose.foundation.internal.PreviewThemeShopper
import com.instacart.shopper.ids.compose.icon.customize

/**
 * The Row's minimum height is 40dp (36dp plus 2dp padding on each side), and Compose clamps corner
 * radii to half the shorter side, so a 32dp radius draws fully rounded ends.
 */
private val Shape = RoundedCornerShape(32.dp)

@Composable
internal fun MapTopBarTextButton(
    spec: MapTopBarTextButtonSpec,
    modifier: Modifier = Modifier,
) {
    // The alpha is chained after the caller's modifier, so it dims the background and shadow along
    // with the content.
    val modifierAlpha = when {
        spec.isEnabled -> modifier
        else -> modifier.then(Modifier.alpha(0.4f))
    }

    // With enabled false, onClick is not delivered, and zero elevation keeps the dimmed button
    // from casting a shadow.
    Surface(
        onClick = spec.onClick,
        modifier = modifierAlpha,
        shape = Shape,
        elevation = if (spec.isEnabled) ElevationLow else 0.dp,
        enabled = spec.isEnabled,
    ) {
        // heightIn sets only a minimum, so larger text can still make the row taller.
        Row(
            modifier = Modifier
                .padding(2.dp)
                .heightIn(36.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A disabled button ignores spec.foregroundColor, so the icon and the text always
            // share one color.
            val foreground = when {
                spec.isEnabled -> spec.foregroundColor
                else -> ColorSpec.SystemGrayscale60
            }
            spec.icon?.customize(color = foreground)?.let {
                IconBox(
                    icon = it,
                    modifier = Modifier
                        .padding(start = 8.dp, end = 4.dp)
                        .size(24.dp),
                )
            }
            // With an icon, the icon's 4dp end padding already separates it from the text. Without
            // one, a 12dp start padding keeps the label off the rounded edge.
            Text(
                text = spec.text,
                modifier = Modifier
                    .padding(
                        start = if (spec.icon != null) 0.dp else 12.dp,
                        end = 12.dp,
                        bottom = 1.dp
                    ),
                style = TextStyleSpec.BodyEmphasized,
                color = foreground.value
            )
        }
    }
}

@Composable
private fun PreviewMapTopBarTextButton() {
    // The copies below change one field each, covering the disabled variant and the variant
    // without an icon.
    val spec = MapTopBarTextButtonSpec(
        icon = Icons.Close,
        text = "Decline".toTextSpec(),
        foregroundColor = ColorSpec.SystemDetrimentalRegular,
        isEnabled = true,
        onClick = {},
    )

    PreviewThemeShopper {
        Column(
            modifier = Modifier
                .background(ColorSpec.BrandHighlightRegular.value.copy(alpha = 0.15f))
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            MapTopBarTextButton(spec = spec)

            MapTopBarTextButton(spec = spec.copy(isEnabled = false))

            MapTopBarTextButton(spec = spec.copy(icon = null))
        }
    }
}
