/*
 * Shows compliments as a horizontal row of equal-width tiles. MetricsComplimentsCarousel lays out
 * the row and passes each ComplimentSpec to Compliment, which stacks an icon, an optional count
 * badge and a caption. Unlike the comments carousel, it keeps no list state and uses the default
 * fling.
 */
package com.instacart.shopper.metrics.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.ContentBox
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.molecules.Badge

@Composable
fun Compliment(
    spec: ComplimentSpec,
    modifier: Modifier = Modifier,
) {
    // The fixed 96 dp width makes every tile the same size, however long its caption is.
    Column(modifier = modifier.width(96.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Box(contentAlignment = Alignment.TopStart) {
            ContentBox(
                modifier = Modifier
                    .size(64.dp),
                contentSlot = spec.icon
            )
            // The badge is drawn only when count is non-null. It sits at the icon's bottom-right
            // corner, shifted 8 dp right so it overhangs the 64 dp icon.
            spec.count?.apply {
                Badge(
                    spec = this,
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .offset(x = 8.dp)
                )
            }
        }
        // The caption gets 96 dp minus 8 dp padding on each side, which leaves 80 dp of text, and
        // is cut with an ellipsis after two lines.
        Text(
            text = spec.text,
            modifier = Modifier.fillMaxWidth(1f).padding(8.dp),
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
        )
    }
}

@Composable
fun MetricsComplimentsCarousel(
    spec: MetricsComplimentsCarouselSpec,
    modifier: Modifier = Modifier,
) {
    LazyRow(
        modifier = modifier.padding(top = 16.dp, bottom = 8.dp),
        contentPadding = PaddingValues(horizontal = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // Here spec is each ComplimentSpec, which shadows the carousel spec.
        items(spec.compliments) { spec ->
            Compliment(spec = spec, modifier = Modifier)
        }
    }
}
