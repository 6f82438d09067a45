/*
 * Shows a row with a strip of ImageBadge items, the count of all specs and a trailing chevron
 * icon. CarouselButton gives the strip weight 1f, so the count and the chevron keep their natural
 * width and the strip gets the space that is left. CarouselRow emits one ImageBadge per spec into
 * RowNoCutOff. Its CarouselItemsMeasurePolicy then leaves out any badges that don't fully fit in
 * that leftover width.
 */
package com.instacart.shopper.ids.shopper.order

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.Icon
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.foundation.internal.PreviewThemeShopper

@Composable
fun CarouselButton(
    orderItemImageBadgeSpecs: List<ImageBadgeSpec>,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A weighted child is measured after the unweighted text and icon, so its max width is the
        // leftover space, and that width decides how many badges appear.
        CarouselRow(modifier = Modifier.weight(1f), orderItemImageBadgeSpecs = orderItemImageBadgeSpecs)
        Text(
            text = orderItemImageBadgeSpecs.size.toString(),
            modifier = Modifier.padding(start = Keyline),
            style = TextStyleSpec.BodyRegular,
        )
        Icon(
            icon = Icons.ChevronRight,
            contentDescription = null,
            tint = ColorSpec.SystemGrayscale30.value(),
        )
    }
}

@Composable
fun CarouselRow(
    orderItemImageBadgeSpecs: List<ImageBadgeSpec>,
    modifier: Modifier = Modifier,
) {
    RowNoCutOff(modifier = modifier) {
        orderItemImageBadgeSpecs.forEach { spec ->
            ImageBadge(spec = spec)
        }
    }
}

@Composable
fun RowNoCutOff(modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    // The weighted Box can be wider than the placed badges, and TopStart keeps the strip against
    // the start edge.
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        Layout(
            content = {
                content()
            },
            measurePolicy = CarouselItemsMeasurePolicy,
        )
    }
}

@Composable
private fun CarouselButtonPreview() {
    PreviewThemeShopper {
    }
}
