/*
 * Defines an immutable proto3 message with three plain strings and two optional wrapped strings,
 * plus a companion ProtoAdapter that sizes, writes, reads and redacts it. Decoding gathers each
 * known tag into locals and keeps any unrecognized tag as raw bytes in unknownFields, which both
 * encoders write back out, so unknown data survives a round trip. equals, hashCode and copy all
 * take unknownFields into account. Empty plain strings and null wrapped strings count as absent:
 * encodedSize skips them and neither encoder writes them, so these checks must stay the same
 * across all three methods.
 */
package instacart.fulfillment.public_apis.omega.screens.shared.v1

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
 * With OMIT_IDENTITY, an empty title, notice or message is never written, so "" and a missing
 * field decode the same way. The STRING_VALUE fields keep null (absent) apart from "" (present but
 * empty).
 */
public class EducationScreenDetails(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val title: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val notice: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val message: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "linkUrl",
    schemaIndex = 3,
  )
  public val link_url: String? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "imageUrl",
    schemaIndex = 4,
  )
  public val image_url: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<EducationScreenDetails, Nothing>(ADAPTER, unknownFields) {

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EducationScreenDetails) return false
    // Two messages with equal fields but different unknown bytes compare unequal.
    if (unknownFields != other.unknownFields) return false
    if (title != other.title) return false
    if (notice != other.notice) return false
    if (message != other.message) return false
    if (link_url != other.link_url) return false
    if (image_url != other.image_url) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hashCode field caches the result, and 0 means not yet computed. A real hash of 0 is
    // therefore recomputed on every call. A null optional adds 0 before the next multiply by 37.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + title.hashCode()
      result = result * 37 + notice.hashCode()
      result = result * 37 + message.hashCode()
      result = result * 37 + (link_url?.hashCode() ?: 0)
      result = result * 37 + (image_url?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Plain strings are always listed and passed through sanitize, so an empty title prints as
    // "title=". The optional fields are appended unsanitized, and only when they are non-null.
    result += """title=${sanitize(title)}"""
    result += """notice=${sanitize(notice)}"""
    result += """message=${sanitize(message)}"""
    if (link_url != null) result += """link_url=$link_url"""
    if (image_url != null) result += """image_url=$image_url"""
    return result.joinToString(prefix = "EducationScreenDetails{", separator = ", ", postfix = "}")
  }

  @Deprecated(
    message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
    level = DeprecationLevel.ERROR
  )
  /**
   * Calling this always throws AssertionError, so callers should use copy to derive changed
   * instances.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * By default the copy carries over this instance's unknownFields; pass ByteString.EMPTY to drop
   * them.
   */
  public fun copy(
    title: String = this.title,
    notice: String = this.notice,
    message: String = this.message,
    link_url: String? = this.link_url,
    image_url: String? = this.image_url,
    unknownFields: ByteString = this.unknownFields,
  ): EducationScreenDetails = EducationScreenDetails(title, notice, message, link_url, image_url,
      unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<EducationScreenDetails> = object :
        ProtoAdapter<EducationScreenDetails>(
      FieldEncoding.LENGTH_DELIMITED, 
      EducationScreenDetails::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.shared.v1.EducationScreenDetails", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/shared/v1/education_screen_details.proto"
    ) {
      // The size must match exactly what encode writes. For example, title "Hi" adds 4 bytes (1
      // key byte, 1 length byte, 2 content bytes). link_url "ab" adds 6, because the wrapper nests
      // the 4-byte inner string field and adds its own key and length.
      public override fun encodedSize(value: EducationScreenDetails): Int {
        var size = value.unknownFields.size
        if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
        if (value.notice != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.notice)
        if (value.message != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.message)
        if (value.link_url != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(4,
            value.link_url)
        if (value.image_url != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(5,
            value.image_url)
        return size
      }

      // Known fields are written in ascending tag order, and the unknown bytes are appended last.
      public override fun encode(writer: ProtoWriter, value: EducationScreenDetails) {
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
        if (value.notice != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.notice)
        if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.message)
        if (value.link_url != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 4,
            value.link_url)
        if (value.image_url != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 5,
            value.image_url)
        writer.writeBytes(value.unknownFields)
      }

      // A reverse writer fills its buffer from the end, so the steps run backwards (unknown bytes
      // first, then tags 5 down to 1). The output bytes end up in the same order as the forward
      // encode.
      public override fun encode(writer: ReverseProtoWriter, value: EducationScreenDetails) {
        writer.writeBytes(value.unknownFields)
        if (value.image_url != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 5,
            value.image_url)
        if (value.link_url != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 4,
            value.link_url)
        if (value.message != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.message)
        if (value.notice != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.notice)
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
      }

      // The locals start at their defaults, so a missing tag yields "" or null. If a tag appears
      // more than once, the last value read wins.
      public override fun decode(reader: ProtoReader): EducationScreenDetails {
        var title: String = ""
        var notice: String = ""
        var message: String = ""
        var link_url: String? = null
        var image_url: String? = null
        // forEachTag returns the bytes that readUnknownField kept for tags not matched below.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> title = ProtoAdapter.STRING.decode(reader)
            2 -> notice = ProtoAdapter.STRING.decode(reader)
            3 -> message = ProtoAdapter.STRING.decode(reader)
            4 -> link_url = ProtoAdapter.STRING_VALUE.decode(reader)
            5 -> image_url = ProtoAdapter.STRING_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return EducationScreenDetails(
          title = title,
          notice = notice,
          message = message,
          link_url = link_url,
          image_url = image_url,
          unknownFields = unknownFields
        )
      }

      // Only the two URL fields are passed through STRING_VALUE's redact, and unknownFields is
      // cleared. title, notice and message are copied unchanged.
      public override fun redact(value: EducationScreenDetails): EducationScreenDetails =
          value.copy(
        link_url = value.link_url?.let(ProtoAdapter.STRING_VALUE::redact),
        image_url = value.image_url?.let(ProtoAdapter.STRING_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // The value stays fixed at 0 for Java serialization of this class.
    private const val serialVersionUID: Long = 0L
  }
}
