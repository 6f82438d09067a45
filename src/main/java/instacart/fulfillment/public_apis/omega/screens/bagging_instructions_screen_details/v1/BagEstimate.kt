/*
 * Holds one bag estimate as an immutable proto3 message: two 64-bit numbers and two preformatted
 * strings, plus any unrecognised bytes kept in unknownFields. The companion ADAPTER turns it to
 * and from protobuf bytes. encodedSize, both encode methods and decode all treat 0 and the empty
 * string as absent, so such fields are never written and are read back as those same defaults.
 * Changes are made through copy, since newBuilder always throws. equals and hashCode cover all
 * four fields plus unknownFields, while toString shows only the four fields.
 */
package instacart.fulfillment.public_apis.omega.screens.bagging_instructions_screen_details.v1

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
 * Each field defaults to its proto3 zero value, so a message built with no arguments encodes to
 * just its unknownFields bytes.
 */
class BagEstimate(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "orderDeliveryId",
    schemaIndex = 0,
  )
  public val order_delivery_id: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "batchRank",
    schemaIndex = 1,
  )
  public val batch_rank: Long = 0L,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "formattedCustomerName",
    schemaIndex = 2,
  )
  public val formatted_customer_name: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "formattedItemUnitCount",
    schemaIndex = 3,
  )
  public val formatted_item_unit_count: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<BagEstimate, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws AssertionError; build changed values with copy instead.
   */
  @Deprecated(message = "Builders are not available for this message")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Every omitted argument keeps this instance's value, including unknownFields, so a copied
   * message still writes back any unrecognised tags it was decoded with.
   */
  public fun copy(
    order_delivery_id: Long = this.order_delivery_id,
    batch_rank: Long = this.batch_rank,
    formatted_customer_name: String = this.formatted_customer_name,
    formatted_item_unit_count: String = this.formatted_item_unit_count,
    unknownFields: ByteString = this.unknownFields,
  ): BagEstimate = BagEstimate(order_delivery_id, batch_rank, formatted_customer_name,
      formatted_item_unit_count, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BagEstimate) return false
    // Unrecognised bytes take part in equality: two messages with the same four fields but
    // different unknownFields are not equal.
    if (unknownFields != other.unknownFields) return false
    if (order_delivery_id != other.order_delivery_id) return false
    if (batch_rank != other.batch_rank) return false
    if (formatted_customer_name != other.formatted_customer_name) return false
    if (formatted_item_unit_count != other.formatted_item_unit_count) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the base class's hashCode field, where 0 means not yet computed; a
    // result that itself comes out as 0 is therefore recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + order_delivery_id.hashCode()
      result = result * 37 + batch_rank.hashCode()
      result = result * 37 + formatted_customer_name.hashCode()
      result = result * 37 + formatted_item_unit_count.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """order_delivery_id=$order_delivery_id"""
    result += """batch_rank=$batch_rank"""
    // Strings go through sanitize while numbers print as they are; unknownFields never appear in
    // the output.
    result += """formatted_customer_name=${sanitize(formatted_customer_name)}"""
    result += """formatted_item_unit_count=${sanitize(formatted_item_unit_count)}"""
    return result.joinToString(prefix = "BagEstimate{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<BagEstimate> = object : ProtoAdapter<BagEstimate>(
      FieldEncoding.LENGTH_DELIMITED, 
      BagEstimate::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.bagging_instructions_screen_details.v1.BagEstimate", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/bagging_instructions_screen_details/v1/bagging_instructions_screen_details.proto"
    ) {
      // Must agree byte for byte with encode, skipping the same default fields; for example
      // order_delivery_id = 5 adds 2 bytes (one tag byte, one varint byte), while any negative
      // INT64 value takes a 10-byte varint plus its tag byte.
      override fun encodedSize(`value`: BagEstimate): Int {
        var size = value.unknownFields.size
        if (value.order_delivery_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.order_delivery_id)
        if (value.batch_rank != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.batch_rank)
        if (value.formatted_customer_name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.formatted_customer_name)
        if (value.formatted_item_unit_count != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.formatted_item_unit_count)
        return size
      }

      // Writes fields in ascending tag order and appends the preserved unknownFields last.
      override fun encode(writer: ProtoWriter, `value`: BagEstimate) {
        if (value.order_delivery_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.order_delivery_id)
        if (value.batch_rank != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.batch_rank)
        if (value.formatted_customer_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.formatted_customer_name)
        if (value.formatted_item_unit_count != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.formatted_item_unit_count)
        writer.writeBytes(value.unknownFields)
      }

      // A ReverseProtoWriter fills its buffer from the end, so the steps run in the opposite order
      // to produce the same bytes as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: BagEstimate) {
        writer.writeBytes(value.unknownFields)
        if (value.formatted_item_unit_count != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.formatted_item_unit_count)
        if (value.formatted_customer_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.formatted_customer_name)
        if (value.batch_rank != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.batch_rank)
        if (value.order_delivery_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.order_delivery_id)
      }

      override fun decode(reader: ProtoReader): BagEstimate {
        var order_delivery_id: Long = 0L
        var batch_rank: Long = 0L
        var formatted_customer_name: String = ""
        var formatted_item_unit_count: String = ""
        // Fields missing from the input keep their defaults; if a tag appears more than once the
        // last value wins, and every other tag is read with readUnknownField and collected into
        // the returned unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> order_delivery_id = ProtoAdapter.INT64.decode(reader)
            2 -> batch_rank = ProtoAdapter.INT64.decode(reader)
            3 -> formatted_customer_name = ProtoAdapter.STRING.decode(reader)
            4 -> formatted_item_unit_count = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return BagEstimate(
          order_delivery_id = order_delivery_id,
          batch_rank = batch_rank,
          formatted_customer_name = formatted_customer_name,
          formatted_item_unit_count = formatted_item_unit_count,
          unknownFields = unknownFields
        )
      }

      // Redaction drops only unknownFields; all four declared fields are kept unchanged.
      override fun redact(`value`: BagEstimate): BagEstimate = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
