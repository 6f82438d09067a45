/*
 * Reads and writes the compliance-instructions meta object as JSON with the keys batch_ids,
 * order_delivery_ids and ordered_work_unit_ids, each a list of longs. fromJson records in a bit
 * mask which keys appeared. An absent key is not an error. When any key is absent, the object is
 * built through Kotlin's default-argument constructor so that parameter's default applies. toJson
 * writes all three keys back in the same order.
 */
package com.instacart.shopper.omega.state

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class OmegaStateCheckoutComplianceInstructions_MetaCheckoutComplianceInstructionsJsonAdapter(moshi: Moshi) :
        JsonAdapter<OmegaStateCheckoutComplianceInstructions.MetaCheckoutComplianceInstructions>() {

    private val options: JsonReader.Options = JsonReader.Options.of("batch_ids", "order_delivery_ids", "ordered_work_unit_ids")

    /**
     * Both adapters decode List<Long> with boxed Long elements, and this one serves both batch_ids
     * and order_delivery_ids.
     */
    private val listOfNullableEAdapter: JsonAdapter<List<Long>> = moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType), emptySet(), "batchIds")
    private val nullableListOfNullableEAdapter: JsonAdapter<List<Long>> = moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType), emptySet(), "workUnitIds")

    override fun fromJson(reader: JsonReader): OmegaStateCheckoutComplianceInstructions.MetaCheckoutComplianceInstructions {
        var errors: Set<Throwable> = emptySet()
        // Bit 0x1 stands for batch_ids, 0x2 for order_delivery_ids and 0x4 for
        // ordered_work_unit_ids, and each branch clears its own bit once its key is read.
        var mask0 = -1

        reader.beginObject()

        var batchIds: List<Long>? = null
        var orderDeliveryIds: List<Long>? = null
        var workUnitIds: List<Long>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val value = listOfNullableEAdapter.fromJson(reader)
                    // An explicit null for batch_ids is an error, unlike ordered_work_unit_ids,
                    // which accepts null.
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("batchIds", "batch_ids", reader)
                    } else {
                        batchIds = value
                    }
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    val value = listOfNullableEAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("orderDeliveryIds", "order_delivery_ids", reader)
                    } else {
                        orderDeliveryIds = value
                    }
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    workUnitIds = nullableListOfNullableEAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }
            }
        }
        reader.endObject()

        // There is no missing-key check here, because absent keys are left to the constructor
        // defaults.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }

        // 0xFFFFFFF8 is -1 with the low three bits cleared, reached only when all three keys were
        // read. With only batch_ids present the mask is 0xFFFFFFFE. The else branch then passes it
        // with 0x2 and 0x4 still set, so the null orderDeliveryIds and workUnitIds are replaced by
        // their defaults.
        return if (mask0 == 0xFFFFFFF8.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            OmegaStateCheckoutComplianceInstructions.MetaCheckoutComplianceInstructions(batchIds!!, orderDeliveryIds!!, workUnitIds)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            OmegaStateCheckoutComplianceInstructions.MetaCheckoutComplianceInstructions::class.java
                    .getDeclaredConstructor(List::class.java, List::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .newInstance(batchIds, orderDeliveryIds, workUnitIds, mask0, null)
        }
    }

    /**
     * A null instance is rejected instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, instance: OmegaStateCheckoutComplianceInstructions.MetaCheckoutComplianceInstructions?) {
        if (instance == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("batch_ids")
        listOfNullableEAdapter.toJson(writer, instance.batchIds)
        writer.name("order_delivery_ids")
        listOfNullableEAdapter.toJson(writer, instance.orderDeliveryIds)
        // The property workUnitIds goes out under ordered_work_unit_ids, the same key fromJson
        // reads it from.
        writer.name("ordered_work_unit_ids")
        nullableListOfNullableEAdapter.toJson(writer, instance.workUnitIds)
        writer.endObject()
    }

    override fun toString(): String =
            "GeneratedJsonAdapter(OmegaStateCheckoutComplianceInstructions.MetaCheckoutComplianceInstructions)"
}
