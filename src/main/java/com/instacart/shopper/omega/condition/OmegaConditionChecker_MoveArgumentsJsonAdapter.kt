/*
 * Converts MoveArguments to and from JSON by matching each key explicitly instead of using
 * reflection. The constructor fetches one delegate adapter per value type from the supplied Moshi,
 * and fields of the same type share a delegate: the three Long fields use nullableLongAdapter and
 * the five String fields use nullableStringAdapter. fromJson walks the object once, matches keys
 * by their position in options and records each key it reads in a bit mask. toJson writes all
 * fourteen keys in the same order. The strings in options, the when branches and toJson must stay
 * aligned.
 */
package com.instacart.shopper.omega.condition

import com.instacart.shopper.omega.condition.OmegaConditionChecker.MoveArguments
import com.instacart.shopper.omega.state.meta.picking.ScannedBarcode
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * [JsonAdapter] for [MoveArguments].
 **/
public class OmegaConditionChecker_MoveArgumentsJsonAdapter(moshi: Moshi) : JsonAdapter<MoveArguments>() {
    /**
     * The index that selectName returns is a key's position in this list, so this order decides
     * which when branch handles each key. Inserting a key in the middle would shift every later
     * branch.
     */
    val options: JsonReader.Options =
        JsonReader.Options.of("batchId", "orderDeliveryId", "order_delivery_ids", "location_code", "quantity",
                "barcodes", "locations", "selected_option_key", "delivery_feedback_survey", "subject_id",
                "barcode", "feature_id", "weights", "return_reason")

    /**
     * The last argument names only the first field that uses this adapter; the same delegate also
     * reads and writes orderDeliveryId and featureId.
     */
    val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "batchId")

    /**
     * javaObjectType gives the boxed Long as the element type, which is what a List<Long> holds.
     */
    val orderDeliveryIdsAdapter: JsonAdapter<List<Long>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType), emptySet(),
        "orderDeliveryIds")

    /**
     * Shared by locationCode, selectedOptionKey, subjectId, barcode and returnReason.
     */
    val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "locationCode")

    /**
     * Requesting the boxed Integer type gives a delegate that accepts JSON null, so "quantity":
     * null decodes to null.
     */
    val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "quantity")

    val barcodesAdapter: JsonAdapter<List<ScannedBarcode>?> =
        moshi.adapter(
                Types.newParameterizedType(List::class.java, ScannedBarcode::class.java), emptySet(),
                "barcodes")

    val bagCollectionLocationsAdapter: JsonAdapter<List<BagCollectionLocation>?> =
        moshi.adapter(
                Types.newParameterizedType(List::class.java, BagCollectionLocation::class.java), emptySet(),
                "bagCollectionLocations")

    val nullableDeliveryFeedbackSurveyAdapter: JsonAdapter<DeliveryFeedbackSurvey?> =
        moshi.adapter(DeliveryFeedbackSurvey::class.java, emptySet(), "deliveryFeedbackSurvey")

    val doubleListJsonAdapter: JsonAdapter<List<Double>?> =
        moshi.adapter(
                Types.newParameterizedType(List::class.java, Double::class.javaObjectType), emptySet(),
                "weights")

    /**
     * Reads one JSON object whose keys may come in any order, and any key may be absent. If a key
     * appears twice, the last value wins. An explicit JSON null leaves the field null, the same as
     * an absent key.
     */
    override fun fromJson(reader: JsonReader): MoveArguments {
        val errors = emptySet<String>()
        var batchId: Long? = null
        var orderDeliveryId: Long? = null
        var orderDeliveryIds: List<Long>? = null
        var locationCode: String? = null
        var quantity: Int? = null
        var barcodes: List<ScannedBarcode>? = null
        var bagCollectionLocations: List<BagCollectionLocation>? = null
        var selectedOptionKey: String? = null
        var deliveryFeedbackSurvey: DeliveryFeedbackSurvey? = null
        var subjectId: String? = null
        var barcode: String? = null
        var featureId: Long? = null
        var weights: List<Double>? = null
        var returnReason: String? = null

        // mask0 starts at -1, with all 32 bits set, and the key at index n clears bit n. For
        // example, reading only batchId and quantity clears bits 0 and 4, which gives 0xffffffee.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    batchId = nullableLongAdapter.fromJson(reader)
                    // The bit is cleared even when the value is JSON null, so the mask records
                    // that a key was present, not that it held a value.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    orderDeliveryId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    orderDeliveryIds = orderDeliveryIdsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    locationCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    quantity = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    barcodes = barcodesAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    bagCollectionLocations = bagCollectionLocationsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    selectedOptionKey = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    deliveryFeedbackSurvey = nullableDeliveryFeedbackSurveyAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    subjectId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    barcode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    featureId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    weights = doubleListJsonAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    returnReason = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                -1 -> {
                    // selectName returns -1 for a name that is not in options and does not consume
                    // that name, so both the name and its value must be skipped to reach the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, which leaves the reader positioned after this object for any
        // enclosing adapter.
        reader.endObject()
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // 0xffffc000 is -1 with its low 14 bits cleared, a value reached only when all 14 keys
        // were read. If any key is missing, the else branch runs instead, and both branches build
        // the same object.
        if (mask0 == 0xffffc000.toInt()) {
            return MoveArguments(
            batchId = batchId,
            orderDeliveryId = orderDeliveryId,
            orderDeliveryIds = orderDeliveryIds,
            locationCode = locationCode,
            quantity = quantity,
            barcodes = barcodes,
            bagCollectionLocations = bagCollectionLocations,
            selectedOptionKey = selectedOptionKey,
            deliveryFeedbackSurvey = deliveryFeedbackSurvey,
            subjectId = subjectId,
            barcode = barcode,
            featureId = featureId,
            weights = weights,
            returnReason = returnReason
            )
        } else {
            // Fields missing from the JSON are still null here, which matches their defaults.
            return MoveArguments(
            batchId,
            orderDeliveryId,
            orderDeliveryIds,
            locationCode,
            quantity,
            barcodes,
            bagCollectionLocations,
            selectedOptionKey,
            deliveryFeedbackSurvey,
            subjectId,
            barcode,
            featureId,
            weights,
            returnReason
                    )
        }
    }

    /**
     * Writes all fourteen keys in the order of options, using one delegate per field. A null field
     * is still passed to its delegate, and whether its key then appears as null or is dropped
     * depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: MoveArguments?) {
        // Only the object itself must be non-null; any or all of its fields may be null.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("batchId")
        this.nullableLongAdapter.toJson(writer, value.batchId)
        writer.name("orderDeliveryId")
        this.nullableLongAdapter.toJson(writer, value.orderDeliveryId)
        writer.name("order_delivery_ids")
        this.orderDeliveryIdsAdapter.toJson(writer, value.orderDeliveryIds)
        writer.name("location_code")
        this.nullableStringAdapter.toJson(writer, value.locationCode)
        writer.name("quantity")
        this.nullableIntAdapter.toJson(writer, value.quantity)
        writer.name("barcodes")
        this.barcodesAdapter.toJson(writer, value.barcodes)
        // The key is locations rather than the property name, matching the Json annotation on
        // bagCollectionLocations.
        writer.name("locations")
        this.bagCollectionLocationsAdapter.toJson(writer, value.bagCollectionLocations)
        writer.name("selected_option_key")
        this.nullableStringAdapter.toJson(writer, value.selectedOptionKey)
        writer.name("delivery_feedback_survey")
        this.nullableDeliveryFeedbackSurveyAdapter.toJson(writer, value.deliveryFeedbackSurvey)
        writer.name("subject_id")
        this.nullableStringAdapter.toJson(writer, value.subjectId)
        writer.name("barcode")
        this.nullableStringAdapter.toJson(writer, value.barcode)
        writer.name("feature_id")
        this.nullableLongAdapter.toJson(writer, value.featureId)
        writer.name("weights")
        this.doubleListJsonAdapter.toJson(writer, value.weights)
        writer.name("return_reason")
        this.nullableStringAdapter.toJson(writer, value.returnReason)
        writer.endObject()
    }

    /**
     * The returned text only labels this adapter and has no effect on encoding or decoding.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(OmegaConditionChecker.MoveArguments)"
    }
}
