package com.instacart.rise.core

import android.util.Log
import com.instacart.rise.core.events.IBaseEvent
import com.instacart.shopper.analytics.rise.RiseAnalyticsLogging
import kotlinx.coroutines.Job

/**
 * Orchestrates event routing across all configured [EventPipeline] instances.
 *
 * Uses a [PipelineConfig] that maps event IDs to specific pipelines, with a default
 * pipeline for unmapped events. A background flush job is started via the
 * [EventPipelineManagerInitializer] to periodically flush all pipelines.
 */
class EventPipelineManagerImpl(
    val pipelineConfig: PipelineConfig,
    val logger: RiseAnalyticsLogging,
    init: EventPipelineManagerInitializer

) : EventPipelineManager {

    /**
     * Started during construction with this instance. pipelineConfig is already assigned at this
     * point, so an early flush reaches every pipeline.
     */
    val flushJob: Job = init(this)

    override fun flush() {
        pipelineConfig.allPipelines.forEach { it.flush() }
    }

    override fun route(event: IBaseEvent) {
        // Event IDs with no mapping go to the default pipeline, and a debug line is logged for
        // each such event.
        val pipeline = pipelineConfig.eventIdToPipeline[event.eventId] ?: run {
            logger.log(Log.DEBUG, "No pipeline found for event: ${event.eventId}. Falling back to default pipeline.", null)
            pipelineConfig.defaultPipeline
        }
        pipeline.write(event)
    }

}
