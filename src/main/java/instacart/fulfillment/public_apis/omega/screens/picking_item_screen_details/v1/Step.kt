/*
 * Holds two 32-bit counters, current and total, as an immutable proto3 message, and converts it to
 * and from protobuf bytes through the companion ADAPTER. Encoding runs encodedSize and then one of
 * the encode methods, and decoding runs decode. Both leave out or default any counter equal to
 * zero, so a zero counter and a missing one look the same. Bytes under any tag other than 1 or 2
 * are kept in unknownFields, written back out on encode, and dropped by redact.
 */
package instacart.fulfillment.public_apis.omega.screens.picking_item_screen_details.v1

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
 * Both counters default to 0. Nothing here checks that current stays within total, and negative
 * values are accepted.
 */
public class Step(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val current: Int = 0,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val total: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Step, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
    level = DeprecationLevel.ERROR,
  )
  /**
   * Always throws. The ERROR-level deprecation already stops Kotlin code from compiling a call to
   * it.
   */
  public override fun newBuilder(): Nothing {
    throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  }

  public fun copy(
    current: Int = this.current,
    total: Int = this.total,
    unknownFields: ByteString = this.unknownFields,
  ): Step = Step(current, total, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Step) return false
    // Unknown fields take part in equality, so two Steps with the same counters differ if only one
    // of them was decoded with extra tags.
    if (unknownFields != other.unknownFields) return false
    if (current != other.current) return false
    if (total != other.total) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = super.hashCode
    // The hash is cached in the base class field, and 0 there means not yet computed, so a hash
    // that really comes out as 0 is recomputed on every call. It equals (unknownFields hash * 37 +
    // current) * 37 + total.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + current.hashCode()
      result = result * 37 + total.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """current=$current"""
    result += """total=$total"""
    return result.joinToString(prefix = "Step{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Step> = object : ProtoAdapter<Step>(
      FieldEncoding.LENGTH_DELIMITED, 
      Step::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.picking_item_screen_details.v1.Step", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/picking_item_screen_details/v1/picking_item_screen_details.proto"
    ) {
      public override fun encodedSize(`value`: Step): Int {
        var size = value.unknownFields.size
        // For example, Step(current = 3, total = 5) takes a one-byte key and a one-byte varint per
        // field, 4 bytes in all. A negative value such as -1 is sign-extended and costs 1 + 10
        // bytes.
        if (value.current != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.current)
        if (value.total != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.total)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: Step) {
        if (value.current != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.current)
        if (value.total != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.total)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so unknownFields go first and fields
      // follow in descending tag order, which yields the same byte layout as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: Step) {
        writer.writeBytes(value.unknownFields)
        if (value.total != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.total)
        if (value.current != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.current)
      }

      public override fun decode(reader: ProtoReader): Step {
        var current: Int = 0
        var total: Int = 0
        // forEachTag visits every tag and returns the bytes that readUnknownField recorded. If tag
        // 1 or 2 appears twice, the later value overwrites the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> current = ProtoAdapter.INT32.decode(reader)
            2 -> total = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Step(
          current = current,
          total = total,
          unknownFields = unknownFields
        )
      }

      // No field is marked as redacted, so redaction only clears unknownFields and keeps both
      // counters.
      public override fun redact(`value`: Step): Step = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
