/*
 * Lays out caller-supplied items in a horizontally scrolling lazy row that spans the full width,
 * inset on both sides by the keyline. A preview fills it with four image badges.
 */
package com.instacart.shopper.ids.shopper.order

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp

import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.foundation.internal.PreviewThemeShopper

@Composable fun Carousel(
    modifier: Modifier = Modifier,
    keyline: Dp = Keyline,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    carouselContent: LazyListScope.() -> Unit
) {
// Padding comes after fillMaxWidth, so the keyline insets the content within the full width
// instead of adding to it.
LazyRow(
    modifier
        .fillMaxWidth()
        .padding(horizontal = keyline)
        .wrapContentHeight(),
    horizontalArrangement = horizontalArrangement,
    content = carouselContent
)
}

@Preview
@Composable fun CarouselOrderItemPreview() {
    // Four values of differing digit counts, one badge each.
    val badges = listOf(1, 123, 1234, 12)
    PreviewThemeShopper {
        // items(badges.size) creates one entry per index, so index 0 to 3 reads each value back
        // from the list.
        Carousel(carouselContent = {
            items(badges.size) { index ->
                ImageBadge(ImageBadgeSpec(
                    "link",
                    null,
                    badges[index],
                    "link"
                ))
            }
        })
    }
}
