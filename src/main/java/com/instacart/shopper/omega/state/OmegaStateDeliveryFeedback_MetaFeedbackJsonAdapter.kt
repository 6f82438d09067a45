/*
 * Reads and writes a MetaFeedback as a JSON object with snake_case keys, using Moshi adapters
 * obtained once in the constructor for each field type. fromJson walks the object key by key and
 * records in a bitmask which of the seven properties appeared. It also collects the messages for
 * required fields that came in as null, and throws them together once the object is closed. When
 * every key appeared it calls the primary constructor directly; otherwise it calls the Kotlin
 * default-arguments constructor through reflection and passes the mask, so absent properties take
 * their declared defaults. toJson writes all seven keys in a fixed order.
 */
package com.instacart.shopper.omega.state

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class OmegaStateDeliveryFeedback_MetaFeedbackJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OmegaStateDeliveryFeedback.MetaFeedback>() {
    /**
     * Key order fixes the indices that selectName returns, from batch_ids at 0 to
     * delivery_feedback_survey at 6, and these match the when branches in fromJson.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
        "batch_ids", "order_delivery_ids", "warehouse_location_id",
        "warehouse_id", "ordered_work_unit_ids", "readable_customer_name",
        "delivery_feedback_survey"
    )

    /**
     * Serves both batch_ids and order_delivery_ids; a null it returns for either one is recorded
     * as an error rather than accepted.
     */
    val listOfNullableEAdapter: JsonAdapter<List<Long>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
            emptySet(), "batchIds"
        )

    val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(
            Long::class.javaObjectType, emptySet(),
            "warehouseLocationId"
        )

    /**
     * Same list type as listOfNullableEAdapter, but declared nullable because
     * ordered_work_unit_ids accepts an explicit null.
     */
    val nullableListOfNullableEAdapter: JsonAdapter<List<Long>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
            emptySet(), "workUnitIds"
        )

    val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "readableCustomerName")

    val feedbackSurveyAdapter: JsonAdapter<OmegaStateDeliveryFeedback.FeedbackSurvey> =
        moshi.adapter(
            OmegaStateDeliveryFeedback.FeedbackSurvey::class.java,
            emptySet(), "feedbackSurvey"
        )

    override fun fromJson(reader: JsonReader): OmegaStateDeliveryFeedback.MetaFeedback {
        var batchIds: List<Long>? = null
        var orderDeliveryIds: List<Long>? = null
        var warehouseLocationId: Long? = null
        var warehouseId: Long? = null
        var workUnitIds: List<Long>? = null
        var readableCustomerName: String? = null
        var feedbackSurvey: OmegaStateDeliveryFeedback.FeedbackSurvey? = null
        // One bit per property; a bit still set means the property was absent and takes its default
        var mask = -1
        // Gathers every unexpected-null message so that all bad fields are reported in one
        // JsonDataException; since it is a Set, identical messages appear once.
        var missingProperty: Set<String?> = emptySet()
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for a key not in options, and then the name and its whole
            // value are skipped, so unknown keys are ignored.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> batchIds = listOfNullableEAdapter.fromJson(reader).also {
                    if (it == null) missingProperty = missingProperty + Util.unexpectedNull("batchIds", "batch_ids", reader).message
                    mask = mask and 0x1.inv()
                }
                1 -> orderDeliveryIds = listOfNullableEAdapter.fromJson(reader).also {
                    if (it == null) missingProperty = missingProperty + Util.unexpectedNull("orderDeliveryIds", "order_delivery_ids", reader).message
                    mask = mask and 0x2.inv()
                }
                // The bit is cleared even when the value is null, so an explicit null replaces the
                // default instead of falling back to it; the same holds for warehouse_id and
                // ordered_work_unit_ids.
                2 -> warehouseLocationId = nullableLongAdapter.fromJson(reader).also {
                    mask = mask and 0x4.inv()
                }
                3 -> warehouseId = nullableLongAdapter.fromJson(reader).also {
                    mask = mask and 0x8.inv()
                }
                4 -> workUnitIds = nullableListOfNullableEAdapter.fromJson(reader).also {
                    mask = mask and 0x10.inv()
                }
                5 -> readableCustomerName = stringAdapter.fromJson(reader).also {
                    if (it == null) missingProperty = missingProperty + Util.unexpectedNull("readableCustomerName", "readable_customer_name", reader).message
                    mask = mask and 0x20.inv()
                }
                6 -> feedbackSurvey = feedbackSurveyAdapter.fromJson(reader).also {
                    if (it == null) missingProperty = missingProperty + Util.unexpectedNull("feedbackSurvey", "delivery_feedback_survey", reader).message
                    mask = mask and 0x40.inv()
                }
            }
        }
        reader.endObject()
        // Thrown only after endObject, so the reader has consumed the whole object before the call
        // fails.
        if (missingProperty.isNotEmpty()) {
            throw JsonDataException(missingProperty.joinToString("\n"))
        }
        // -128 is -1 with the low seven bits 0x1 through 0x40 cleared, meaning every key was
        // present, and the !! calls cannot fail because a null required value has already thrown.
        // If only batch_ids, order_delivery_ids, readable_customer_name and
        // delivery_feedback_survey appear, bits 0x4, 0x8 and 0x10 stay set and mask is -100. In
        // that case the else branch builds the object through the default-arguments constructor,
        // with null passed as the trailing marker argument.
        return if (mask == -128) {
            OmegaStateDeliveryFeedback.MetaFeedback(
                batchIds!!,
                orderDeliveryIds!!,
                warehouseLocationId,
                warehouseId,
                workUnitIds,
                readableCustomerName!!,
                feedbackSurvey!!
            )
        } else {
            // Constructor that substitutes defaults for the properties whose mask bit is still set
            OmegaStateDeliveryFeedback.MetaFeedback::class.java.getDeclaredConstructor(
                List::class.java, List::class.java, Long::class.javaObjectType,
                Long::class.javaObjectType, List::class.java, String::class.java,
                OmegaStateDeliveryFeedback.FeedbackSurvey::class.java, Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).apply { isAccessible = true }.newInstance(
                batchIds,
                orderDeliveryIds,
                warehouseLocationId,
                warehouseId,
                workUnitIds,
                readableCustomerName,
                feedbackSurvey,
                mask,
                null
            )
        }
    }

    /**
     * Passes every property, including null ones, to its adapter in the same order as options; a
     * null MetaFeedback itself is rejected, so callers that need null support wrap the adapter
     * with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: OmegaStateDeliveryFeedback.MetaFeedback?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("batch_ids")
        listOfNullableEAdapter.toJson(writer, value.batchIds)
        writer.name("order_delivery_ids")
        listOfNullableEAdapter.toJson(writer, value.orderDeliveryIds)
        writer.name("warehouse_location_id")
        nullableLongAdapter.toJson(writer, value.warehouseLocationId)
        writer.name("warehouse_id")
        nullableLongAdapter.toJson(writer, value.warehouseId)
        writer.name("ordered_work_unit_ids")
        nullableListOfNullableEAdapter.toJson(writer, value.workUnitIds)
        writer.name("readable_customer_name")
        stringAdapter.toJson(writer, value.readableCustomerName)
        writer.name("delivery_feedback_survey")
        feedbackSurveyAdapter.toJson(writer, value.feedbackSurvey)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(OmegaStateDeliveryFeedback.MetaFeedback)"
}
