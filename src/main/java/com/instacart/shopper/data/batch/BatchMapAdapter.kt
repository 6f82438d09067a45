/*
 * Lets Moshi read a Long-keyed map of ISBatch into a new ConcurrentHashMap by copying it, and
 * write one back as a plain map.
 */
package com.instacart.shopper.data.batch

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.util.concurrent.ConcurrentHashMap

object BatchMapAdapter {
    @FromJson
    fun fromJson(map: Map<Long, ISBatch>): ConcurrentHashMap<Long, ISBatch> = ConcurrentHashMap(map)

    @ToJson
    fun toJson(value: ConcurrentHashMap<Long, ISBatch>): Map<Long, ISBatch> = value
}
