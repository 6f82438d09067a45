/*
 * Holds the response for the return-initiation screen details: an optional InstructionIntro, an
 * optional DeliveryVerification and an ordered list of ItemInstruction messages. The companion
 * ADAPTER sizes, writes and reads the response by handing each field to the nested type's own
 * ADAPTER, so each nested value travels as a length-delimited submessage under tag 1, 2 or 3. A
 * missing submessage is represented by null, not by a default instance, and unrecognized tags are
 * kept in unknownFields and written back out. Redaction descends into every nested message and
 * also clears the unknown bytes.
 */
package instacart.fulfillment.public_apis.omega.screens.return_initiation_screen_details.v1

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

import okio.ByteString

/**
 * The null and empty-list defaults match what decode yields when tags 1, 2 and 3 are absent.
 */
public class GetScreenDetailsResponse(
  instruction_intro: InstructionIntro? = null,
  delivery_verification: DeliveryVerification? = null,
  item_instructions: List<ItemInstruction> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetScreenDetailsResponse, Nothing>(ADAPTER, unknownFields) {
  /**
   * For a message-typed field OMIT_IDENTITY omits it only when null; a non-null value is written
   * even if the nested message itself is empty.
   */
  @field:WireField(
    tag = 1,
    adapter =
        "instacart.fulfillment.public_apis.omega.screens.return_initiation_screen_details.v1.InstructionIntro#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "instructionIntro",
    schemaIndex = 0,
  )
  public val instruction_intro: InstructionIntro? = instruction_intro

  @field:WireField(
    tag = 2,
    adapter =
        "instacart.fulfillment.public_apis.omega.screens.return_initiation_screen_details.v1.DeliveryVerification#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "deliveryVerification",
    schemaIndex = 1,
  )
  public val delivery_verification: DeliveryVerification? = delivery_verification

  /**
   * REPEATED rather than packed: each ItemInstruction goes out as its own tag-3 record, and list
   * order is kept on the wire.
   */
  @field:WireField(
    tag = 3,
    adapter =
        "instacart.fulfillment.public_apis.omega.screens.return_initiation_screen_details.v1.ItemInstruction#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "itemInstructions",
    schemaIndex = 2,
  )
  public val item_instructions: List<ItemInstruction> = immutableCopyOf("item_instructions", item_instructions)

  public fun copy(
    instruction_intro: InstructionIntro? = this.instruction_intro,
    delivery_verification: DeliveryVerification? = this.delivery_verification,
    item_instructions: List<ItemInstruction> = this.item_instructions,
    unknownFields: ByteString = this.unknownFields,
  ): GetScreenDetailsResponse = GetScreenDetailsResponse(instruction_intro, delivery_verification,
      item_instructions, unknownFields)

  /**
   * Nested messages are compared with their own equals, and unknownFields counts too.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetScreenDetailsResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (instruction_intro != other.instruction_intro) return false
    if (delivery_verification != other.delivery_verification) return false
    if (item_instructions != other.item_instructions) return false
    return true
  }

  /**
   * Cached like the request's hash; a null submessage contributes 0 before the next multiply by
   * 37.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (instruction_intro?.hashCode() ?: 0)
      result = result * 37 + (delivery_verification?.hashCode() ?: 0)
      result = result * 37 + item_instructions.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Only fields that are set appear, so an empty response prints as GetScreenDetailsResponse{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (instruction_intro != null) result += """instruction_intro=$instruction_intro"""
    if (delivery_verification != null) result += """delivery_verification=$delivery_verification"""
    if (item_instructions.isNotEmpty()) result += """item_instructions=$item_instructions"""
    return result.joinToString(prefix = "GetScreenDetailsResponse{", separator = ", ", postfix = "}")
  }

  /**
   * The builder type is Nothing, so this always throws; use copy instead.
   */
  @Deprecated(message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  override fun newBuilder(): Nothing {
    throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetScreenDetailsResponse> = object :
        ProtoAdapter<GetScreenDetailsResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      GetScreenDetailsResponse::class,
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.return_initiation_screen_details.v1.GetScreenDetailsResponse",
      PROTO_3,
      null,
      "instacart/fulfillment/public_apis/omega/screens/return_initiation_screen_details/v1/return_initiation_screen_details.proto"
    ) {
      // Nested sizes come from encodedSizeWithTag, which includes each submessage's tag and length
      // prefix; the total must equal what encode writes.
      override fun encodedSize(value: GetScreenDetailsResponse): Int {
        var size = value.unknownFields.size
        if (value.instruction_intro != null) size +=
            InstructionIntro.ADAPTER.encodedSizeWithTag(1, value.instruction_intro)
        if (value.delivery_verification != null) size +=
            DeliveryVerification.ADAPTER.encodedSizeWithTag(2, value.delivery_verification)
        // One tagged record per element is counted, and an empty list adds 0.
        size += ItemInstruction.ADAPTER.asRepeated().encodedSizeWithTag(3, value.item_instructions)
        return size
      }

      // Forward writer: tags 1, 2, 3 in order, then the preserved unknown bytes.
      override fun encode(writer: ProtoWriter, value: GetScreenDetailsResponse) {
        if (value.instruction_intro != null) InstructionIntro.ADAPTER.encodeWithTag(writer, 1,
            value.instruction_intro)
        if (value.delivery_verification != null) DeliveryVerification.ADAPTER.encodeWithTag(writer,
            2, value.delivery_verification)
        ItemInstruction.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.item_instructions)
        writer.writeBytes(value.unknownFields)
      }

      // Runs in reverse (unknown bytes, 3, 2, 1) because ReverseProtoWriter builds output back to
      // front; the result matches the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: GetScreenDetailsResponse) {
        writer.writeBytes(value.unknownFields)
        ItemInstruction.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.item_instructions)
        if (value.delivery_verification != null) DeliveryVerification.ADAPTER.encodeWithTag(writer,
            2, value.delivery_verification)
        if (value.instruction_intro != null) InstructionIntro.ADAPTER.encodeWithTag(writer, 1,
            value.instruction_intro)
      }

      // The list is created up front and each tag-3 record appends one element, so wire order
      // becomes list order.
      override fun decode(reader: ProtoReader): GetScreenDetailsResponse {
        var instruction_intro: InstructionIntro? = null
        var delivery_verification: DeliveryVerification? = null
        val item_instructions = mutableListOf<ItemInstruction>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag 1 replaces the earlier value; the last record read wins, and tag 2
            // behaves the same way.
            1 -> instruction_intro = InstructionIntro.ADAPTER.decode(reader)
            2 -> delivery_verification = DeliveryVerification.ADAPTER.decode(reader)
            3 -> item_instructions.add(ItemInstruction.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return GetScreenDetailsResponse(
          instruction_intro = instruction_intro,
          delivery_verification = delivery_verification,
          item_instructions = item_instructions,
          unknownFields = unknownFields
        )
      }

      // Each submessage goes through its own adapter's redact, every list element is redacted
      // through redactElements, nulls stay null, and unknown bytes are dropped.
      override fun redact(value: GetScreenDetailsResponse): GetScreenDetailsResponse = value.copy(
        instruction_intro = value.instruction_intro?.let(InstructionIntro.ADAPTER::redact),
        delivery_verification = value.delivery_verification?.let(DeliveryVerification.ADAPTER::redact),
        item_instructions = value.item_instructions.redactElements(ItemInstruction.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed version number for Java serialization of this class.
     */
    private const val serialVersionUID: Long = 0L
  }
}
