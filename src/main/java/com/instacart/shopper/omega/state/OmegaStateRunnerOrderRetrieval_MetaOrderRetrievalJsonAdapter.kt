/*
 * Converts MetaOrderRetrieval to and from a JSON object with the keys batch_ids,
 * order_delivery_ids and ordered_work_unit_ids using Moshi. fromJson reads the object once and
 * matches each key by its position in options. It collects null-value errors for the two non-null
 * lists and records in a bit mask which keys appeared. It then calls either the plain constructor
 * or, when a key was missing, a reflective constructor that fills the missing ones from defaults.
 * toJson writes the three keys in a fixed order.
 */
package com.instacart.shopper.omega.state

import com.instacart.shopper.omega.state.OmegaStateRunnerOrderRetrieval.MetaOrderRetrieval
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OmegaStateRunnerOrderRetrieval_MetaOrderRetrievalJsonAdapter(moshi: Moshi) :
    JsonAdapter<MetaOrderRetrieval>() {

    /**
     * The index of each name here is what selectName returns, so this order must match the when
     * branches 0, 1 and 2 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("batch_ids",
            "order_delivery_ids",
            "ordered_work_unit_ids")

    /**
     * This adapter serves the two lists that may not be null; the last string is only the property
     * name Moshi uses in its messages.
     */
    private val listOfNullableEAdapter: JsonAdapter<List<Long>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    Long::class.javaObjectType), emptySet(), "batchIds")

    /**
     * Used for ordered_work_unit_ids, whose JSON null is kept as a null list instead of being
     * reported as an error.
     */
    private val nullableListOfNullableEAdapter: JsonAdapter<List<Long>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    Long::class.javaObjectType), emptySet(), "workUnitIds")

    override fun fromJson(reader: JsonReader): MetaOrderRetrieval? {
        // Null errors are gathered instead of thrown at once, so one exception can name every
        // offending key; a later duplicate key with a valid value does not remove an earlier
        // error.
        var errors: Set<String?> = emptySet()
        var batchIds: List<Long>? = null
        var orderDeliveryIds: List<Long>? = null
        var workUnitIds: List<Long>? = null
        reader.beginObject()
        // Each cleared bit marks a property read from the JSON; set bits fall back to constructor defaults.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    val value = this.listOfNullableEAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("batchIds", "batch_ids", reader).message
                    } else {
                        batchIds = value
                    }
                    // The bit is cleared even when the value was null, because the collected error
                    // makes fromJson throw before construction, so the casts below never see null.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    val value = this.listOfNullableEAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("orderDeliveryIds", "order_delivery_ids", reader).message
                    } else {
                        orderDeliveryIds = value
                    }
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    // A JSON null here also clears bit 2, so the result holds null rather than the
                    // constructor default, which applies only when the key is absent.
                    workUnitIds = this.nullableListOfNullableEAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                -1 -> {
                    // Keys not in options are skipped together with their whole value, so extra
                    // fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // -8 is -1 with bits 0, 1 and 2 cleared, meaning all three keys were seen. Example: with
        // only batch_ids and ordered_work_unit_ids present, the mask is -1 & ~1 & ~4 = -6, so the
        // reflective branch runs and order_delivery_ids takes its default.
        return if (mask0 == -8) {
            MetaOrderRetrieval(batchIds as List<Long>,
                    orderDeliveryIds as List<Long>,
                    workUnitIds)
        } else {
            // The looked-up signature is three lists, the int mask and the default-marker type,
            // and the lookup repeats on every call that reaches this branch.
            val localConstructor: Constructor<MetaOrderRetrieval> =
                    MetaOrderRetrieval::class.java.getDeclaredConstructor(
                            List::class.java,
                            List::class.java,
                            List::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER)
            // Fields that were never read go in as null with their mask bits still set, and null
            // is passed for the marker argument.
            localConstructor.newInstance(batchIds,
                    orderDeliveryIds,
                    workUnitIds,
                    mask0,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value: MetaOrderRetrieval?) {
        if (value == null) {
            // A null value is rejected outright; callers that must write null need nullSafe(), as
            // the message says.
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("batch_ids")
        this.listOfNullableEAdapter.toJson(writer, value.batchIds)
        writer.name("order_delivery_ids")
        this.listOfNullableEAdapter.toJson(writer, value.orderDeliveryIds)
        writer.name("ordered_work_unit_ids")
        this.nullableListOfNullableEAdapter.toJson(writer, value.workUnitIds)
        writer.endObject()
    }

    override fun toString(): String =
            "GeneratedJsonAdapter(OmegaStateRunnerOrderRetrieval.MetaOrderRetrieval)"
}
