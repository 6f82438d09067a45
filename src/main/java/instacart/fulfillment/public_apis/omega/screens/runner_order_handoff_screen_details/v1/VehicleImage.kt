/*
 * Models a vehicle image for the handoff screen as a proto3 message that holds an optional
 * IDSImage and an optional tint color string, and keeps unrecognized wire bytes. The companion
 * ADAPTER handles all conversion: decode reads tags until -1 into local variables and builds an
 * immutable instance. encodedSize and the two encode overloads write only non-null fields, so the
 * computed size matches the bytes written. Equality and hashing cover both fields and the unknown
 * bytes, while printing covers only the fields.
 */
package instacart.fulfillment.public_apis.omega.screens.runner_order_handoff_screen_details.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import instacart.fulfillment.public_apis.shared.design.v1.IDSImage
import okio.ByteString

class VehicleImage(
    image: IDSImage? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        jsonName = "tintColorHtmlHex",
        schemaIndex = 1
    )
    val tint_color_html_hex: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<VehicleImage, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 1,
        adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSImage#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    /**
     * Null is left out of both the encoding and toString, and it is the value decode produces when
     * tag 1 never arrives.
     */
    val image: IDSImage? = image

    fun copy(
        image: IDSImage? = this.image,
        tint_color_html_hex: String? = this.tint_color_html_hex,
        unknownFields: ByteString = this.unknownFields
    ): VehicleImage = VehicleImage(image, tint_color_html_hex, unknownFields)

    /**
     * Two images with equal fields but different unrecognized bytes compare unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is VehicleImage) return false
        if (unknownFields != other.unknownFields) return false
        if (image != other.image) return false
        return tint_color_html_hex == other.tint_color_html_hex
    }

    /**
     * The hash is cached in the inherited hashCode field, with 0 meaning not yet computed. It
     * combines the unknown bytes, image and tint with multiplier 37, and a null field contributes
     * 0.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (image?.hashCode() ?: 0)
            result = result * 37 + (tint_color_html_hex?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * Only non-null fields are printed, so an instance with neither field set prints
     * VehicleImage{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (image != null) result += """image=$image"""
        if (tint_color_html_hex != null) result += """tint_color_html_hex=$tint_color_html_hex"""
        return result.joinToString(prefix = "VehicleImage{", separator = ", ", postfix = "}")
    }

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
    )
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<VehicleImage> = object : ProtoAdapter<VehicleImage>(
            FieldEncoding.LENGTH_DELIMITED, 
            VehicleImage::class, 
            "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.runner_order_handoff_screen_details.v1.VehicleImage", 
            Syntax.PROTO_3, 
            null, 
            "instacart/fulfillment/public_apis/omega/screens/runner_order_handoff_screen_details/v1/runner_order_handoff_screen_details.proto"
        ) {
            // Must skip exactly the fields encode skips. Each set field adds its tagged size to
            // the count of unknown bytes.
            override fun encodedSize(`value`: VehicleImage): Int {
                var size = value.unknownFields.size
                if (value.image != null) size += IDSImage.ADAPTER.encodedSizeWithTag(1, value.image)
                if (value.tint_color_html_hex != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(2, value.tint_color_html_hex)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: VehicleImage) {
                if (value.image != null) IDSImage.ADAPTER.encodeWithTag(writer, 1, value.image)
                if (value.tint_color_html_hex != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.tint_color_html_hex)
                writer.writeBytes(value.unknownFields)
            }

            // Reverse writing fills the buffer from the end, so writing the unknown bytes, then
            // tag 2, then tag 1 gives the same layout as the forward encode.
            override fun encode(writer: ReverseProtoWriter, `value`: VehicleImage) {
                writer.writeBytes(value.unknownFields)
                if (value.tint_color_html_hex != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.tint_color_html_hex)
                if (value.image != null) IDSImage.ADAPTER.encodeWithTag(writer, 1, value.image)
            }

            // A later occurrence of a tag replaces an earlier one. The reader stores any other tag
            // and returns it as unknownFields when the message ends.
            override fun decode(reader: ProtoReader): VehicleImage {
                var image: IDSImage? = null
                var tint_color_html_hex: String? = null
                val token = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> image = IDSImage.ADAPTER.decode(reader)
                        2 -> tint_color_html_hex = ProtoAdapter.STRING_VALUE.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return VehicleImage(
                    image = image,
                    tint_color_html_hex = tint_color_html_hex,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Both fields pass through their adapters' redact, and the unknown bytes are
            // discarded, so no unrecognized data survives redaction.
            override fun redact(`value`: VehicleImage): VehicleImage = value.copy(
                image = value.image?.let(IDSImage.ADAPTER::redact),
                tint_color_html_hex = value.tint_color_html_hex?.let(ProtoAdapter.STRING_VALUE::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
