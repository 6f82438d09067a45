/*
 * Models a proto3 message that holds an optional image and two optional text parts, and converts
 * it to and from protobuf bytes through the ADAPTER in its companion object. Callers build
 * instances with the constructor or copy. ADAPTER measures, writes, reads and redacts them, and
 * hands each nested value to that type's own adapter. Bytes for tags this class does not know are
 * kept in unknownFields, so a decode followed by an encode writes them back out. Instances are
 * immutable apart from the cached hash code.
 */
package instacart.fulfillment.public_apis.shopper_metrics.shared.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import instacart.fulfillment.public_apis.shared.design.v1.IDSImage
import instacart.fulfillment.public_apis.shared.design.v1.IDSText
import okio.ByteString

/**
 * Every parameter defaults to null or empty, so Header() is a valid message with no fields set.
 * ADAPTER is passed to Message so the base class can serialize through it.
 */
class Header(
    image: IDSImage? = null,
    title: IDSText? = null,
    subtitle: IDSText? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<Header, Nothing>(ADAPTER, unknownFields) {
    /**
     * With OMIT_IDENTITY a null value is not written at all. The same holds for title and subtitle
     * below, which share the IDSText adapter but are kept apart by tags 2 and 3.
     */
    @WireField(
        tag = 1,
        adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSImage#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0
    )
    val image: IDSImage? = image

    @WireField(
        tag = 2,
        adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSText#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    val title: IDSText? = title

    @WireField(
        tag = 3,
        adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSText#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2
    )
    val subtitle: IDSText? = subtitle

    /**
     * Hidden from Kotlin and always throws; use copy to derive a changed instance.
     */
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
    )
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * unknownFields take part in equality, so two headers with the same image, title and subtitle
     * but different unrecognized bytes are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Header) return false
        return unknownFields == other.unknownFields
                && image == other.image
                && title == other.title
                && subtitle == other.subtitle
    }

    /**
     * The result is cached in the inherited hashCode field, where 0 means not yet computed, so a
     * message whose hash really is 0 is recomputed on every call. With all three fields null, the
     * result is the unknownFields hash multiplied by 37 three times, that is by 50653, with Int
     * overflow wrapping.
     */
    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (image?.hashCode() ?: 0)
            result = result * 37 + (title?.hashCode() ?: 0)
            result = result * 37 + (subtitle?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    /**
     * Only non-null fields are listed, so an empty header prints as Header{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (image != null) result += """image=$image"""
        if (title != null) result += """title=$title"""
        if (subtitle != null) result += """subtitle=$subtitle"""
        return result.joinToString(prefix = "Header{", separator = ", ", postfix = "}")
    }

    /**
     * Any argument left out keeps this instance's value, including its unknown fields.
     */
    fun copy(
        image: IDSImage? = this.image,
        title: IDSText? = this.title,
        subtitle: IDSText? = this.subtitle,
        unknownFields: ByteString = this.unknownFields
    ): Header = Header(image, title, subtitle, unknownFields)

    companion object {
        // @JvmField exposes ADAPTER as a plain static field, so Java code and the "#ADAPTER" names
        // in the @WireField annotations can reach it.
        @JvmField
        val ADAPTER: ProtoAdapter<Header> = object : ProtoAdapter<Header>(
            FieldEncoding.LENGTH_DELIMITED,
            Header::class,
            "type.googleapis.com/instacart.fulfillment.public_apis.shopper_metrics.shared.v1.Header",
            Syntax.PROTO_3,
            null,
            "instacart/fulfillment/public_apis/shopper_metrics/shared/v1/content.proto"
        ) {
            // Must agree byte for byte with what encode writes. Each present field adds its tag,
            // length prefix and body, and unknownFields add their raw size, so an empty header
            // measures 0 bytes.
            override fun encodedSize(value: Header): Int {
                var size = value.unknownFields.size
                if (value.image != null) size += IDSImage.ADAPTER.encodedSizeWithTag(1, value.image)
                if (value.title != null) size += IDSText.ADAPTER.encodedSizeWithTag(2, value.title)
                if (value.subtitle != null) size += IDSText.ADAPTER.encodedSizeWithTag(3, value.subtitle)
                return size
            }

            // Writes fields in ascending tag order and appends the unknown bytes last.
            override fun encode(writer: ProtoWriter, value: Header) {
                if (value.image != null) IDSImage.ADAPTER.encodeWithTag(writer, 1, value.image)
                if (value.title != null) IDSText.ADAPTER.encodeWithTag(writer, 2, value.title)
                if (value.subtitle != null) IDSText.ADAPTER.encodeWithTag(writer, 3, value.subtitle)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer builds output from the end backwards, so fields go in reverse
            // order here to produce the same byte sequence as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: Header) {
                writer.writeBytes(value.unknownFields)
                if (value.subtitle != null) IDSText.ADAPTER.encodeWithTag(writer, 3, value.subtitle)
                if (value.title != null) IDSText.ADAPTER.encodeWithTag(writer, 2, value.title)
                if (value.image != null) IDSImage.ADAPTER.encodeWithTag(writer, 1, value.image)
            }

            // Each field starts as null and stays null if its tag never appears.
            override fun decode(reader: ProtoReader): Header {
                var image: IDSImage? = null
                var title: IDSText? = null
                var subtitle: IDSText? = null
                // forEachTag reads tags until the message ends and returns the bytes collected by
                // readUnknownField. If a tag repeats, the later value replaces the earlier one.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> image = IDSImage.ADAPTER.decode(reader)
                        2 -> title = IDSText.ADAPTER.decode(reader)
                        3 -> subtitle = IDSText.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return Header(
                    image = image,
                    title = title,
                    subtitle = subtitle,
                    unknownFields = unknownFields
                )
            }

            // Redacts each present nested value through its own adapter and replaces the unknown
            // bytes with empty, so no unrecognized data is carried into the redacted copy.
            override fun redact(value: Header): Header = value.copy(
                image = value.image?.let { IDSImage.ADAPTER.redact(it) },
                title = value.title?.let { IDSText.ADAPTER.redact(it) },
                subtitle = value.subtitle?.let { IDSText.ADAPTER.redact(it) },
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
