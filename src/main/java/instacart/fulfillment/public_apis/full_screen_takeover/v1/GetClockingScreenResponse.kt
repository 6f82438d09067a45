/*
 * Holds the clocking screen response: a title, an image URL, a description and an optional
 * ClockingAction, serialized through the Wire companion ADAPTER. The strings use proto3 implicit
 * presence. An empty string is the default, is never written, and decodes back as empty, while
 * primary_action uses null for absence. decode fills locals tag by tag and then builds one
 * immutable instance. encodedSize and both encode overloads skip default fields and must agree on
 * which fields they emit. hashCode caches its result in the base Message, and redact recurses into
 * the nested action.
 */
package instacart.fulfillment.public_apis.full_screen_takeover.v1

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

public class GetClockingScreenResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  public val title: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "imageUrl",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  public val image_url: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2
  )
  public val description: String = "",
  @field:WireField(
    tag = 4,
    adapter = "instacart.fulfillment.public_apis.full_screen_takeover.v1.ClockingAction#ADAPTER",
    jsonName = "primaryAction",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3
  )
  public val primary_action: ClockingAction? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetClockingScreenResponse, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Kotlin callers build instances with the constructor or copy instead. This hook always throws,
   * and the HIDDEN level hides it from Kotlin source.
   */
  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetClockingScreenResponse) return false
    // Retained unknown bytes take part in equality, so two responses with identical visible fields
    // but different unrecognized tags are not equal.
    if (unknownFields != other.unknownFields) return false
    if (title != other.title) return false
    if (image_url != other.image_url) return false
    if (description != other.description) return false
    if (primary_action != other.primary_action) return false
    return true
  }

  public override fun hashCode(): Int {
    // The cache lives in the base Message, and 0 means not yet computed. A hash that truly comes
    // out as 0 is just recomputed on each call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each field is folded in with multiplier 37; for example, a running value r becomes r * 37
      // + title.hashCode(), and a null action adds 0.
      result = result * 37 + title.hashCode()
      result = result * 37 + image_url.hashCode()
      result = result * 37 + description.hashCode()
      result = result * 37 + (primary_action?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // The three strings always appear, even when empty, after passing through Wire's sanitize
    // helper. The action is listed only when set.
    result += """title=${sanitize(title)}"""
    result += """image_url=${sanitize(image_url)}"""
    result += """description=${sanitize(description)}"""
    if (primary_action != null) result += """primary_action=$primary_action"""
    return result.joinToString(prefix = "GetClockingScreenResponse{", separator = ", ", postfix =
        "}")
  }

  public fun copy(
    title: String = this.title,
    image_url: String = this.image_url,
    description: String = this.description,
    primary_action: ClockingAction? = this.primary_action,
    unknownFields: ByteString = this.unknownFields,
  ): GetClockingScreenResponse = GetClockingScreenResponse(
    title = title,
    image_url = image_url,
    description = description,
    primary_action = primary_action,
    unknownFields = unknownFields
  )

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetClockingScreenResponse> =
        object : ProtoAdapter<GetClockingScreenResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetClockingScreenResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.full_screen_takeover.v1.GetClockingScreenResponse", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/full_screen_takeover/v1/full_screen_takeover.proto"
    ) {
      public override fun encodedSize(value: GetClockingScreenResponse): Int {
        var size = value.unknownFields.size
        // A field adds its tag, length prefix and bytes only when non-empty, matching the encode
        // checks. For example, title "Hi" adds 1 key byte, 1 length byte and 2 data bytes, for 4
        // in total.
        if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
        if (value.image_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
            value.image_url)
        if (value.description != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3,
            value.description)
        // The nested action is sized by its own adapter, including tag and length prefix, so this
        // must match what ClockingAction.ADAPTER writes.
        if (value.primary_action != null) size +=
            ClockingAction.ADAPTER.encodedSizeWithTag(4, value.primary_action)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: GetClockingScreenResponse): Unit {
        // Forward encoding writes tags in ascending order 1 to 4 and appends the unknown bytes
        // last.
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
        if (value.image_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.image_url)
        if (value.description != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
            value.description)
        if (value.primary_action != null) ClockingAction.ADAPTER.encodeWithTag(writer, 4,
            value.primary_action)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, value: GetClockingScreenResponse):
          Unit {
        // ReverseProtoWriter fills its buffer back to front. Writing the unknown bytes first and
        // then tags 4 down to 1 gives the same final order as the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.primary_action != null) ClockingAction.ADAPTER.encodeWithTag(writer, 4,
            value.primary_action)
        if (value.description != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.description)
        if (value.image_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.image_url)
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
      }

      public override fun decode(reader: ProtoReader): GetClockingScreenResponse {
        // Locals start at the proto3 defaults, so fields missing from the input come out as empty
        // strings or null.
        var title: String = ""
        var image_url: String = ""
        var description: String = ""
        var primary_action: ClockingAction? = null
        // forEachTag visits every tag and returns only the bytes passed to readUnknownField. If a
        // tag repeats, the later value replaces the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> title = ProtoAdapter.STRING.decode(reader)
            2 -> image_url = ProtoAdapter.STRING.decode(reader)
            3 -> description = ProtoAdapter.STRING.decode(reader)
            4 -> primary_action = ClockingAction.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetClockingScreenResponse(
          title = title,
          image_url = image_url,
          description = description,
          primary_action = primary_action,
          unknownFields = unknownFields
        )
      }

      // Redaction keeps the three strings as they are and redacts the nested action through its
      // own adapter. It discards the unknown bytes.
      public override fun redact(value: GetClockingScreenResponse): GetClockingScreenResponse =
          value.copy(
        primary_action = value.primary_action?.let(ClockingAction.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
