/*
 * Models a proto3 message with two string fields, image_url (tag 1) and count (tag 2), plus any
 * unrecognized wire bytes kept in unknownFields so they survive a decode-then-encode round trip.
 * The companion ADAPTER does all wire work. decode gathers tags into locals and builds an
 * instance. encode and encodedSize skip any field equal to its "" default. redact drops only the
 * unknown bytes. equals, hashCode and toString cover the same values, and hashCode caches its
 * result in the base Message.
 */
package instacart.fulfillment.public_apis.shared.design.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Both strings default to "" because proto3 scalars carry no presence, so an absent field and an
 * explicitly empty one decode to the same value.
 */
public class ImageBadge(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "imageUrl",
        schemaIndex = 0
    )
    public val image_url: String = "",
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1
    )
    public val count: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ImageBadge, Nothing>(ADAPTER, unknownFields) {
    /**
     * Always throws AssertionError; derive changed instances with copy instead.
     */
    @Deprecated(message = "Builders are not available for this message")
    override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * unknownFields is carried over by default, so a copy still re-emits any unrecognized tags
     * when encoded.
     */
    public fun copy(
        image_url: String = this.image_url,
        count: String = this.count,
        unknownFields: ByteString = this.unknownFields
    ): ImageBadge = ImageBadge(image_url, count, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ImageBadge) return false
        // unknownFields takes part in equality, so two badges with identical strings but different
        // unknown bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        if (image_url != other.image_url) return false
        if (count != other.count) return false
        return true
    }

    override fun hashCode(): Int {
        // A stored 0 means the hash has not been computed yet, so an instance whose hash truly
        // comes out as 0 is recomputed on every call.
        val result = super.hashCode
        if (result != 0) return result
        var result0 = unknownFields.hashCode()
        // The hash is built as ((hash(unknownFields) * 37) + hash(image_url)) * 37 + hash(count),
        // so both field order and unknown bytes affect it.
        result0 = result0 * 37 + image_url.hashCode()
        result0 = result0 * 37 + count.hashCode()
        super.hashCode = result0
        return result0
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Both fields are always listed, even when empty, and each goes through sanitize before
        // joining.
        result += "image_url=${sanitize(image_url)}"
        result += "count=${sanitize(count)}"
        return result.joinToString(prefix = "ImageBadge{", separator = ", ", postfix = "}")
    }

    public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<ImageBadge> = object : ProtoAdapter<ImageBadge>(
            FieldEncoding.LENGTH_DELIMITED, 
            ImageBadge::class, 
            "type.googleapis.com/instacart.fulfillment.public_apis.shared.design.v1.ImageBadge", 
            PROTO_3, 
            null, 
            "instacart/fulfillment/public_apis/shared/design/v1/image_badge.proto"
        ) {
            // This must count exactly the bytes encode writes, so it uses the same empty-string
            // checks; for example, image_url "a" with count "" adds one key byte, one length byte
            // and one data byte, 3 in total, plus the unknown bytes.
            override fun encodedSize(value: ImageBadge): Int {
                var size = value.unknownFields.size
                if (value.image_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.image_url)
                if (value.count != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.count)
                return size
            }

            // The forward writer emits fields in ascending tag order, then appends the preserved
            // unknown bytes.
            override fun encode(writer: ProtoWriter, value: ImageBadge) {
                if (value.image_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.image_url)
                if (value.count != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.count)
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end backward, so the steps run in
            // mirror order (unknown bytes, tag 2, tag 1) to produce the same byte sequence as the
            // forward encode.
            override fun encode(writer: ReverseProtoWriter, value: ImageBadge) {
                writer.writeBytes(value.unknownFields)
                if (value.count != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.count)
                if (value.image_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.image_url)
            }

            override fun decode(reader: ProtoReader): ImageBadge {
                // Locals start at the proto3 defaults, so a missing tag yields "". A tag seen
                // twice is overwritten, and the last value wins.
                var imageUrl: String = ""
                var count: String = ""
                // forEachTag returns the bytes of every tag passed to readUnknownField, and these
                // become the new instance's unknownFields.
                val unknownFields = reader.forEachTag { tag ->
                when (tag) {
                    1 -> imageUrl = ProtoAdapter.STRING.decode(reader)
                    2 -> count = ProtoAdapter.STRING.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
                }
                return ImageBadge(
                    image_url = imageUrl,
                    count = count,
                    unknownFields = unknownFields
                )
            }

            // Both strings are kept unchanged and only the unknown bytes are cleared.
            override fun redact(value: ImageBadge): ImageBadge = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
