/*
 * Holds an optional icon id, image URL and size in dp as a proto3 message whose three fields use
 * the protobuf wrapper types, so each can be null rather than given a default. The companion
 * ADAPTER does all the byte work: encodedSize must agree exactly with both encode methods, decode
 * rebuilds an instance and keeps unrecognised tags in unknownFields, and redact returns a cleaned
 * copy. equals, hashCode and copy also cover unknownFields, so instances with the same known
 * fields can still differ.
 */
package instacart.fulfillment.public_apis.actionable_subjects.v1

import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.FieldEncoding
import okio.ByteString

public class Attribute(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "iconId",
    schemaIndex = 0,
  )
  public val icon_id: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "imageUrl",
    schemaIndex = 1,
  )
  public val image_url: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    jsonName = "sizeDp",
    schemaIndex = 2,
  )
  public val size_dp: Long? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Attribute, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Hidden from Kotlin and always throws an AssertionError; build instances with the constructor
   * or copy instead.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Attribute) return false
    if (unknownFields != other.unknownFields) return false
    if (icon_id != other.icon_id) return false
    if (image_url != other.image_url) return false
    if (size_dp != other.size_dp) return false
    return true
  }

  override fun hashCode(): Int {
    // super.hashCode caches the result, and 0 means not yet computed, so a hash that happens to
    // come out as 0 is recomputed on each call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 and adds the next field, with null counting as 0, so field
      // order changes the result.
      result = result * 37 + (icon_id?.hashCode() ?: 0)
      result = result * 37 + (image_url?.hashCode() ?: 0)
      result = result * 37 + (size_dp?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Null fields are left out, so Attribute(size_dp = 24) prints as Attribute{size_dp=24}, and an
    // all-null instance prints as Attribute{}.
    if (icon_id != null) result += """icon_id=$icon_id"""
    if (image_url != null) result += """image_url=$image_url"""
    if (size_dp != null) result += """size_dp=$size_dp"""
    return result.joinToString(prefix = "Attribute{", separator = ", ", postfix = "}")
  }

  public fun copy(
    icon_id: String? = this.icon_id,
    image_url: String? = this.image_url,
    size_dp: Long? = this.size_dp,
    unknownFields: ByteString = this.unknownFields,
  ): Attribute = Attribute(icon_id, image_url, size_dp, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Attribute> = object : ProtoAdapter<Attribute>(
      FieldEncoding.LENGTH_DELIMITED, 
      Attribute::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.actionable_subjects.v1.Attribute", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/actionable_subjects/v1/actionable_subjects.proto"
    ) {
      // A null field adds nothing; size_dp = 24 adds 4 bytes: a one-byte key for tag 3, a one-byte
      // length and a two-byte inner Int64Value holding 24.
      override fun encodedSize(`value`: Attribute): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(1, value.icon_id)
        size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(2, value.image_url)
        size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(3, value.size_dp)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: Attribute) {
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.icon_id)
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.image_url)
        ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 3, value.size_dp)
        // Unknown fields are written after the known tags, so bytes that are decoded and then
        // encoded again keep tags this schema does not know.
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so these steps run in the opposite order
      // to the forward encode to produce the same bytes.
      override fun encode(writer: ReverseProtoWriter, `value`: Attribute) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 3, value.size_dp)
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.image_url)
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.icon_id)
      }

      override fun decode(reader: ProtoReader): Attribute {
        var icon_id: String? = null
        var image_url: String? = null
        var size_dp: Long? = null
        // forEachTag visits every tag and returns the bytes that readUnknownField collected; a tag
        // that appears twice keeps its last value.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> icon_id = ProtoAdapter.STRING_VALUE.decode(reader)
            2 -> image_url = ProtoAdapter.STRING_VALUE.decode(reader)
            3 -> size_dp = ProtoAdapter.INT64_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Attribute(
          icon_id = icon_id,
          image_url = image_url,
          size_dp = size_dp,
          unknownFields = unknownFields
        )
      }

      // Each present field goes through its wrapper adapter's redact, null fields stay null, and
      // unknown fields are cleared to empty.
      override fun redact(`value`: Attribute): Attribute = value.copy(
        icon_id = value.icon_id?.let(ProtoAdapter.STRING_VALUE::redact),
        image_url = value.image_url?.let(ProtoAdapter.STRING_VALUE::redact),
        size_dp = value.size_dp?.let(ProtoAdapter.INT64_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixed version id for Java serialization of this message class.
    private const val serialVersionUID: Long = 0L
  }
}
