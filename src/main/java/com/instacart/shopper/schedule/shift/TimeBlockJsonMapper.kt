/*
 * Serializes a TimeBlock with Moshi into a generic key-value map, which can be used as a request
 * body.
 */
package com.instacart.shopper.schedule.shift

import com.instacart.shopper.data.availability.TimeBlock
import com.squareup.moshi.Moshi

class TimeBlockJsonMapper constructor(
    private val moshi: Moshi,
) : (TimeBlock) -> Map<String, Any> {
    override fun invoke(block: TimeBlock): Map<String, Any> {
        val adapter = moshi.adapter(TimeBlock::class.java)
        // The cast assumes a TimeBlock serializes to a JSON object and is not checked at runtime.
        return adapter.toJsonValue(block)
                as Map<String, Any>
    }
}
