/*
 * Holds one carousel entry as an immutable protobuf message: an optional asset that is either an
 * image link or an animation link, plus an optional title and text. The constructor's check keeps
 * the asset choice exclusive, so every path that creates a value (direct construction, `copy`,
 * `decode` and `redact`) has the same rule applied. ADAPTER converts between instances and the
 * wire format. It sizes, writes, reads and redacts all four fields and carries unrecognized tags
 * through `unknownFields`.
 */
package instacart.fulfillment.public_apis.shared.carousel.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.countNonNull
import okio.ByteString

/**
 * Each string field is coded with the `STRING_VALUE` wrapper adapter. A null field adds nothing to
 * the size and is not written, so null means absent rather than empty.
 */
public class CarouselItem(
    /**
     * Link to an image asset.
     */
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        jsonName = "imageUrl",
        oneofName = "asset",
        schemaIndex = 0
    )
    public val image_url: String? = null,
    /**
     * Link to a Lottie animation asset.
     */
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        jsonName = "lottieUrl",
        oneofName = "asset",
        schemaIndex = 1
    )
    public val lottie_url: String? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        schemaIndex = 2
    )
    public val title: String? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        schemaIndex = 3
    )
    public val text: String? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<CarouselItem, Nothing>(ADAPTER, unknownFields) {
    /**
     * With both asset links set, construction fails with IllegalArgumentException. This check also
     * covers decoding, because the decoder builds its result through this constructor.
     */
    init {
        require(countNonNull(image_url, lottie_url) <= 1) {
            "At most one of image_url, lottie_url may be non-null"
        }
    }

    /**
     * Each argument defaults to the current value. Setting one asset link without clearing the
     * other therefore fails the constructor check when both end up non-null.
     */
    public fun copy(
        image_url: String? = this.image_url,
        lottie_url: String? = this.lottie_url,
        title: String? = this.title,
        text: String? = this.text,
        unknownFields: ByteString = this.unknownFields,
    ): CarouselItem = CarouselItem(image_url, lottie_url, title, text, unknownFields)

    /**
     * Equality covers all four fields and the preserved unknown bytes. Two items that differ only
     * in unrecognized tags are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is CarouselItem) return false
        if (unknownFields != other.unknownFields) return false
        if (image_url != other.image_url) return false
        if (lottie_url != other.lottie_url) return false
        if (title != other.title) return false
        if (text != other.text) return false
        return true
    }

    /**
     * The hash is cached in the base class field, and zero means not yet computed. A hash that
     * really works out to zero is recomputed on every call.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // For example, with unknown-field hash h and only title set to a string hashing to t,
            // the chain gives h·37⁴ + t·37.
            result = result * 37 + (image_url?.hashCode() ?: 0)
            result = result * 37 + (lottie_url?.hashCode() ?: 0)
            result = result * 37 + (title?.hashCode() ?: 0)
            result = result * 37 + (text?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * Null fields are left out, so an item with only text "a" prints as CarouselItem{text=a}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (image_url != null) result += """image_url=$image_url"""
        if (lottie_url != null) result += """lottie_url=$lottie_url"""
        if (title != null) result += """title=$title"""
        if (text != null) result += """text=$text"""
        return result.joinToString(prefix = "CarouselItem{", separator = ", ", postfix = "}")
    }

    @Deprecated(
        message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
        level = DeprecationLevel.ERROR
    )
    /**
     * Calling this always throws AssertionError. Use `copy` to derive modified instances.
     */
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    public companion object {
        // Exposed as a static Java field so Java callers can reach the adapter without going
        // through the companion.
        @JvmField
        public val ADAPTER: ProtoAdapter<CarouselItem> = object : ProtoAdapter<CarouselItem>(
            FieldEncoding.LENGTH_DELIMITED, 
            CarouselItem::class, 
            "type.googleapis.com/instacart.fulfillment.public_apis.shared.carousel.v1.CarouselItem", 
            Syntax.PROTO_3, 
            null, 
            "instacart/fulfillment/public_apis/shared/carousel/v1/carousel.proto"
        ) {
            // The total is the preserved unknown bytes plus the tagged size of each non-null
            // field. It must match what both `encode` overloads write.
            override fun encodedSize(`value`: CarouselItem): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(1, value.image_url)
                size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(2, value.lottie_url)
                size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(3, value.title)
                size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(4, value.text)
                return size
            }

            // Title and text are written first, then the asset links, then the unknown bytes. Tags
            // are not written in numeric order.
            override fun encode(writer: ProtoWriter, `value`: CarouselItem) {
                ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3, value.title)
                ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 4, value.text)
                ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.image_url)
                ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.lottie_url)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer prepends, so fields are written here in the opposite order to the
            // forward encoder. Both produce the same byte layout, with unknown bytes last.
            override fun encode(writer: ReverseProtoWriter, `value`: CarouselItem) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.lottie_url)
                ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.image_url)
                ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 4, value.text)
                ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3, value.title)
            }

            override fun decode(reader: ProtoReader): CarouselItem {
                var image_url: String? = null
                var lottie_url: String? = null
                var title: String? = null
                var text: String? = null
                // Unrecognized tags are collected into the returned bytes instead of being
                // dropped, so re-encoding keeps them.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // If a tag repeats, the last occurrence overwrites earlier ones. If tags 1
                        // and 2 both appear, the constructor rejects the result.
                        1 -> image_url = ProtoAdapter.STRING_VALUE.decode(reader)
                        2 -> lottie_url = ProtoAdapter.STRING_VALUE.decode(reader)
                        3 -> title = ProtoAdapter.STRING_VALUE.decode(reader)
                        4 -> text = ProtoAdapter.STRING_VALUE.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return CarouselItem(
                    image_url = image_url,
                    lottie_url = lottie_url,
                    title = title,
                    text = text,
                    unknownFields = unknownFields
                )
            }

            // Non-null fields go through the string adapter's redaction, nulls stay null, and
            // unknown bytes are cleared.
            override fun redact(`value`: CarouselItem): CarouselItem = value.copy(
                image_url = value.image_url?.let(ProtoAdapter.STRING_VALUE::redact),
                lottie_url = value.lottie_url?.let(ProtoAdapter.STRING_VALUE::redact),
                title = value.title?.let(ProtoAdapter.STRING_VALUE::redact),
                text = value.text?.let(ProtoAdapter.STRING_VALUE::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        // Fixed serialization id for the base message class's Java serialization.
        private const val serialVersionUID: Long = 0L
    }
}
