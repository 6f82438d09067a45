/*
 * Defines a proto3 message that pairs a PackagingType with a count, plus the Wire adapter that
 * encodes and decodes it. It follows the same rules as PackagingCategory but has only two fields.
 * A default type or a zero count is not written, and decode starts from those defaults. Bytes
 * under tags other than 1 and 2 are kept in unknownFields and written back after the known fields.
 * Instances are immutable, and copy makes changed ones.
 */
package instacart.fulfillment.public_apis.omega.screens.bag_staging.count_items_screen_details.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * With type unknown, count 0 and no unknown bytes, the message encodes to zero bytes.
 */
class PackagingTypeCount(
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.omega.screens.bag_staging.count_items_screen_details.v1.PackagingType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val type: PackagingType = PackagingType.PACKAGING_TYPE_UNKNOWN,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  val count: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<PackagingTypeCount, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws AssertionError, so instances must be built with the constructor or copy.
   */
  @Deprecated("Builders are deprecated")
  public override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(
    type: PackagingType = this.type,
    count: Int = this.count,
    unknownFields: ByteString = this.unknownFields
  ): PackagingTypeCount = PackagingTypeCount(type, count, unknownFields)

  /**
   * Unknown bytes take part in equality, so matching type and count alone are not enough.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PackagingTypeCount) return false
    if (unknownFields != other.unknownFields) return false
    if (type != other.type) return false
    if (count != other.count) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    // Cached in the inherited hashCode field, with 0 meaning not yet computed. The result folds
    // the unknown bytes, then type, then count, multiplying by 37 before each step.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + type.hashCode()
      result = result * 37 + count.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """type=$type"""
    result += """count=$count"""
    return result.joinToString(prefix = "PackagingTypeCount{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<PackagingTypeCount> = object :
        ProtoAdapter<PackagingTypeCount>(
      FieldEncoding.LENGTH_DELIMITED, 
      PackagingTypeCount::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.bag_staging.count_items_screen_details.v1.PackagingTypeCount", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/bag_staging/count_items_screen_details/v1/count_items_screen_details.proto"
    ) {
      // Example: type PACKAGING_TYPE_BIN and count 5 give 4 bytes, one key byte and one varint
      // byte for each field, plus the length of any unknown bytes.
      override fun encodedSize(value: PackagingTypeCount): Int {
        var size = value.unknownFields.size
        if (value.type != PackagingType.PACKAGING_TYPE_UNKNOWN) size += PackagingType.ADAPTER.encodedSizeWithTag(1, value.type)
        if (value.count != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.count)
        return size
      }

      override fun encode(writer: ProtoWriter, value: PackagingTypeCount) {
        if (value.type != PackagingType.PACKAGING_TYPE_UNKNOWN) PackagingType.ADAPTER.encodeWithTag(writer, 1, value.type)
        if (value.count != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.count)
        writer.writeBytes(value.unknownFields)
      }

      // Written back to front, so the unknown bytes go in first and tag 1 last, which matches the
      // forward order.
      override fun encode(writer: ReverseProtoWriter, value: PackagingTypeCount) {
        writer.writeBytes(value.unknownFields)
        if (value.count != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.count)
        if (value.type != PackagingType.PACKAGING_TYPE_UNKNOWN) PackagingType.ADAPTER.encodeWithTag(writer, 1, value.type)
      }

      override fun decode(reader: ProtoReader): PackagingTypeCount {
        var type: PackagingType = PackagingType.PACKAGING_TYPE_UNKNOWN
        var count: Int = 0
        // A repeated tag overwrites its local, so the last occurrence wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // An unmapped number leaves type at PACKAGING_TYPE_UNKNOWN and is stored as an unknown
            // varint under tag 1.
            1 -> try {
              type = PackagingType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // Unrecognized enum values are preserved as unknown fields.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> count = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return PackagingTypeCount(
          type = type,
          count = count,
          unknownFields = unknownFields
        )
      }

      // Keeps type and count, and clears only the unknown bytes.
      override fun redact(value: PackagingTypeCount): PackagingTypeCount = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
