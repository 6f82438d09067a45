/*
 * Models an immutable proto3 message holding an optional wrapped 64-bit batch_id and a list of
 * 64-bit order delivery ids, with a ProtoAdapter that encodes and decodes it. Because batch_id
 * uses the Int64Value wrapper adapter, null means absent, while 0 is still written, so callers can
 * tell "not set" from zero. The list is encoded packed into one length-delimited field, and on
 * decode each element read is appended in wire order. Unknown tags are kept and written back after
 * the known fields.
 */
package instacart.fulfillment.public_apis.omega.screens.bag_staging.shared.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import okio.ByteString

/**
 * The list is taken as a plain constructor parameter, not a property, so that the stored property
 * below can be built from it.
 */
class NavigationParams(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
        jsonName = "batchId",
        schemaIndex = 0
    )
    public val batch_id: Long? = null,
    order_delivery_ids: List<Long> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<NavigationParams, Nothing>(ADAPTER, unknownFields) {
    /**
     * PACKED puts all ids in one length-delimited field under tag 2 instead of repeating the tag
     * for each id.
     */
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.PACKED,
        jsonName = "orderDeliveryIds",
        schemaIndex = 1
    )
    /**
     * The exposed list is whatever immutableCopyOf returns for the caller's list, not the caller's
     * list itself.
     */
    public val order_delivery_ids: List<Long> = immutableCopyOf("order_delivery_ids", order_delivery_ids)

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is NavigationParams) return false
        if (unknownFields != other.unknownFields) return false
        if (batch_id != other.batch_id) return false
        if (order_delivery_ids != other.order_delivery_ids) return false
        return true
    }

    /**
     * Caches the result in the inherited hashCode field on first use; a null batch_id adds 0, and
     * the list hash depends on element order.
     */
    public override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (batch_id?.hashCode() ?: 0)
            result = result * 37 + order_delivery_ids.hashCode()
            hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        val result = mutableListOf<String>()
        if (batch_id != null) result += """batch_id=$batch_id"""
        // An empty list is left out, so an instance with no batch_id and no ids prints as
        // NavigationParams{}.
        if (order_delivery_ids.isNotEmpty()) result += """order_delivery_ids=$order_delivery_ids"""
        return result.joinToString(prefix = "NavigationParams{", separator = ", ", postfix = "}")
    }

    /**
     * Arguments left out keep the current values, so copy(batch_id = null) clears only the id and
     * leaves the list and unknown fields as they are.
     */
    public fun copy(
        batch_id: Long? = this.batch_id,
        order_delivery_ids: List<Long> = this.order_delivery_ids,
        unknownFields: ByteString = this.unknownFields,
    ): NavigationParams = NavigationParams(batch_id, order_delivery_ids, unknownFields)

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<NavigationParams> = object : ProtoAdapter<NavigationParams>(
            FieldEncoding.LENGTH_DELIMITED,
            NavigationParams::class,
            "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.bag_staging.shared.v1.NavigationParams",
            Syntax.PROTO_3,
            null,
            "instacart/fulfillment/public_apis/omega/screens/bag_staging/shared/v1/navigation.proto"
        ) {
            // Adds the wrapper field only when batch_id is non-null and always asks the packed
            // adapter for the list's size. For example, ids [1, 2] add 4 bytes: key byte 18 (2 <<
            // 3 | 2), length byte 2, then one varint byte each.
            public override fun encodedSize(value: NavigationParams): Int {
                var result = value.unknownFields.size
                if (value.batch_id != null) result += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(1, value.batch_id)
                result += ProtoAdapter.INT64.asPacked().encodedSizeWithTag(2, value.order_delivery_ids)
                return result
            }

            // Emits tag 1 and then tag 2, followed by the unknown bytes; this must stay consistent
            // with encodedSize.
            public override fun encode(writer: ProtoWriter, `value`: NavigationParams) {
                if (value.batch_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1, value.batch_id)
                ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 2, value.order_delivery_ids)
                writer.writeBytes(value.unknownFields)
            }

            // Runs in reverse order because ReverseProtoWriter prepends, so the resulting bytes
            // match the forward encode.
            public override fun encode(writer: ReverseProtoWriter, `value`: NavigationParams) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 2, value.order_delivery_ids)
                if (value.batch_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1, value.batch_id)
            }

            // A new mutable list is filled during the read and then passed to the constructor,
            // which stores the list that immutableCopyOf produces from it.
            public override fun decode(reader: ProtoReader): NavigationParams {
                var batch_id: Long? = null
                val order_delivery_ids = mutableListOf<Long>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> batch_id = ProtoAdapter.INT64_VALUE.decode(reader)
                        // The reader reports tag 2 once per element whether the ids arrived packed
                        // or as separate fields, so each call adds exactly one id and repeats keep
                        // their order.
                        2 -> order_delivery_ids.add(ProtoAdapter.INT64.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return NavigationParams(
                    batch_id = batch_id,
                    order_delivery_ids = order_delivery_ids,
                    unknownFields = unknownFields
                )
            }

            // Runs batch_id through INT64_VALUE's redact only when present, leaves the id list
            // untouched and drops unknown fields.
            public override fun redact(`value`: NavigationParams): NavigationParams = value.copy(
                batch_id = value.batch_id?.let(ProtoAdapter.INT64_VALUE::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        // Fixes the serialization id of this Serializable message at 0.
        private const val serialVersionUID: Long = 0L
    }
}
