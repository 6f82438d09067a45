/*
 * Holds a screen's title, optional image URL, optional description and button text as a proto3
 * message whose companion ADAPTER reads and writes protobuf bytes. The two plain strings treat
 * empty as absent, while the two wrapped strings use null for absent, so an empty string can still
 * be sent. equals, hashCode, copy and toString cover the same four fields plus unknownFields, and
 * redact alone drops those unknown bytes.
 */
package instacart.fulfillment.public_apis.omega.screens.find_area_screen_details.v1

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
 * The defaults ("" for title and button_text, null for the other two) are exactly the values the
 * encoder skips, so a response built with no arguments encodes to nothing beyond its
 * unknownFields.
 */
public class GetScreenDetailsResponse(
  @WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  public val title: String = "",
  @WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "imageUrl",
    schemaIndex = 1
  )
  public val image_url: String? = null,
  @WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    schemaIndex = 2
  )
  public val description: String? = null,
  @WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "buttonText",
    schemaIndex = 3
  )
  public val button_text: String = "",
  unknownFields: ByteString = ByteString.EMPTY
) : Message<GetScreenDetailsResponse, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(message = "Builders are not supported")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetScreenDetailsResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (title != other.title) return false
    if (image_url != other.image_url) return false
    if (description != other.description) return false
    if (button_text != other.button_text) return false
    return true
  }

  public override fun hashCode(): Int {
    // Cached in the inherited hashCode field with 0 meaning not yet computed; null optional fields
    // add 0 to the mix.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + title.hashCode()
      result = result * 37 + (image_url?.hashCode() ?: 0)
      result = result * 37 + (description?.hashCode() ?: 0)
      result = result * 37 + button_text.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // title and button_text always appear, passed through sanitize; image_url and description
    // appear only when non-null and are printed as they stand.
    result += """title=${sanitize(title)}"""
    if (image_url != null) result += """image_url=$image_url"""
    if (description != null) result += """description=$description"""
    result += """button_text=${sanitize(button_text)}"""
    return result.joinToString(prefix = "GetScreenDetailsResponse{", separator = ", ", postfix = "}")
  }

  /**
   * Each argument defaults to the current value, so copy(title = "New") changes only the title and
   * keeps the unknown bytes.
   */
  public fun copy(
    title: String = this.title,
    image_url: String? = this.image_url,
    description: String? = this.description,
    button_text: String = this.button_text,
    unknownFields: ByteString = this.unknownFields
  ): GetScreenDetailsResponse = GetScreenDetailsResponse(title, image_url, description, button_text,
      unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetScreenDetailsResponse> = object :
        ProtoAdapter<GetScreenDetailsResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetScreenDetailsResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.find_area_screen_details.v1.GetScreenDetailsResponse", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/find_area_screen_details/v1/find_area_screen_details.proto"
    ) {
      public override fun encodedSize(`value`: GetScreenDetailsResponse): Int {
        var size = value.unknownFields.size
        // Example with empty unknownFields: title "Hi" costs 1 key byte, 1 length byte and 2 data
        // bytes, so 4; an empty title or button_text and a null wrapped field add nothing.
        if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
        // A non-null image_url is written even when empty, because STRING_VALUE wraps it in its
        // own message; so "" decodes back as "" rather than null, unlike title.
        if (value.image_url != null) size +=
            ProtoAdapter.STRING_VALUE.encodedSizeWithTag(2, value.image_url)
        if (value.description != null) size +=
            ProtoAdapter.STRING_VALUE.encodedSizeWithTag(3, value.description)
        if (value.button_text != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4,
            value.button_text)
        return size
      }

      // Fields go out in tag order 1 to 4, then the unknown bytes; the skip conditions here must
      // match encodedSize branch for branch, or the counted size and the written bytes differ.
      public override fun encode(writer: ProtoWriter, `value`: GetScreenDetailsResponse) {
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
        if (value.image_url != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2,
            value.image_url)
        if (value.description != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3,
            value.description)
        if (value.button_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.button_text)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: GetScreenDetailsResponse) {
        // Written back to front: unknown bytes first, then tags 4 down to 1, so the finished
        // buffer has the same order as the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.button_text != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.button_text)
        if (value.description != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3,
            value.description)
        if (value.image_url != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2,
            value.image_url)
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
      }

      public override fun decode(reader: ProtoReader): GetScreenDetailsResponse {
        var title: String = ""
        var image_url: String? = null
        var description: String? = null
        var button_text: String = ""
        // Fields missing from the input keep the defaults set above. A tag seen twice keeps its
        // last value, and any tag outside 1 to 4 is saved into the returned unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> title = ProtoAdapter.STRING.decode(reader)
            2 -> image_url = ProtoAdapter.STRING_VALUE.decode(reader)
            3 -> description = ProtoAdapter.STRING_VALUE.decode(reader)
            4 -> button_text = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetScreenDetailsResponse(
          title = title,
          image_url = image_url,
          description = description,
          button_text = button_text,
          unknownFields = unknownFields
        )
      }

      // image_url and description go through STRING_VALUE's redact when present and stay null
      // otherwise; title and button_text are kept, and unknownFields are emptied.
      public override fun redact(`value`: GetScreenDetailsResponse): GetScreenDetailsResponse =
          value.copy(
        image_url = value.image_url?.let(ProtoAdapter.STRING_VALUE::redact),
        description = value.description?.let(ProtoAdapter.STRING_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
