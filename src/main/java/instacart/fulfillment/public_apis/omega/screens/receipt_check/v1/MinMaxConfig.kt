/*
 * Holds a pair of int32 bounds as an immutable proto3 message and converts it to and from bytes
 * through the Wire ProtoAdapter in the companion object. The adapter does all sizing, encoding,
 * decoding and redaction, while equals, hashCode and toString work on the two bounds plus any
 * unknown field bytes kept from decoding. A bound equal to 0 is left out of the encoded bytes and
 * decodes back as 0, so an absent bound and a zero bound cannot be told apart. Tags the decoder
 * does not know are kept as raw bytes and written out again after the known fields, so they
 * survive a decode and re-encode.
 */
package instacart.fulfillment.public_apis.omega.screens.receipt_check.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class MinMaxConfig(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val min: Int = 0,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val max: Int = 0,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<MinMaxConfig, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws AssertionError, so changed instances must be made with copy instead.
     */
    @Deprecated(message = "Builders are not available for this message")
    override fun newBuilder(): Nothing = throw AssertionError(
        "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin"
    )

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is MinMaxConfig) return false
        // Unknown bytes take part in equality, so two configs with the same bounds but different
        // preserved unknown fields are not equal.
        if (unknownFields != other.unknownFields) return false
        if (min != other.min) return false
        if (max != other.max) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the Message base field, where 0 means not yet computed, so a
        // message whose hash really is 0 is recomputed on every call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + min.hashCode()
            result = result * 37 + max.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """min=$min"""
        result += """max=$max"""
        return result.joinToString(prefix = "MinMaxConfig{", separator = ", ", postfix = "}")
    }

    fun copy(
        min: Int = this.min,
        max: Int = this.max,
        unknownFields: ByteString = this.unknownFields,
    ): MinMaxConfig = MinMaxConfig(min, max, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<MinMaxConfig> = object : ProtoAdapter<MinMaxConfig>(
            FieldEncoding.LENGTH_DELIMITED,
            MinMaxConfig::class,
            "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.receipt_check.v1.MinMaxConfig",
            Syntax.PROTO_3,
            null,
            "instacart/fulfillment/public_apis/omega/screens/receipt_check/v1/receipt_check.proto"
        ) {
            // Must match exactly what encode writes. For example, min = 5 costs one tag byte plus
            // one varint byte, so 2 bytes. A negative bound such as min = -1 is sign-extended to a
            // 10-byte varint, so it costs 11 bytes.
            override fun encodedSize(`value`: MinMaxConfig): Int {
                var size = `value`.unknownFields.size
                if (`value`.min != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(1, `value`.min)
                if (`value`.max != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(2, `value`.max)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: MinMaxConfig) {
                if (`value`.min != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, `value`.min)
                if (`value`.max != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, `value`.max)
                writer.writeBytes(`value`.unknownFields)
            }

            // This writer fills its buffer from the end backward, so the steps run in reverse to
            // give the same byte order as the forward encode: min, then max, then unknown fields.
            override fun encode(writer: ReverseProtoWriter, `value`: MinMaxConfig) {
                writer.writeBytes(`value`.unknownFields)
                if (`value`.max != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, `value`.max)
                if (`value`.min != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, `value`.min)
            }

            override fun decode(reader: ProtoReader): MinMaxConfig {
                var min: Int = 0
                var max: Int = 0
                // forEachTag reads tags until the message ends and returns the bytes gathered by
                // readUnknownField. If a tag appears more than once, the later value overwrites
                // the earlier one.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> min = ProtoAdapter.INT32.decode(reader)
                        2 -> max = ProtoAdapter.INT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return MinMaxConfig(
                    min = min,
                    max = max,
                    unknownFields = unknownFields
                )
            }

            // Keeps min and max as they are and clears only the unknown field bytes.
            override fun redact(`value`: MinMaxConfig): MinMaxConfig = `value`.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
