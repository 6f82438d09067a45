/*
 * Holds one barcode scan (the scanned text plus its BarcodeType) as an immutable proto3 message,
 * and the companion ADAPTER converts it to and from the wire format. Sizing and both encoders skip
 * any field that equals its default, which is an empty barcode or BARCODE_TYPE_UNKNOWN, so
 * decoding fills such fields back in as defaults. Bytes for tags this class does not know are
 * gathered into unknownFields during decode and written back out on encode. New values come from
 * copy, because newBuilder throws.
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
import com.squareup.wire.internal.sanitize

import instacart.fulfillment.public_apis.picking.shared.v1.BarcodeType

import okio.ByteString

public class OrderItemScan(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val barcode: String = "",
  @field:WireField(
    tag = 2,
    adapter =
        "instacart.fulfillment.public_apis.picking.shared.v1.BarcodeType#ADAPTER",
    jsonName = "barcodeType",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val barcode_type: BarcodeType = BarcodeType.BARCODE_TYPE_UNKNOWN,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<OrderItemScan, Nothing>(ADAPTER, unknownFields) {
  // This message has no builder; use copy() instead.
  @Deprecated(message = "Builders are not available for this message")
  public override
      /**
       * Throws AssertionError on every call, so code that needs a changed scan must use copy.
       */
      fun newBuilder(): Nothing {
    throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  }

  /**
   * Each parameter defaults to the current value, so copy(barcode = "123") keeps barcode_type and
   * unknownFields unchanged.
   */
  public fun copy(
    barcode: String = this.barcode,
    barcode_type: BarcodeType = this.barcode_type,
    unknownFields: ByteString = this.unknownFields,
  ): OrderItemScan = OrderItemScan(barcode, barcode_type, unknownFields)

  /**
   * unknownFields is part of equality, so two scans with the same barcode and type but different
   * unrecognized bytes are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is OrderItemScan) return false
    return unknownFields == other.unknownFields &&
        barcode == other.barcode &&
        barcode_type == other.barcode_type
  }

  /**
   * The hash is cached in the inherited hashCode field, where 0 means not yet computed, so a hash
   * that really works out to 0 is computed again on every call.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + barcode.hashCode()
      result = result * 37 + barcode_type.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // The barcode goes through sanitize before it is printed, and unknownFields are left out of
    // the text.
    result += """barcode=${sanitize(barcode)}"""
    result += """barcode_type=$barcode_type"""
    return result.joinToString(prefix = "OrderItemScan{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<OrderItemScan> = object : ProtoAdapter<OrderItemScan>(
      FieldEncoding.LENGTH_DELIMITED, 
      OrderItemScan::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.picking.shopper_order_items.v1.OrderItemScan", 
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/picking/shopper_order_items/v1/shopper_order_items.proto"
    ) {
      // This must count exactly the bytes encode writes, so it skips the same default fields; a
      // scan with an empty barcode and BARCODE_TYPE_UNKNOWN has a size equal to
      // unknownFields.size.
      public override fun encodedSize(`value`: OrderItemScan): Int {
        var size = value.unknownFields.size
        if (value.barcode != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.barcode)
        if (value.barcode_type != BarcodeType.BARCODE_TYPE_UNKNOWN) size +=
            BarcodeType.ADAPTER.encodedSizeWithTag(2, value.barcode_type)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: OrderItemScan) {
        if (value.barcode != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.barcode)
        if (value.barcode_type != BarcodeType.BARCODE_TYPE_UNKNOWN) BarcodeType.ADAPTER.encodeWithTag(writer, 2, value.barcode_type)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so fields go in backwards, unknown bytes
      // first, to produce the same tag 1, tag 2, unknown order as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: OrderItemScan) {
        writer.writeBytes(value.unknownFields)
        if (value.barcode_type != BarcodeType.BARCODE_TYPE_UNKNOWN) BarcodeType.ADAPTER.encodeWithTag(writer, 2, value.barcode_type)
        if (value.barcode != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.barcode)
      }

      // Decoding starts from the proto3 defaults, and when a tag repeats, the last value read
      // wins.
      public override fun decode(reader: ProtoReader): OrderItemScan {
        var barcode: String = ""
        var barcode_type: BarcodeType = BarcodeType.BARCODE_TYPE_UNKNOWN
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> barcode = ProtoAdapter.STRING.decode(reader)
            // A number that BarcodeType.ADAPTER does not recognize leaves barcode_type at its last
            // value and is stored as an unknown varint under tag 2, so it survives a re-encode.
            2 -> try {
              barcode_type = BarcodeType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return OrderItemScan(
          barcode = barcode,
          barcode_type = barcode_type,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields are cleared, so barcode and barcode_type pass through redaction
      // unchanged.
      public override fun redact(`value`: OrderItemScan): OrderItemScan = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
