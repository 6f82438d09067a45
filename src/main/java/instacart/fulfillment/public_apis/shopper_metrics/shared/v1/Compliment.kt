/*
 * Defines an immutable proto3 message that holds a name, a count and two image URL strings,
 * together with the adapter that sizes, encodes, decodes and redacts it. A field left at its
 * default (empty string or 0) is never written, and decoding restores that default when its tag is
 * absent. The decoder keeps tags it does not recognize as raw unknownFields bytes. Those bytes
 * count in equality and hashing and are written back on encode, so they survive a round trip.
 */
package instacart.fulfillment.public_apis.shopper_metrics.shared.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.WireField.Label.OMIT_IDENTITY
import com.squareup.wire.internal.sanitize
import okio.ByteString

public class Compliment(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val name: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val count: Long = 0L,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = OMIT_IDENTITY,
    jsonName = "imageUrl",
    schemaIndex = 2,
  )
  public val image_url: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = OMIT_IDENTITY,
    jsonName = "grayscaleImageUrl",
    schemaIndex = 3,
  )
  public val grayscale_image_url: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Compliment, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * This always throws, so instances are built with the constructor or with copy.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Compliment) return false
    // Unknown bytes are compared as well, so two messages with equal fields but different retained
    // unknown data are not equal.
    if (unknownFields != other.unknownFields) return false
    if (name != other.name) return false
    if (count != other.count) return false
    if (image_url != other.image_url) return false
    if (grayscale_image_url != other.grayscale_image_url) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the inherited hashCode field, and 0 means not yet computed; the cache
    // is valid only because every property is immutable.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + name.hashCode()
      result = result * 37 + count.hashCode()
      result = result * 37 + image_url.hashCode()
      result = result * 37 + grayscale_image_url.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // String fields go through sanitize while count is printed as is.
    result += """name=${sanitize(name)}"""
    result += """count=$count"""
    result += """image_url=${sanitize(image_url)}"""
    result += """grayscale_image_url=${sanitize(grayscale_image_url)}"""
    return result.joinToString(prefix = "Compliment{", separator = ", ", postfix = "}")
  }

  /**
   * Any argument left out keeps the current value, including unknownFields.
   */
  public fun copy(
    name: String = this.name,
    count: Long = this.count,
    image_url: String = this.image_url,
    grayscale_image_url: String = this.grayscale_image_url,
    unknownFields: ByteString = this.unknownFields,
  ): Compliment = Compliment(name, count, image_url, grayscale_image_url, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Compliment> = object : ProtoAdapter<Compliment>(
      FieldEncoding.LENGTH_DELIMITED, 
      Compliment::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.shopper_metrics.shared.v1.Compliment", 
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/shopper_metrics/shared/v1/compliment.proto"
    ) {
      // The size must match the bytes encode writes, so it uses the same skip-on-default tests.
      // For example, name "a" with the other fields at their defaults gives 1 key byte, 1 length
      // byte and 1 data byte, so 3 plus the unknown field size.
      override fun encodedSize(value: Compliment): Int {
        var size = value.unknownFields.size
        if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
        if (value.count != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.count)
        if (value.image_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.image_url)
        if (value.grayscale_image_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.grayscale_image_url)
        return size
      }

      override fun encode(writer: ProtoWriter, value: Compliment) {
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
        if (value.count != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.count)
        if (value.image_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.image_url)
        if (value.grayscale_image_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.grayscale_image_url)
        // Unknown bytes go last, after the known fields in ascending tag order.
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: Compliment) {
        // A reverse writer fills its buffer from the end, so it takes the unknown bytes first and
        // the fields in descending tag order. This yields the same layout as the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.grayscale_image_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.grayscale_image_url)
        if (value.image_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.image_url)
        if (value.count != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.count)
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
      }

      override fun decode(reader: ProtoReader): Compliment {
        var name: String = ""
        var count: Long = 0L
        var image_url: String = ""
        var grayscale_image_url: String = ""
        // forEachTag runs the block once for each tag read and returns the bytes gathered by
        // readUnknownField. If a tag repeats, the later value overwrites the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> name = ProtoAdapter.STRING.decode(reader)
            2 -> count = ProtoAdapter.INT64.decode(reader)
            3 -> image_url = ProtoAdapter.STRING.decode(reader)
            4 -> grayscale_image_url = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Compliment(
          name = name,
          count = count,
          image_url = image_url,
          grayscale_image_url = grayscale_image_url,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped. No field is marked for redaction, so all four values
      // are kept.
      override fun redact(value: Compliment): Compliment = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    // This fixes the serialization version at 0 for Java serialization of the message.
    private const val serialVersionUID: Long = 0L
  }
}
