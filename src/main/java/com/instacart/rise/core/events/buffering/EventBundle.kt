package com.instacart.rise.core.events.buffering

import okio.Source

/**
 * A finished file of encoded events, ready to be uploaded and then deleted.
 */
interface EventBundle {
    fun name(): String

    fun source(): Source

    fun delete(): Boolean
}
