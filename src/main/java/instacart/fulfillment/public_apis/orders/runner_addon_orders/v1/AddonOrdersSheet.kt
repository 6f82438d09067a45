/*
 * Defines an immutable proto3 message for a sheet of add-on orders: an optional timer, title and
 * two buttons, a list of info rows, and a list of order delivery ids. Callers build or change it
 * through the constructor or copy, and every other member reads the final properties. ADAPTER
 * turns it into wire bytes and back. Decode gathers each field into locals and then calls the
 * constructor once. The hash is cached in a field inherited from Message, so it is computed at
 * most once unless the result is 0.
 */
package instacart.fulfillment.public_apis.orders.runner_addon_orders.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import instacart.fulfillment.public_apis.shared.design.v1.IDSButton
import instacart.fulfillment.public_apis.shared.design.v1.IDSRow
import instacart.fulfillment.public_apis.shared.timer.v1.Timer
import instacart.fulfillment.public_apis.work_details.composite_text_part.v1.CompositeText
import okio.ByteString

/**
 * Each OMIT_IDENTITY field is left out of the encoding when it is null, so absent and null cannot
 * be told apart after a round trip.
 */
class AddonOrdersSheet(
    @field:WireField(
        tag = 1,
        adapter = "instacart.fulfillment.public_apis.shared.timer.v1.Timer#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val timer: Timer? = null,
    @field:WireField(
        tag = 2,
        adapter = "instacart.fulfillment.public_apis.work_details.composite_text_part.v1.CompositeText#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val title: CompositeText? = null,
    order_info: List<IDSRow> = emptyList(),
    @field:WireField(
        tag = 4,
        adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSButton#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "primaryButton",
        schemaIndex = 3,
    )
    val primary_button: IDSButton? = null,
    @field:WireField(
        tag = 5,
        adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSButton#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "secondaryButton",
        schemaIndex = 4,
    )
    val secondary_button: IDSButton? = null,
    order_delivery_ids: List<Long> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<AddonOrdersSheet, Nothing>(ADAPTER, unknownFields) {
    /**
     * The order_info constructor parameter is shadowed by this property. Tag 3 is REPEATED, so
     * each row is written as its own tagged entry.
     */
    @field:WireField(
        tag = 3,
        adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSRow#ADAPTER",
        label = WireField.Label.REPEATED,
        jsonName = "orderInfo",
        schemaIndex = 2,
    )
    /**
     * Everything after construction reads this property, not the parameter.
     */
    val order_info: List<IDSRow> = immutableCopyOf("order_info", order_info)

    /**
     * PACKED puts all ids under one tag 6 entry as a single length-delimited run of varints.
     */
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.PACKED,
        jsonName = "orderDeliveryIds",
        schemaIndex = 5,
    )
    /**
     * As with order_info, the rest of the class reads this property.
     */
    val order_delivery_ids: List<Long> = immutableCopyOf("order_delivery_ids", order_delivery_ids)

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * This always throws, and HIDDEN keeps it out of reach from Kotlin, so copy is the way to
     * derive a changed message.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Each argument defaults to the current value, so copy(title = t) keeps the timer, rows,
     * buttons, ids and unknown fields as they are. It goes through the constructor, so the lists
     * pass through immutableCopyOf again.
     */
    fun copy(
        timer: Timer? = this.timer,
        title: CompositeText? = this.title,
        order_info: List<IDSRow> = this.order_info,
        primary_button: IDSButton? = this.primary_button,
        secondary_button: IDSButton? = this.secondary_button,
        order_delivery_ids: List<Long> = this.order_delivery_ids,
        unknownFields: ByteString = this.unknownFields
    ): AddonOrdersSheet = AddonOrdersSheet(timer, title, order_info, primary_button, secondary_button, order_delivery_ids, unknownFields)

    /**
     * unknownFields are compared first, so two sheets with the same known fields but different
     * unrecognized tags are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is AddonOrdersSheet) return false
        if (unknownFields != other.unknownFields) return false
        if (timer != other.timer) return false
        if (title != other.title) return false
        if (order_info != other.order_info) return false
        if (primary_button != other.primary_button) return false
        if (secondary_button != other.secondary_button) return false
        if (order_delivery_ids != other.order_delivery_ids) return false
        return true
    }

    /**
     * A cached value of 0 means the hash has not been computed yet. A message whose hash really is
     * 0 recomputes it on every call.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result != 0) return result
        result = unknownFields.hashCode()
        // Null fields add 0 and lists add their own hash. Each step multiplies the running result
        // by 37 before adding the next field, so field order matters.
        result = result * 37 + (timer?.hashCode() ?: 0)
        result = result * 37 + (title?.hashCode() ?: 0)
        result = result * 37 + order_info.hashCode()
        result = result * 37 + (primary_button?.hashCode() ?: 0)
        result = result * 37 + (secondary_button?.hashCode() ?: 0)
        result = result * 37 + order_delivery_ids.hashCode()
        hashCode = result
        return result
    }

    /**
     * Null fields and empty lists are skipped, and unknownFields are never printed. An empty sheet
     * prints AddonOrdersSheet{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (timer != null) result += """timer=$timer"""
        if (title != null) result += """title=$title"""
        if (order_info.isNotEmpty()) result += """order_info=$order_info"""
        if (primary_button != null) result += """primary_button=$primary_button"""
        if (secondary_button != null) result += """secondary_button=$secondary_button"""
        if (order_delivery_ids.isNotEmpty()) result += """order_delivery_ids=$order_delivery_ids"""
        return result.joinToString(prefix = "AddonOrdersSheet{", separator = ", ", postfix = "}")
    }

    companion object {
        /**
         * The adapter is LENGTH_DELIMITED because the sheet is embedded as a nested message. The
         * type URL is the one used when the sheet is packed into an Any.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<AddonOrdersSheet> = object : ProtoAdapter<AddonOrdersSheet>(
            FieldEncoding.LENGTH_DELIMITED, 
            AddonOrdersSheet::class, 
            "type.googleapis.com/instacart.fulfillment.public_apis.orders.runner_addon_orders.v1.AddonOrdersSheet", 
            Syntax.PROTO_3, 
            null, 
            "instacart/fulfillment/public_apis/orders/runner_addon_orders/v1/runner_addon_orders.proto"
        ) {
            // The size must match what encode writes byte for byte. Unknown fields count at their
            // raw length. The repeated and packed adapters handle empty lists, so those lists need
            // no null check here.
            override fun encodedSize(value: AddonOrdersSheet): Int {
                var size = value.unknownFields.size
                if (value.timer != null) size += Timer.ADAPTER.encodedSizeWithTag(1, value.timer)
                if (value.title != null) size += CompositeText.ADAPTER.encodedSizeWithTag(2, value.title)
                size += IDSRow.ADAPTER.asRepeated().encodedSizeWithTag(3, value.order_info)
                if (value.primary_button != null) size += IDSButton.ADAPTER.encodedSizeWithTag(4, value.primary_button)
                if (value.secondary_button != null) size += IDSButton.ADAPTER.encodedSizeWithTag(5, value.secondary_button)
                size += ProtoAdapter.INT64.asPacked().encodedSizeWithTag(6, value.order_delivery_ids)
                return size
            }

            // Fields are written in ascending tag order, with the preserved unknown bytes last.
            override fun encode(writer: ProtoWriter, value: AddonOrdersSheet) {
                if (value.timer != null) Timer.ADAPTER.encodeWithTag(writer, 1, value.timer)
                if (value.title != null) CompositeText.ADAPTER.encodeWithTag(writer, 2, value.title)
                IDSRow.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.order_info)
                if (value.primary_button != null) IDSButton.ADAPTER.encodeWithTag(writer, 4, value.primary_button)
                if (value.secondary_button != null) IDSButton.ADAPTER.encodeWithTag(writer, 5, value.secondary_button)
                ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 6, value.order_delivery_ids)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its output from the end. The steps therefore run in exactly
            // the opposite order to the forward encode, so both produce the same bytes.
            override fun encode(writer: ReverseProtoWriter, value: AddonOrdersSheet) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 6, value.order_delivery_ids)
                if (value.secondary_button != null) IDSButton.ADAPTER.encodeWithTag(writer, 5, value.secondary_button)
                if (value.primary_button != null) IDSButton.ADAPTER.encodeWithTag(writer, 4, value.primary_button)
                IDSRow.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.order_info)
                if (value.title != null) CompositeText.ADAPTER.encodeWithTag(writer, 2, value.title)
                if (value.timer != null) Timer.ADAPTER.encodeWithTag(writer, 1, value.timer)
            }

            // A tag that never appears keeps its default. A repeated singular tag overwrites the
            // earlier value, so the last one wins. Rows are appended in the order read.
            override fun decode(reader: ProtoReader): AddonOrdersSheet {
                var timer: Timer? = null
                var title: CompositeText? = null
                val order_info = mutableListOf<IDSRow>()
                var primary_button: IDSButton? = null
                var secondary_button: IDSButton? = null
                var order_delivery_ids: MutableList<Long>? = null
                // forEachTag returns the bytes that readUnknownField saved for unrecognized tags,
                // which keeps them for re-encoding.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> timer = Timer.ADAPTER.decode(reader)
                        2 -> title = CompositeText.ADAPTER.decode(reader)
                        3 -> order_info.add(IDSRow.ADAPTER.decode(reader))
                        4 -> primary_button = IDSButton.ADAPTER.decode(reader)
                        5 -> secondary_button = IDSButton.ADAPTER.decode(reader)
                        // Each pass through this branch adds one id, and the list is created
                        // lazily on the first id.
                        6 -> {
                            if (order_delivery_ids == null) {
                                // Pre-size the list from the smallest possible encoding of each element
                                val minimumByteSize = 1
                                // Every varint takes at least 1 byte, so a 20-byte field can hold
                                // at most 20 ids and gets a capacity of 20. The coerce step stops
                                // toInt from wrapping on a huge length.
                                val initialCapacity = (reader.nextFieldMinLengthInBytes() / minimumByteSize)
                                    .coerceAtMost(Int.MAX_VALUE.toLong())
                                    .toInt()
                                order_delivery_ids = ArrayList(initialCapacity)
                            }
                            // The non-null assertion holds because the block above assigns the
                            // list on the first pass.
                            order_delivery_ids!!.add(ProtoAdapter.INT64.decode(reader))
                        }
                        else -> reader.readUnknownField(tag)
                    }
                }
                // If tag 6 never arrives, the ids list is null, and it is replaced with an empty
                // list here.
                return AddonOrdersSheet(
                    timer = timer,
                    title = title,
                    order_info = order_info,
                    primary_button = primary_button,
                    secondary_button = secondary_button,
                    order_delivery_ids = order_delivery_ids ?: listOf(),
                    unknownFields = unknownFields
                )
            }

            // Nested messages are redacted through their own adapters and unknown fields are
            // dropped. order_delivery_ids is not passed, so copy keeps the ids unchanged.
            override fun redact(value: AddonOrdersSheet): AddonOrdersSheet = value.copy(
                timer = value.timer?.let(Timer.ADAPTER::redact),
                title = value.title?.let(CompositeText.ADAPTER::redact),
                order_info = value.order_info.redactElements(IDSRow.ADAPTER),
                primary_button = value.primary_button?.let(IDSButton.ADAPTER::redact),
                secondary_button = value.secondary_button?.let(IDSButton.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * The stream id for Java serialization is fixed at 0.
         */
        private const val serialVersionUID: Long = 0L
    }
}
