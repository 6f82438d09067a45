/*
 * Holds a proto3 message with a title and an optional delay in seconds, plus any unrecognised
 * bytes, together with the ADAPTER that sizes, writes, reads and redacts it. Encoding leaves out
 * an empty title but writes the delay whenever it is non-null: the delay uses the Int64Value
 * wrapper, so it can tell unset apart from zero. Decode rebuilds the same shape and keeps unknown
 * tags so they survive re-encoding. equals, hashCode and copy all take unknownFields into account,
 * so two buttons that differ only in unknown bytes are not equal.
 */
package instacart.fulfillment.public_apis.omega.screens.checkout_audit_instructions.v1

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

class FooterButton(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    val title: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
        jsonName = "delayInSeconds",
        schemaIndex = 1,
    )
    val delay_in_seconds: Long? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<FooterButton, Nothing>(ADAPTER, unknownFields) {
    @Deprecated("Builders are deprecated")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Unknown bytes are compared first, so buttons with the same title and delay but different
     * unknown fields are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is FooterButton) return false
        if (unknownFields != other.unknownFields) return false
        if (title != other.title) return false
        if (delay_in_seconds != other.delay_in_seconds) return false
        return true
    }

    /**
     * The result is cached in the inherited hashCode field, where 0 means not yet computed, so a
     * message whose hash really is 0 recomputes it on every call.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + title.hashCode()
            result = result * 37 + (delay_in_seconds?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """title=${sanitize(title)}"""
        // The title is always shown, passed through sanitize, while a null delay is left out, so a
        // button with only a title prints as FooterButton{title=Done}.
        if (delay_in_seconds != null) result += """delay_in_seconds=$delay_in_seconds"""
        return result.joinToString(prefix = "FooterButton{", separator = ", ", postfix = "}")
    }

    fun copy(
        title: String = this.title,
        delay_in_seconds: Long? = this.delay_in_seconds,
        unknownFields: ByteString = this.unknownFields,
    ): FooterButton = FooterButton(title, delay_in_seconds, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<FooterButton> = object : ProtoAdapter<FooterButton>(
            FieldEncoding.LENGTH_DELIMITED, 
            FooterButton::class, 
            "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.checkout_audit_instructions.v1.FooterButton", 
            Syntax.PROTO_3, 
            null, 
            "instacart/fulfillment/public_apis/omega/screens/checkout_audit_instructions/v1/checkout_audit_instructions.proto"
        ) {
            override fun encodedSize(value: FooterButton): Int {
                var size = value.unknownFields.size
                if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
                // A non-null delay is counted even when it is 0; the wrapper then encodes as an
                // empty message, so the tag byte plus a zero length byte costs 2 bytes.
                if (value.delay_in_seconds != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(2, value.delay_in_seconds)
                return size
            }

            override fun encode(writer: ProtoWriter, value: FooterButton) {
                if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
                if (value.delay_in_seconds != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 2, value.delay_in_seconds)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so fields are written in reverse
            // order to leave the bytes in tag order 1, then 2, then unknown fields, as the forward
            // encode gives.
            override fun encode(writer: ReverseProtoWriter, value: FooterButton) {
                writer.writeBytes(value.unknownFields)
                if (value.delay_in_seconds != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 2, value.delay_in_seconds)
                if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
            }

            // Absent fields keep the defaults below, and a repeated tag overwrites the earlier
            // value. Tags other than 1 and 2 are collected by forEachTag and returned as
            // unknownFields.
            override fun decode(reader: ProtoReader): FooterButton {
                var title: String = ""
                var delay_in_seconds: Long? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> title = ProtoAdapter.STRING.decode(reader)
                        2 -> delay_in_seconds = ProtoAdapter.INT64_VALUE.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return FooterButton(
                    title = title,
                    delay_in_seconds = delay_in_seconds,
                    unknownFields = unknownFields
                )
            }

            // Only the delay is passed through the wrapper's redact and the unknown bytes are
            // dropped; the title is copied through unchanged.
            override fun redact(value: FooterButton): FooterButton = value.copy(
                delay_in_seconds = value.delay_in_seconds?.let { ProtoAdapter.INT64_VALUE.redact(it) },
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
