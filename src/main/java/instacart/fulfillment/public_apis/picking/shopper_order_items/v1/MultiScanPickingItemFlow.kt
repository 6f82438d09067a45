/*
 * Holds an ordered, read-only list of picking steps as a proto3 message, and converts it to and
 * from protobuf bytes. Equality, hashing, the text form and copy all work from the step list plus
 * any field bytes this type does not recognise. The companion ADAPTER hands each list element to
 * the step type's own adapter under field tag 1. On decode it keeps every other tag as raw bytes
 * so that re-encoding writes them back unchanged.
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
import okio.ByteString

class MultiScanPickingItemFlow(
  steps: List<MultiScanPickingItemFlowStep> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<MultiScanPickingItemFlow, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.MultiScanPickingItemFlowStep#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0
  )
  /**
   * List order is the order of the tag-1 entries on the wire, because decode appends each one as
   * it is read; an empty list adds no bytes for this field.
   */
  val steps: List<MultiScanPickingItemFlowStep> = immutableCopyOf("steps", steps)

  @Deprecated(message = "Builders are not available in Kotlin")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is MultiScanPickingItemFlow) return false
    // Unknown bytes take part in equality, so two flows with the same steps but different
    // unrecognised fields are not equal.
    if (unknownFields != other.unknownFields) return false
    if (steps != other.steps) return false
    return true
  }

  override fun hashCode(): Int {
    // A stored value of 0 means the hash has not been worked out yet; the fields never change, so
    // caching the result is sound, but a hash that itself comes out as 0 is recomputed on every
    // call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + steps.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is left out, so a flow with no steps prints as MultiScanPickingItemFlow{}.
    if (steps.isNotEmpty()) result += """steps=$steps"""
    return result.joinToString(prefix = "MultiScanPickingItemFlow{", separator = ", ", postfix = "}")
  }

  fun copy(
    steps: List<MultiScanPickingItemFlowStep> = this.steps,
    unknownFields: ByteString = this.unknownFields
  ): MultiScanPickingItemFlow = MultiScanPickingItemFlow(steps, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<MultiScanPickingItemFlow> = object :
        ProtoAdapter<MultiScanPickingItemFlow>(
      FieldEncoding.LENGTH_DELIMITED, 
      MultiScanPickingItemFlow::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.picking.shopper_order_items.v1.MultiScanPickingItemFlow", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/picking/shopper_order_items/v1/shopper_order_items.proto"
    ) {
      override fun encodedSize(value: MultiScanPickingItemFlow): Int {
        // The size starts from the raw unknown bytes because encode writes them back exactly as
        // they are.
        var size = value.unknownFields.size
        size += MultiScanPickingItemFlowStep.ADAPTER.asRepeated().encodedSizeWithTag(1,
            value.steps)
        return size
      }

      override fun encode(writer: ProtoWriter, value: MultiScanPickingItemFlow) {
        MultiScanPickingItemFlowStep.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.steps)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end backwards, so unknown bytes are written
      // first here and end up after the steps, the same layout the forward encode produces.
      override fun encode(writer: ReverseProtoWriter, value: MultiScanPickingItemFlow) {
        writer.writeBytes(value.unknownFields)
        MultiScanPickingItemFlowStep.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.steps)
      }

      override fun decode(reader: ProtoReader): MultiScanPickingItemFlow {
        val steps = mutableListOf<MultiScanPickingItemFlowStep>()
        // forEachTag reads fields until the message ends and returns the bytes of every tag that
        // was handed to readUnknownField.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> steps.add(MultiScanPickingItemFlowStep.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return MultiScanPickingItemFlow(
          steps = steps,
          unknownFields = unknownFields
        )
      }

      // Keeps the same number of steps, redacts each one through the step adapter, and drops all
      // unknown bytes.
      override fun redact(value: MultiScanPickingItemFlow): MultiScanPickingItemFlow = value.copy(
        steps = value.steps.redactElements(MultiScanPickingItemFlowStep.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
