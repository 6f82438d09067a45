/*
 * Groups an attributed title with a timeline spec into one immutable, equality-comparable value.
 */
package com.instacart.shopper.head.to.store.models

import com.instacart.shopper.ids.compose.text.AttributedTextSpec
import com.instacart.shopper.ids.compose.timeline.TimelineSpec

data class BatchSummaryOverview(
    val title: AttributedTextSpec,
    val spec: TimelineSpec
)
