/*
 * Bundles an optional timeline, an optional item list and up to two buttons for one work step.
 */
package com.instacart.shopper.head.to.store.models

data class WorkStep(
    val workTimeline: WorkTimeline?,
    val workItems: WorkItems?,
    val primaryButton: Button?,
    val secondaryButton: Button?,
)
