/*
 * Describes one artwork entry as an immutable proto3 message with a url string and three enum
 * settings: type, size and content_mode. Each field has a default, either the empty string or the
 * enum's UNKNOWN constant, and a default is never written to the wire, so encodedSize and both
 * encode methods apply the same default checks. Decoding starts from those defaults, overwrites
 * them from the tags it finds, and moves unrecognised enum numbers and tags into unknownFields so
 * that re-encoding keeps them. equals, hashCode and toString each cover all four fields.
 */
package instacart.fulfillment.public_apis.orientations.v1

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
 * Every parameter has a proto3 default, so Artwork() is a valid empty message that encodes to no
 * field bytes.
 */
public class Artwork(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val url: String = "",
  @field:WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.orientations.v1.ArtworkType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val type: ArtworkType = ArtworkType.ARTWORK_TYPE_UNKNOWN,
  @field:WireField(
    tag = 3,
    adapter = "instacart.fulfillment.public_apis.orientations.v1.ArtworkSize#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val size: ArtworkSize = ArtworkSize.ARTWORK_SIZE_UNKNOWN,
  @field:WireField(
    tag = 4,
    adapter = "instacart.fulfillment.public_apis.orientations.v1.ContentMode#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "contentMode",
    schemaIndex = 3,
  )
  public val content_mode: ContentMode = ContentMode.CONTENT_MODE_UNKNOWN,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Artwork, Nothing>(ADAPTER, unknownFields) {
  public fun copy(
    url: String = this.url,
    type: ArtworkType = this.type,
    size: ArtworkSize = this.size,
    content_mode: ContentMode = this.content_mode,
    unknownFields: ByteString = this.unknownFields,
  ): Artwork = Artwork(url, type, size, content_mode, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Artwork) return false
    if (unknownFields != other.unknownFields) return false
    if (url != other.url) return false
    if (type != other.type) return false
    if (size != other.size) return false
    if (content_mode != other.content_mode) return false
    return true
  }

  /**
   * The hash is cached in the base class, where 0 means not computed. Fields are mixed in
   * declaration order with multiplier 37, so reordering these lines changes the hash but not
   * equality.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + url.hashCode()
      result = result * 37 + type.hashCode()
      result = result * 37 + size.hashCode()
      result = result * 37 + content_mode.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Every field is printed even at its default, and url passes through sanitize before it is
    // embedded.
    result += """url=${sanitize(url)}"""
    result += """type=$type"""
    result += """size=$size"""
    result += """content_mode=$content_mode"""
    return result.joinToString(prefix = "Artwork{", separator = ", ", postfix = "}")
  }

  @Deprecated(message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  public override fun newBuilder(): Nothing {
    throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Artwork> = object : ProtoAdapter<Artwork>(
      FieldEncoding.LENGTH_DELIMITED, 
      Artwork::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.orientations.v1.Artwork", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/orientations/v1/orientation_presentation.proto"
    ) {
      // For example, url "ab" with size ARTWORK_SIZE_LARGE and the other fields at default gives 4
      // bytes for url (1 tag byte, 1 length byte, 2 text bytes). It gives 2 bytes for size (1 tag
      // byte, 1 varint byte for value 3), for 6 bytes plus any unknown fields.
      public override fun encodedSize(value: Artwork): Int {
        var size = value.unknownFields.size
        if (value.url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.url)
        if (value.type != ArtworkType.ARTWORK_TYPE_UNKNOWN) size +=
            ArtworkType.ADAPTER.encodedSizeWithTag(2, value.type)
        if (value.size != ArtworkSize.ARTWORK_SIZE_UNKNOWN) size +=
            ArtworkSize.ADAPTER.encodedSizeWithTag(3, value.size)
        if (value.content_mode != ContentMode.CONTENT_MODE_UNKNOWN) size +=
            ContentMode.ADAPTER.encodedSizeWithTag(4, value.content_mode)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: Artwork) {
        if (value.url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.url)
        if (value.type != ArtworkType.ARTWORK_TYPE_UNKNOWN) ArtworkType.ADAPTER.encodeWithTag(writer,
            2, value.type)
        if (value.size != ArtworkSize.ARTWORK_SIZE_UNKNOWN) ArtworkSize.ADAPTER.encodeWithTag(writer,
            3, value.size)
        if (value.content_mode != ContentMode.CONTENT_MODE_UNKNOWN) ContentMode.ADAPTER.encodeWithTag(writer,
            4, value.content_mode)
        writer.writeBytes(value.unknownFields)
      }

      // After the unknown bytes, this writes tags 4 down to 1, mirroring the forward encode so
      // both produce the same layout.
      public override fun encode(writer: ReverseProtoWriter, value: Artwork) {
        writer.writeBytes(value.unknownFields)
        if (value.content_mode != ContentMode.CONTENT_MODE_UNKNOWN) ContentMode.ADAPTER.encodeWithTag(writer,
            4, value.content_mode)
        if (value.size != ArtworkSize.ARTWORK_SIZE_UNKNOWN) ArtworkSize.ADAPTER.encodeWithTag(writer,
            3, value.size)
        if (value.type != ArtworkType.ARTWORK_TYPE_UNKNOWN) ArtworkType.ADAPTER.encodeWithTag(writer,
            2, value.type)
        if (value.url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.url)
      }

      public override fun decode(reader: ProtoReader): Artwork {
        var url: String = ""
        var type: ArtworkType = ArtworkType.ARTWORK_TYPE_UNKNOWN
        var size: ArtworkSize = ArtworkSize.ARTWORK_SIZE_UNKNOWN
        var content_mode: ContentMode = ContentMode.CONTENT_MODE_UNKNOWN
        // If a tag repeats, the later value replaces the earlier one, because each branch simply
        // reassigns its local.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> url = ProtoAdapter.STRING.decode(reader)
            // An enum number with no matching constant raises EnumConstantNotFoundException. It is
            // then kept as a VARINT unknown field, and the local keeps its default.
            2 -> try {
              type = ArtworkType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // For example, wire value 9 under tag 3 leaves size at ARTWORK_SIZE_UNKNOWN and keeps
            // 9 under tag 3 in unknownFields for re-encoding.
            3 -> try {
              size = ArtworkSize.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            4 -> try {
              content_mode = ContentMode.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return Artwork(
          url = url,
          type = type,
          size = size,
          content_mode = content_mode,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are cleared; url and the enum values are kept as they are.
      public override fun redact(value: Artwork): Artwork = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed serialization version for the message's Java serialization.
     */
    private const val serialVersionUID: Long = 0L
  }
}
