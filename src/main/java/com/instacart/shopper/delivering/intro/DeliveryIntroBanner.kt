/*
 * Draws a full-width banner row with rounded corners, made of an optional 24dp icon and emphasized
 * text that fills the rest of the row. BannerIcon draws nothing for a null spec.
 * DeliveryIntroBanner takes every colour from its spec, and falls back to no background or an
 * unspecified text colour when those fields are null.
 */
package com.instacart.shopper.delivering.intro

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.IconBox
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec

@Composable
fun BannerIcon(spec: BannerIconSpec?) {
    if (spec != null) {
        IconBox(
            icon = spec.icon,
            modifier = Modifier.size(24.dp),
            color = spec.color.value()
        )
    }
}

@Composable
fun DeliveryIntroBanner(
    spec: DeliveryIntroBannerSpec,
    modifier: Modifier = Modifier,
) {
    // The order of the modifiers matters: the outer keyline padding comes before the background,
    // so the coloured shape sits inset from the screen edge. The inner 12dp by 8dp padding comes
    // after the clip, so the content sits inside the rounded fill.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        modifier = modifier
            .padding(horizontal = Keyline, vertical = 8.dp)
            .fillMaxWidth()
            .then(spec.background?.let { Modifier.background(it.value(), RoundedCornerShape(12.dp)) } ?: Modifier)
            .clip(RoundedCornerShape(12.dp))
            .padding(horizontal = 12.dp, vertical = 8.dp)
    ) {
        BannerIcon(spec.leadingIcon)
        // A weight of 1f gives the text whatever width is left after the icon and the 8dp gap, so
        // long text wraps instead of pushing the icon out.
        Text(
            text = spec.text,
            modifier = Modifier.weight(1f),
            style = TextStyleSpec.BodyEmphasized,
            color = spec.textColor?.value() ?: Color.Unspecified,
        )
    }
}
