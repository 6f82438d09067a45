/*
 * Shows the post-batch card specs in a carousel, and logs a warning naming the classes of any
 * other specs, which are not drawn.
 */
package com.instacart.shopper.metrics.event.info.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.instacart.shopper.log.Codeowner_sharedshopper_metrics_event_infoimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.metrics.event.info.EventInfoEvent
import com.instacart.shopper.metrics.event.info.EventInfoSpec

@Composable
internal fun EventInfoCard(
    spec: List<EventInfoSpec>,
    takeScreenshot: Boolean,
    modifier: Modifier = Modifier,
    eventConsumer: (EventInfoEvent) -> Unit
) {
    // Keeps list order; the carousel is composed even when this list is empty.
    val postBatchCards = spec.filterIsInstance<EventInfoSpec.PostBatchCard>()
    PostBatchInfoCardsCarousel(
        postBatchCards,
        takeScreenshot,
        modifier,
        eventConsumer
    )
    // Removes every entry equal to a post-batch card, duplicates included, so only the other kinds
    // remain.
    val unsupportedTypes = spec.minus(postBatchCards.toSet())
    if (unsupportedTypes.isNotEmpty()) {
        val team = Codeowner_sharedshopper_metrics_event_infoimpl.CODEOWNER
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        logger.w("Unsupported EventInfoSpec types: ${unsupportedTypes.map { it::class }}")
    }
}
