/*
 * Defines an immutable protobuf message that records a picking outcome: a delivered quantity, an
 * optional weight, when and how the item was picked, scans, preferences and a bin assignment.
 * Values are built through the constructor or copy, and both paths pass the two repeated fields
 * through immutableCopyOf. The companion ADAPTER turns instances into wire bytes and back, and it
 * also produces redacted copies. The size computation and both encode paths skip the same default
 * fields. Decode rebuilds an instance and keeps any tags it cannot interpret in unknownFields, so
 * re-encoding keeps them.
 */
package instacart.fulfillment.public_apis.picking.shopper_order_items.v1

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

import java.time.Instant

import okio.ByteString

/**
 * Each constructor default equals the value that decode starts from and that encode skips, so a
 * default-built instance encodes to no bytes at all. delivered_weight and cart_bin_code use
 * wrapper adapters, so null means absent while a non-null 0.0 or empty string is still written.
 */
class PickingSummary(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        jsonName = "deliveredQuantity",
        label = WireField.Label.OMIT_IDENTITY,
    )
    val delivered_quantity: Long = 0L,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#DOUBLE_VALUE",
        jsonName = "deliveredWeight",
        schemaIndex = 1,
    )
    val delivered_weight: Double? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
        jsonName = "pickedAt",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
    )
    val picked_at: Instant? = null,
    @field:WireField(
        tag = 4,
        adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.PickedVia#ADAPTER",
        jsonName = "pickedVia",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 3,
    )
    val picked_via: PickedVia = PickedVia.PICKED_VIA_UNKNOWN,
    item_scans: List<OrderItemScan> = emptyList(),
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        jsonName = "cartBinCode",
        schemaIndex = 5,
    )
    @Deprecated("cart_bin_code is deprecated")
    val cart_bin_code: String? = null,
    picked_preferences: List<ItemAttributePreference> = emptyList(),
    @field:WireField(
        tag = 8,
        adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.BinAssignment#ADAPTER",
        jsonName = "binAssignment",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 7,
    )
    val bin_assignment: BinAssignment? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<PickingSummary, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 5,
        adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.OrderItemScan#ADAPTER",
        jsonName = "itemScans",
        label = WireField.Label.REPEATED,
        schemaIndex = 4,
    )
    // The constructor parameter of the same name shadows this property here, so the caller's list
    // is copied into an immutable list and later changes to the caller's list do not reach the
    // message.
    val item_scans: List<OrderItemScan> = immutableCopyOf("item_scans", item_scans)

    @field:WireField(
        tag = 7,
        adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.ItemAttributePreference#ADAPTER",
        jsonName = "pickedPreferences",
        label = WireField.Label.REPEATED,
        schemaIndex = 6,
    )
    // Copied the same way as item_scans, so neither repeated field can change after construction.
    val picked_preferences: List<ItemAttributePreference> =
        immutableCopyOf("picked_preferences", picked_preferences)

    // Always throws AssertionError, so callers that need a changed value must use copy.
    @Deprecated("Builders are not available")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // Routes through the primary constructor, so the repeated fields are copied again and the
    // result is as immutable as the original, and any unspecified argument keeps this instance's
    // value.
    fun copy(
        delivered_quantity: Long = this.delivered_quantity,
        delivered_weight: Double? = this.delivered_weight,
        picked_at: Instant? = this.picked_at,
        picked_via: PickedVia = this.picked_via,
        item_scans: List<OrderItemScan> = this.item_scans,
        cart_bin_code: String? = this.cart_bin_code,
        picked_preferences: List<ItemAttributePreference> = this.picked_preferences,
        bin_assignment: BinAssignment? = this.bin_assignment,
        unknownFields: ByteString = this.unknownFields,
    ): PickingSummary = PickingSummary(delivered_quantity, delivered_weight, picked_at, picked_via,
            item_scans, cart_bin_code, picked_preferences, bin_assignment, unknownFields)

    // unknownFields is compared too, so two messages with equal known fields but different
    // unrecognized bytes are not equal. The lists compare element by element in order.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PickingSummary) return false
        if (unknownFields != other.unknownFields) return false
        if (delivered_quantity != other.delivered_quantity) return false
        if (delivered_weight != other.delivered_weight) return false
        if (picked_at != other.picked_at) return false
        if (picked_via != other.picked_via) return false
        if (item_scans != other.item_scans) return false
        if (cart_bin_code != other.cart_bin_code) return false
        if (picked_preferences != other.picked_preferences) return false
        if (bin_assignment != other.bin_assignment) return false
        return true
    }

    // The hash is computed once and cached in the inherited hashCode slot, where 0 means not yet
    // computed; a message whose hash really is 0 is recomputed on every call. Each step multiplies
    // by 37 and adds the next field, with null contributing 0, so equal messages under equals
    // produce equal hashes.
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + delivered_quantity.hashCode()
            result = result * 37 + (delivered_weight?.hashCode() ?: 0)
            result = result * 37 + (picked_at?.hashCode() ?: 0)
            result = result * 37 + picked_via.hashCode()
            result = result * 37 + item_scans.hashCode()
            result = result * 37 + (cart_bin_code?.hashCode() ?: 0)
            result = result * 37 + picked_preferences.hashCode()
            result = result * 37 + (bin_assignment?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    // Null fields and empty lists are left out, but delivered_quantity and picked_via always
    // appear, so a default instance still prints delivered_quantity=0 and its picked_via value.
    override fun toString(): String {
        val result = mutableListOf<String>()
        result.add("delivered_quantity=$delivered_quantity")
        delivered_weight?.let { result.add("delivered_weight=$it") }
        picked_at?.let { result.add("picked_at=$it") }
        result.add("picked_via=$picked_via")
        if (item_scans.isNotEmpty()) result.add("item_scans=$item_scans")
        cart_bin_code?.let { result.add("cart_bin_code=$it") }
        if (picked_preferences.isNotEmpty()) result.add("picked_preferences=$picked_preferences")
        bin_assignment?.let { result.add("bin_assignment=$it") }
        return result.joinToString(prefix = "PickingSummary{", separator = ", ", postfix = "}")
    }

    companion object {
        /**
         * The type URL, proto3 syntax and source .proto path identify the schema; LENGTH_DELIMITED
         * means this message is written with a length prefix when nested in another message.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<PickingSummary> = object : ProtoAdapter<PickingSummary>(
            FieldEncoding.LENGTH_DELIMITED, 
            PickingSummary::class, 
            "type.googleapis.com/instacart.fulfillment.public_apis.picking.shopper_order_items.v1.PickingSummary", 
            Syntax.PROTO_3, 
            null, 
            "instacart/fulfillment/public_apis/picking/shopper_order_items/v1/shopper_order_items.proto"
        ) {
            // Must apply exactly the same skip conditions as both encode methods, because a writer
            // uses this size as the length prefix when the message is nested. For example,
            // delivered_quantity = 0 adds nothing here and is not written either. Repeated
            // adapters add nothing for an empty list.
            override fun encodedSize(value: PickingSummary): Int {
                var size = value.unknownFields.size
                if (value.delivered_quantity != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.delivered_quantity)
                if (value.delivered_weight != null) size += ProtoAdapter.DOUBLE_VALUE.encodedSizeWithTag(2, value.delivered_weight)
                if (value.picked_at != null) size += ProtoAdapter.INSTANT.encodedSizeWithTag(3, value.picked_at)
                if (value.picked_via != PickedVia.PICKED_VIA_UNKNOWN) size += PickedVia.ADAPTER.encodedSizeWithTag(4, value.picked_via)
                size += OrderItemScan.ADAPTER.asRepeated().encodedSizeWithTag(5, value.item_scans)
                if (value.cart_bin_code != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(6, value.cart_bin_code)
                size += ItemAttributePreference.ADAPTER.asRepeated().encodedSizeWithTag(7, value.picked_preferences)
                if (value.bin_assignment != null) size += BinAssignment.ADAPTER.encodedSizeWithTag(8, value.bin_assignment)
                return size
            }

            // Writes fields in ascending tag order and appends the retained unknown bytes last, so
            // a decoded and re-encoded message keeps fields it could not read.
            override fun encode(writer: ProtoWriter, value: PickingSummary) {
                if (value.delivered_quantity != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.delivered_quantity)
                if (value.delivered_weight != null) ProtoAdapter.DOUBLE_VALUE.encodeWithTag(writer, 2, value.delivered_weight)
                if (value.picked_at != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 3, value.picked_at)
                if (value.picked_via != PickedVia.PICKED_VIA_UNKNOWN) PickedVia.ADAPTER.encodeWithTag(writer, 4, value.picked_via)
                OrderItemScan.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.item_scans)
                if (value.cart_bin_code != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 6, value.cart_bin_code)
                ItemAttributePreference.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.picked_preferences)
                if (value.bin_assignment != null) BinAssignment.ADAPTER.encodeWithTag(writer, 8, value.bin_assignment)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so the fields go in the opposite
            // order from the forward encode, unknown bytes first and tag 1 last. This yields the
            // same byte layout as the forward path.
            override fun encode(writer: ReverseProtoWriter, value: PickingSummary) {
                writer.writeBytes(value.unknownFields)
                if (value.bin_assignment != null) BinAssignment.ADAPTER.encodeWithTag(writer, 8, value.bin_assignment)
                ItemAttributePreference.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.picked_preferences)
                if (value.cart_bin_code != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 6, value.cart_bin_code)
                OrderItemScan.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.item_scans)
                if (value.picked_via != PickedVia.PICKED_VIA_UNKNOWN) PickedVia.ADAPTER.encodeWithTag(writer, 4, value.picked_via)
                if (value.picked_at != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 3, value.picked_at)
                if (value.delivered_weight != null) ProtoAdapter.DOUBLE_VALUE.encodeWithTag(writer, 2, value.delivered_weight)
                if (value.delivered_quantity != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.delivered_quantity)
            }

            // Locals start at the same defaults as the constructor, so missing tags leave default
            // values. A scalar tag seen twice overwrites, so the last value wins. Repeated tags
            // append in the order they arrive.
            override fun decode(reader: ProtoReader): PickingSummary {
                var delivered_quantity: Long = 0L
                var delivered_weight: Double? = null
                var picked_at: Instant? = null
                var picked_via: PickedVia = PickedVia.PICKED_VIA_UNKNOWN
                val item_scans = mutableListOf<OrderItemScan>()
                var cart_bin_code: String? = null
                val picked_preferences = mutableListOf<ItemAttributePreference>()
                var bin_assignment: BinAssignment? = null
                // forEachTag runs the block once per tag and returns the bytes gathered by
                // readUnknownField and addUnknownField as the unknownFields value.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> delivered_quantity = ProtoAdapter.INT64.decode(reader)
                        2 -> delivered_weight = ProtoAdapter.DOUBLE_VALUE.decode(reader)
                        3 -> picked_at = ProtoAdapter.INSTANT.decode(reader)
                        // An enum number that PickedVia does not define leaves picked_via at its
                        // previous value and is stored as a varint unknown field, so re-encoding
                        // still emits it under tag 4.
                        4 -> try { picked_via = PickedVia.ADAPTER.decode(reader) } catch (e: ProtoAdapter.EnumConstantNotFoundException) { reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong()) }
                        5 -> item_scans.add(OrderItemScan.ADAPTER.decode(reader))
                        6 -> cart_bin_code = ProtoAdapter.STRING_VALUE.decode(reader)
                        7 -> picked_preferences.add(ItemAttributePreference.ADAPTER.decode(reader))
                        8 -> bin_assignment = BinAssignment.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The mutable lists built above are handed to the constructor, which copies them
                // into immutable lists.
                return PickingSummary(
                    delivered_quantity,
                    delivered_weight,
                    picked_at,
                    picked_via,
                    item_scans,
                    cart_bin_code,
                    picked_preferences,
                    bin_assignment,
                    unknownFields
                )
            }

            // delivered_quantity and picked_via are carried over unchanged. Each other present
            // value is replaced by its adapter's redaction, list elements are redacted one by one,
            // and unknownFields is cleared because its contents cannot be inspected.
            override fun redact(value: PickingSummary): PickingSummary = value.copy(
                delivered_weight = value.delivered_weight?.let(ProtoAdapter.DOUBLE_VALUE::redact),
                picked_at = value.picked_at?.let(ProtoAdapter.INSTANT::redact),
                item_scans = value.item_scans.redactElements(OrderItemScan.ADAPTER),
                cart_bin_code = value.cart_bin_code?.let(ProtoAdapter.STRING_VALUE::redact),
                picked_preferences = value.picked_preferences.redactElements(ItemAttributePreference.ADAPTER),
                bin_assignment = value.bin_assignment?.let(BinAssignment.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Fixes the Java serialization version of this class at 0.
         */
        private const val serialVersionUID: Long = 0L
    }
}
