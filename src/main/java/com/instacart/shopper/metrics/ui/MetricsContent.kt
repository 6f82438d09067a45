/*
 * Chooses which composable draws a MetricsContentSpec by checking its runtime type. Banner, button
 * and divider specs hand their wrapped design system spec straight to ServiceMessage, Button and
 * Divider. Every other listed kind has its own Metrics composable, which receives the spec and
 * modifier unchanged.
 */
package com.instacart.shopper.metrics.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.instacart.design.compose.molecules.Divider
import com.instacart.design.compose.molecules.ServiceMessage
import com.instacart.design.compose.molecules.buttons.Button

/**
 * Draws one metrics item with the composable of its kind.
 */
@Composable
fun MetricsContent(
    spec: MetricsContentSpec,
    modifier: Modifier = Modifier,
) {
    // MetricsContentSpec is abstract, not sealed, so this when needs an else branch. A subclass
    // missing from this list compiles but draws nothing, so each new kind must be added here.
    when (spec) {
        is MetricsTextSpec -> MetricsText(spec, modifier)
        is MetricsHeaderSpec -> MetricsHeader(spec, modifier)
        is MetricsCardSpec -> MetricsCard(spec, modifier)
        is MetricsBannerSpec -> ServiceMessage(spec.serviceMessageSpec, modifier)
        is MetricsButtonSpec -> Button(spec.button, modifier)
        is MetricsDividerSpec -> Divider(spec.dividerSpec, modifier)
        is MetricsFullWidthImageSpec -> MetricsFullWidthImage(spec, modifier)
        is MetricsLessonSpec -> MetricsLesson(spec, modifier)
        is MetricsLessonsCarouselSpec -> MetricsLessonsCarousel(spec, modifier)
        is MetricsCommentsCarouselSpec -> MetricsCommentsCarousel(spec, modifier)
        is MetricsOrderIssueSpec -> MetricsOrderIssue(spec, modifier)
        is MetricsProgressBarSpec -> MetricsProgressBar(spec, modifier)
        is MetricsProgressRowSpec -> MetricsProgressRow(spec, modifier)
        is MetricsRatingRowSpec -> MetricsRatingRow(spec, modifier)
        is MetricsSelectorsRowSpec -> MetricsSelectorsRow(spec, modifier)
        is MetricsFlexibleRowSpec -> MetricsFlexibleRow(spec, modifier)
        is MetricsComplimentsCarouselSpec -> MetricsComplimentsCarousel(spec, modifier)
        else -> Unit
    }
}
