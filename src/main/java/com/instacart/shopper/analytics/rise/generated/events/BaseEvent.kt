package com.instacart.shopper.analytics.rise.generated.events

import com.instacart.rise.core.events.BaseMessage
import com.instacart.rise.core.events.IBaseEvent
import com.squareup.wire.Message

import java.time.Instant
import java.util.UUID

public abstract class BaseEvent : BaseMessage(), IBaseEvent {
    /**
     * Each call draws a new random messageId, so enveloping one event twice yields two envelopes
     * with the same id and occurredAt but different messageId values.
     */
    public fun envelope(properties: CommonExternalProperties): EventExternal = EventExternal(
        eventId_ = eventId,
        messageId = UUID.randomUUID().toString(),
        occurredAt = occurredAt,
        message = this,
        commonExternalProperties = properties,
    )

    /**
     * When the Event happened.
     */
    public val occurredAt: Instant = Instant.now()
}
