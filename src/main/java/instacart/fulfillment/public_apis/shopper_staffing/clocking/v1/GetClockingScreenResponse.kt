/*
 * Holds the clocking-screen reply (a title, an image URL, a description and an optional nested
 * ClockingAction) as an immutable proto3 message. The companion ADAPTER turns it into protobuf
 * bytes and back. encodedSize and both encode methods skip empty strings and a null action, so
 * they must stay in step. decode rebuilds an instance and keeps unrecognised tags in
 * unknownFields, which equals, hashCode and both writers carry along. copy is the only way to
 * derive a changed instance, and redact relies on it.
 */
package instacart.fulfillment.public_apis.shopper_staffing.clocking.v1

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
 * Every field defaults to its proto3 empty value: "" for the strings and null for the action.
 * Because of this, a freshly built instance encodes to zero bytes.
 */
class GetClockingScreenResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val title: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "imageUrl",
    schemaIndex = 1,
  )
  val image_url: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val description: String = "",
  @field:WireField(
    tag = 4,
    adapter = "instacart.fulfillment.public_apis.shopper_staffing.clocking.v1.ClockingAction#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "primaryAction",
    schemaIndex = 3,
  )
  val primary_action: ClockingAction? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<GetClockingScreenResponse, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws. Build changed instances with the constructor or copy instead.
   */
  @Deprecated(message = "Builders are not available for this message")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Two messages that differ only in the unknown tags they carry are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetClockingScreenResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (title != other.title) return false
    if (image_url != other.image_url) return false
    if (description != other.description) return false
    if (primary_action != other.primary_action) return false
    return true
  }

  /**
   * The hash is cached in the inherited hashCode slot, with 0 meaning not yet computed. A hash
   * that really comes out as 0 is therefore recomputed on every call.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + title.hashCode()
      result = result * 37 + image_url.hashCode()
      result = result * 37 + description.hashCode()
      result = result * 37 + (primary_action?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * The string fields pass through sanitize. The action is listed only when present, so a missing
   * action and an empty-string title print differently.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """title=${sanitize(title)}"""
    result += """image_url=${sanitize(image_url)}"""
    result += """description=${sanitize(description)}"""
    if (primary_action != null) result += """primary_action=$primary_action"""
    return result.joinToString(prefix = "GetClockingScreenResponse{", separator = ", ", postfix = "}")
  }

  /**
   * Any argument left out keeps the current value, including the unknown fields.
   */
  fun copy(
    title: String = this.title,
    image_url: String = this.image_url,
    description: String = this.description,
    primary_action: ClockingAction? = this.primary_action,
    unknownFields: ByteString = this.unknownFields
  ): GetClockingScreenResponse = GetClockingScreenResponse(title, image_url, description, primary_action, unknownFields)

  companion object {
    // The adapter is shared by every instance and is what the Message base class uses to serialise
    // them.
    @JvmField
    public val ADAPTER: ProtoAdapter<GetClockingScreenResponse> = object : ProtoAdapter<GetClockingScreenResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetClockingScreenResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.shopper_staffing.clocking.v1.GetClockingScreenResponse", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/shopper_staffing/clocking/v1/clocking.proto"
    ) {
      // The size counts the same fields that encode writes. For example, a title of "ab" adds 4
      // bytes: 1 for the key, 1 for the length and 2 for the text.
      override fun encodedSize(value: GetClockingScreenResponse): Int {
        var size = value.unknownFields.size
        if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
        if (value.image_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.image_url)
        if (value.description != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.description)
        if (value.primary_action != null) size += ClockingAction.ADAPTER.encodedSizeWithTag(4, value.primary_action)
        return size
      }

      // Fields go out in tag order, and the preserved unknown bytes are appended last.
      override fun encode(writer: ProtoWriter, value: GetClockingScreenResponse) {
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
        if (value.image_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.image_url)
        if (value.description != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.description)
        if (value.primary_action != null) ClockingAction.ADAPTER.encodeWithTag(writer, 4, value.primary_action)
        writer.writeBytes(value.unknownFields)
      }

      // A ReverseProtoWriter fills its buffer from the end backwards. Writing unknown fields first
      // and tags in descending order therefore yields the same byte order as the forward writer.
      override fun encode(writer: ReverseProtoWriter, value: GetClockingScreenResponse) {
        writer.writeBytes(value.unknownFields)
        if (value.primary_action != null) ClockingAction.ADAPTER.encodeWithTag(writer, 4, value.primary_action)
        if (value.description != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.description)
        if (value.image_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.image_url)
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
      }

      // Locals start at the proto3 defaults, so absent tags leave the defaults in place. If a tag
      // repeats, the last occurrence wins.
      override fun decode(reader: ProtoReader): GetClockingScreenResponse {
        var title: String = ""
        var image_url: String = ""
        var description: String = ""
        var primary_action: ClockingAction? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> title = ProtoAdapter.STRING.decode(reader)
            2 -> image_url = ProtoAdapter.STRING.decode(reader)
            3 -> description = ProtoAdapter.STRING.decode(reader)
            4 -> primary_action = ClockingAction.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Whatever forEachTag collected from the else branch becomes unknownFields, so
        // unrecognised data survives a re-encode.
        return GetClockingScreenResponse(
          title = title,
          image_url = image_url,
          description = description,
          primary_action = primary_action,
          unknownFields = unknownFields
        )
      }

      // Only the nested action is redacted and the unknown bytes are dropped. The three strings
      // are kept as they are.
      override fun redact(value: GetClockingScreenResponse): GetClockingScreenResponse = value.copy(
        primary_action = value.primary_action?.let(ClockingAction.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
