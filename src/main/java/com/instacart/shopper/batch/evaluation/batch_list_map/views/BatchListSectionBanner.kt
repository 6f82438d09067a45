/*
 * Draws a rounded, full-width banner row from a BatchListSectionBannerSpec: a leading icon, a
 * title that fills the remaining width, and then either a trailing icon or end spacing. The banner
 * is tappable only when the spec carries an onClick.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map.views

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.IconBox
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec

@Composable
fun BatchListSectionBanner(spec: BatchListSectionBannerSpec, modifier: Modifier = Modifier) {
    val shape = RoundedCornerShape(12.dp)
    // The background uses the same shape as the clip, and clip comes before clickable, so the
    // touch ripple stays inside the rounded corners. When onClick is null the modifier passes
    // through unchanged and the row takes no clicks.
    val containerModifier = modifier
        .padding(horizontal = 10.dp)
        .fillMaxWidth()
        .background(spec.backgroundColor.value(), shape = shape)
        .clip(shape)
        .let { mod ->
            spec.onClick?.let { click -> mod.clickable { click() } } ?: mod
        }
    Row(
        modifier = containerModifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        BannerIcon(icon = spec.leadingIcon)

        // weight(1f) lets the title take all the space between the icons, which pushes any
        // trailing icon to the row's end.
        Text(
            text = spec.title,
            modifier = Modifier
                .weight(1f)
                .padding(vertical = 8.dp),
            style = TextStyleSpec.BodyEmphasized
        )

        when (val trailing = spec.trailingIcon) {
            // Without a trailing icon, this end padding keeps the title off the rounded edge.
            null -> Spacer(Modifier.padding(end = 12.dp))
            else -> BannerIcon(icon = trailing)
        }
    }
}

@Composable
fun BannerIcon(icon: BatchListSectionBannerSpec.Icon) {
    IconBox(
        icon = icon.icon,
        color = icon.tint,
        modifier = Modifier
            .padding(12.dp)
            .size(24.dp),
    )
}
