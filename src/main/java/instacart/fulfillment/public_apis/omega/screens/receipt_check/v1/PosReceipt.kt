/*
 * Holds a receipt's int64 id and the text of its image URL as an immutable proto3 message, with
 * the Wire ProtoAdapter in the companion object handling sizing, encoding, decoding and redaction.
 * Fields that still hold their default, id 0 or an unset URL, are left out of the encoded bytes
 * and decode back to those defaults. Tags the decoder does not know are kept as raw bytes, written
 * out after the known fields and counted in equals and hashCode. Instances are changed only
 * through copy, because newBuilder always throws.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

class PosReceipt(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val id: Long = 0L,
    /**
     * Url to receipt image
     */
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        jsonName = "imageUrl",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    val image_url: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<PosReceipt, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(message = "Builders are not available for this message")
    override fun newBuilder(): Nothing = throw AssertionError(
        "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin"
    )

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PosReceipt) return false
        // Unknown bytes are compared first, so receipts with the same id and URL but different
        // preserved unknown fields are not equal.
        if (unknownFields != other.unknownFields) return false
        if (id != other.id) return false
        if (image_url != other.image_url) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the Message base field, where 0 means not computed yet, so a
        // receipt whose hash really is 0 is recomputed each time.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + id.hashCode()
            result = result * 37 + image_url.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """id=$id"""
        // The URL goes through Wire's sanitize helper before it is placed in the comma-separated,
        // brace-wrapped output, while the numeric id is printed directly.
        result += """image_url=${sanitize(image_url)}"""
        return result.joinToString(prefix = "PosReceipt{", separator = ", ", postfix = "}")
    }

    fun copy(
        id: Long = this.id,
        image_url: String = this.image_url,
        unknownFields: ByteString = this.unknownFields,
    ): PosReceipt = PosReceipt(id, image_url, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<PosReceipt> = object : ProtoAdapter<PosReceipt>(
            FieldEncoding.LENGTH_DELIMITED,
            PosReceipt::class,
            "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.receipt_check.v1.PosReceipt",
            Syntax.PROTO_3,
            null,
            "instacart/fulfillment/public_apis/omega/screens/receipt_check/v1/receipt_check.proto"
        ) {
            // Must equal the bytes encode writes. For example, id = 300 takes one tag byte plus a
            // two-byte varint, so 3 bytes, and a URL of "abc" takes one tag byte, one length byte
            // and 3 data bytes, so 5 bytes.
            override fun encodedSize(`value`: PosReceipt): Int {
                var size = `value`.unknownFields.size
                if (`value`.id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, `value`.id)
                if (`value`.image_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, `value`.image_url)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: PosReceipt) {
                if (`value`.id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, `value`.id)
                if (`value`.image_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, `value`.image_url)
                writer.writeBytes(`value`.unknownFields)
            }

            // The reverse writer builds its output from the end toward the start, so unknown
            // fields are written first and id last, giving the same layout as the forward encode.
            override fun encode(writer: ReverseProtoWriter, `value`: PosReceipt) {
                writer.writeBytes(`value`.unknownFields)
                if (`value`.image_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, `value`.image_url)
                if (`value`.id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, `value`.id)
            }

            override fun decode(reader: ProtoReader): PosReceipt {
                var id: Long = 0L
                var image_url: String = ""
                // Each tag is read until the message ends, and unrecognised tags are collected as
                // the returned unknown bytes. A repeated tag overwrites the earlier value, so the
                // last occurrence wins.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> id = ProtoAdapter.INT64.decode(reader)
                        2 -> image_url = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return PosReceipt(
                    id = id,
                    image_url = image_url,
                    unknownFields = unknownFields
                )
            }

            // Only the unknown field bytes are cleared, so both id and image_url stay in the
            // redacted copy.
            override fun redact(`value`: PosReceipt): PosReceipt = `value`.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
