/*
 * Holds text directions and an optional image URL as an immutable protobuf message, with ADAPTER
 * converting it to and from the wire format. directions is a plain string that is left off the
 * wire when empty. image_url uses the StringValue wrapper adapter, so null means absent and any
 * non-null value, even an empty one, is written. Unread tags travel in unknownFields through
 * equals, hashCode, copy and encoding, and redact clears them.
 */
package instacart.fulfillment.public_apis.partner_tasks.v1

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
 * Directions as a string, with an optional image.
 *
 * @param directions String directions.
 * @param image_url URL to image
 */
public class PartnerDirections(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val directions: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "imageUrl",
    schemaIndex = 1,
  )
  public val image_url: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<PartnerDirections, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws AssertionError; make changed instances with copy.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(
    directions: String = this.directions,
    image_url: String? = this.image_url,
    unknownFields: ByteString = this.unknownFields,
  ): PartnerDirections = PartnerDirections(directions, image_url, unknownFields)

  /**
   * Equality needs matching unknown bytes, directions and image_url, so a null URL differs from an
   * empty one.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PartnerDirections) return false
    if (unknownFields != other.unknownFields) return false
    if (directions != other.directions) return false
    if (image_url != other.image_url) return false
    return true
  }

  public override fun hashCode(): Int {
    // Cached in the base hashCode slot, with 0 meaning not computed; a null image_url contributes
    // 0, so in that case the result is (unknown*37 + directions)*37.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + directions.hashCode()
      result = result * 37 + (image_url?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """directions=${sanitize(directions)}"""
    // directions always appears, but image_url is listed only when non-null and is not passed
    // through sanitize, e.g. PartnerDirections{directions=Turn left} when there is no URL.
    if (image_url != null) result += """image_url=$image_url"""
    return result.joinToString(prefix = "PartnerDirections{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<PartnerDirections> = object :
        ProtoAdapter<PartnerDirections>(
      FieldEncoding.LENGTH_DELIMITED, 
      PartnerDirections::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.partner_tasks.v1.PartnerDirections", 
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/partner_tasks/v1/partner_tasks.proto"
    ) {
      public override fun encodedSize(`value`: PartnerDirections): Int {
        // Checking image_url against null rather than against empty is what keeps an empty URL
        // distinct from a missing one after encoding.
        var size = value.unknownFields.size
        if (value.directions != "") size +=
            ProtoAdapter.STRING.encodedSizeWithTag(1, value.directions)
        if (value.image_url != null) size +=
            ProtoAdapter.STRING_VALUE.encodedSizeWithTag(2, value.image_url)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: PartnerDirections) {
        if (value.directions != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.directions)
        if (value.image_url != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2,
            value.image_url)
        writer.writeBytes(value.unknownFields)
      }

      // Writes back to front: unknown bytes, then tag 2, then tag 1, so the final bytes match the
      // forward encode's tag order.
      public override fun encode(writer: ReverseProtoWriter, `value`: PartnerDirections) {
        writer.writeBytes(value.unknownFields)
        if (value.image_url != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2,
            value.image_url)
        if (value.directions != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.directions)
      }

      public override fun decode(reader: ProtoReader): PartnerDirections {
        var directions: String = ""
        var image_url: String? = null
        // Tag 2 is read as a wrapped string, so image_url becomes non-null only when tag 2 is
        // present; any other tag is kept in unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> directions = ProtoAdapter.STRING.decode(reader)
            2 -> image_url = ProtoAdapter.STRING_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return PartnerDirections(
          directions = directions,
          image_url = image_url,
          unknownFields = unknownFields
        )
      }

      // When image_url is present, it is passed through the wrapper adapter's redact, and it stays
      // null when null; directions is kept and the unknown fields are dropped.
      public override fun redact(`value`: PartnerDirections): PartnerDirections = value.copy(
        image_url = value.image_url?.let(ProtoAdapter.STRING_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
