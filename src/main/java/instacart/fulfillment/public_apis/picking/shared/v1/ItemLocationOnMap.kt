/*
 * Holds an optional string and six optional float coordinates as an immutable protocol-buffer
 * message, and converts it to and from the wire format. Each field uses a wrapper adapter, so null
 * means absent, and a present value, zero included, is still written. The companion ADAPTER sizes,
 * encodes forwards and in reverse, decodes and redacts. Bytes for tags it does not know are kept
 * in unknownFields and written back out on encode. equals, hashCode and toString all work over the
 * same seven fields, and equals and hashCode also include the unknown bytes.
 */
package instacart.fulfillment.public_apis.picking.shared.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

// Message declared in instacart/fulfillment/public_apis/picking/shared/v1/item.proto
class ItemLocationOnMap(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        jsonName = "oriientDepartment",
        schemaIndex = 0,
    )
    val oriient_department: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#FLOAT_VALUE",
        jsonName = "oriientX",
        schemaIndex = 1,
    )
    val oriient_x: Float? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#FLOAT_VALUE",
        jsonName = "oriientY",
        schemaIndex = 2,
    )
    val oriient_y: Float? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#FLOAT_VALUE",
        jsonName = "oriientTaxonomyAreaLowerLeftX",
        schemaIndex = 3,
    )
    val oriient_taxonomy_area_lower_left_x: Float? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#FLOAT_VALUE",
        jsonName = "oriientTaxonomyAreaLowerLeftY",
        schemaIndex = 4,
    )
    val oriient_taxonomy_area_lower_left_y: Float? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#FLOAT_VALUE",
        jsonName = "oriientTaxonomyAreaLowerUpperX",
        schemaIndex = 5,
    )
    val oriient_taxonomy_area_lower_upper_x: Float? = null,
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#FLOAT_VALUE",
        jsonName = "oriientTaxonomyAreaLowerUpperY",
        schemaIndex = 6,
    )
    val oriient_taxonomy_area_lower_upper_y: Float? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ItemLocationOnMap, Nothing>(ADAPTER, unknownFields) {
    // Always throws AssertionError and never returns a builder; use copy to derive a changed
    // instance.
    @Deprecated("Builders are deprecated and only available in a javaInterop build")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // Each parameter defaults to this instance's value, so callers name only what changes. Passing
    // null on purpose clears that field, and unknownFields carries over unless it is replaced.
    fun copy(
        oriient_department: String? = this.oriient_department,
        oriient_x: Float? = this.oriient_x,
        oriient_y: Float? = this.oriient_y,
        oriient_taxonomy_area_lower_left_x: Float? = this.oriient_taxonomy_area_lower_left_x,
        oriient_taxonomy_area_lower_left_y: Float? = this.oriient_taxonomy_area_lower_left_y,
        oriient_taxonomy_area_lower_upper_x: Float? = this.oriient_taxonomy_area_lower_upper_x,
        oriient_taxonomy_area_lower_upper_y: Float? = this.oriient_taxonomy_area_lower_upper_y,
        unknownFields: ByteString = this.unknownFields,
    ): ItemLocationOnMap = ItemLocationOnMap(oriient_department,
            oriient_x, oriient_y, oriient_taxonomy_area_lower_left_x,
            oriient_taxonomy_area_lower_left_y, oriient_taxonomy_area_lower_upper_x,
            oriient_taxonomy_area_lower_upper_y, unknownFields)

    // Two messages are equal only when all seven fields and the retained unknown bytes match.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ItemLocationOnMap) return false
        // Unknown bytes are compared before any field, so messages with the same known fields but
        // different unknown bytes from decoding are not equal.
        if (unknownFields != other.unknownFields) return false
        if (oriient_department != other.oriient_department) return false
        if (oriient_x != other.oriient_x) return false
        if (oriient_y != other.oriient_y) return false
        if (oriient_taxonomy_area_lower_left_x != other.oriient_taxonomy_area_lower_left_x)
                return false
        if (oriient_taxonomy_area_lower_left_y != other.oriient_taxonomy_area_lower_left_y)
                return false
        if (oriient_taxonomy_area_lower_upper_x != other.oriient_taxonomy_area_lower_upper_x)
                return false
        if (oriient_taxonomy_area_lower_upper_y != other.oriient_taxonomy_area_lower_upper_y)
                return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the inherited hashCode property, and 0 means not yet computed. A
        // message whose hash really comes out as 0 is recomputed on every call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies the running value by 37 and adds the next field's hash, with
            // null adding 0. Field order changes the result, and Int overflow simply wraps.
            result = result * 37 + (oriient_department?.hashCode() ?: 0)
            result = result * 37 + (oriient_x?.hashCode() ?: 0)
            result = result * 37 + (oriient_y?.hashCode() ?: 0)
            result = result * 37 + (oriient_taxonomy_area_lower_left_x?.hashCode() ?: 0)
            result = result * 37 + (oriient_taxonomy_area_lower_left_y?.hashCode() ?: 0)
            result = result * 37 + (oriient_taxonomy_area_lower_upper_x?.hashCode() ?: 0)
            result = result * 37 + (oriient_taxonomy_area_lower_upper_y?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        // Only non-null fields are listed, and unknown bytes are never shown. For example, a
        // message with just oriient_x = 1.5f prints ItemLocationOnMap{oriient_x=1.5}, and one with
        // nothing set prints ItemLocationOnMap{}.
        val result = mutableListOf<String>()
        if (oriient_department != null) result +=
                """oriient_department=$oriient_department"""
        if (oriient_x != null) result += """oriient_x=$oriient_x"""
        if (oriient_y != null) result += """oriient_y=$oriient_y"""
        if (oriient_taxonomy_area_lower_left_x != null) result +=
                """oriient_taxonomy_area_lower_left_x=$oriient_taxonomy_area_lower_left_x"""
        if (oriient_taxonomy_area_lower_left_y != null) result +=
                """oriient_taxonomy_area_lower_left_y=$oriient_taxonomy_area_lower_left_y"""
        if (oriient_taxonomy_area_lower_upper_x != null) result +=
                """oriient_taxonomy_area_lower_upper_x=$oriient_taxonomy_area_lower_upper_x"""
        if (oriient_taxonomy_area_lower_upper_y != null) result +=
                """oriient_taxonomy_area_lower_upper_y=$oriient_taxonomy_area_lower_upper_y"""
        return result.joinToString(prefix = "ItemLocationOnMap{", separator = ", ", postfix = "}")
    }

    companion object {
        /**
         * Shared codec for this message. LENGTH_DELIMITED is how the message is framed when nested
         * inside another message, and the type URL names it when packed into an Any.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<ItemLocationOnMap> = object :
                ProtoAdapter<ItemLocationOnMap>(
            FieldEncoding.LENGTH_DELIMITED, 
            ItemLocationOnMap::class, 
            "type.googleapis.com/instacart.fulfillment.public_apis.picking.shared.v1.ItemLocationOnMap", 
            Syntax.PROTO_3, 
            null, 
            "instacart/fulfillment/public_apis/picking/shared/v1/item.proto"
        ) {
            override fun encodedSize(value: ItemLocationOnMap): Int {
                // Starts from the raw unknown bytes and adds each present field's key, length
                // prefix and wrapper body. For example, oriient_x = 1.5f adds 7 bytes: one key
                // byte, one length byte, and a 5-byte wrapper made of an inner key byte and a
                // 4-byte float. The total has to match what encode writes, because a parent
                // message's length prefix for this one is taken from it.
                var size = value.unknownFields.size
                // A null field adds nothing, while a present wrapper is counted even when it holds
                // zero or an empty string.
                if (value.oriient_department != null)
                    size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(1, value.oriient_department)
                if (value.oriient_x != null)
                    size += ProtoAdapter.FLOAT_VALUE.encodedSizeWithTag(2, value.oriient_x)
                if (value.oriient_y != null)
                    size += ProtoAdapter.FLOAT_VALUE.encodedSizeWithTag(3, value.oriient_y)
                if (value.oriient_taxonomy_area_lower_left_x != null)
                    size += ProtoAdapter.FLOAT_VALUE.encodedSizeWithTag(4,
                            value.oriient_taxonomy_area_lower_left_x)
                if (value.oriient_taxonomy_area_lower_left_y != null)
                    size += ProtoAdapter.FLOAT_VALUE.encodedSizeWithTag(5,
                            value.oriient_taxonomy_area_lower_left_y)
                if (value.oriient_taxonomy_area_lower_upper_x != null)
                    size += ProtoAdapter.FLOAT_VALUE.encodedSizeWithTag(6,
                            value.oriient_taxonomy_area_lower_upper_x)
                if (value.oriient_taxonomy_area_lower_upper_y != null)
                    size += ProtoAdapter.FLOAT_VALUE.encodedSizeWithTag(7,
                            value.oriient_taxonomy_area_lower_upper_y)
                return size
            }

            // Writes fields in ascending tag order, and only those that are non-null.
            override fun encode(writer: ProtoWriter, value: ItemLocationOnMap) {
                if (value.oriient_department != null)
                    ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.oriient_department)
                if (value.oriient_x != null)
                    ProtoAdapter.FLOAT_VALUE.encodeWithTag(writer, 2, value.oriient_x)
                if (value.oriient_y != null)
                    ProtoAdapter.FLOAT_VALUE.encodeWithTag(writer, 3, value.oriient_y)
                if (value.oriient_taxonomy_area_lower_left_x != null)
                    ProtoAdapter.FLOAT_VALUE.encodeWithTag(writer, 4,
                            value.oriient_taxonomy_area_lower_left_x)
                if (value.oriient_taxonomy_area_lower_left_y != null)
                    ProtoAdapter.FLOAT_VALUE.encodeWithTag(writer, 5,
                            value.oriient_taxonomy_area_lower_left_y)
                if (value.oriient_taxonomy_area_lower_upper_x != null)
                    ProtoAdapter.FLOAT_VALUE.encodeWithTag(writer, 6,
                            value.oriient_taxonomy_area_lower_upper_x)
                if (value.oriient_taxonomy_area_lower_upper_y != null)
                    ProtoAdapter.FLOAT_VALUE.encodeWithTag(writer, 7,
                            value.oriient_taxonomy_area_lower_upper_y)
                // Unknown bytes go last, exactly as they were received, so a decode-then-encode
                // round trip keeps fields this class does not recognise.
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end backwards, so these steps run
            // opposite to the forward encode: unknown bytes first, then tags 7 down to 1. The
            // finished bytes come out in the same order as the forward writer's.
            override fun encode(writer: ReverseProtoWriter, value: ItemLocationOnMap) {
                writer.writeBytes(value.unknownFields)
                if (value.oriient_taxonomy_area_lower_upper_y != null)
                    ProtoAdapter.FLOAT_VALUE.encodeWithTag(writer, 7,
                            value.oriient_taxonomy_area_lower_upper_y)
                if (value.oriient_taxonomy_area_lower_upper_x != null)
                    ProtoAdapter.FLOAT_VALUE.encodeWithTag(writer, 6,
                            value.oriient_taxonomy_area_lower_upper_x)
                if (value.oriient_taxonomy_area_lower_left_y != null)
                    ProtoAdapter.FLOAT_VALUE.encodeWithTag(writer, 5,
                            value.oriient_taxonomy_area_lower_left_y)
                if (value.oriient_taxonomy_area_lower_left_x != null)
                    ProtoAdapter.FLOAT_VALUE.encodeWithTag(writer, 4,
                            value.oriient_taxonomy_area_lower_left_x)
                if (value.oriient_y != null)
                    ProtoAdapter.FLOAT_VALUE.encodeWithTag(writer, 3, value.oriient_y)
                if (value.oriient_x != null)
                    ProtoAdapter.FLOAT_VALUE.encodeWithTag(writer, 2, value.oriient_x)
                if (value.oriient_department != null)
                    ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.oriient_department)
            }

            // Every field starts as null, so any tag missing from the input stays absent in the
            // result.
            override fun decode(reader: ProtoReader): ItemLocationOnMap {
                var oriient_department: String? = null
                var oriient_x: Float? = null
                var oriient_y: Float? = null
                var oriient_taxonomy_area_lower_left_x: Float? = null
                var oriient_taxonomy_area_lower_left_y: Float? = null
                var oriient_taxonomy_area_lower_upper_x: Float? = null
                var oriient_taxonomy_area_lower_upper_y: Float? = null
                // Read tags until the end of the message; unrecognised tags are kept as unknown fields.
                val token = reader.beginMessage()
                while (true) {
                    val tag = reader.nextTag()
                    // nextTag returns -1 once this message's bytes are used up, which ends the
                    // loop.
                    if (tag == -1) break
                    // If a tag appears twice, the later value overwrites the earlier one, so the
                    // last occurrence wins.
                    when (tag) {
                        1 -> oriient_department = ProtoAdapter.STRING_VALUE.decode(reader)
                        2 -> oriient_x = ProtoAdapter.FLOAT_VALUE.decode(reader)
                        3 -> oriient_y = ProtoAdapter.FLOAT_VALUE.decode(reader)
                        4 -> oriient_taxonomy_area_lower_left_x =
                                ProtoAdapter.FLOAT_VALUE.decode(reader)
                        5 -> oriient_taxonomy_area_lower_left_y =
                                ProtoAdapter.FLOAT_VALUE.decode(reader)
                        6 -> oriient_taxonomy_area_lower_upper_x =
                                ProtoAdapter.FLOAT_VALUE.decode(reader)
                        7 -> oriient_taxonomy_area_lower_upper_y =
                                ProtoAdapter.FLOAT_VALUE.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Must be paired with the token from beginMessage. It closes this message's scope
                // and returns the bytes of every tag that was passed to readUnknownField.
                val unknownFields = reader.endMessageAndGetUnknownFields(token)
                // The unknown bytes are handed to the constructor, so the next encode writes them
                // back out.
                return ItemLocationOnMap(
                    oriient_department = oriient_department,
                    oriient_x = oriient_x,
                    oriient_y = oriient_y,
                    oriient_taxonomy_area_lower_left_x = oriient_taxonomy_area_lower_left_x,
                    oriient_taxonomy_area_lower_left_y = oriient_taxonomy_area_lower_left_y,
                    oriient_taxonomy_area_lower_upper_x = oriient_taxonomy_area_lower_upper_x,
                    oriient_taxonomy_area_lower_upper_y = oriient_taxonomy_area_lower_upper_y,
                    unknownFields = unknownFields
                )
            }

            // Passes each present field through its wrapper adapter's redact, keeps nulls as null,
            // and drops all unknown bytes.
            override fun redact(value: ItemLocationOnMap): ItemLocationOnMap = value.copy(
                oriient_department = value.oriient_department?.let(ProtoAdapter.STRING_VALUE::redact),
                oriient_x = value.oriient_x?.let(ProtoAdapter.FLOAT_VALUE::redact),
                oriient_y = value.oriient_y?.let(ProtoAdapter.FLOAT_VALUE::redact),
                oriient_taxonomy_area_lower_left_x =
                        value.oriient_taxonomy_area_lower_left_x?.let(ProtoAdapter.FLOAT_VALUE::redact),
                oriient_taxonomy_area_lower_left_y =
                        value.oriient_taxonomy_area_lower_left_y?.let(ProtoAdapter.FLOAT_VALUE::redact),
                oriient_taxonomy_area_lower_upper_x =
                        value.oriient_taxonomy_area_lower_upper_x?.let(ProtoAdapter.FLOAT_VALUE::redact),
                oriient_taxonomy_area_lower_upper_y =
                        value.oriient_taxonomy_area_lower_upper_y?.let(ProtoAdapter.FLOAT_VALUE::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Version number for Java serialization of this message class.
         */
        private const val serialVersionUID: Long = 0L
    }
}
