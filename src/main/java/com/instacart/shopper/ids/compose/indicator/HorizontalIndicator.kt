/*
 * Draws a centered row of page dots, one per page, where the dot at currentPage is larger and
 * darker than the rest, and tapping any dot animates the given PagerState to that page. The
 * highlight follows currentPage, not pagerState, so the caller has to keep the two in step.
 */
package com.instacart.shopper.ids.compose.indicator

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.colors.ColorSpec

import kotlinx.coroutines.launch

@Composable
fun HorizontalIndicator(
    pageCount: Int,
    currentPage: Int,
    modifier: Modifier = Modifier,
    pagerState: PagerState? = null
) {
    // The scope is tied to this composition, so a scroll animation still running is cancelled when
    // the indicator leaves composition.
    val coroutineScope = rememberCoroutineScope()

    Row(
        modifier = modifier
            .wrapContentHeight()
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A pageCount of zero or less runs no iterations and leaves an empty row, and a
        // currentPage outside 0 until pageCount highlights no dot.
        for (index in 0 until pageCount) {
            Box(modifier = Modifier
                .padding(horizontal = 4.dp)
                .then(
                    when (currentPage) {
                        index -> {
                            // Clipping to CircleShape before painting the rectangular background
                            // is what makes each dot round, and the 4.dp padding on both sides
                            // leaves 8.dp between neighbours.
                            Modifier
                                .clip(shape = CircleShape)
                                .background(
                                    color = ColorSpec.SystemGrayscale80.value(),
                                    shape = RectangleShape
                                )
                                .size(size = 10.dp)
                        }
                        else -> {
                            Modifier
                                .clip(shape = CircleShape)
                                .background(
                                    color = ColorSpec.SystemGrayscale30.value(),
                                    shape = RectangleShape
                                )
                                .size(size = 8.dp)

                        }
                    }
                )
                .clickable {
                    coroutineScope.launch {
                        // With a null pagerState the safe call skips the scroll, so the dots still
                        // draw but taps do nothing; otherwise tapping the third dot animates to
                        // page 2.
                        pagerState?.animateScrollToPage(index)
                    }
                }
            )
        }
    }
}
