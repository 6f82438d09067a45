/*
 * Asks for the status of an image match request, identified by up to five 64-bit ids, as an
 * immutable protobuf message serialized through the companion ADAPTER. Every field follows the
 * same rule: a value of 0 is never written, and an absent tag decodes to 0, so 0 works as "not
 * set". Tags the decoder does not know are kept in unknownFields and written back on encode.
 * equals, hashCode and copy include those bytes, and hashCode is cached after its first
 * computation. The two deprecated ids are still encoded, decoded, compared and printed just like
 * the others.
 */
package instacart.fulfillment.public_apis.picking.item_image_match.v1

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
 * Request to get the status of an image match request
 */
public class GetStatusRequest(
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
    jsonName = "batchId",
    schemaIndex = 1,
  )
  public val batch_id: Long = 0L,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "shopperOrderItemId",
    schemaIndex = 2,
  )
  @Deprecated(message = "shopper_order_item_id is deprecated")
  public val shopper_order_item_id: Long = 0L,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "shopperPickingPhotoId",
    schemaIndex = 3,
  )
  @Deprecated(message = "shopper_picking_photo_id is deprecated")
  public val shopper_picking_photo_id: Long = 0L,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "itemImageMatchRequestId",
    schemaIndex = 4,
  )
  public val item_image_match_request_id: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetStatusRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws, so build instances with the constructor or derive them with copy.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetStatusRequest) return false
    // Raw unrecognized bytes are compared first. Two requests with identical ids are unequal if
    // one carries extra tags the other lacks.
    if (unknownFields != other.unknownFields) return false
    if (order_delivery_id != other.order_delivery_id) return false
    if (batch_id != other.batch_id) return false
    if (shopper_order_item_id != other.shopper_order_item_id) return false
    if (shopper_picking_photo_id != other.shopper_picking_photo_id) return false
    if (item_image_match_request_id != other.item_image_match_request_id) return false
    return true
  }

  public override fun hashCode(): Int {
    // 0 marks the cache as empty. A real hash of 0 is recomputed on each call but always yields
    // the same number.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Fields are folded in declaration order as result * 37 + field hash, so reordering or
      // inserting a field changes all hash values.
      result = result * 37 + order_delivery_id.hashCode()
      result = result * 37 + batch_id.hashCode()
      result = result * 37 + shopper_order_item_id.hashCode()
      result = result * 37 + shopper_picking_photo_id.hashCode()
      result = result * 37 + item_image_match_request_id.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * The output lists all five ids in tag order and leaves out unknownFields.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """order_delivery_id=$order_delivery_id"""
    result += """batch_id=$batch_id"""
    result += """shopper_order_item_id=$shopper_order_item_id"""
    result += """shopper_picking_photo_id=$shopper_picking_photo_id"""
    result += """item_image_match_request_id=$item_image_match_request_id"""
    return result.joinToString(prefix = "GetStatusRequest{", separator = ", ", postfix = "}")
  }

  /**
   * Any id left out keeps its current value, and unknownFields is kept too unless passed
   * explicitly.
   */
  public fun copy(
    order_delivery_id: Long = this.order_delivery_id,
    batch_id: Long = this.batch_id,
    shopper_order_item_id: Long = this.shopper_order_item_id,
    shopper_picking_photo_id: Long = this.shopper_picking_photo_id,
    item_image_match_request_id: Long = this.item_image_match_request_id,
    unknownFields: ByteString = this.unknownFields,
  ): GetStatusRequest = GetStatusRequest(order_delivery_id, batch_id, shopper_order_item_id,
      shopper_picking_photo_id, item_image_match_request_id, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetStatusRequest> = object : ProtoAdapter<GetStatusRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetStatusRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.picking.item_image_match.v1.GetStatusRequest",
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/picking/item_image_match/v1/item_image_match.proto"
    ) {
      public override fun encodedSize(value: GetStatusRequest): Int {
        // Begins with the length of unknownFields because encode appends those bytes as they are.
        var size = value.unknownFields.size
        // Each zero test mirrors encode so the computed size equals the bytes written. For
        // example, batch_id 7 alone gives 2 bytes, and item_image_match_request_id 300 under tag 5
        // gives 3 (key byte 40 plus a 2-byte varint).
        if (value.order_delivery_id != 0L) size +=
            ProtoAdapter.INT64.encodedSizeWithTag(1, value.order_delivery_id)
        if (value.batch_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.batch_id)
        if (value.shopper_order_item_id != 0L) size +=
            ProtoAdapter.INT64.encodedSizeWithTag(3, value.shopper_order_item_id)
        if (value.shopper_picking_photo_id != 0L) size +=
            ProtoAdapter.INT64.encodedSizeWithTag(4, value.shopper_picking_photo_id)
        if (value.item_image_match_request_id != 0L) size +=
            ProtoAdapter.INT64.encodedSizeWithTag(5, value.item_image_match_request_id)
        return size
      }

      // Writes set ids in ascending tag order 1 to 5, then the unrecognized bytes last.
      public override fun encode(writer: ProtoWriter, value: GetStatusRequest) {
        if (value.order_delivery_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
            value.order_delivery_id)
        if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.batch_id)
        if (value.shopper_order_item_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3,
            value.shopper_order_item_id)
        if (value.shopper_picking_photo_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4,
            value.shopper_picking_photo_id)
        if (value.item_image_match_request_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5,
            value.item_image_match_request_id)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer prepends, so this walks the steps backwards (unknown bytes first, then
      // tags 5 down to 1) to produce the same layout as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, value: GetStatusRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.item_image_match_request_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5,
            value.item_image_match_request_id)
        if (value.shopper_picking_photo_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 4,
            value.shopper_picking_photo_id)
        if (value.shopper_order_item_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3,
            value.shopper_order_item_id)
        if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.batch_id)
        if (value.order_delivery_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
            value.order_delivery_id)
      }

      // All five ids start at 0, so tags absent from the input leave them at 0, the same value
      // encode skipped.
      public override fun decode(reader: ProtoReader): GetStatusRequest {
        var order_delivery_id: Long = 0L
        var batch_id: Long = 0L
        var shopper_order_item_id: Long = 0L
        var shopper_picking_photo_id: Long = 0L
        var item_image_match_request_id: Long = 0L
        // forEachTag loops until the message ends and returns the bytes collected by
        // readUnknownField. Those bytes become the new request's unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag is read again and overwrites the earlier value, so the last
            // occurrence wins.
            1 -> order_delivery_id = ProtoAdapter.INT64.decode(reader)
            2 -> batch_id = ProtoAdapter.INT64.decode(reader)
            3 -> shopper_order_item_id = ProtoAdapter.INT64.decode(reader)
            4 -> shopper_picking_photo_id = ProtoAdapter.INT64.decode(reader)
            5 -> item_image_match_request_id = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetStatusRequest(
          order_delivery_id = order_delivery_id,
          batch_id = batch_id,
          shopper_order_item_id = shopper_order_item_id,
          shopper_picking_photo_id = shopper_picking_photo_id,
          item_image_match_request_id = item_image_match_request_id,
          unknownFields = unknownFields
        )
      }

      // Clears only the unrecognized bytes; all five ids, deprecated ones included, stay in the
      // redacted copy.
      public override fun redact(value: GetStatusRequest): GetStatusRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
