package com.instacart.shopper.analytics.rise.generated.events

import com.instacart.rise.core.events.BaseMessage
import com.instacart.rise.core.events.IBaseEvent
import com.squareup.wire.Message

import java.time.Instant
import java.util.UUID

public abstract class BaseEvent<T: Message<*, *>> : BaseMessage<T>(), IBaseEvent<T> {
    /**
     * Each call draws a new random globalId, so enveloping one event twice yields two envelopes
     * with the same id and occurredAt but different globalId values.
     */
    public fun envelope(properties: CommonExternalProperties): EventExternal = EventExternal(
        id = eventId,
        globalId = UUID.randomUUID().toString(),
        occurredAt = occurredAt,
        body = this,
        properties = properties,
    )

    /**
     * When the Event happened.
     */
    public val occurredAt: Instant = Instant.now()
}
