/*
 * Holds the ordered lessons that MetricsLessonsCarousel shows, one per page.
 */
package com.instacart.shopper.metrics.ui

data class MetricsLessonsCarouselSpec(
    val lessons: List<MetricsLessonSpec>
) : MetricsContentSpec()
