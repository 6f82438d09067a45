package com.instacart.rise.core

import com.instacart.rise.core.events.IBaseEvent

/**
 * One destination's queue: events are written to disk and flushed to the destination's endpoint.
 */
interface EventPipeline {
    fun write(event: IBaseEvent)

    fun flush()

    fun start()
}
