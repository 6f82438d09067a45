/*
 * Converts UpdateBagJob to and from JSON under snake_case keys using Moshi. fromJson reads fields
 * in any order and skips unknown keys. It collects every null or missing-field problem into one
 * set, so a single JsonDataException reports them all. toJson writes the four fields in a fixed
 * order and refuses a null job.
 */
package com.instacart.shopper.delivery.scan.updatebag

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import instacart.fulfillment.public_apis.omega.screens.delivery_screen_details.v1.DeliveryBagData

import java.util.Date

import kotlin.KotlinNullPointerException

internal class UpdateBagJobJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateBagJob>() {

    /**
     * The index order here sets the when-branch numbers in fromJson, so reordering these names
     * maps values to the wrong fields.
     */
    private val options = JsonReader.Options.of(
        "delivery_id", "bag_index", "verified_at", "verified_via"
    )

    /**
     * The last argument names the property for Moshi's lookup errors; this one Long adapter reads
     * and writes both deliveryId and bagIndex.
     */
    private val longAdapter = moshi.adapter<Long>(Long::class.java, emptySet(), "deliveryId")
    private val dateAdapter = moshi.adapter<Date>(Date::class.java, emptySet(), "verifiedAt")
    private val verifiedViaAdapter =
        moshi.adapter<DeliveryBagData.Bag.VerifiedVia>(DeliveryBagData.Bag.VerifiedVia::class.java, emptySet(), "verifiedVia")

    override fun fromJson(reader: JsonReader): UpdateBagJob {
        var errors: Set<String?> = emptySet()
        var deliveryId: Long? = null
        var bagIndex: Long? = null
        var verifiedAt: Date? = null
        var verifiedVia: DeliveryBagData.Bag.VerifiedVia? = null
        // Set when a property was present but explicitly null, so it is not reported as missing too
        var deliveryId_unset = false
        var bagIndex_unset = false
        var verifiedAt_unset = false
        var verifiedVia_unset = false
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for any other key, whose name
            // and value are then skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val value = longAdapter.fromJson(reader)
                    // An explicit null is recorded as an error, but reading goes on, so the fields
                    // after it are still checked.
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("deliveryId", "delivery_id", reader).message
                        deliveryId_unset = true
                    } else {
                        deliveryId = value
                    }
                }
                1 -> {
                    val value = longAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("bagIndex", "bag_index", reader).message
                        bagIndex_unset = true
                    } else {
                        bagIndex = value
                    }
                }
                2 -> {
                    val value = dateAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("verifiedAt", "verified_at", reader).message
                        verifiedAt_unset = true
                    } else {
                        verifiedAt = value
                    }
                }
                3 -> {
                    val value = verifiedViaAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("verifiedVia", "verified_via", reader).message
                        verifiedVia_unset = true
                    } else {
                        verifiedVia = value
                    }
                }
            }
        }
        reader.endObject()
        // Reports absent keys but skips those already reported as null. For example,
        // {"delivery_id":5,"bag_index":null} gives three messages: null bagIndex, missing
        // verifiedAt, missing verifiedVia.
        if (!deliveryId_unset && deliveryId == null) {
            errors = errors + Util.missingProperty("deliveryId", "delivery_id", reader).message
        }
        if (!bagIndex_unset && bagIndex == null) {
            errors = errors + Util.missingProperty("bagIndex", "bag_index", reader).message
        }
        if (!verifiedAt_unset && verifiedAt == null) {
            errors = errors + Util.missingProperty("verifiedAt", "verified_at", reader).message
        }
        if (!verifiedVia_unset && verifiedVia == null) {
            errors = errors + Util.missingProperty("verifiedVia", "verified_via", reader).message
        }
        // Errors are held in a Set, so identical messages merge into one; the rest are joined by
        // newlines into one exception.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // These non-null assertions cannot fail here, because every null or absent field added an
        // error above.
        return UpdateBagJob(
            deliveryId = deliveryId!!,
            bagIndex = bagIndex!!,
            verifiedAt = verifiedAt!!,
            verifiedVia = verifiedVia!!,
        )
    }

    override fun toJson(writer: JsonWriter, value: UpdateBagJob?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written under the same snake_case names that fromJson matches through options,
        // so fromJson can read what is written here.
        writer.beginObject()
        writer.name("delivery_id")
        longAdapter.toJson(writer, value.deliveryId)
        writer.name("bag_index")
        longAdapter.toJson(writer, value.bagIndex)
        writer.name("verified_at")
        dateAdapter.toJson(writer, value.verifiedAt)
        writer.name("verified_via")
        verifiedViaAdapter.toJson(writer, value.verifiedVia)
        writer.endObject()
    }

    /**
     * The 38 is only the builder's starting capacity; the result is
     * GeneratedJsonAdapter(UpdateBagJob).
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("UpdateBagJob").append(')')
    }
}
