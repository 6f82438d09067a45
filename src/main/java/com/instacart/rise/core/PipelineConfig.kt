package com.instacart.rise.core

/**
 * Holds the routing configuration for event pipelines.
 * Maps event IDs to their assigned pipeline and tracks deprecated pipelines for flushing.
 */
data class PipelineConfig(
    val defaultPipeline: EventPipeline,
    val eventIdToPipeline: MutableMap<String, EventPipeline>,
    val deprecatedPipelines: MutableList<EventPipeline>
) {
    /**
     * Deduplicated, so a pipeline shared by several event IDs is flushed once.
     */
    val eventPipelines: List<EventPipeline> = eventIdToPipeline.values.distinct()
    /**
     * Built once at construction, so later edits to the mutable map or list are not reflected.
     */
    val allPipelines: List<EventPipeline> = listOf(defaultPipeline) + eventPipelines + deprecatedPipelines
}
