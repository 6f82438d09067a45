/*
 * Holds two 64-bit ids, product_id and item_id, as an immutable proto3 message, with the companion
 * ADAPTER converting it to and from protobuf wire bytes. Values come from the constructor, from
 * copy, or from ADAPTER.decode, and either encode method writes them back out. A field equal to 0
 * is never written, so a zero and an absent field decode to the same value. Bytes under tags other
 * than 1 and 2 are kept in unknownFields and written back out, so they survive a decode followed
 * by an encode.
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
import okio.ByteString

class SelectedReplacementOption(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "productId",
    schemaIndex = 0,
  )
  val product_id: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "itemId",
    schemaIndex = 1,
  )
  val item_id: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<SelectedReplacementOption, Nothing>(ADAPTER, unknownFields) {
  /**
   * Builders are not supported, and calling this always throws, so changed values have to be made
   * with copy.
   */
  @Deprecated("Builders are not available for this message")
  override fun newBuilder(): Nothing = throw 
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  fun copy(
    product_id: Long = this.product_id,
    item_id: Long = this.item_id,
    unknownFields: ByteString = this.unknownFields,
  ): SelectedReplacementOption = SelectedReplacementOption(product_id, item_id, unknownFields)

  /**
   * unknownFields takes part in the comparison, so two values with equal ids but different unknown
   * bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SelectedReplacementOption) return false
    if (unknownFields != other.unknownFields) return false
    if (product_id != other.product_id) return false
    if (item_id != other.item_id) return false
    return true
  }

  /**
   * The hash is cached in super.hashCode, where 0 means it has not been computed yet. A hash that
   * really is 0 is therefore recomputed on every call. For example, with unknownFields hashing to
   * h, product_id 5 and item_id 7, the result is (h*37+5)*37+7.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + product_id.hashCode()
      result = result * 37 + item_id.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * unknownFields are left out, so two unequal values can print the same.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """product_id=$product_id"""
    result += """item_id=$item_id"""
    return result.joinToString(prefix = "SelectedReplacementOption{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SelectedReplacementOption> = object : ProtoAdapter<SelectedReplacementOption>(
      FieldEncoding.LENGTH_DELIMITED, 
      SelectedReplacementOption::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.picking.shopper_order_items.v1.SelectedReplacementOption", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/picking/shopper_order_items/v1/shopper_order_items.proto"
    ) {
      override fun encodedSize(value: SelectedReplacementOption): Int {
        var size = value.unknownFields.size
        // Zero ids are skipped here just as in encode, which keeps this size equal to the number
        // of bytes encode writes.
        if (value.product_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.product_id)
        if (value.item_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.item_id)
        return size
      }

      override fun encode(writer: ProtoWriter, value: SelectedReplacementOption) {
        if (value.product_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.product_id)
        if (value.item_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.item_id)
        // Unknown bytes go after the known fields.
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its output from the end toward the front, so the steps run in
      // reverse. The result has the same byte order as the forward encode: tag 1, then tag 2, then
      // the unknown bytes.
      override fun encode(writer: ReverseProtoWriter, value: SelectedReplacementOption) {
        writer.writeBytes(value.unknownFields)
        if (value.item_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.item_id)
        if (value.product_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.product_id)
      }

      override fun decode(reader: ProtoReader): SelectedReplacementOption {
        var product_id: Long = 0L
        var item_id: Long = 0L
        // forEachTag reads every tag until the message ends and returns the unknown bytes it
        // collected. If a tag occurs twice, the later value overwrites the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> product_id = ProtoAdapter.INT64.decode(reader)
            2 -> item_id = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SelectedReplacementOption(
          product_id = product_id,
          item_id = item_id,
          unknownFields = unknownFields
        )
      }

      // Both ids are kept as they are, and only the unknown bytes are dropped.
      override fun redact(value: SelectedReplacementOption): SelectedReplacementOption = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
