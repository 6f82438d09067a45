/*
 * Holds one immutable proto3 message made of an instruction type, two optional CompositeText
 * blocks and a repeated list of OrderItemRow values, together with the Wire adapter that sizes,
 * writes, reads and redacts it. Decoding walks the tags, fills local defaults and hands them to
 * the constructor, which passes the row list through immutableCopyOf. Encoding skips every field
 * still at its proto3 default, so encodedSize and both encode overloads must test the same
 * conditions or the declared size will not match the bytes written. Enum numbers the reader does
 * not recognise are kept as unknown fields rather than dropped.
 */
package instacart.fulfillment.public_apis.omega.screens.return_initiation_screen_details.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements

import instacart.fulfillment.public_apis.work_details.composite_text_part.v1.CompositeText

import okio.ByteString

public class ItemInstruction(
    @field:WireField(
        tag = 1,
        adapter = "instacart.fulfillment.public_apis.omega.screens.return_initiation_screen_details.v1.ItemInstruction${'$'}InstructionType#ADAPTER",
        jsonName = "instructionType",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 0,
    )
    public val instruction_type: InstructionType =
        InstructionType.INSTRUCTION_TYPE_UNKNOWN,
    @field:WireField(
        tag = 2,
        adapter = "instacart.fulfillment.public_apis.work_details.composite_text_part.v1.CompositeText#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 1,
    )
    public val title: CompositeText? = null,
    @field:WireField(
        tag = 3,
        adapter = "instacart.fulfillment.public_apis.work_details.composite_text_part.v1.CompositeText#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 2,
    )
    public val instructions: CompositeText? = null,
    order_item_rows: List<OrderItemRow> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<ItemInstruction, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 4,
    adapter = "instacart.fulfillment.public_apis.omega.screens.return_initiation_screen_details.v1.OrderItemRow#ADAPTER",
    jsonName = "orderItemRows",
    label = WireField.Label.REPEATED,
    schemaIndex = 3,
  )
  /**
   * The constructor's list goes through immutableCopyOf under the name order_item_rows, and this
   * property, not the parameter, is what equals, hashCode, the encoders and copy read.
   */
  public val order_item_rows: List<OrderItemRow> = immutableCopyOf("order_item_rows", order_item_rows)

  @Deprecated(message = "Builders are not available in this build")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ItemInstruction) return false
    // Unknown bytes are compared first, so two messages that differ only in bytes kept from
    // unrecognised tags are not equal.
    if (unknownFields != other.unknownFields) return false
    if (instruction_type != other.instruction_type) return false
    if (title != other.title) return false
    if (instructions != other.instructions) return false
    if (order_item_rows != other.order_item_rows) return false
    return true
  }

  override fun hashCode(): Int {
    // The result is cached in the inherited hashCode field, with 0 meaning not yet computed, so a
    // message whose hash really is 0 recomputes it on every call. Fields are folded with
    // multiplier 37 in declaration order, and a null optional counts as 0.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + instruction_type.hashCode()
      result = result * 37 + (title?.hashCode() ?: 0)
      result = result * 37 + (instructions?.hashCode() ?: 0)
      result = result * 37 + order_item_rows.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // instruction_type is always printed, while null texts and an empty row list are left out,
    // e.g. a default message prints ItemInstruction{instruction_type=INSTRUCTION_TYPE_UNKNOWN}.
    result += """instruction_type=$instruction_type"""
    if (title != null) result += """title=$title"""
    if (instructions != null) result += """instructions=$instructions"""
    if (order_item_rows.isNotEmpty()) result += """order_item_rows=$order_item_rows"""
    return result.joinToString(prefix = "ItemInstruction{", separator = ", ", postfix = "}")
  }

  public fun copy(
    instruction_type: InstructionType = this.instruction_type,
    title: CompositeText? = this.title,
    instructions: CompositeText? = this.instructions,
    order_item_rows: List<OrderItemRow> = this.order_item_rows,
    unknownFields: ByteString = this.unknownFields,
  ): ItemInstruction =
      ItemInstruction(instruction_type, title, instructions, order_item_rows, unknownFields)

  public enum class InstructionType(
    override val `value`: Int,
  ) : WireEnum {
    // value is the number written on the wire; 0 is the proto3 default that the message encoders
    // leave out.
    INSTRUCTION_TYPE_UNKNOWN(0),
    INSTRUCTION_TYPE_REMOVE(1),
    INSTRUCTION_TYPE_DELIVER(2),
    INSTRUCTION_TYPE_DO_NOT_DELIVER(3),
    ;

    public companion object {
      /**
       * Reads and writes the enum as a varint with INSTRUCTION_TYPE_UNKNOWN as its identity value,
       * delegating number lookup to fromValue.
       */
      @JvmField
      public val ADAPTER: ProtoAdapter<InstructionType> = object :
          EnumAdapter<InstructionType>(
          InstructionType::class, Syntax.PROTO_3, INSTRUCTION_TYPE_UNKNOWN
      ) {
        override fun fromValue(`value`: Int): InstructionType? =
            InstructionType.fromValue(value)
      }

      @JvmStatic
      public fun fromValue(`value`: Int): InstructionType? = when (value) {
        0 -> INSTRUCTION_TYPE_UNKNOWN
        1 -> INSTRUCTION_TYPE_REMOVE
        2 -> INSTRUCTION_TYPE_DELIVER
        3 -> INSTRUCTION_TYPE_DO_NOT_DELIVER
        else -> null
      }
    }
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ItemInstruction> = object :
        ProtoAdapter<ItemInstruction>(
      FieldEncoding.LENGTH_DELIMITED, 
      ItemInstruction::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.return_initiation_screen_details.v1.ItemInstruction", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/return_initiation_screen_details/v1/return_initiation_screen_details.proto"
    ) {
      override fun encodedSize(`value`: ItemInstruction): Int {
        // Starts from the raw length of unknownFields, then adds each field with its tag under the
        // same conditions encode uses; the repeated adapter adds nothing for an empty row list.
        var size = value.unknownFields.size
        if (value.instruction_type != ItemInstruction.InstructionType.INSTRUCTION_TYPE_UNKNOWN)
            size += ItemInstruction.InstructionType.ADAPTER.encodedSizeWithTag(1, value.instruction_type)
        if (value.title != null)
            size += CompositeText.ADAPTER.encodedSizeWithTag(2, value.title)
        if (value.instructions != null)
            size += CompositeText.ADAPTER.encodedSizeWithTag(3, value.instructions)
        size += OrderItemRow.ADAPTER.asRepeated().encodedSizeWithTag(4, value.order_item_rows)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: ItemInstruction) {
        // Writes fields in ascending tag order and appends unknownFields last, so bytes preserved
        // from decoding follow the known fields.
        if (value.instruction_type != ItemInstruction.InstructionType.INSTRUCTION_TYPE_UNKNOWN)
            ItemInstruction.InstructionType.ADAPTER.encodeWithTag(writer, 1, value.instruction_type)
        if (value.title != null)
            CompositeText.ADAPTER.encodeWithTag(writer, 2, value.title)
        if (value.instructions != null)
            CompositeText.ADAPTER.encodeWithTag(writer, 3, value.instructions)
        OrderItemRow.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.order_item_rows)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: ItemInstruction) {
        // ReverseProtoWriter fills its output from the end, so the steps run opposite to the
        // forward encode to produce the same byte layout.
        writer.writeBytes(value.unknownFields)
        OrderItemRow.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.order_item_rows)
        if (value.instructions != null)
            CompositeText.ADAPTER.encodeWithTag(writer, 3, value.instructions)
        if (value.title != null)
            CompositeText.ADAPTER.encodeWithTag(writer, 2, value.title)
        if (value.instruction_type != ItemInstruction.InstructionType.INSTRUCTION_TYPE_UNKNOWN)
            ItemInstruction.InstructionType.ADAPTER.encodeWithTag(writer, 1, value.instruction_type)
      }

      override fun decode(reader: ProtoReader): ItemInstruction {
        // Each field starts at its proto3 default, so an absent tag leaves that default; if a tag
        // repeats, the last value wins for singular fields, while tag 4 appends one row per
        // occurrence.
        var instruction_type: ItemInstruction.InstructionType =
            ItemInstruction.InstructionType.INSTRUCTION_TYPE_UNKNOWN
        var title: CompositeText? = null
        var instructions: CompositeText? = null
        val order_item_rows = mutableListOf<OrderItemRow>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> try {
              instruction_type = ItemInstruction.InstructionType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // An unrecognised number, e.g. 7, leaves instruction_type at
              // INSTRUCTION_TYPE_UNKNOWN and is stored as a varint unknown field, so encoding this
              // message again writes it back.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.`value`.toLong())
            }
            2 -> title = CompositeText.ADAPTER.decode(reader)
            3 -> instructions = CompositeText.ADAPTER.decode(reader)
            4 -> order_item_rows.add(OrderItemRow.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        // forEachTag returns the bytes of every unhandled tag, which the constructor keeps for
        // equals and later encoding.
        return ItemInstruction(
          instruction_type = instruction_type,
          title = title,
          instructions = instructions,
          order_item_rows = order_item_rows,
          unknownFields = unknownFields
        )
      }

      // Nested texts and every row are redacted through their own adapters and unknownFields is
      // cleared, while instruction_type is kept unchanged.
      override fun redact(`value`: ItemInstruction): ItemInstruction = value.copy(
        title = value.title?.let(CompositeText.ADAPTER::redact),
        instructions = value.instructions?.let(CompositeText.ADAPTER::redact),
        order_item_rows = value.order_item_rows.redactElements(OrderItemRow.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
