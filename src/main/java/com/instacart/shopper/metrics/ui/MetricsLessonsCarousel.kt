/*
 * Shows a horizontally swipeable set of lessons from a carousel spec, one MetricsLesson per page,
 * with a page indicator underneath. The pager and the indicator share one pager state, so swiping
 * changes which page the indicator marks.
 */
package com.instacart.shopper.metrics.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.Keyline
import com.instacart.shopper.ids.compose.indicator.HorizontalIndicator

@Composable
fun MetricsLessonsCarousel(
    spec: MetricsLessonsCarouselSpec,
    modifier: Modifier = Modifier
) {
    // The page count comes from the lesson list, so an empty list gives a pager with no pages.
    val pagerState = rememberPagerState(pageCount = { spec.lessons.size })
    Column(
        modifier = modifier
            .padding(top = 6.dp, bottom = 12.dp)
    ) {
        // Each page is inset by Keyline on both sides and pages are a Keyline apart, so a page's
        // content is the pager width minus two Keylines.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier,
            contentPadding = PaddingValues(horizontal = Keyline),
            pageSpacing = Keyline,
        ) { page ->
            MetricsLesson(
                spec = spec.lessons[page],
                modifier = Modifier.fillMaxWidth(),
            )
        }
        // Reading currentPage here recomposes the indicator whenever the pager settles nearer to
        // another page.
        HorizontalIndicator(
            pageCount = spec.lessons.size,
            currentPage = pagerState.currentPage,
        )
    }
}
