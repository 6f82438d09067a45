/*
 * Reads and writes MetaRestageOrderDeliveries as a JSON object with the keys batch_ids,
 * order_delivery_ids, ordered_work_unit_ids and runner_handoffs_remaining. No key is ever reported
 * as missing. Instead, fromJson clears one mask bit for each key it sees. Unless all four keys
 * were seen, it passes the mask to the defaults constructor, which it finds by reflection and
 * caches in constructorRef. JSON null for either id list or for the count is gathered into one
 * JsonDataException.
 */
package com.instacart.shopper.omega.state

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.KotlinNullPointerException

class OmegaStateRestageOrderDeliveries_MetaRestageOrderDeliveriesJsonAdapter(moshi: Moshi) :
    JsonAdapter<OmegaStateRestageOrderDeliveries.MetaRestageOrderDeliveries>() {

    private val options: JsonReader.Options = JsonReader.Options.of("batch_ids", "order_delivery_ids",
            "ordered_work_unit_ids", "runner_handoffs_remaining")

    /**
     * Shared by batch_ids and order_delivery_ids; a JSON null comes back as null and becomes an
     * error in fromJson.
     */
    private val listOfNullableEAdapter: JsonAdapter<List<@JvmSuppressWildcards Long>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType), emptySet(),
            "batchIds")

    private val nullableListOfNullableEAdapter: JsonAdapter<List<@JvmSuppressWildcards Long>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType), emptySet(),
            "workUnitIds")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
            "runnerHandoffsRemaining")

    override fun fromJson(reader: JsonReader): OmegaStateRestageOrderDeliveries.MetaRestageOrderDeliveries? {
        var errors: Set<String?> = emptySet()
        var batchIds: List<Long>? = null
        var orderDeliveryIds: List<Long>? = null
        var workUnitIds: List<Long>? = null
        // 0 is only a placeholder: if the key is absent, bit 3 stays set and the constructor's
        // default is used instead.
        var runnerHandoffsRemaining = 0
        // Bits 0 to 3 stand for the four keys in option order, and a set bit means that the
        // default is used.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val value = listOfNullableEAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("batchIds", "batch_ids", reader).message
                    } else {
                        batchIds = value
                    }
                    // The bit is cleared even on null so that the mask shows the key appeared; the
                    // null still ends in the exception below.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    val value = listOfNullableEAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("orderDeliveryIds", "order_delivery_ids",
                                reader).message
                    } else {
                        orderDeliveryIds = value
                    }
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    // ordered_work_unit_ids accepts null, so the value is stored as given and no
                    // error is recorded.
                    workUnitIds = nullableListOfNullableEAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    val value = intAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("runnerHandoffsRemaining",
                                "runner_handoffs_remaining", reader).message
                    } else {
                        runnerHandoffsRemaining = value
                    }
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }

        // All four keys present gives -1 with bits 0 to 3 cleared, which is 0xfffffff0, and the
        // public constructor is called directly.
        return if (mask0 == 0xfffffff0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            OmegaStateRestageOrderDeliveries.MetaRestageOrderDeliveries(
                    batchIds = batchIds!!,
                    orderDeliveryIds = orderDeliveryIds!!,
                    workUnitIds = workUnitIds,
                    runnerHandoffsRemaining = runnerHandoffsRemaining
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("DEPRECATION")
            val constructor = this.constructorRef ?: OmegaStateRestageOrderDeliveries.MetaRestageOrderDeliveries::class.java.getDeclaredConstructor(List::class.java, List::class.java, List::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // For example, a document with only batch_ids clears bit 0, giving the mask
            // 0xfffffffe. The defaults constructor then keeps batchIds and uses the defaults for
            // the other three. Its arguments are the three lists, the count, the int mask and a
            // trailing marker passed as null.
            constructor.newInstance(
                    batchIds,
                    orderDeliveryIds,
                    workUnitIds,
                    runnerHandoffsRemaining,
                    mask0,
                    /*DefaultConstructorMarker*/null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: OmegaStateRestageOrderDeliveries.MetaRestageOrderDeliveries?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes the four keys in the same order as the options, and both id lists go through the
        // one shared adapter.
        writer.beginObject()
        writer.name("batch_ids")
        listOfNullableEAdapter.toJson(writer, value.batchIds)
        writer.name("order_delivery_ids")
        listOfNullableEAdapter.toJson(writer, value.orderDeliveryIds)
        writer.name("ordered_work_unit_ids")
        nullableListOfNullableEAdapter.toJson(writer, value.workUnitIds)
        writer.name("runner_handoffs_remaining")
        intAdapter.toJson(writer, value.runnerHandoffsRemaining)
        writer.endObject()
    }

    override fun toString(): String =
            "GeneratedJsonAdapter(OmegaStateRestageOrderDeliveries.MetaRestageOrderDeliveries)"

    /**
     * Holds the reflected defaults constructor after its first lookup, so later partial documents
     * skip the reflection call.
     */
    private var constructorRef:
            Constructor<OmegaStateRestageOrderDeliveries.MetaRestageOrderDeliveries>? = null
}
