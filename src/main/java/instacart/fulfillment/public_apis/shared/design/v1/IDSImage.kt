/*
 * Holds an image that is one of three alternatives (an IDSIcon, a URL string or an IDSBadge) and
 * converts it to and from protobuf bytes through the companion ADAPTER. The three fields form the
 * oneof named type, so the constructor rejects an instance with more than one set, while an
 * instance with none set is allowed. Encoding writes whichever field is present under its tag (1,
 * 2 or 3), then any preserved unknown fields. Decoding fills the same fields and passes them
 * through the constructor, so the oneof check applies to parsed data too.
 */
package instacart.fulfillment.public_apis.shared.design.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.countNonNull
import com.squareup.wire.internal.sanitize
import okio.ByteString

class IDSImage(
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSIcon#ADAPTER",
    oneofName = "type",
    schemaIndex = 0
  )
  val icon: IDSIcon? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "imageUrl",
    oneofName = "type",
    schemaIndex = 1
  )
  val image_url: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSBadge#ADAPTER",
    oneofName = "type",
    schemaIndex = 2
  )
  val badge: IDSBadge? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<IDSImage, Nothing>(ADAPTER, unknownFields = unknownFields) {
  /**
   * Enforces the oneof rule: countNonNull counts the set fields, so icon plus badge gives 2 and
   * throws IllegalArgumentException, while zero or one passes.
   */
  init {
    require(countNonNull(icon, image_url, badge) <= 1) {
      "At most one of icon, image_url, badge may be non-null"
    }
  }

  /**
   * Builds a new instance instead of mutating, so the init check runs again: setting image_url on
   * a copy that still carries its icon fails unless icon is passed as null as well.
   */
  fun copy(
    icon: IDSIcon? = this.icon,
    image_url: String? = this.image_url,
    badge: IDSBadge? = this.badge,
    unknownFields: ByteString = this.unknownFields
  ): IDSImage = IDSImage(
    icon = icon,
    image_url = image_url,
    badge = badge,
    unknownFields = unknownFields
  )

  /**
   * Unknown fields take part in equality, so two images with the same icon but different preserved
   * unknown bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is IDSImage) return false
    if (unknownFields != other.unknownFields) return false
    if (icon != other.icon) return false
    if (image_url != other.image_url) return false
    if (badge != other.badge) return false
    return true
  }

  override fun hashCode(): Int {
    // hashCode is a cached field inherited from Message, where 0 means not yet computed; a real
    // hash of 0 is recomputed on every call, giving the same value each time.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (icon?.hashCode() ?: 0)
      result = result * 37 + (image_url?.hashCode() ?: 0)
      result = result * 37 + (badge?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (icon != null) result += """icon=$icon"""
    // Only the string field goes through sanitize; icon and badge print with their own toString,
    // and null fields are left out, so an image with nothing set prints as IDSImage{}.
    if (image_url != null) result += """image_url=${sanitize(image_url)}"""
    if (badge != null) result += """badge=$badge"""
    return result.joinToString(prefix = "IDSImage{", separator = ", ", postfix = "}")
  }

  /**
   * @deprecated Builders are deprecated and only available in a javaInterop build; see
   * <a href="https://square.github.io/wire/wire_compiler/#kotlin">
   * https://square.github.io/wire/wire_compiler/#kotlin</a>
   */
  @Deprecated(
    message = "Builders are deprecated and only available in a javaInterop build; see <a " +
        "href=\"https://square.github.io/wire/wire_compiler/#kotlin\">" +
        "https://square.github.io/wire/wire_compiler/#kotlin</a>",
    level = DeprecationLevel.ERROR
  )
  /**
   * The ERROR deprecation level stops Kotlin callers from compiling a call; any call that still
   * reaches it throws AssertionError.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see " +
      "https://square.github.io/wire/wire_compiler/#kotlin")

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<IDSImage> = object : ProtoAdapter<IDSImage>(
      FieldEncoding.LENGTH_DELIMITED, 
      IDSImage::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.shared.design.v1.IDSImage", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/shared/design/v1/ids_image.proto"
    ) {
      // Must give exactly the byte count that encode writes, since it sizes the length prefix when
      // this message is nested; encodedSizeWithTag counts 0 for a null field, so only the set
      // oneof member adds to the size.
      override fun encodedSize(`value`: IDSImage): Int {
        var size = value.unknownFields.size
        size += IDSIcon.ADAPTER.encodedSizeWithTag(1, value.icon)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.image_url)
        size += IDSBadge.ADAPTER.encodedSizeWithTag(3, value.badge)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: IDSImage) {
        IDSIcon.ADAPTER.encodeWithTag(writer, 1, value.icon)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.image_url)
        IDSBadge.ADAPTER.encodeWithTag(writer, 3, value.badge)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so the steps run backwards, with unknown
      // fields first and tag 1 last, to give the same byte order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: IDSImage) {
        writer.writeBytes(value.unknownFields)
        IDSBadge.ADAPTER.encodeWithTag(writer, 3, value.badge)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.image_url)
        IDSIcon.ADAPTER.encodeWithTag(writer, 1, value.icon)
      }

      override fun decode(reader: ProtoReader): IDSImage {
        var icon: IDSIcon? = null
        var image_url: String? = null
        var badge: IDSBadge? = null
        // forEachTag loops over every field and returns the skipped ones as bytes; a repeated tag
        // overwrites the earlier value, but two different oneof tags both stay set and then fail
        // the constructor check.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> icon = IDSIcon.ADAPTER.decode(reader)
            2 -> image_url = ProtoAdapter.STRING.decode(reader)
            3 -> badge = IDSBadge.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return IDSImage(
          icon = icon,
          image_url = image_url,
          badge = badge,
          unknownFields = unknownFields
        )
      }

      // Redacts the nested icon or badge through their own adapters, leaves image_url as it is and
      // drops the unknown fields.
      override fun redact(`value`: IDSImage): IDSImage = value.copy(
        icon = value.icon?.let(IDSIcon.ADAPTER::redact),
        badge = value.badge?.let(IDSBadge.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
