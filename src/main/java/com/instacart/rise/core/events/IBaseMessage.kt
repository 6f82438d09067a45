package com.instacart.rise.core.events

import com.squareup.wire.Message

/**
 * A Rise message that converts itself to the Wire message sent on the wire.
 */
interface IBaseMessage {
  fun toProtobuf(): Message<*, *>
}
