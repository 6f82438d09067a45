/*
 * Holds a proto3 confirmation sheet (two strings, two optional Button messages and an optional
 * image URL) as an immutable Wire Message and converts it to and from protobuf bytes through the
 * companion ADAPTER. ADAPTER.decode builds instances. Encoding asks encodedSize for the length and
 * then writes with one of two encode overloads, so all three must test the fields under the same
 * conditions. Tags the adapter does not know are kept in unknownFields and written back out, so a
 * decode and re-encode keeps them. New values come from copy or redact.
 */
package instacart.fulfillment.public_apis.earnings.payment_methods.v1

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
 * Tags 1 to 5 fix the wire format, so renumbering breaks data that is already encoded.
 * OMIT_IDENTITY means an empty title or description and a null button are not written, so an empty
 * string and an absent field decode the same. image_url lacks that label and uses the StringValue
 * wrapper, so null and "" stay distinct: null is skipped, while "" is written as an empty wrapper.
 */
class ConfirmationSheet(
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
  public val description: String = "",
  @field:WireField(
    tag = 3,
    adapter = "instacart.fulfillment.public_apis.earnings.payment_methods.v1.Button#ADAPTER",
    jsonName = "topButton",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val top_button: Button? = null,
  @field:WireField(
    tag = 4,
    adapter = "instacart.fulfillment.public_apis.earnings.payment_methods.v1.Button#ADAPTER",
    jsonName = "bottomButton",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  public val bottom_button: Button? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "imageUrl",
    schemaIndex = 4,
  )
  public val image_url: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ConfirmationSheet, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * The HIDDEN level keeps Kotlin callers from reaching this, and any other call always throws, so
   * a changed instance has to come from copy.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ConfirmationSheet) return false
    // Retained unknown bytes count toward equality, so two sheets with the same known fields but
    // different unknown fields are not equal.
    if (unknownFields != other.unknownFields) return false
    if (title != other.title) return false
    if (description != other.description) return false
    if (top_button != other.top_button) return false
    if (bottom_button != other.bottom_button) return false
    if (image_url != other.image_url) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in the base class field, with 0 meaning not yet computed, so a hash that
    // works out to 0 is recomputed on every call.
    var result =
        super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + title.hashCode()
      result = result * 37 + description.hashCode()
      result = result * 37 + (top_button?.hashCode() ?: 0)
      result = result * 37 + (bottom_button?.hashCode() ?: 0)
      result = result * 37 + (image_url?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // The two strings are always listed and go through sanitize, even when empty, while the
    // optional fields appear only when non-null.
    result += """title=${sanitize(title)}"""
    result += """description=${sanitize(description)}"""
    if (top_button != null) result += """top_button=$top_button"""
    if (bottom_button != null) result += """bottom_button=$bottom_button"""
    if (image_url != null) result += """image_url=$image_url"""
    return result.joinToString(prefix = "ConfirmationSheet{", separator = ", ", postfix = "}")
  }

  public fun copy(
    title: String = this.title,
    description: String = this.description,
    top_button: Button? = this.top_button,
    bottom_button: Button? = this.bottom_button,
    image_url: String? = this.image_url,
    unknownFields: ByteString = this.unknownFields,
  ): ConfirmationSheet = ConfirmationSheet(title, description, top_button, bottom_button,
      image_url, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ConfirmationSheet> = object :
        ProtoAdapter<ConfirmationSheet>(
      FieldEncoding.LENGTH_DELIMITED,
      ConfirmationSheet::class,
      "type.googleapis.com/instacart.fulfillment.public_apis.earnings.payment_methods.v1.ConfirmationSheet",
      Syntax.PROTO_3,
      null,
      "instacart/fulfillment/public_apis/earnings/payment_methods/v1/payment_methods_screen_details.proto"
    ) {
      public override fun encodedSize(value: ConfirmationSheet): Int {
        var size = value.unknownFields.size
        // This must test each field exactly as encode does, because the writer trusts this size
        // for the length prefix. For example, a title of "Hi" adds 4 bytes: one key byte, one
        // length byte and two data bytes.
        if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
        if (value.description != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
            value.description)
        if (value.top_button != null) size += Button.ADAPTER.encodedSizeWithTag(3, value.top_button)
        if (value.bottom_button != null) size += Button.ADAPTER.encodedSizeWithTag(4,
            value.bottom_button)
        if (value.image_url != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(5,
            value.image_url)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: ConfirmationSheet) {
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
        if (value.description != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.description)
        if (value.top_button != null) Button.ADAPTER.encodeWithTag(writer, 3, value.top_button)
        if (value.bottom_button != null) Button.ADAPTER.encodeWithTag(writer, 4, value.bottom_button)
        if (value.image_url != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 5,
            value.image_url)
        // Unknown fields go after the known ones, so bytes retained by decode are emitted again
        // rather than lost.
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, value: ConfirmationSheet) {
        // A ReverseProtoWriter fills from the end, so writing the fields last to first gives the
        // same bytes as the forward encode: tags 1 to 5, then unknown fields.
        writer.writeBytes(value.unknownFields)
        if (value.image_url != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 5,
            value.image_url)
        if (value.bottom_button != null) Button.ADAPTER.encodeWithTag(writer, 4, value.bottom_button)
        if (value.top_button != null) Button.ADAPTER.encodeWithTag(writer, 3, value.top_button)
        if (value.description != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.description)
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
      }

      public override fun decode(reader: ProtoReader): ConfirmationSheet {
        var title: String = ""
        var description: String = ""
        var top_button: Button? = null
        var bottom_button: Button? = null
        var image_url: String? = null
        // Each tag read overwrites its variable, so a repeated tag keeps its last value, and
        // fields never seen keep the defaults above. readUnknownField collects the other tags into
        // the returned bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> title = ProtoAdapter.STRING.decode(reader)
            2 -> description = ProtoAdapter.STRING.decode(reader)
            3 -> top_button = Button.ADAPTER.decode(reader)
            4 -> bottom_button = Button.ADAPTER.decode(reader)
            5 -> image_url = ProtoAdapter.STRING_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ConfirmationSheet(
          title = title,
          description = description,
          top_button = top_button,
          bottom_button = bottom_button,
          image_url = image_url,
          unknownFields = unknownFields
        )
      }

      // Title and description are kept unchanged. The buttons go through Button's own redact,
      // image_url goes through STRING_VALUE's redact, and unknown fields are dropped.
      public override fun redact(value: ConfirmationSheet): ConfirmationSheet = value.copy(
        top_button = value.top_button?.let(Button.ADAPTER::redact),
        bottom_button = value.bottom_button?.let(Button.ADAPTER::redact),
        image_url = value.image_url?.let(ProtoAdapter.STRING_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixes the Java serialization version of the class.
    private const val serialVersionUID: Long = 0L
  }
}
