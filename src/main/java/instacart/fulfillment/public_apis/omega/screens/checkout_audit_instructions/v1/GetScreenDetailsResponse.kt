/*
 * Holds one proto3 screen payload: a string title, an ordered list of Instruction entries and an
 * optional FooterButton, plus the raw bytes of any fields this class does not know, which are kept
 * so they can be written back out. The companion ADAPTER is passed to the Message base class and
 * handles size, encode, decode and redact. equals, hashCode, toString, copy and every adapter
 * method each list the same fields, so a new field has to be added to all of them.
 */
package instacart.fulfillment.public_apis.omega.screens.checkout_audit_instructions.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

public class GetScreenDetailsResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val title: String = "",
  instructions: List<Instruction> = emptyList(),
  @field:WireField(
    tag = 3,
    adapter = "instacart.fulfillment.public_apis.omega.screens.checkout_audit_instructions.v1.FooterButton#ADAPTER",
    jsonName = "footerButton",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  public val footer_button: FooterButton? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetScreenDetailsResponse, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.omega.screens.checkout_audit_instructions.v1.Instruction#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 1,
  )
  /**
   * Declared in the body so the constructor argument goes through immutableCopyOf before it is
   * stored; decode passes its own MutableList in here.
   */
  public val instructions: List<Instruction> = immutableCopyOf("instructions", instructions)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws; from Kotlin, use copy to derive a changed message.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetScreenDetailsResponse) return false
    // Unknown bytes count, so two messages with equal known fields but different unrecognised data
    // are not equal.
    if (unknownFields != other.unknownFields) return false
    if (title != other.title) return false
    if (instructions != other.instructions) return false
    if (footer_button != other.footer_button) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in the base class, where 0 means not yet computed; a result that happens
    // to be 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + title.hashCode()
      result = result * 37 + instructions.hashCode()
      result = result * 37 + (footer_button?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // The title is always shown, even when empty; the other fields appear only when non-empty or
    // non-null.
    result += """title=${sanitize(title)}"""
    if (instructions.isNotEmpty()) result += """instructions=$instructions"""
    if (footer_button != null) result += """footer_button=$footer_button"""
    return result.joinToString(prefix = "GetScreenDetailsResponse{", separator = ", ", postfix = "}")
  }

  public fun copy(
    title: String = this.title,
    instructions: List<Instruction> = this.instructions,
    footer_button: FooterButton? = this.footer_button,
    unknownFields: ByteString = this.unknownFields,
  ): GetScreenDetailsResponse = GetScreenDetailsResponse(title, instructions, footer_button,
      unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetScreenDetailsResponse> = object :
        ProtoAdapter<GetScreenDetailsResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetScreenDetailsResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.checkout_audit_instructions.v1.GetScreenDetailsResponse",
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/checkout_audit_instructions/v1/checkout_audit_instructions.proto"
    ) {
      public override fun encodedSize(`value`: GetScreenDetailsResponse): Int {
        var size = value.unknownFields.size
        // Proto3 leaves out an empty title, and this check must match encode. For example, title
        // "Hi" costs 1 key byte, 1 length byte and 2 data bytes, so 4 bytes.
        if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
        // An empty list adds 0 bytes; each element carries its own tag-2 key and length.
        size += Instruction.ADAPTER.asRepeated().encodedSizeWithTag(2, value.instructions)
        // A null footer_button adds nothing here and writes nothing in encode.
        size += FooterButton.ADAPTER.encodedSizeWithTag(3, value.footer_button)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: GetScreenDetailsResponse): Unit {
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
        Instruction.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.instructions)
        FooterButton.ADAPTER.encodeWithTag(writer, 3, value.footer_button)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: GetScreenDetailsResponse):
          Unit {
        // ReverseProtoWriter builds output from the end, so these steps run in the reverse of the
        // forward encoder and give the same byte order: title, instructions, footer, then unknown
        // bytes.
        writer.writeBytes(value.unknownFields)
        FooterButton.ADAPTER.encodeWithTag(writer, 3, value.footer_button)
        Instruction.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.instructions)
        if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
      }

      public override fun decode(reader: ProtoReader): GetScreenDetailsResponse {
        var title: String = ""
        val instructions = mutableListOf<Instruction>()
        var footer_button: FooterButton? = null
        // Runs once per field read. A repeated tag 1 or 3 keeps the last value, tag 2 appends in
        // wire order, and other tags are gathered into the returned unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> title = ProtoAdapter.STRING.decode(reader)
            2 -> instructions.add(Instruction.ADAPTER.decode(reader))
            3 -> footer_button = FooterButton.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetScreenDetailsResponse(
          title = title,
          instructions = instructions,
          footer_button = footer_button,
          unknownFields = unknownFields
        )
      }

      // Keeps title as is, redacts each instruction and a present footer, and drops unknown bytes
      // because they cannot be inspected.
      public override fun redact(`value`: GetScreenDetailsResponse): GetScreenDetailsResponse =
          value.copy(
        instructions = value.instructions.redactElements(Instruction.ADAPTER),
        footer_button = value.footer_button?.let(FooterButton.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
