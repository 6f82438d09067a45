/*
 * Carries the content of an information sheet (an optional image URL, a title, a description and a
 * button label) and converts it to and from protobuf bytes through the companion ADAPTER.
 * image_url goes through the STRING_VALUE wrapper adapter, so null and an empty string stay
 * distinct. The three plain strings use proto3 implicit presence: an empty string is their default
 * and is never written. Decoding starts from those defaults and overwrites them with the tags that
 * arrive, while unrecognised tags are kept as unknownFields and written back after the known
 * fields on encode.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

class IDSInformationSheet(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "imageUrl",
    schemaIndex = 0
  )
  val image_url: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  val title: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2
  )
  val description: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "buttonLabel",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3
  )
  val button_label: String = "",
  unknownFields: ByteString = ByteString.EMPTY
) : Message<IDSInformationSheet, Nothing>(ADAPTER, unknownFields = unknownFields) {
  /**
   * Returns a new instance with the given fields replaced; there is no validation, so any
   * combination of values is accepted.
   */
  fun copy(
    image_url: String? = this.image_url,
    title: String = this.title,
    description: String = this.description,
    button_label: String = this.button_label,
    unknownFields: ByteString = this.unknownFields
  ): IDSInformationSheet = IDSInformationSheet(
    image_url = image_url,
    title = title,
    description = description,
    button_label = button_label,
    unknownFields = unknownFields
  )

  /**
   * Compares unknown fields first, then each field in tag order; a null image_url is not equal to
   * an empty one.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is IDSInformationSheet) return false
    if (unknownFields != other.unknownFields) return false
    if (image_url != other.image_url) return false
    if (title != other.title) return false
    if (description != other.description) return false
    if (button_label != other.button_label) return false
    return true
  }

  override fun hashCode(): Int {
    // Cached in the inherited hashCode field, with 0 meaning not computed yet; the nullable
    // image_url adds 0 when absent, while the other three strings always hash.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (image_url?.hashCode() ?: 0)
      result = result * 37 + title.hashCode()
      result = result * 37 + description.hashCode()
      result = result * 37 + button_label.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // image_url is printed without sanitize and only when non-null; title, description and
    // button_label are always listed, even when empty.
    if (image_url != null) result += """image_url=$image_url"""
    result += """title=${sanitize(title)}"""
    result += """description=${sanitize(description)}"""
    result += """button_label=${sanitize(button_label)}"""
    return result.joinToString(prefix = "IDSInformationSheet{", separator = ", ", postfix = "}")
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
   * Cannot be called from Kotlin because of the ERROR deprecation level; reaching it any other way
   * throws AssertionError.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see " +
      "https://square.github.io/wire/wire_compiler/#kotlin")

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<IDSInformationSheet> = object : ProtoAdapter<IDSInformationSheet>(
      FieldEncoding.LENGTH_DELIMITED, 
      IDSInformationSheet::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.shared.design.v1.IDSInformationSheet", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/shared/design/v1/ids_information_sheet.proto"
    ) {
      // Has to match encode byte for byte, since a parent uses it for the length prefix. For
      // example, title "Hi" adds 4 bytes (one key byte for tag 2, one length byte and 2 content
      // bytes), while title "" adds nothing.
      override fun encodedSize(`value`: IDSInformationSheet): Int {
        var size = value.unknownFields.size
        // The null check is the presence test for the wrapper: a non-null empty string is still
        // written as a nested value, so it reads back as "" rather than null.
        if (value.image_url != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(1, value.image_url)
        if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.title)
        if (value.description != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3,
            value.description)
        if (value.button_label != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4,
            value.button_label)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: IDSInformationSheet) {
        if (value.image_url != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.image_url)
        // Empty strings are skipped here and in encodedSize alike, which keeps the two in step; on
        // decode they come back as the "" default.
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title)
        if (value.description != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.description)
        if (value.button_label != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
            value.button_label)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: IDSInformationSheet) {
        // Written in reverse because ReverseProtoWriter prepends, so unknown fields go first and
        // tag 1 last to match the forward byte order.
        writer.writeBytes(value.unknownFields)
        if (value.button_label != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
            value.button_label)
        if (value.description != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.description)
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title)
        if (value.image_url != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.image_url)
      }

      override fun decode(reader: ProtoReader): IDSInformationSheet {
        var image_url: String? = null
        // These starting values equal the defaults that encode skips, so a missing tag decodes to
        // the same value it was encoded from.
        var title: String = ""
        var description: String = ""
        var button_label: String = ""
        // A tag seen twice keeps its last value; tags other than 1 to 4 are read by
        // readUnknownField and collected into the returned bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> image_url = ProtoAdapter.STRING_VALUE.decode(reader)
            2 -> title = ProtoAdapter.STRING.decode(reader)
            3 -> description = ProtoAdapter.STRING.decode(reader)
            4 -> button_label = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return IDSInformationSheet(
          image_url = image_url,
          title = title,
          description = description,
          button_label = button_label,
          unknownFields = unknownFields
        )
      }

      // Only image_url goes through a redact step, using the STRING_VALUE adapter's; title,
      // description and button_label are kept unchanged, and unknown fields are dropped.
      override fun redact(`value`: IDSInformationSheet): IDSInformationSheet = value.copy(
        image_url = value.image_url?.let(ProtoAdapter.STRING_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
