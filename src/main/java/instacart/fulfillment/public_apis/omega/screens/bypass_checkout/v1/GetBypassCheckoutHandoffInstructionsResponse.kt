/*
 * Models a response as a screen title string plus an ordered list of Instruction messages, and
 * converts it to proto3 wire bytes and back through the companion ADAPTER. Each list element is
 * sized, written, read and redacted by delegating to Instruction.ADAPTER, so this adapter only
 * frames the elements under tag 2. Tags the decoder does not recognise are kept in unknownFields
 * and written back out, until redact drops them.
 */
package instacart.fulfillment.public_apis.omega.screens.bypass_checkout.v1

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
import okio.ByteString

public class GetBypassCheckoutHandoffInstructionsResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "screenTitle",
    schemaIndex = 0,
  )
  public val screen_title: String = "",
  instructions: List<Instruction> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetBypassCheckoutHandoffInstructionsResponse, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.omega.screens.bypass_checkout.v1.Instruction#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 1,
  )
  /**
   * The property is declared in the body so that the constructor argument passes through
   * immutableCopyOf before it is stored. decode relies on this, because it hands over its own
   * MutableList.
   */
  public val instructions: List<Instruction> = immutableCopyOf("instructions", instructions)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetBypassCheckoutHandoffInstructionsResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (screen_title != other.screen_title) return false
    // List equality compares element by element and in order, so the same instructions in a
    // different order are not equal.
    if (instructions != other.instructions) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in super.hashCode, with 0 meaning "not yet computed". A true hash of 0 is
    // therefore recomputed on each call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + screen_title.hashCode()
      result = result * 37 + instructions.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The title is always printed, even when empty, after going through sanitize. The instructions
    // appear only when the list has at least one element.
    result += """screen_title=${sanitize(screen_title)}"""
    if (instructions.isNotEmpty()) result += """instructions=$instructions"""
    return result.joinToString(prefix = "GetBypassCheckoutHandoffInstructionsResponse{", separator =
        ", ", postfix = "}")
  }

  public fun copy(
    screen_title: String = this.screen_title,
    instructions: List<Instruction> = this.instructions,
    unknownFields: ByteString = this.unknownFields,
  ): GetBypassCheckoutHandoffInstructionsResponse = GetBypassCheckoutHandoffInstructionsResponse(screen_title,
      instructions, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetBypassCheckoutHandoffInstructionsResponse> = object :
        ProtoAdapter<GetBypassCheckoutHandoffInstructionsResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      GetBypassCheckoutHandoffInstructionsResponse::class,
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.bypass_checkout.v1.GetBypassCheckoutHandoffInstructionsResponse",
      Syntax.PROTO_3,
      null,
      "instacart/fulfillment/public_apis/omega/screens/bypass_checkout/v1/bypass_checkout_service.proto"
    ) {
      public override fun encodedSize(value: GetBypassCheckoutHandoffInstructionsResponse): Int {
        var size = value.unknownFields.size
        // An empty title adds nothing to the size. The repeated adapter adds one tagged,
        // length-prefixed entry per Instruction, so an empty list adds 0. For example, two
        // instructions add two tag-2 records.
        if (value.screen_title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
            value.screen_title)
        size += Instruction.ADAPTER.asRepeated().encodedSizeWithTag(2, value.instructions)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: GetBypassCheckoutHandoffInstructionsResponse) {
        if (value.screen_title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.screen_title)
        // Each Instruction is written as its own field-2 record, in list order, after the title
        // and before the unknown bytes.
        Instruction.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.instructions)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, value: GetBypassCheckoutHandoffInstructionsResponse) {
        // The order is reversed because ReverseProtoWriter builds from the end. The resulting
        // bytes match those of the forward encode.
        writer.writeBytes(value.unknownFields)
        Instruction.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.instructions)
        if (value.screen_title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.screen_title)
      }

      public override fun decode(reader: ProtoReader): GetBypassCheckoutHandoffInstructionsResponse {
        // A missing title decodes as "". A repeated title keeps its last value, while each tag-2
        // record appends one Instruction in the order it arrives.
        var screen_title: String = ""
        val instructions = mutableListOf<Instruction>()
        // Unrecognised tags are read by readUnknownField and returned by forEachTag as the
        // unknownFields bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> screen_title = ProtoAdapter.STRING.decode(reader)
            2 -> instructions.add(Instruction.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return GetBypassCheckoutHandoffInstructionsResponse(
          screen_title = screen_title,
          instructions = instructions,
          unknownFields = unknownFields
        )
      }

      public override
          // The title is kept, each Instruction is replaced by its own ADAPTER redaction, and the
          // unknown bytes are cleared.
          fun redact(value: GetBypassCheckoutHandoffInstructionsResponse): GetBypassCheckoutHandoffInstructionsResponse = value.copy(
        instructions = value.instructions.redactElements(Instruction.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
