/*
 * Models one step of the flow as a proto3 oneof named step, with three alternatives: a packages
 * list, a scanner, or a package weight input. The constructor rejects more than one non-null
 * alternative, and copy and decode both go through that check. Every value is therefore either
 * empty or holds exactly one alternative. The ADAPTER writes only the non-null alternative under
 * tag 1, 2 or 3, delegating its contents to that type's adapter, and keeps unrecognised tags as
 * raw bytes.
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
import com.squareup.wire.internal.countNonNull
import okio.ByteString

class MultiScanPickingItemFlowStep(
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.PickingItemPackagesListFlow#ADAPTER",
    jsonName = "packagesList",
    oneofName = "step",
    schemaIndex = 0
  )
  val packages_list: PickingItemPackagesListFlow? = null,
  @field:WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.PickingItemScannerFlow#ADAPTER",
    oneofName = "step",
    schemaIndex = 1
  )
  val scanner: PickingItemScannerFlow? = null,
  @field:WireField(
    tag = 3,
    adapter = "instacart.fulfillment.public_apis.picking.shopper_order_items.v1.PickingItemPackageWeightInputFlow#ADAPTER",
    jsonName = "packageWeightInput",
    oneofName = "step",
    schemaIndex = 2
  )
  val package_weight_input: PickingItemPackageWeightInputFlow? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<MultiScanPickingItemFlowStep, Nothing>(ADAPTER, unknownFields) {
  init {
    // A step with no alternative set passes this check. For example, passing both scanner and
    // package_weight_input gives a count of 2, so require throws an IllegalArgumentException with
    // the message below.
    require(countNonNull(packages_list, scanner, package_weight_input) <= 1) {
      "At most one of packages_list, scanner, package_weight_input may be non-null"
    }
  }

  @Deprecated(message = "Builders are not available in Kotlin")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is MultiScanPickingItemFlowStep) return false
    if (unknownFields != other.unknownFields) return false
    if (packages_list != other.packages_list) return false
    if (scanner != other.scanner) return false
    if (package_weight_input != other.package_weight_input) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Calling hashCode on a null value gives 0 in Kotlin, so each unset alternative adds 0 at
      // its position in the hash.
      result = result * 37 + packages_list.hashCode()
      result = result * 37 + scanner.hashCode()
      result = result * 37 + package_weight_input.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Only a set alternative is printed; a step with none set prints as
    // MultiScanPickingItemFlowStep{}.
    if (packages_list != null) result += """packages_list=$packages_list"""
    if (scanner != null) result += """scanner=$scanner"""
    if (package_weight_input != null) result += """package_weight_input=$package_weight_input"""
    return result.joinToString(prefix = "MultiScanPickingItemFlowStep{", separator = ", ", postfix = "}")
  }

  /**
   * Goes through the constructor, so the oneof check applies here too. To switch alternatives,
   * null out the old one in the same call: copy(scanner = s) on a step that already holds
   * packages_list throws.
   */
  fun copy(
    packages_list: PickingItemPackagesListFlow? = this.packages_list,
    scanner: PickingItemScannerFlow? = this.scanner,
    package_weight_input: PickingItemPackageWeightInputFlow? = this.package_weight_input,
    unknownFields: ByteString = this.unknownFields
  ): MultiScanPickingItemFlowStep = MultiScanPickingItemFlowStep(packages_list, scanner,
      package_weight_input, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<MultiScanPickingItemFlowStep> = object :
        ProtoAdapter<MultiScanPickingItemFlowStep>(
      FieldEncoding.LENGTH_DELIMITED, 
      MultiScanPickingItemFlowStep::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.picking.shopper_order_items.v1.MultiScanPickingItemFlowStep", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/picking/shopper_order_items/v1/shopper_order_items.proto"
    ) {
      override fun encodedSize(value: MultiScanPickingItemFlowStep): Int {
        var size = value.unknownFields.size
        // encodedSizeWithTag returns 0 for a null value, so only the set alternative adds to the
        // size.
        size += PickingItemPackagesListFlow.ADAPTER.encodedSizeWithTag(1, value.packages_list)
        size += PickingItemScannerFlow.ADAPTER.encodedSizeWithTag(2, value.scanner)
        size += PickingItemPackageWeightInputFlow.ADAPTER.encodedSizeWithTag(3,
            value.package_weight_input)
        return size
      }

      override fun encode(writer: ProtoWriter, value: MultiScanPickingItemFlowStep) {
        PickingItemPackagesListFlow.ADAPTER.encodeWithTag(writer, 1, value.packages_list)
        PickingItemScannerFlow.ADAPTER.encodeWithTag(writer, 2, value.scanner)
        PickingItemPackageWeightInputFlow.ADAPTER.encodeWithTag(writer, 3, value.package_weight_input)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: MultiScanPickingItemFlowStep) {
        // Writing unknown bytes first and then tags 3, 2, 1 backwards makes the output read tag 1,
        // 2, 3 followed by the unknown bytes, matching the forward encode.
        writer.writeBytes(value.unknownFields)
        PickingItemPackageWeightInputFlow.ADAPTER.encodeWithTag(writer, 3,
            value.package_weight_input)
        PickingItemScannerFlow.ADAPTER.encodeWithTag(writer, 2, value.scanner)
        PickingItemPackagesListFlow.ADAPTER.encodeWithTag(writer, 1, value.packages_list)
      }

      override fun decode(reader: ProtoReader): MultiScanPickingItemFlowStep {
        var packages_list: PickingItemPackagesListFlow? = null
        var scanner: PickingItemScannerFlow? = null
        var package_weight_input: PickingItemPackageWeightInputFlow? = null
        // If the same tag appears twice, the later value replaces the earlier one. If two
        // different alternative tags appear, both are kept here, and the constructor call below
        // then throws.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> packages_list = PickingItemPackagesListFlow.ADAPTER.decode(reader)
            2 -> scanner = PickingItemScannerFlow.ADAPTER.decode(reader)
            3 -> package_weight_input = PickingItemPackageWeightInputFlow.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return MultiScanPickingItemFlowStep(
          packages_list = packages_list,
          scanner = scanner,
          package_weight_input = package_weight_input,
          unknownFields = unknownFields
        )
      }

      // Keeps whichever alternative was set, redacting only that one through its own adapter, and
      // clears the unknown bytes.
      override fun redact(value: MultiScanPickingItemFlowStep): MultiScanPickingItemFlowStep =
          value.copy(
        packages_list = value.packages_list?.let(PickingItemPackagesListFlow.ADAPTER::redact),
        scanner = value.scanner?.let(PickingItemScannerFlow.ADAPTER::redact),
        package_weight_input =
            value.package_weight_input?.let(PickingItemPackageWeightInputFlow.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
