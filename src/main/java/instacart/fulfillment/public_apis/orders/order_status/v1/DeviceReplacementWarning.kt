/*
 * Holds a warning made of four proto3 string fields (a title, a subtitle and two button labels) as
 * an immutable Wire message, and the ADAPTER in its companion converts it to and from protobuf
 * bytes. Encoding skips any field equal to the empty string, so decoding gives the same result
 * whether a field held the default or was never written. The declared tags are 1, 2, 3 and 5, with
 * no tag 4, so a tag 4 from a peer is treated as unknown. Decoding keeps unrecognized tags in
 * unknownFields, and both encoders write them back, so they survive a round trip.
 */
package instacart.fulfillment.public_apis.orders.order_status.v1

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

class DeviceReplacementWarning(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 0)
    val title: String = "",
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.OMIT_IDENTITY, schemaIndex = 1)
    val subtitle: String = "",
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "secondaryButtonText",
        schemaIndex = 2
    )
    val secondary_button_text: String = "",
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "primaryButtonText",
        schemaIndex = 3
    )
    val primary_button_text: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<DeviceReplacementWarning, Nothing>(ADAPTER, unknownFields) {
    /**
     * Gives Kotlin callers the way to derive a changed message: each parameter defaults to the
     * current value, so naming only one field replaces just that field and keeps unknownFields.
     */
    fun copy(
        title: String = this.title,
        subtitle: String = this.subtitle,
        secondary_button_text: String = this.secondary_button_text,
        primary_button_text: String = this.primary_button_text,
        unknownFields: ByteString = this.unknownFields,
    ): DeviceReplacementWarning = DeviceReplacementWarning(
        title,
        subtitle,
        secondary_button_text,
        primary_button_text,
        unknownFields
    )

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * Always throws AssertionError, and the hidden deprecation keeps Kotlin code from calling it,
     * so copy is the only way shown here to make a modified instance.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is DeviceReplacementWarning) return false
        // unknownFields is compared along with the strings, so two warnings with identical texts
        // but different retained unknown bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (secondary_button_text != other.secondary_button_text) return false
        if (primary_button_text != other.primary_button_text) return false
        return true
    }

    override fun hashCode(): Int {
        // hashCode is a cache field inherited from Message, and 0 means it has not been computed
        // yet. A message whose hash really works out to 0 is recomputed on each call, but it gets
        // the same value each time.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies the running value by 37 and adds the next field's hash, so
            // position matters: swapping the title and subtitle texts generally changes the
            // result.
            result = result * 37 + title.hashCode()
            result = result * 37 + subtitle.hashCode()
            result = result * 37 + secondary_button_text.hashCode()
            result = result * 37 + primary_button_text.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // sanitize escapes characters that would clash with the separators and braces. All four
        // fields are printed even when empty.
        result += """title=${sanitize(title)}"""
        result += """subtitle=${sanitize(subtitle)}"""
        result += """secondary_button_text=${sanitize(secondary_button_text)}"""
        result += """primary_button_text=${sanitize(primary_button_text)}"""
        return result.joinToString(prefix = "DeviceReplacementWarning{", separator = ", ", postfix = "}")
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<DeviceReplacementWarning> = object : ProtoAdapter<DeviceReplacementWarning>(
            FieldEncoding.LENGTH_DELIMITED,
            DeviceReplacementWarning::class,
            "type.googleapis.com/instacart.fulfillment.public_apis.orders.order_status.v1.DeviceReplacementWarning",
            Syntax.PROTO_3,
            null,
            "instacart/fulfillment/public_apis/orders/order_status/v1/order_status.proto"
        ) {
            override fun encodedSize(value: DeviceReplacementWarning): Int {
                var size = value.unknownFields.size
                // The size counts the tag byte, the length prefix and the UTF-8 bytes. For
                // example, a title "Hi" adds 1 + 1 + 2 = 4. The empty-string checks must match the
                // ones in encode, or the declared size would disagree with the bytes written.
                if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
                if (value.subtitle != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.subtitle)
                if (value.secondary_button_text != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.secondary_button_text)
                if (value.primary_button_text != "") size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.primary_button_text)
                return size
            }

            override fun encode(writer: ProtoWriter, value: DeviceReplacementWarning) {
                // The forward writer emits fields in ascending tag order and puts the unknown
                // bytes last.
                if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
                if (value.subtitle != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.subtitle)
                if (value.secondary_button_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.secondary_button_text)
                if (value.primary_button_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.primary_button_text)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: DeviceReplacementWarning) {
                // ReverseProtoWriter fills its buffer from the end backward, so these steps run in
                // the opposite order (unknownFields first, title last) to produce the same layout
                // as the forward encode.
                writer.writeBytes(value.unknownFields)
                if (value.primary_button_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 5, value.primary_button_text)
                if (value.secondary_button_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.secondary_button_text)
                if (value.subtitle != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.subtitle)
                if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
            }

            override fun decode(reader: ProtoReader): DeviceReplacementWarning {
                var title: String = ""
                var subtitle: String = ""
                var secondary_button_text: String = ""
                var primary_button_text: String = ""
                // forEachTag reads until the message ends and returns the bytes buffered by
                // readUnknownField. If a tag appears twice, the later value overwrites the earlier
                // one, so the last value wins.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> title = ProtoAdapter.STRING.decode(reader)
                        2 -> subtitle = ProtoAdapter.STRING.decode(reader)
                        3 -> secondary_button_text = ProtoAdapter.STRING.decode(reader)
                        5 -> primary_button_text = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return DeviceReplacementWarning(
                    title = title,
                    subtitle = subtitle,
                    secondary_button_text = secondary_button_text,
                    primary_button_text = primary_button_text,
                    unknownFields = unknownFields
                )
            }

            // Redaction only drops unknownFields. No string field is marked for redaction, so all
            // four texts are kept.
            override fun redact(value: DeviceReplacementWarning): DeviceReplacementWarning = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
