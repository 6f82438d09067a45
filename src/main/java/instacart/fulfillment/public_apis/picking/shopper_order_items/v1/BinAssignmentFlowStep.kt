/*
 * Models one flow step as a oneof named step, holding either a ScanBin under tag 1 or an
 * EnterCartPosition under tag 2, each nullable. The init block allows at most one of them to be
 * set, and allows neither to be set. The companion ADAPTER hands each branch to that type's own
 * ADAPTER for sizing, writing, reading and redaction. Tags it does not read are saved in
 * unknownFields and written last.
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
import com.squareup.wire.internal.countNonNull
import okio.ByteString

class BinAssignmentFlowStep(
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.ScanBin#ADAPTER",
    oneofName = "step",
    jsonName = "scanBin",
    schemaIndex = 0,
  )
  val scan_bin: ScanBin? = null,
  @field:WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.EnterCartPosition#ADAPTER",
    oneofName = "step",
    jsonName = "enterCartPosition",
    schemaIndex = 1,
  )
  val enter_cart_position: EnterCartPosition? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<BinAssignmentFlowStep, Nothing>(ADAPTER, unknownFields) {
  init {
    // countNonNull counts the set branches. Setting both makes require throw
    // IllegalArgumentException, while setting neither is allowed.
    require(countNonNull(scan_bin, enter_cart_position) <= 1) {
      "At most one of scan_bin, enter_cart_position may be non-null"
    }
  }

  @Deprecated(
    message = "Shouldn't be used in Kotlin code",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BinAssignmentFlowStep) return false
    if (unknownFields != other.unknownFields) return false
    if (scan_bin != other.scan_bin) return false
    if (enter_cart_position != other.enter_cart_position) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // An unset branch adds 0 to the running hash, so a step with neither branch hashes only its
      // unknownFields.
      result = result * 37 + (scan_bin?.hashCode() ?: 0)
      result = result * 37 + (enter_cart_position?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Null branches are left out, so an empty step prints as BinAssignmentFlowStep{}.
    if (scan_bin != null) result += """scan_bin=$scan_bin"""
    if (enter_cart_position != null) result += """enter_cart_position=$enter_cart_position"""
    return result.joinToString(prefix = "BinAssignmentFlowStep{", separator = ", ", postfix = "}")
  }

  fun copy(
    scan_bin: ScanBin? = this.scan_bin,
    enter_cart_position: EnterCartPosition? = this.enter_cart_position,
    unknownFields: ByteString = this.unknownFields,
  ): BinAssignmentFlowStep = BinAssignmentFlowStep(scan_bin, enter_cart_position, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<BinAssignmentFlowStep> = object : ProtoAdapter<BinAssignmentFlowStep>(
      FieldEncoding.LENGTH_DELIMITED, 
      BinAssignmentFlowStep::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.picking.shopper_order_items.v1.BinAssignmentFlowStep", 
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/picking/shopper_order_items/v1/shopper_order_items.proto"
    ) {
      override fun encodedSize(`value`: BinAssignmentFlowStep): Int {
        var size = value.unknownFields.size
        // The nullable branch is passed straight to the adapter. An unset branch adds no bytes,
        // while a set branch is counted with its tag and length even when its own content is
        // empty, so which branch was chosen survives a round trip.
        size += ScanBin.ADAPTER.encodedSizeWithTag(1, value.scan_bin)
        size += EnterCartPosition.ADAPTER.encodedSizeWithTag(2, value.enter_cart_position)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: BinAssignmentFlowStep) {
        ScanBin.ADAPTER.encodeWithTag(writer, 1, value.scan_bin)
        EnterCartPosition.ADAPTER.encodeWithTag(writer, 2, value.enter_cart_position)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: BinAssignmentFlowStep) {
        writer.writeBytes(value.unknownFields)
        // This runs in the reverse order of the forward encode because the reverse writer builds
        // its output from the end.
        EnterCartPosition.ADAPTER.encodeWithTag(writer, 2, value.enter_cart_position)
        ScanBin.ADAPTER.encodeWithTag(writer, 1, value.scan_bin)
      }

      override fun decode(reader: ProtoReader): BinAssignmentFlowStep {
        var scan_bin: ScanBin? = null
        var enter_cart_position: EnterCartPosition? = null
        // Tags 1 and 2 are each stored as they are read. If the bytes carry both, the
        // constructor's require throws, so such input fails to decode. A repeated tag keeps its
        // last value.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> scan_bin = ScanBin.ADAPTER.decode(reader)
            2 -> enter_cart_position = EnterCartPosition.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return BinAssignmentFlowStep(
          scan_bin = scan_bin,
          enter_cart_position = enter_cart_position,
          unknownFields = unknownFields
        )
      }

      // Only the branch that is set is redacted, by its own adapter; a null branch stays null.
      override fun redact(`value`: BinAssignmentFlowStep): BinAssignmentFlowStep = value.copy(
        scan_bin = value.scan_bin?.let(ScanBin.ADAPTER::redact),
        enter_cart_position = value.enter_cart_position?.let(EnterCartPosition.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
