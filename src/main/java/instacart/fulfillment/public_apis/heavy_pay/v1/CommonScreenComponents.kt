/*
 * Holds a screen's title, a repeated list of CompositeTextPart description entries and a button
 * label, and encodes them as a proto3 message through the companion ADAPTER. Strings default to
 * empty and are left off the wire when empty, so an empty string and an absent field cannot be
 * told apart after decoding. decode gathers fields in any order into locals and then calls the
 * constructor, which copies the description list into an immutable list. encode, encodedSize and
 * redact hand each description element to the nested CompositeTextPart adapter, and unrecognised
 * tags are kept as unknownFields and written back on encode.
 */
package instacart.fulfillment.public_apis.heavy_pay.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize

import instacart.fulfillment.public_apis.work_details.composite_text_part.v1.CompositeTextPart

import okio.ByteString

class CommonScreenComponents(
  /**
   * The title of the screen
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val title: String = "",
  description: List<CompositeTextPart> = emptyList(),
  /**
   * The text of the button at the bottom of the screen
   */
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "buttonLabel",
    schemaIndex = 2,
  )
  val button_label: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CommonScreenComponents, Nothing>(ADAPTER, unknownFields) {
  /**
   * The description of the screen
   */
  @field:WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.work_details.composite_text_part.v1.CompositeTextPart#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 1,
  )
  /**
   * The constructor argument goes through immutableCopyOf, so later changes to the caller's list
   * cannot alter this message. That includes the mutable list built in decode.
   */
  val description: List<CompositeTextPart> = immutableCopyOf("description", description)

  @Deprecated("Builders are not available in this build")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CommonScreenComponents) return false
    if (unknownFields != other.unknownFields) return false
    if (title != other.title) return false
    if (description != other.description) return false
    if (button_label != other.button_label) return false
    return true
  }

  /**
   * The hash is cached in the inherited hashCode field, with 0 meaning not yet computed. If the
   * combined value happens to be 0, it is recomputed on each call, which still gives the right
   * answer because the fields never change. Each field is folded in with a multiplier of 37.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + title.hashCode()
      result = result * 37 + description.hashCode()
      result = result * 37 + button_label.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """title=${sanitize(title)}"""
    // Both strings pass through sanitize and always appear in the output, while description is
    // shown only when it is non-empty.
    if (description.isNotEmpty()) result += """description=$description"""
    result += """button_label=${sanitize(button_label)}"""
    return result.joinToString(separator = ", ", prefix = "CommonScreenComponents{", postfix = "}")
  }

  fun copy(
    title: String = this.title,
    description: List<CompositeTextPart> = this.description,
    button_label: String = this.button_label,
    unknownFields: ByteString = this.unknownFields,
  ): CommonScreenComponents = CommonScreenComponents(title, description, button_label, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CommonScreenComponents> = object :
        ProtoAdapter<CommonScreenComponents>(
      FieldEncoding.LENGTH_DELIMITED, 
      CommonScreenComponents::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.heavy_pay.v1.CommonScreenComponents",
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/heavy_pay/v1/heavy_pay.proto"
    ) {
      // This must match exactly what encode writes: the unknown bytes plus each tagged field.
      // Empty strings add nothing, and an empty description list adds zero.
      override fun encodedSize(`value`: CommonScreenComponents): Int {
        var size = value.unknownFields.size
        if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
        size += CompositeTextPart.ADAPTER.asRepeated().encodedSizeWithTag(2, value.description)
        if (value.button_label != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3,
            value.button_label)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: CommonScreenComponents) {
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
        CompositeTextPart.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.description)
        if (value.button_label != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
            value.button_label)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter builds its output from the end backwards, so the unknown bytes are
      // written first and the fields follow in reverse tag order. This yields the same byte order
      // as the forward encode: title, description, button label, then the unknown fields.
      override fun encode(writer: ReverseProtoWriter, `value`: CommonScreenComponents) {
        writer.writeBytes(value.unknownFields)
        if (value.button_label != "") ProtoAdapter.STRING.encodeWithTag(writer, 3,
            value.button_label)
        CompositeTextPart.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.description)
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
      }

      override fun decode(reader: ProtoReader): CommonScreenComponents {
        var title: String = ""
        val description = mutableListOf<CompositeTextPart>()
        var button_label: String = ""
        val token = reader.beginMessage()
        while (true) {
          when (val tag = reader.nextTag()) {
            -1 -> break
            // A repeated occurrence of tag 1 or tag 3 overwrites the earlier value, so the last
            // one on the wire wins. Each occurrence of tag 2 instead appends one element to
            // description.
            1 -> title = ProtoAdapter.STRING.decode(reader)
            2 -> description.add(CompositeTextPart.ADAPTER.decode(reader))
            3 -> button_label = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        val unknownFields = reader.endMessageAndGetUnknownFields(token)

        return CommonScreenComponents(
          title = title,
          description = description,
          button_label = button_label,
          unknownFields = unknownFields
        )
      }

      // Each description element passes through its own adapter's redact, and the unknown bytes
      // are dropped. title and button_label are kept unchanged.
      override fun redact(`value`: CommonScreenComponents): CommonScreenComponents = value.copy(
        description = value.description.redactElements(CompositeTextPart.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
