/*
 * Holds one message of three optional wrapped strings (image URL, title, details) and one plain
 * primary_button string. The constructor and copy build values; the companion ADAPTER alone
 * converts them to and from protobuf bytes, keeping unrecognised tags as unknownFields.
 * primary_button follows proto3 implicit presence: "" is its default, is never written, and is
 * what a missing tag decodes to, while the wrapped fields keep null apart from "". equals and
 * hashCode cover all four fields plus unknownFields.
 */
package instacart.fulfillment.public_apis.omega.screens.checkout.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

class Announcement(
  image_url: String? = null,
  title: String? = null,
  details: String? = null,
  primary_button: String = "",
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Announcement, Nothing>(ADAPTER, unknownFields) {
  @WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "imageUrl",
    schemaIndex = 0
  )
  /**
   * Wrapped string: null is written as nothing, and "" is written and decodes back as "".
   */
  val image_url: String? = image_url

  @WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    schemaIndex = 1
  )
  val title: String? = title

  @WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    schemaIndex = 2
  )
  val details: String? = details

  @WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "primaryButton",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3
  )
  /**
   * Plain string under OMIT_IDENTITY, so "" and an absent field cannot be told apart after
   * decoding.
   */
  val primary_button: String = primary_button

  fun copy(
    image_url: String? = this.image_url,
    title: String? = this.title,
    details: String? = this.details,
    primary_button: String = this.primary_button,
    unknownFields: ByteString = this.unknownFields
  ): Announcement = Announcement(image_url, title, details, primary_button, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Announcement) return false
    // Unknown bytes take part in equality along with every field.
    return unknownFields == other.unknownFields &&
        image_url == other.image_url &&
        title == other.title &&
        details == other.details &&
        primary_button == other.primary_button
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // The hash is cached in super.hashCode with 0 meaning uncomputed, so a true hash of 0 is
    // rebuilt on each call.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (image_url?.hashCode() ?: 0)
      result = result * 37 + (title?.hashCode() ?: 0)
      result = result * 37 + (details?.hashCode() ?: 0)
      result = result * 37 + primary_button.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (image_url != null) result += """image_url=$image_url"""
    if (title != null) result += """title=$title"""
    if (details != null) result += """details=$details"""
    // primary_button is always printed, even when "", and goes through sanitize, while the
    // nullable strings are inserted as they are.
    result += """primary_button=${sanitize(primary_button)}"""
    return result.joinToString(prefix = "Announcement{", separator = ", ", postfix = "}")
  }

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Announcement> = object : ProtoAdapter<Announcement>(
      FieldEncoding.LENGTH_DELIMITED, 
      Announcement::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.checkout.v1.Announcement", 
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/checkout/v1/checkout_screen_detail_service.proto"
    ) {
      override fun encodedSize(`value`: Announcement): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(1, value.image_url)
        size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(2, value.title)
        size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(3, value.details)
        // "" contributes 0 bytes; "OK" contributes 4: one tag byte, one length byte and two
        // content bytes.
        if (value.primary_button != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4,
            value.primary_button)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: Announcement) {
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.image_url)
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.title)
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3, value.details)
        if (value.primary_button != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
            value.primary_button)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: Announcement) {
        // Unknown bytes go first here because the reverse writer fills from the end, leaving them
        // last in the output as in the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.primary_button != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
            value.primary_button)
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3, value.details)
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.title)
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.image_url)
      }

      override fun decode(reader: ProtoReader): Announcement {
        var image_url: String? = null
        var title: String? = null
        var details: String? = null
        // Starts at "" so a message without tag 4 yields the default.
        var primary_button: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> image_url = ProtoAdapter.STRING_VALUE.decode(reader)
            2 -> title = ProtoAdapter.STRING_VALUE.decode(reader)
            3 -> details = ProtoAdapter.STRING_VALUE.decode(reader)
            // A repeated tag overwrites the earlier value for any of these fields.
            4 -> primary_button = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Announcement(
          image_url = image_url,
          title = title,
          details = details,
          primary_button = primary_button,
          unknownFields = unknownFields
        )
      }

      // primary_button is not named here, so copy keeps its current value unchanged; the wrapped
      // strings are redacted only when present, and unknown bytes are cleared.
      override fun redact(`value`: Announcement): Announcement = value.copy(
        image_url = value.image_url?.let(ProtoAdapter.STRING_VALUE::redact),
        title = value.title?.let(ProtoAdapter.STRING_VALUE::redact),
        details = value.details?.let(ProtoAdapter.STRING_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixed serialization version for the message class.
    private const val serialVersionUID: Long = 0L
  }
}
