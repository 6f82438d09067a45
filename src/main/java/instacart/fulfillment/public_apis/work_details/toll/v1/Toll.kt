/*
 * Toll wraps a single string as a proto3 message, and its companion ADAPTER sizes, writes, reads
 * and redacts it. The empty string is the default, so it is never written and reads back when tag
 * 1 is missing. Tags other than 1 are kept as raw unknown bytes, count toward equality and the
 * hash, and are written back after the text.
 */
package instacart.fulfillment.public_apis.work_details.toll.v1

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

/**
 * The text defaults to the empty string, and OMIT_IDENTITY keeps that value off the wire.
 */
class Toll(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val text: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<Toll, Nothing>(
    ADAPTER,
    unknownFields
) {
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
    )
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Parameters left out keep the current values. For example, copy(text = "x") keeps the unknown
     * fields.
     */
    fun copy(text: String = this.text, unknownFields: ByteString = this.unknownFields):
            Toll = Toll(text, unknownFields)

    /**
     * Two tolls with the same text but different unknown bytes are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Toll) return false
        if (unknownFields != other.unknownFields) return false
        if (text != other.text) return false
        return true
    }

    /**
     * The hash is cached in super.hashCode, with 0 meaning it has not been computed. A computed
     * hash of 0 is recalculated on every call.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + text.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // The text is passed through sanitize before it is put in the output.
        result += """text=${sanitize(text)}"""
        return result.joinToString(prefix = "Toll{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Toll> = object : ProtoAdapter<Toll>(
            FieldEncoding.LENGTH_DELIMITED, Toll::class,
            "type.googleapis.com/instacart.fulfillment.public_apis.work_details.toll.v1.Toll", Syntax.PROTO_3,
            null,
            "instacart/fulfillment/public_apis/work_details/toll/v1/toll.proto"
        ) {
            // An empty text adds nothing, so a default Toll with no unknown fields has size 0.
            override fun encodedSize(value: Toll): Int {
                var size = value.unknownFields.size
                if (value.text != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.text)
                return size
            }

            // The text is written first and the unknown bytes after it, matching the total from
            // encodedSize.
            override fun encode(writer: ProtoWriter, value: Toll) {
                if (value.text != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.text)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills from the back, so unknown bytes are written first to end up
            // after the text.
            override fun encode(writer: ReverseProtoWriter, value: Toll) {
                writer.writeBytes(value.unknownFields)
                if (value.text != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.text)
            }

            // If tag 1 repeats, the last string wins.
            override fun decode(reader: ProtoReader): Toll {
                var text: String = ""
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> text = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return Toll(
                    text = text,
                    unknownFields = unknownFields
                )
            }

            // Only unknown bytes are cleared, so the text is kept as it is.
            override fun redact(value: Toll): Toll = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
