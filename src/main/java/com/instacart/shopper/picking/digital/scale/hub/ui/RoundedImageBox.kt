/*
 * Shows a step's network image as a full-width 16:9 card with rounded corners, with item
 * placeholder specs for its placeholder slots. Corners are rounded twice: the layout is clipped,
 * and a Coil transformation rounds the loaded bitmap.
 */
package com.instacart.shopper.picking.digital.scale.hub.ui

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import coil.transform.RoundedCornersTransformation
import com.instacart.design.compose.atoms.ContentBox
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.placeholders.spec.ItemPlaceholderSpec
import com.instacart.shopper.ids.shopper.image.NetworkImage
import com.instacart.shopper.picking.digital.scale.hub.DigitalScaleHubContent

@Composable
fun RoundedImageBox(step: DigitalScaleHubContent.DigitalScaleHubStep, modifier: Modifier = Modifier) {
    // Padding is applied before the clip, so the 12.dp rounding follows the inset edges. The ratio
    // 1.7777778 is 16/9, so a box 320dp wide is 180dp tall.
    ContentBox(
        spec = NetworkImage(
            url = step.imageUrl,
            contentDescription = null,
            placeholder = ItemPlaceholderSpec(),
            placeholderSpec = ItemPlaceholderSpec(),
            transformations = listOf(RoundedCornersTransformation()),
        ),
        modifier = modifier
            .padding(horizontal = Keyline)
            .clip(RoundedCornerShape(12.dp))
            .fillMaxWidth(1f)
            .aspectRatio(1.7777778f)
    )
}
