/*
 * Converts DeliveryProgress to and from JSON objects that must hold a "rank" number and a "status"
 * string. Moshi finds this adapter by its <Type>JsonAdapter name. The int and Status adapters it
 * takes from Moshi parse each value, so a status string outside the enum fails inside
 * statusAdapter. fromJson gathers every null or absent key before throwing one JsonDataException,
 * and toJson writes rank, then status.
 */
package com.instacart.shopper.omega.state.meta

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeliveryProgressJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DeliveryProgress>() {
    private val options: JsonReader.Options = JsonReader.Options.of("rank",
        "status")

    /**
     * Int::class.java is the primitive int class, so Moshi supplies its int adapter here.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "rank")

    private val statusAdapter: JsonAdapter<DeliveryProgress.Status> =
        moshi.adapter(DeliveryProgress.Status::class.java, emptySet(), "status")

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("DeliveryProgress").append(')')
    }

    override fun fromJson(reader: JsonReader): DeliveryProgress {
        // Nullable locals let a missing key be told apart from a real rank of 0.
        var rank: Int? = null
        var status: DeliveryProgress.Status? = null
        var missingProperty: Set<JsonDataException> = emptySet()
        // Set when a property was present but null, so it is not reported again as missing.
        var rankMissing = false
        var statusMissing = false
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so {"rank": 1, "rank": 2} keeps 2.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val temp = intAdapter.fromJson(reader)
                    if (temp == null) {
                        missingProperty = missingProperty + Util.unexpectedNull("rank", "rank", reader)
                        rankMissing = true
                    } else {
                        rank = temp
                    }
                }
                1 -> {
                    val temp = statusAdapter.fromJson(reader)
                    if (temp == null) {
                        missingProperty = missingProperty + Util.unexpectedNull("status", "status", reader)
                        statusMissing = true
                    } else {
                        status = temp
                    }
                }
            }
        }
        reader.endObject()
        // {"status": "pending"} with no rank reaches this check and fails with a missing-property
        // error for rank.
        if (!rankMissing && rank == null) {
            missingProperty = missingProperty + Util.missingProperty("rank", "rank", reader)
        }
        if (!statusMissing && status == null) {
            missingProperty = missingProperty + Util.missingProperty("status", "status", reader)
        }
        if (missingProperty.isNotEmpty()) {
            throw JsonDataException(missingProperty.joinToString(separator = "\n"))
        }
        // The !! assertions hold because each null case above added an error and threw.
        return DeliveryProgress(
            rank = rank!!,
            status = status!!
        )
    }

    override fun toJson(writer: JsonWriter, value: DeliveryProgress?) {
        // A nullable DeliveryProgress must go through nullSafe(), which handles null before
        // calling this method.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("rank")
        intAdapter.toJson(writer, value.rank)
        writer.name("status")
        statusAdapter.toJson(writer, value.status)
        writer.endObject()
    }
}
