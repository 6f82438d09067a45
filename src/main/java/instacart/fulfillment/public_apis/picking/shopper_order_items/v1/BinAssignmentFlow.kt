/*
 * Holds an ordered list of BinAssignmentFlowStep messages under repeated tag 1, and converts it to
 * and from protobuf bytes through the companion ADAPTER. BinAssignmentFlowStep.ADAPTER sizes,
 * writes, reads and redacts each step, so this type only handles the list and any unknown fields
 * kept beside it. Equality and hashing cover both the list and the unknown fields.
 */
package instacart.fulfillment.public_apis.picking.shopper_order_items.v1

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

class BinAssignmentFlow(
  steps: List<BinAssignmentFlowStep> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<BinAssignmentFlow, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.BinAssignmentFlowStep#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  /**
   * Stored through immutableCopyOf rather than as the raw constructor argument. This property, not
   * the constructor parameter, is what the adapter, equals and hashCode read.
   */
  val steps: List<BinAssignmentFlowStep> = immutableCopyOf("steps", steps)

  @Deprecated(
    message = "Shouldn't be used in Kotlin code",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BinAssignmentFlow) return false
    if (unknownFields != other.unknownFields) return false
    if (steps != other.steps) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // List hashCode depends on order, so the same steps in another order hash and compare
      // differently.
      result = result * 37 + steps.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is left out, which gives the text BinAssignmentFlow{}.
    if (steps.isNotEmpty()) result += """steps=$steps"""
    return result.joinToString(prefix = "BinAssignmentFlow{", separator = ", ", postfix = "}")
  }

  fun copy(steps: List<BinAssignmentFlowStep> = this.steps, unknownFields: ByteString = this.unknownFields): BinAssignmentFlow =
      BinAssignmentFlow(steps, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<BinAssignmentFlow> = object : ProtoAdapter<BinAssignmentFlow>(
      FieldEncoding.LENGTH_DELIMITED,
      BinAssignmentFlow::class,
      "type.googleapis.com/instacart.fulfillment.public_apis.picking.shopper_order_items.v1.BinAssignmentFlow",
      PROTO_3,
      null,
      "instacart/fulfillment/public_apis/picking/shopper_order_items/v1/shopper_order_items.proto"
    ) {
      override fun encodedSize(`value`: BinAssignmentFlow): Int {
        var size = value.unknownFields.size
        // Each step is counted as its own tag-1, length-prefixed record rather than packed, and an
        // empty list adds 0 bytes.
        size += BinAssignmentFlowStep.ADAPTER.asRepeated().encodedSizeWithTag(1, value.steps)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: BinAssignmentFlow) {
        BinAssignmentFlowStep.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.steps)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: BinAssignmentFlow) {
        writer.writeBytes(value.unknownFields)
        BinAssignmentFlowStep.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.steps)
      }

      override fun decode(reader: ProtoReader): BinAssignmentFlow {
        // Every tag-1 record appends one step, so wire order becomes list order; any other tag
        // goes to unknownFields.
        val steps = mutableListOf<BinAssignmentFlowStep>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> steps.add(BinAssignmentFlowStep.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return BinAssignmentFlow(
          steps = steps,
          unknownFields = unknownFields
        )
      }

      // Unlike BinAssignment, redaction recurses here: each step goes through its own adapter's
      // redact before the unknown fields are cleared.
      override fun redact(`value`: BinAssignmentFlow): BinAssignmentFlow = value.copy(
        steps = value.steps.redactElements(BinAssignmentFlowStep.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
