/*
 * Holds a titled list of ScanBinInstruction messages as a proto3 message and converts it to and
 * from protobuf bytes through the companion ADAPTER. Tag 1 carries an optional IDSText title, and
 * tag 2 repeats once per instruction, with each element encoded by ScanBinInstruction.ADAPTER.
 * decode gathers tag-2 records into a mutable list in arrival order, and the constructor stores
 * them as a read-only list. The message therefore never changes after construction, and copy is
 * the way to derive a new one.
 */
package instacart.fulfillment.public_apis.picking.shopper_order_items.v1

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
import instacart.fulfillment.public_apis.shared.design.v1.IDSText
import okio.ByteString

class ScanBinInstructions(
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.shared.design.v1.IDSText#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val title: IDSText? = null,
  instructions: List<ScanBinInstruction> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ScanBinInstructions, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.ScanBinInstruction#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 1
  )
  /**
   * immutableCopyOf stores a read-only copy under this name, so later changes to the caller's list
   * do not reach the message.
   */
  val instructions: List<ScanBinInstruction> = immutableCopyOf("instructions", instructions)

  @Deprecated(message = "Builders are not available in Kotlin")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  fun copy(
    title: IDSText? = this.title,
    instructions: List<ScanBinInstruction> = this.instructions,
    unknownFields: ByteString = this.unknownFields
  ): ScanBinInstructions = ScanBinInstructions(title, instructions, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ScanBinInstructions) return false
    if (unknownFields != other.unknownFields) return false
    if (title != other.title) return false
    // List equality compares element by element in order, so the same instructions in a different
    // order make the messages unequal.
    if (instructions != other.instructions) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (title?.hashCode() ?: 0)
      // This uses the same caching as ScanBinInstruction, where a cached 0 means not computed yet;
      // the list hash depends on element order.
      result = result * 37 + instructions.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (title != null) result += """title=$title"""
    // An empty list is left out of the text, just as it is left out of the encoding.
    if (instructions.isNotEmpty()) result += """instructions=$instructions"""
    return result.joinToString(prefix = "ScanBinInstructions{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ScanBinInstructions> = object : ProtoAdapter<ScanBinInstructions>(
      FieldEncoding.LENGTH_DELIMITED, 
      ScanBinInstructions::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.picking.shopper_order_items.v1.ScanBinInstructions", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/picking/shopper_order_items/v1/shopper_order_items.proto"
    ) {
      override fun encodedSize(value: ScanBinInstructions): Int {
        var size = value.unknownFields.size
        size += if (value.title != null) IDSText.ADAPTER.encodedSizeWithTag(1, value.title) else 0
        // Sums one tag-and-length record per element, and an empty list adds 0. Two instructions
        // of 5 and 7 bytes cost 1+1+5 plus 1+1+7, 16 bytes in all.
        size += ScanBinInstruction.ADAPTER.asRepeated().encodedSizeWithTag(2, value.instructions)
        return size
      }

      override fun encode(writer: ProtoWriter, value: ScanBinInstructions) {
        if (value.title != null) IDSText.ADAPTER.encodeWithTag(writer, 1, value.title)
        ScanBinInstruction.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.instructions)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: ScanBinInstructions) {
        writer.writeBytes(value.unknownFields)
        // The list is written before the title because the reverse writer builds output back to
        // front, which puts the title first and the list after it.
        ScanBinInstruction.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.instructions)
        if (value.title != null) IDSText.ADAPTER.encodeWithTag(writer, 1, value.title)
      }

      override fun decode(reader: ProtoReader): ScanBinInstructions {
        var title: IDSText? = null
        val instructions = mutableListOf<ScanBinInstruction>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> title = IDSText.ADAPTER.decode(reader)
            // Each tag-2 record adds one element in arrival order, so the instructions need not be
            // contiguous on the wire.
            2 -> instructions.add(ScanBinInstruction.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return ScanBinInstructions(
          title = title,
          instructions = instructions,
          unknownFields = unknownFields
        )
      }

      // redactElements runs ScanBinInstruction's redact on each entry, which also clears the
      // nested unknown bytes, while this message's own unknown fields are dropped.
      override fun redact(value: ScanBinInstructions): ScanBinInstructions = value.copy(
        title = value.title?.let(IDSText.ADAPTER::redact),
        instructions = value.instructions.redactElements(ScanBinInstruction.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
