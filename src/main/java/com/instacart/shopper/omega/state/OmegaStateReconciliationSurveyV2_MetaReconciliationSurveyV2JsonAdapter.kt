/*
 * Reads and writes the meta object of the reconciliation survey, mapping batch_ids,
 * order_delivery_ids, order_delivery_progress, orientation_id and issues to a
 * MetaReconciliationSurveyV2. fromJson records each name it reads by clearing one bit of an int
 * mask, so any property left absent falls back to the default declared in the class. When all five
 * were read, it calls the primary constructor directly. Otherwise it calls the class's defaults
 * constructor by reflection and caches that constructor in a volatile field reused by every later
 * call on this adapter. No name is mandatory; only explicit nulls for the two id lists and issues
 * are errors.
 */
package com.instacart.shopper.omega.state

import com.instacart.shopper.omega.state.meta.DeliveryProgress
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OmegaStateReconciliationSurveyV2_MetaReconciliationSurveyV2JsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OmegaStateReconciliationSurveyV2.MetaReconciliationSurveyV2>() {
    /**
     * Indexes 0 to 4 here match bit positions 0 to 4 of mask0 and the when branches in fromJson.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
        "batch_ids",
        "order_delivery_ids", "order_delivery_progress",
        "orientation_id",
        "issues"
    )

    /**
     * Long::class.javaObjectType gives boxed Long elements, as a List needs; this one adapter
     * reads and writes both batch_ids and order_delivery_ids.
     */
    val listOfNullableEAdapter: JsonAdapter<List<Long>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            Long::class.javaObjectType
        ),
        emptySet(),
        "batchIds"
    )

    val nullableDeliveryProgressAdapter: JsonAdapter<DeliveryProgress?> = moshi.adapter(
        DeliveryProgress::class.java,
        emptySet(),
        "deliveryProgress"
    )

    val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "orientationId"
    )

    val issuesAdapter: JsonAdapter<List<OmegaStateReconciliationSurveyV2.MetaReconciliationSurveyV2.Issue>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            OmegaStateReconciliationSurveyV2.MetaReconciliationSurveyV2.Issue::class.java
        ),
        emptySet(),
        "issues"
    )

    // Defaults constructor, looked up once when some properties are absent.
    @Volatile
    private var constructorRef: Constructor<OmegaStateReconciliationSurveyV2.MetaReconciliationSurveyV2>? = null

    override fun fromJson(reader: JsonReader): OmegaStateReconciliationSurveyV2.MetaReconciliationSurveyV2 {
        var batchIds: List<Long>? = null
        var orderDeliveryIds: List<Long>? = null
        var deliveryProgress: DeliveryProgress? = null
        var orientationId: String? = null
        var issues: List<OmegaStateReconciliationSurveyV2.MetaReconciliationSurveyV2.Issue>? = null
        // Bit i starts set and is cleared when property i is read; reading all five clears the low
        // five bits, giving -32.
        var mask0 = -1

        var errors: Set<String?> = emptySet()

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->             {
                    batchIds = listOfNullableEAdapter.fromJson(reader)
                    if (batchIds == null) {
                        errors += Util.unexpectedNull("batchIds", "batch_ids", reader).message.orEmpty()
                    }
                    // -2 clears bit 0 (value 1); the later branches clear bits 1, 2, 3 and 4 with
                    // -3, -5, -9 and -17.
                    mask0 = mask0 and -2
                }

                1 ->             {
                    orderDeliveryIds = listOfNullableEAdapter.fromJson(reader)
                    if (orderDeliveryIds == null) {
                        errors += Util.unexpectedNull(
                            "orderDeliveryIds", "order_delivery_ids", reader
                        ).message.orEmpty()
                    }
                    mask0 = mask0 and -3
                }

                2 -> {
                    deliveryProgress = nullableDeliveryProgressAdapter.fromJson(reader)
                    // An explicit null still clears the bit, so the class receives null rather
                    // than its default; the same holds for orientation_id.
                    mask0 = mask0 and -5
                }

                3 -> {
                    orientationId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -9
                }

                4 ->             {
                    issues = issuesAdapter.fromJson(reader)
                    if (issues == null) {
                        errors += Util.unexpectedNull("issues", "issues", reader).message.orEmpty()
                    }
                    mask0 = mask0 and -17
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Unlike the parent adapter, there is no missing-property pass: an absent name is left to
        // its default, and only explicit nulls reach this throw.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString(separator = "\n"))
        }

        // Example: {"batch_ids":[1]} leaves mask0 at -2, with bits 1 to 4 still set, so the
        // reflective path runs and the four unread parameters take their defaults.
        return if (mask0 == -32) {
            // All parameters with defaults are set
            OmegaStateReconciliationSurveyV2.MetaReconciliationSurveyV2(
                batchIds = batchIds!!,
                orderDeliveryIds = orderDeliveryIds!!,
                deliveryProgress = deliveryProgress,
                orientationId = orientationId,
                issues = issues!!
            )
        } else {
            (constructorRef ?: OmegaStateReconciliationSurveyV2.MetaReconciliationSurveyV2::class.java.getDeclaredConstructor(
                List::class.java, List::class.java,
                DeliveryProgress::class.java,
                String::class.java, List::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                // The stored constructor lets later calls skip the reflective lookup. Its trailing
                // Int receives mask0 and its marker receives null. In Kotlin's defaults
                // constructor, a set bit i means parameter i uses its default, so the nulls passed
                // for unread locals are ignored.
                constructorRef = it
            }).newInstance(
                batchIds,
                orderDeliveryIds,
                deliveryProgress,
                orientationId,
                issues,
                mask0,
                null
            )
        }
    }

    /**
     * A null value throws before anything is written; otherwise all five names are written in the
     * order of options.
     */
    override fun toJson(writer: JsonWriter, value: OmegaStateReconciliationSurveyV2.MetaReconciliationSurveyV2?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("batch_ids")
        listOfNullableEAdapter.toJson(writer, value.batchIds)

        writer.name("order_delivery_ids")
        listOfNullableEAdapter.toJson(writer, value.orderDeliveryIds)

        writer.name("order_delivery_progress")
        nullableDeliveryProgressAdapter.toJson(writer, value.deliveryProgress)

        writer.name("orientation_id")
        nullableStringAdapter.toJson(writer, value.orientationId)

        writer.name("issues")
        issuesAdapter.toJson(writer, value.issues)

        writer.endObject()
    }

    override fun toString(): String {
        // Identifies this adapter when it is printed, for example in logs or debugger output.
        return "GeneratedJsonAdapter(OmegaStateReconciliationSurveyV2.MetaReconciliationSurveyV2)"
    }
}
