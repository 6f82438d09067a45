/*
 * Defines a proto3 message that holds a packaging type, a name, a count and a maximum count, plus
 * the Wire adapter that turns it into protobuf bytes and back. Instances are immutable, and
 * changes go through copy. The adapter's encodedSize and both encode methods skip any field that
 * equals its default. Decode starts from those same defaults, so a zero count or an empty name
 * round-trips unchanged and takes no bytes. Bytes under tags the adapter does not read are kept in
 * unknownFields and written back on encode.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Tags 1 to 4 fix the wire layout. unknownFields carries bytes from other tags, including enum
 * numbers that PackagingType cannot map.
 */
class PackagingCategory(
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.omega.screens.bag_staging.count_items_screen_details.v1.PackagingType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val type: PackagingType = PackagingType.PACKAGING_TYPE_UNKNOWN,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  val name: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2
  )
  val count: Int = 0,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "maxCount",
    schemaIndex = 3
  )
  val max_count: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<PackagingCategory, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so instances must be built through the constructor or copy.
   */
  @Deprecated("Builders are deprecated")
  public override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Any argument left out keeps this object's value, unknown bytes included.
   */
  public fun copy(
    type: PackagingType = this.type,
    name: String = this.name,
    count: Int = this.count,
    max_count: Int = this.max_count,
    unknownFields: ByteString = this.unknownFields
  ): PackagingCategory = PackagingCategory(type, name, count, max_count, unknownFields)

  /**
   * Unknown bytes are compared first, so the same known fields decoded from different input can
   * still compare unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PackagingCategory) return false
    if (unknownFields != other.unknownFields) return false
    if (type != other.type) return false
    if (name != other.name) return false
    if (count != other.count) return false
    if (max_count != other.max_count) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    // The inherited hashCode field caches the result, with 0 meaning not yet computed, so a hash
    // that works out to 0 is recomputed on every call. Enum hash codes are identity based, so the
    // value can differ between runs.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + type.hashCode()
      result = result * 37 + name.hashCode()
      result = result * 37 + count.hashCode()
      result = result * 37 + max_count.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """type=$type"""
    // The name passes through Wire's sanitize before printing. Unknown bytes are left out of the
    // text.
    result += """name=${sanitize(name)}"""
    result += """count=$count"""
    result += """max_count=$max_count"""
    return result.joinToString(prefix = "PackagingCategory{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<PackagingCategory> = object :
        ProtoAdapter<PackagingCategory>(
      FieldEncoding.LENGTH_DELIMITED, 
      PackagingCategory::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.bag_staging.count_items_screen_details.v1.PackagingCategory", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/bag_staging/count_items_screen_details/v1/count_items_screen_details.proto"
    ) {
      // Must agree with encode: it adds a field's size only under the same not-default test, plus
      // the raw length of the unknown bytes.
      override fun encodedSize(value: PackagingCategory): Int {
        var size = value.unknownFields.size
        if (value.type != PackagingType.PACKAGING_TYPE_UNKNOWN) size += PackagingType.ADAPTER.encodedSizeWithTag(1, value.type)
        if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
        if (value.count != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.count)
        if (value.max_count != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(4, value.max_count)
        return size
      }

      override fun encode(writer: ProtoWriter, value: PackagingCategory) {
        if (value.type != PackagingType.PACKAGING_TYPE_UNKNOWN) PackagingType.ADAPTER.encodeWithTag(writer, 1, value.type)
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
        if (value.count != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.count)
        if (value.max_count != 0) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.max_count)
        // Unknown bytes follow the known fields, so preserved tags come after tag 4 when
        // re-encoded.
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so the steps run in the opposite order
      // to produce the same bytes as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: PackagingCategory) {
        writer.writeBytes(value.unknownFields)
        if (value.max_count != 0) ProtoAdapter.INT32.encodeWithTag(writer, 4, value.max_count)
        if (value.count != 0) ProtoAdapter.INT32.encodeWithTag(writer, 3, value.count)
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
        if (value.type != PackagingType.PACKAGING_TYPE_UNKNOWN) PackagingType.ADAPTER.encodeWithTag(writer, 1, value.type)
      }

      override fun decode(reader: ProtoReader): PackagingCategory {
        var type: PackagingType = PackagingType.PACKAGING_TYPE_UNKNOWN
        var name: String = ""
        var count: Int = 0
        var max_count: Int = 0
        // If a tag repeats in the input, the last value read wins, because each branch overwrites
        // its local.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Example: tag 1 carrying 7 has no PackagingType, so type stays PACKAGING_TYPE_UNKNOWN
            // and the 7 is kept as an unknown varint under tag 1, to be written back on encode.
            1 -> try {
              type = PackagingType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // Unrecognized enum values are preserved as unknown fields.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> name = ProtoAdapter.STRING.decode(reader)
            3 -> count = ProtoAdapter.INT32.decode(reader)
            // Negative count or max_count values are accepted as read, and on encode each such
            // value takes ten bytes.
            4 -> max_count = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return PackagingCategory(
          type = type,
          name = name,
          count = count,
          max_count = max_count,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped. No field here is marked redacted, so all four known
      // values stay.
      override fun redact(value: PackagingCategory): PackagingCategory = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
