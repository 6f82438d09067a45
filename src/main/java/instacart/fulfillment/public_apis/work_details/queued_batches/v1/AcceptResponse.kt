/*
 * Defines the reply message, which can wrap one nested confirmation message holding a title,
 * description, button label and image URL; each message has its own Wire adapter. The outer
 * adapter hands field 1 to AcceptConfirmation.ADAPTER for sizing, writing, reading and redaction,
 * so the nested message is length-prefixed inside the outer one. Title and image URL use the
 * StringValue wrapper type, where null means absent and an empty string is still written.
 * Description and button label are plain proto3 strings, and an empty one is omitted. Unknown tags
 * at both levels are kept, re-emitted, and counted in equality and hashing.
 */
package instacart.fulfillment.public_apis.work_details.queued_batches.v1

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
 * A null accept_confirmation is not written and decodes back as null.
 */
public class AcceptResponse(
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.work_details.queued_batches.v1.AcceptResponse${'$'}AcceptConfirmation#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "acceptConfirmation",
    schemaIndex = 0,
  )
  public val accept_confirmation: AcceptConfirmation? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<AcceptResponse, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
    level = DeprecationLevel.ERROR,
  )
  /**
   * Always throws AssertionError; use copy to derive modified instances.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AcceptResponse) return false
    if (unknownFields != other.unknownFields) return false
    return accept_confirmation == other.accept_confirmation
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A null confirmation contributes 0 to the hash. The combined result is cached in the base
      // class unless it comes out as 0.
      result = result * 37 + (accept_confirmation?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An absent confirmation leaves the braces empty, giving AcceptResponse{}.
    if (accept_confirmation != null) result += """accept_confirmation=$accept_confirmation"""
    return result.joinToString(prefix = "AcceptResponse{", separator = ", ", postfix = "}")
  }

  /**
   * Nested message describing the confirmation for an accept. Title and image_url default to null,
   * and the two plain strings default to empty.
   */
  public class AcceptConfirmation(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
      schemaIndex = 0,
    )
    public val title: String? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1,
    )
    public val description: String = "",
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "buttonLabel",
      schemaIndex = 2,
    )
    public val button_label: String = "",
    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
      jsonName = "imageUrl",
      schemaIndex = 3,
    )
    public val image_url: String? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<AcceptConfirmation, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
      message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
      level = DeprecationLevel.ERROR,
    )
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is AcceptConfirmation) return false
      if (unknownFields != other.unknownFields) return false
      if (title != other.title) return false
      if (description != other.description) return false
      if (button_label != other.button_label) return false
      if (image_url != other.image_url) return false
      return true
    }

    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        // Multiplying by 37 before each addition makes field order matter, so swapping the
        // description and button_label values changes the hash.
        result = result * 37 + (title?.hashCode() ?: 0)
        result = result * 37 + description.hashCode()
        result = result * 37 + button_label.hashCode()
        result = result * 37 + (image_url?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      if (title != null) result += """title=$title"""
      // The two non-null strings always appear and pass through sanitize. The nullable ones are
      // printed as they are and left out when null.
      result += """description=${sanitize(description)}"""
      result += """button_label=${sanitize(button_label)}"""
      if (image_url != null) result += """image_url=$image_url"""
      return result.joinToString(prefix = "AcceptConfirmation{", separator = ", ", postfix =
          "}")
    }

    public fun copy(
      title: String? = this.title,
      description: String = this.description,
      button_label: String = this.button_label,
      image_url: String? = this.image_url,
      unknownFields: ByteString = this.unknownFields,
    ): AcceptConfirmation = AcceptConfirmation(title, description, button_label, image_url,
        unknownFields)

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<AcceptConfirmation> = object :
          ProtoAdapter<AcceptConfirmation>(
        FieldEncoding.LENGTH_DELIMITED, 
        AcceptConfirmation::class, 
        "type.googleapis.com/instacart.fulfillment.public_apis.work_details.queued_batches.v1.AcceptResponse.AcceptConfirmation",
        Syntax.PROTO_3, 
        null, 
        "instacart/fulfillment/public_apis/work_details/queued_batches/v1/queued_batches.proto"
      ) {
        override fun encodedSize(`value`: AcceptConfirmation): Int {
          var size = value.unknownFields.size
          // Each condition here mirrors one in encode. A title of "" is non-null, so it is still
          // counted at 2 bytes (tag plus a zero length), while a description of "" adds nothing.
          if (value.title != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(1,
              value.title)
          if (value.description != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
              value.description)
          if (value.button_label != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3,
              value.button_label)
          if (value.image_url != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(4,
              value.image_url)
          return size
        }

        override fun encode(writer: ProtoWriter, `value`: AcceptConfirmation) {
          if (value.title != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.title)
          if (value.description != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
              value.description)
          if (value.button_label != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
              value.button_label)
          if (value.image_url != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 4,
              value.image_url)
          writer.writeBytes(value.unknownFields)
        }

        // After the unknown fields, fields are emitted in descending tag order. Because the writer
        // works from the end, the finished bytes read tags 1 through 4 and then the unknown
        // fields, exactly as the forward encode produces.
        override fun encode(writer: ReverseProtoWriter, `value`: AcceptConfirmation) {
          writer.writeBytes(value.unknownFields)
          if (value.image_url != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 4,
              value.image_url)
          if (value.button_label != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
              value.button_label)
          if (value.description != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
              value.description)
          if (value.title != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.title)
        }

        override fun decode(reader: ProtoReader): AcceptConfirmation {
          var title: String? = null
          var description: String = ""
          var buttonLabel: String = ""
          var imageUrl: String? = null
          // forEachTag runs the lambda for each field and returns the bytes of skipped tags. A
          // repeated tag overwrites its local, so the last value wins.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> title = ProtoAdapter.STRING_VALUE.decode(reader)
              2 -> description = ProtoAdapter.STRING.decode(reader)
              3 -> buttonLabel = ProtoAdapter.STRING.decode(reader)
              4 -> imageUrl = ProtoAdapter.STRING_VALUE.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return AcceptConfirmation(
            title = title,
            description = description,
            button_label = buttonLabel,
            image_url = imageUrl,
            unknownFields = unknownFields
          )
        }

        // A null title or image_url stays null, and present ones go through STRING_VALUE's redact.
        // Description and button_label are copied unchanged, and unknown fields are dropped.
        override fun redact(`value`: AcceptConfirmation): AcceptConfirmation = value.copy(
          title = value.title?.let{
              ProtoAdapter.STRING_VALUE.redact(it)
          },
          image_url = value.image_url?.let{
              ProtoAdapter.STRING_VALUE.redact(it)
          },
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Returns a new instance. Arguments not passed keep the current values, including the unknown
   * fields.
   */
  public fun copy(accept_confirmation: AcceptConfirmation? = this.accept_confirmation,
      unknownFields: ByteString = this.unknownFields): AcceptResponse =
      AcceptResponse(accept_confirmation, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<AcceptResponse> = object : ProtoAdapter<AcceptResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      AcceptResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.work_details.queued_batches.v1.AcceptResponse",
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/work_details/queued_batches/v1/queued_batches.proto"
    ) {
      override fun encodedSize(`value`: AcceptResponse): Int {
        var size = value.unknownFields.size
        // Field 1 costs its tag, a length varint, and the nested message's own encodedSize.
        if (value.accept_confirmation != null) size +=
            AcceptConfirmation.ADAPTER.encodedSizeWithTag(1, value.accept_confirmation)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: AcceptResponse) {
        if (value.accept_confirmation != null) AcceptConfirmation.ADAPTER.encodeWithTag(writer, 1,
            value.accept_confirmation)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: AcceptResponse) {
        writer.writeBytes(value.unknownFields)
        if (value.accept_confirmation != null) AcceptConfirmation.ADAPTER.encodeWithTag(writer, 1,
            value.accept_confirmation)
      }

      override fun decode(reader: ProtoReader): AcceptResponse {
        var acceptConfirmation: AcceptConfirmation? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Decodes the nested message from its length-delimited bytes. A second tag 1 replaces
            // the first rather than merging with it.
            1 -> acceptConfirmation = AcceptConfirmation.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return AcceptResponse(
          accept_confirmation = acceptConfirmation,
          unknownFields = unknownFields
        )
      }

      // Redacts the nested confirmation through its own adapter and drops the outer unknown
      // fields.
      override fun redact(`value`: AcceptResponse): AcceptResponse = value.copy(
        accept_confirmation = value.accept_confirmation?.let(AcceptConfirmation.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixed version id used when the message goes through Java serialization.
    private const val serialVersionUID: Long = 0L
  }
}
