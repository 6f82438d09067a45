/*
 * Renders a fullscreen metrics message from a MetricsFullscreenMessageSpec as one vertically
 * scrolling lazy list. An optional hero image comes first, then a block holding title and
 * subtitle, then an optional horizontal carousel of icons. Each optional part adds a list item
 * only when its spec field is non-null.
 */
package com.instacart.shopper.metrics.fullscreen.message

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.ContentBox
import com.instacart.design.compose.atoms.ContentSlot
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.text.Text

@Composable
internal fun MetricsFullscreenMessage(
    spec: MetricsFullscreenMessageSpec
) {

    // Fills the height and puts 16dp between items, so the list scrolls only when the content is
    // taller than the screen.
    LazyColumn(
        modifier = Modifier.fillMaxHeight(),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {

        // The 16dp bottom padding comes on top of the 16dp item spacing, so the gap below the
        // image is 32dp.
        spec.heroImage?.let { heroImage ->
            item {
                ContentBox(
                    content = heroImage,
                    modifier = Modifier
                        .padding(start = Keyline, end = Keyline, bottom = 16.dp)
                        .height(190.dp)
                        .fillMaxWidth()
                )
            }
        }

        // This item is always added. If both title and subtitle are null, it is empty but still
        // takes part in the item spacing.
        item {
            Column(
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                spec.title?.let { title ->
                    Text(
                        text = title,
                        modifier = Modifier.padding(horizontal = Keyline),
                        textAlign = TextAlign.Center
                    )
                }
                spec.subtitle?.let { subtitle ->
                    Text(
                        text = subtitle,
                        modifier = Modifier.padding(horizontal = Keyline),
                        textAlign = TextAlign.Center
                    )
                }
            }
        }

        spec.imageIcons?.let { imageIcons ->
            item {
                // Only present when imageIcons is non-null. An empty list still adds the row with
                // its 12dp vertical padding.
                ImageIconsCarousel(imageIcons)
            }
        }
    }
}

@Composable
fun ImageIconsCarousel(imageIcons: List<ContentSlot>, modifier: Modifier = Modifier) {
    // CenterHorizontally centers the icons when they all fit. Otherwise the row scrolls, with
    // Keyline insets at both ends.
    LazyRow(
        horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterHorizontally),
        contentPadding = PaddingValues(horizontal = Keyline),
        modifier = modifier
            .padding(vertical = 12.dp)
            .fillMaxWidth(),
    ) {
        // Each icon is a 40dp square. Five icons span 5×40 + 4×12 = 248dp before padding.
        items(imageIcons) { imageIcon ->
            ContentBox(modifier = Modifier.size(40.dp), content = imageIcon)
        }
    }
}
