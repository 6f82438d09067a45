/*
 * Carries a service-hours text and a display style as a proto3 message, with an enum adapter for
 * the style. Fields at their defaults are never written to the wire: an empty text or
 * TEXT_STYLE_UNKNOWN is left out, so they read back as those defaults. When decoding meets a style
 * number that the enum does not list, the number is kept as an unknown varint field rather than
 * failing. encodedSize and both encode methods apply the same skip rules, so the computed size
 * matches the bytes written.
 */
package instacart.fulfillment.public_apis.lfw.shared.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Service hours text with a display style.
 *
 * @property text The text to be displayed.
 * @property style Optional style to be applied to the text.
 */
class ServiceHoursInfo(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY
    )
    val text: String = "",
    @field:WireField(
        tag = 2,
        adapter = "instacart.fulfillment.public_apis.lfw.shared.v1.ServiceHoursInfo${'$'}HoursTextStyle#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY
    )
    val style: HoursTextStyle = HoursTextStyle.TEXT_STYLE_UNKNOWN,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ServiceHoursInfo, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws, so callers must use copy to get a changed instance.
     */
    @Deprecated(message = "Shouldn't be used in Kotlin", level = DeprecationLevel.HIDDEN)
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build;" +
            " see https://square.github.io/wire/wire_compiler/#kotlin")

    fun copy(
        text: String = this.text,
        style: HoursTextStyle = this.style,
        unknownFields: ByteString = this.unknownFields
    ): ServiceHoursInfo = ServiceHoursInfo(text, style, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ServiceHoursInfo) return false
        if (unknownFields != other.unknownFields) return false
        if (text != other.text) return false
        if (style != other.style) return false
        return true
    }

    override fun hashCode(): Int {
        // The base class caches the hash, with 0 meaning not yet computed, so a hash that works
        // out to exactly 0 is recomputed on each call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + text.hashCode()
            result = result * 37 + style.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Both fields are always printed, even at their defaults, and the text passes through
        // Wire's sanitize first.
        result += """text=${sanitize(text)}"""
        result += """style=$style"""
        return result.joinToString(prefix = "ServiceHoursInfo{", separator = ", ", postfix = "}")
    }

    /**
     * Each constant's value is its number on the wire, and 0 is the proto3 default that encoding
     * omits.
     */
    enum class HoursTextStyle(
        override val value: Int
    ) : WireEnum {
        TEXT_STYLE_UNKNOWN(0),
        TEXT_STYLE_DEFAULT(1),
        TEXT_STYLE_WARNING(2),
        TEXT_STYLE_IMPORTANT(3);

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<HoursTextStyle> = object : EnumAdapter<HoursTextStyle>(
                HoursTextStyle::class,
                Syntax.PROTO_3,
                TEXT_STYLE_UNKNOWN
            ) {
                // When the companion fromValue returns null, Wire's EnumAdapter.decode throws
                // EnumConstantNotFoundException, which the message decode catches.
                override fun fromValue(value: Int): HoursTextStyle? = HoursTextStyle.fromValue(value)
            }

            @JvmStatic
            fun fromValue(value: Int): HoursTextStyle? = when (value) {
                0 -> TEXT_STYLE_UNKNOWN
                1 -> TEXT_STYLE_DEFAULT
                2 -> TEXT_STYLE_WARNING
                3 -> TEXT_STYLE_IMPORTANT
                else -> null
            }
        }
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        @JvmField
        val ADAPTER: ProtoAdapter<ServiceHoursInfo> = object : ProtoAdapter<ServiceHoursInfo>(
            FieldEncoding.LENGTH_DELIMITED,
            ServiceHoursInfo::class,
            "type.googleapis.com/instacart.fulfillment.public_apis.lfw.shared.v1.ServiceHoursInfo",
            Syntax.PROTO_3,
            null,
            "instacart/fulfillment/public_apis/lfw/shared/v1/store_service_hours.proto"
        ) {
            override fun encodedSize(value: ServiceHoursInfo): Int {
                var size = value.unknownFields.size
                // For example, text "" with style TEXT_STYLE_DEFAULT counts only the tag-2 field
                // plus unknownFields.
                if (value.text != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.text)
                if (value.style != ServiceHoursInfo.HoursTextStyle.TEXT_STYLE_UNKNOWN)
                    size += ServiceHoursInfo.HoursTextStyle.ADAPTER.encodedSizeWithTag(2, value.style)
                return size
            }

            override fun encode(writer: ProtoWriter, value: ServiceHoursInfo) {
                // The default checks here must match encodedSize exactly, or the declared length
                // will disagree with the bytes written.
                if (value.text != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.text)
                if (value.style != ServiceHoursInfo.HoursTextStyle.TEXT_STYLE_UNKNOWN) ServiceHoursInfo.HoursTextStyle.ADAPTER.encodeWithTag(writer,
                    2, value.style)
                writer.writeBytes(value.unknownFields)
            }

            // Written back to front, so the resulting bytes read text, then style, then
            // unknownFields, the same order as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: ServiceHoursInfo) {
                writer.writeBytes(value.unknownFields)
                if (value.style != ServiceHoursInfo.HoursTextStyle.TEXT_STYLE_UNKNOWN) ServiceHoursInfo.HoursTextStyle.ADAPTER.encodeWithTag(writer,
                    2, value.style)
                if (value.text != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.text)
            }

            override fun decode(reader: ProtoReader): ServiceHoursInfo {
                // These defaults stand when a tag is missing from the input.
                var text: String = ""
                var style: ServiceHoursInfo.HoursTextStyle = ServiceHoursInfo.HoursTextStyle.TEXT_STYLE_UNKNOWN
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> text = ProtoAdapter.STRING.decode(reader)
                        // For a number the enum does not list, for example 7, style keeps its
                        // earlier value and 7 is stored under tag 2 as a varint in unknownFields,
                        // so re-encoding emits it again.
                        2 -> try {
                            style = ServiceHoursInfo.HoursTextStyle.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        else -> reader.readUnknownField(tag)
                    }
                }
                return ServiceHoursInfo(
                    text = text,
                    style = style,
                    unknownFields = unknownFields
                )
            }

            // Only the retained unknown bytes are dropped, while text and style are kept as they
            // are.
            override fun redact(value: ServiceHoursInfo): ServiceHoursInfo = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
