/*
 * Defines two immutable proto3 messages, a response that holds an optional confirmation with
 * title, description, button label and image URL, each with a companion Wire ProtoAdapter that
 * sizes, writes, reads and redacts it. Decoding walks the tags, fills locals with defaults for
 * absent fields, and keeps unrecognised tags as raw bytes in unknownFields, which both encoders
 * write back out. Equality, hashing and copy all include those unknown bytes. The response's
 * adapter hands its single field to the confirmation's adapter for every operation, so the two
 * always nest in that order.
 */
package instacart.fulfillment.public_apis.work_details.replacement_batches.v1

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
 * Outer message; accept_confirmation is null when tag 1 never appeared on the wire, and the
 * encoders leave it out entirely in that case.
 */
class AcceptResponse(
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.work_details.replacement_batches.v1.AcceptResponse${'$'}AcceptConfirmation#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "acceptConfirmation",
    schemaIndex = 0,
  )
  val accept_confirmation: AcceptConfirmation? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<AcceptResponse, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Builders are not offered here; calling this always throws, and HIDDEN keeps it out of Kotlin
   * callers, so use copy to derive changed instances.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Two messages with identical fields but different unknownFields bytes are unequal, so a message
   * decoded from bytes carrying an extra tag never equals one built directly.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AcceptResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (accept_confirmation != other.accept_confirmation) return false
    return true
  }

  /**
   * The hash is cached in the base class's hashCode field, with 0 meaning not yet computed; a
   * message whose hash really is 0 is recomputed on each call, which is slower but still correct.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (accept_confirmation?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (accept_confirmation != null) result += """accept_confirmation=$accept_confirmation"""
    return result.joinToString(prefix = "AcceptResponse{", separator = ", ", postfix = "}")
  }

  fun copy(accept_confirmation: AcceptConfirmation? = this.accept_confirmation,
      unknownFields: ByteString = this.unknownFields): AcceptResponse = AcceptResponse(accept_confirmation, unknownFields)

  /**
   * title and image_url use the StringValue wrapper adapter, so null (absent) differs from ""
   * (present and empty); description and button_label are plain proto3 strings where "" is the
   * default and is never written.
   */
  class AcceptConfirmation(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
      schemaIndex = 0,
    )
    val title: String? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 1,
    )
    val description: String = "",
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "buttonLabel",
      schemaIndex = 2,
    )
    val button_label: String = "",
    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
      jsonName = "imageUrl",
      schemaIndex = 3,
    )
    val image_url: String? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<AcceptConfirmation, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; " +
        "see https://square.github.io/wire/wire_compiler/#kotlin")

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

    // Mixes fields in declaration order with multiplier 37; changing the order or the multiplier
    // changes the hash of every existing value, though equal objects still hash alike.
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (title?.hashCode() ?: 0)
        result = result * 37 + description.hashCode()
        result = result * 37 + button_label.hashCode()
        result = result * 37 + (image_url?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    // description and button_label always appear, even when empty, and pass through sanitize;
    // title and image_url appear only when non-null and are printed as they are.
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (title != null) result += """title=$title"""
      result += """description=${sanitize(description)}"""
      result += """button_label=${sanitize(button_label)}"""
      if (image_url != null) result += """image_url=$image_url"""
      return result.joinToString(prefix = "AcceptConfirmation{", separator = ", ", postfix = "}")
    }

    fun copy(
      title: String? = this.title,
      description: String = this.description,
      button_label: String = this.button_label,
      image_url: String? = this.image_url,
      unknownFields: ByteString = this.unknownFields,
    ): AcceptConfirmation = AcceptConfirmation(title, description, button_label, image_url,
        unknownFields)

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<AcceptConfirmation> = object :
          ProtoAdapter<AcceptConfirmation>(
        FieldEncoding.LENGTH_DELIMITED, 
        AcceptConfirmation::class, 
        "type.googleapis.com/instacart.fulfillment.public_apis.work_details.replacement_batches.v1.AcceptResponse.AcceptConfirmation", 
        PROTO_3, 
        null, 
        "instacart/fulfillment/public_apis/work_details/replacement_batches/v1/replacement_batches.proto"
      ) {
        // Must agree byte for byte with both encode methods: it starts from the retained unknown
        // bytes and adds each field under the same conditions the writers use. For example, title
        // = "" still counts, as tag 1 with an empty wrapper, while description = "" adds nothing.
        override fun encodedSize(`value`: AcceptConfirmation): Int {
          var size = value.unknownFields.size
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

        // The reverse writer builds output from the end backwards, so unknownFields go first and
        // fields go in descending tag order; the resulting bytes then read 1, 2, 3, 4, unknown,
        // the same order the forward writer produces.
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

        // Absent tags keep their defaults (null or ""). If a tag repeats, the later value
        // overwrites the earlier one, and any unrecognised tag is saved into unknownFields by
        // forEachTag.
        override fun decode(reader: ProtoReader): AcceptConfirmation {
          var title: String? = null
          var description: String = ""
          var button_label: String = ""
          var image_url: String? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> title = ProtoAdapter.STRING_VALUE.decode(reader)
              2 -> description = ProtoAdapter.STRING.decode(reader)
              3 -> button_label = ProtoAdapter.STRING.decode(reader)
              4 -> image_url = ProtoAdapter.STRING_VALUE.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return AcceptConfirmation(
            title = title,
            description = description,
            button_label = button_label,
            image_url = image_url,
            unknownFields = unknownFields
          )
        }

        // Only the wrapper-typed fields go through the StringValue redactor; description and
        // button_label are copied unchanged. Unknown bytes are dropped because their contents
        // cannot be inspected.
        override fun redact(`value`: AcceptConfirmation): AcceptConfirmation = value.copy(
          title = value.title?.let(ProtoAdapter.STRING_VALUE::redact),
          image_url = value.image_url?.let(ProtoAdapter.STRING_VALUE::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      // Fixed serialization version for the message class; changing it would make previously
      // serialized instances incompatible.
      private const val serialVersionUID: Long = 0L
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<AcceptResponse> = object : ProtoAdapter<AcceptResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      AcceptResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.work_details.replacement_batches.v1.AcceptResponse", 
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/work_details/replacement_batches/v1/replacement_batches.proto"
    ) {
      // Nested size includes the confirmation's tag, its length prefix and its encoded body, so
      // this total depends on the inner adapter's encodedSize.
      override fun encodedSize(`value`: AcceptResponse): Int {
        var size = value.unknownFields.size
        if (value.accept_confirmation != null) size +=
            AcceptConfirmation.ADAPTER.encodedSizeWithTag(1, value.accept_confirmation)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: AcceptResponse) {
        if (value.accept_confirmation != null) AcceptConfirmation.ADAPTER.encodeWithTag(writer, 1,
            value.accept_confirmation)
        writer.writeBytes(value.unknownFields)
      }

      // Same reversal as the inner adapter: writing the unknown bytes first leaves them after tag
      // 1 in the final output.
      override fun encode(writer: ReverseProtoWriter, `value`: AcceptResponse) {
        writer.writeBytes(value.unknownFields)
        if (value.accept_confirmation != null)
            AcceptConfirmation.ADAPTER.encodeWithTag(writer, 1, value.accept_confirmation)
      }

      // A repeated tag 1 replaces the earlier confirmation rather than merging into it, since the
      // result of each decode is simply assigned.
      override fun decode(reader: ProtoReader): AcceptResponse {
        var accept_confirmation: AcceptConfirmation? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> accept_confirmation = AcceptConfirmation.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return AcceptResponse(
          accept_confirmation = accept_confirmation,
          unknownFields = unknownFields
        )
      }

      // Redaction recurses into the nested confirmation through its own adapter and clears this
      // level's unknown bytes, so a null confirmation stays null.
      override fun redact(`value`: AcceptResponse): AcceptResponse = value.copy(
        accept_confirmation = value.accept_confirmation?.let(AcceptConfirmation.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
