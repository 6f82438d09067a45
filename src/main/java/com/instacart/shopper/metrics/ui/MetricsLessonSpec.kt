/*
 * Lesson card content: a required info row, plus an optional trailing slot, action row and click
 * handler.
 */
package com.instacart.shopper.metrics.ui

import com.instacart.design.compose.atoms.ContentSlot

data class MetricsLessonSpec(
    val infoRow: MetricsFlexibleRowSpec,
    val infoRowTrailingContentSlot: ContentSlot? = null,
    val actionRow: MetricsFlexibleRowSpec? = null,
    val action: (() -> Unit)? = null,
) : MetricsContentSpec()
