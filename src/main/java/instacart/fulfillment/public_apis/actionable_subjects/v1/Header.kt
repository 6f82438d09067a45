/*
 * Holds an immutable proto3 message with an optional wrapped string, a single optional StepButton
 * and a list of StepButtons, and any unknown fields read from the wire. The companion ADAPTER is
 * the only path between bytes and instances: decode builds a Header through the constructor, and
 * the encode and size methods read the same three fields plus the unknown bytes. copy and redact
 * both build new instances, so a Header is never changed after construction. equals, hashCode and
 * toString all follow the same null and empty rules the adapter uses to decide what gets written.
 */
package instacart.fulfillment.public_apis.actionable_subjects.v1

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
import okio.ByteString

/**
 * Because description uses the STRING_VALUE wrapper adapter, a null description is distinct from
 * an empty one and is simply left off the wire.
 */
public class Header(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    schemaIndex = 0,
  )
  public val description: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.actionable_subjects.v1.StepButton#ADAPTER",
    jsonName = "actionButton",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val action_button: StepButton? = null,
  action_buttons: List<StepButton> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Header, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 3,
    adapter = "instacart.fulfillment.public_apis.actionable_subjects.v1.StepButton#ADAPTER",
    jsonName = "actionButtons",
    label = WireField.Label.REPEATED,
    schemaIndex = 2,
  )
  /**
   * The list is passed through immutableCopyOf, with "action_buttons" as the field name it
   * reports, and stored as a body property rather than a constructor property.
   */
  public val action_buttons: List<StepButton> = immutableCopyOf("action_buttons", action_buttons)

  public override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * unknownFields is compared too, so two headers with equal known fields but different unread
   * wire bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Header) return false
    if (unknownFields != other.unknownFields) return false
    if (description != other.description) return false
    if (action_button != other.action_button) return false
    if (action_buttons != other.action_buttons) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, and 0 means not yet computed, so a
   * message whose real hash is 0 is recomputed on every call.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (description?.hashCode() ?: 0)
      result = result * 37 + (action_button?.hashCode() ?: 0)
      result = result * 37 + action_buttons.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Null singular fields and an empty list are left out, so a default Header prints as "Header{}".
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (description != null) result += """description=$description"""
    if (action_button != null) result += """action_button=$action_button"""
    if (action_buttons.isNotEmpty()) result += """action_buttons=$action_buttons"""
    return result.joinToString(prefix = "Header{", separator = ", ", postfix = "}")
  }

  public fun copy(
    description: String? = this.description,
    action_button: StepButton? = this.action_button,
    action_buttons: List<StepButton> = this.action_buttons,
    unknownFields: ByteString = this.unknownFields,
  ): Header = Header(description, action_button, action_buttons, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Header> = object : ProtoAdapter<Header>(
      FieldEncoding.LENGTH_DELIMITED, 
      Header::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.actionable_subjects.v1.Header", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/actionable_subjects/v1/actionable_subjects.proto"
    ) {
      // Each singular field is counted only when non-null. For example, description "ab" costs 6
      // bytes: a 1-byte key and a 1-byte length, plus a 4-byte wrapper that is itself key, length
      // and two characters. The repeated adapter adds nothing for an empty list.
      public override fun encodedSize(`value`: Header): Int {
        var size = value.unknownFields.size
        if (value.description != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(1, value.description)
        if (value.action_button != null) size += StepButton.ADAPTER.encodedSizeWithTag(2, value.action_button)
        size += StepButton.ADAPTER.asRepeated().encodedSizeWithTag(3, value.action_buttons)
        return size
      }

      // Fields are written in tag order, 1, 2, 3, and the preserved unknown bytes are written
      // last.
      public override fun encode(writer: ProtoWriter, `value`: Header) {
        if (value.description != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.description)
        if (value.action_button != null) StepButton.ADAPTER.encodeWithTag(writer, 2, value.action_button)
        StepButton.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.action_buttons)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so the order here is the mirror of the
      // forward encode: unknown bytes, then 3, 2 and 1. The finished bytes then match the forward
      // encoding.
      public override fun encode(writer: ReverseProtoWriter, `value`: Header) {
        writer.writeBytes(value.unknownFields)
        StepButton.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.action_buttons)
        if (value.action_button != null) StepButton.ADAPTER.encodeWithTag(writer, 2, value.action_button)
        if (value.description != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.description)
      }

      // Each tag 3 occurrence appends to the list. A repeated tag 1 or 2 overwrites the earlier
      // value, so the last one wins. Any other tag is kept in unknownFields so it survives
      // re-encoding.
      public override fun decode(reader: ProtoReader): Header {
        var description: String? = null
        var action_button: StepButton? = null
        val action_buttons = mutableListOf<StepButton>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> description = ProtoAdapter.STRING_VALUE.decode(reader)
            2 -> action_button = StepButton.ADAPTER.decode(reader)
            3 -> action_buttons.add(StepButton.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return Header(
          description = description,
          action_button = action_button,
          action_buttons = action_buttons,
          unknownFields = unknownFields
        )
      }

      // Nested buttons are redacted through their own adapter, and unknown bytes are dropped
      // because their content cannot be inspected. The description is run through the wrapper
      // adapter's redact.
      public override fun redact(`value`: Header): Header = value.copy(
        description = value.description?.let(ProtoAdapter.STRING_VALUE::redact),
        action_button = value.action_button?.let(StepButton.ADAPTER::redact),
        action_buttons = value.action_buttons.redactElements(StepButton.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
