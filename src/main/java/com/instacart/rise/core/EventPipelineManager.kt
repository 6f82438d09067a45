package com.instacart.rise.core

import com.instacart.rise.core.events.IBaseEvent

/**
 * Routes each event to its pipeline and flushes all pipelines.
 */
interface EventPipelineManager {
    fun flush()

    fun route(event: IBaseEvent)
}
