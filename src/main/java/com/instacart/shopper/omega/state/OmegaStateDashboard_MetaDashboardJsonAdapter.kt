/*
 * Converts OmegaStateDashboard.MetaDashboard to and from a JSON object with batch_ids,
 * order_delivery_ids and queued_batch. Both id lists share one List<Long> adapter. Every field has
 * a default, so fromJson marks each seen key by clearing a bit in mask0 instead of reporting
 * absent keys. Only a JSON null for either list is an error. When any key is absent, construction
 * goes through the class's defaults constructor found by reflection, which fills the gaps from the
 * declared defaults.
 */
package com.instacart.shopper.omega.state

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class OmegaStateDashboard_MetaDashboardJsonAdapter(moshi: Moshi) : JsonAdapter<OmegaStateDashboard.MetaDashboard>() {

    val options: JsonReader.Options = JsonReader.Options.of("batch_ids", "order_delivery_ids", "queued_batch")

    /**
     * Serves both batch_ids and order_delivery_ids; the element type is the boxed Long because
     * list elements are objects.
     */
    val listOfNullableEAdapter: JsonAdapter<List<Long>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType), emptySet(), "batchIds")

    val nullableQueuedMachineAdapter: JsonAdapter<OmegaStateDashboard.MetaDashboard.QueuedMachine?> =
        moshi.adapter(OmegaStateDashboard.MetaDashboard.QueuedMachine::class.java, emptySet(), "queuedMachine")

    override fun fromJson(reader: JsonReader): OmegaStateDashboard.MetaDashboard {
        var batchIds: List<Long>? = null
        var orderDeliveryIds: List<Long>? = null
        var queuedMachine: OmegaStateDashboard.MetaDashboard.QueuedMachine? = null

        var errors: Set<Throwable> = emptySet()

        reader.beginObject()
        // Bits 0, 1 and 2 stand for batch_ids, order_delivery_ids and queued_batch; each starts
        // set and is cleared when its key appears.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val it = listOfNullableEAdapter.fromJson(reader)
                    if (it == null)
                        errors = errors + Util.unexpectedNull("batchIds", "batch_ids", reader)
                    else batchIds = it
                    // Cleared even when the list was null; that case has already added an error
                    // and throws before construction.
                    mask0 = mask0 and 0x00000001.inv()
                }

                1 -> {
                    val it = listOfNullableEAdapter.fromJson(reader)
                    if (it == null)
                        errors = errors + Util.unexpectedNull("orderDeliveryIds", "order_delivery_ids", reader)
                    else orderDeliveryIds = it
                    mask0 = mask0 and 0x00000002.inv()
                }

                2 -> {
                    // queued_batch may be null, and an explicit null is kept as a present value
                    // rather than replaced by a default.
                    queuedMachine = nullableQueuedMachineAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // No missing-property check follows, since every parameter has a default.
        if (errors.isNotEmpty()) {
            val message = errors.joinToString("\n")
            throw JsonDataException(message)
        }
        // With all three keys present, -1 with bits 0 to 2 cleared is -8, and the plain
        // constructor is used. Example: only batch_ids present gives -1 and not 1 = -2. The else
        // branch then passes that mask, whose still-set bits 1 and 2 make the reflective
        // constructor apply the defaults for order_delivery_ids and queued_batch and ignore the
        // nulls passed in their place.
        return when (mask0) {
            -0x00000008 -> {
                // All parameters with defaults are set, let's just use the constructor directly
                OmegaStateDashboard.MetaDashboard(
                    batchIds!!,
                    orderDeliveryIds!!,
                    queuedMachine
                )
            }

            else -> {
                // Reflectively invoke the synthetic defaults constructor
                OmegaStateDashboard.MetaDashboard::class.java.getDeclaredConstructor(
                    List::class.java,
                    List::class.java,
                    OmegaStateDashboard.MetaDashboard.QueuedMachine::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).newInstance(
                    batchIds,
                    orderDeliveryIds,
                    queuedMachine,
                    mask0,
                    null
                )
            }
        }
    }

    override fun toJson(writer: JsonWriter, value: OmegaStateDashboard.MetaDashboard?) {
        if (value == null) {
            throw KotlinNullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Writes all three keys in option order, including a null queued_batch.
        writer.beginObject()
        writer.name("batch_ids")
        listOfNullableEAdapter.toJson(writer, value.batchIds)
        writer.name("order_delivery_ids")
        listOfNullableEAdapter.toJson(writer, value.orderDeliveryIds)
        writer.name("queued_batch")
        nullableQueuedMachineAdapter.toJson(writer, value.queuedMachine)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(OmegaStateDashboard.MetaDashboard)"
}
