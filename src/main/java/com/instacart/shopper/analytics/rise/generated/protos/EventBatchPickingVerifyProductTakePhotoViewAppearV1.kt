/*
 * Models one protobuf (proto3) event message that carries five optional 64-bit identifiers. It
 * moves them to and from the wire through the ADAPTER in its companion object. Decoding reads tags
 * into local variables and then builds an immutable instance. Encoding writes the same tags back,
 * and bytes from tags it does not recognise are kept in unknownFields, so they survive a round
 * trip. Equality, hashing and toString all go over the same five fields plus those unknown bytes.
 */
package com.instacart.shopper.analytics.rise.generated.protos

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
 * Each property is a nullable Long tied to tags 1 to 5 through the Int64Value wrapper adapter, so
 * null (absent) and 0 (present) are distinct values; unknownFields holds raw bytes of any other
 * tags seen while decoding.
 */
public class EventBatchPickingVerifyProductTakePhotoViewAppearV1(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    jsonName = "batchId",
    schemaIndex = 0,
  )
  public val batch_id: Long? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    jsonName = "orderDeliveryId",
    schemaIndex = 1,
  )
  public val order_delivery_id: Long? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    jsonName = "shopperOrderItemId",
    schemaIndex = 2,
  )
  public val shopper_order_item_id: Long? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    jsonName = "warehouseLocationId",
    schemaIndex = 3,
  )
  public val warehouse_location_id: Long? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    jsonName = "itemId",
    schemaIndex = 4,
  )
  public val item_id: Long? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<EventBatchPickingVerifyProductTakePhotoViewAppearV1, Nothing>(ADAPTER, unknownFields) {
  /**
   * Calling this always throws, so use copy to derive a changed instance instead.
   */
  @Deprecated(message = "Builders are not supported")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Any argument left out keeps the current value, including unknownFields, so copy(item_id =
   * null) clears only that one field.
   */
  public fun copy(
    batch_id: Long? = this.batch_id,
    order_delivery_id: Long? = this.order_delivery_id,
    shopper_order_item_id: Long? = this.shopper_order_item_id,
    warehouse_location_id: Long? = this.warehouse_location_id,
    item_id: Long? = this.item_id,
    unknownFields: ByteString = this.unknownFields,
  ): EventBatchPickingVerifyProductTakePhotoViewAppearV1 =
      EventBatchPickingVerifyProductTakePhotoViewAppearV1(batch_id, order_delivery_id,
      shopper_order_item_id, warehouse_location_id, item_id, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EventBatchPickingVerifyProductTakePhotoViewAppearV1) return false
    // Unknown bytes take part in equality, so two messages with the same five fields but different
    // unrecognised content are not equal.
    if (unknownFields != other.unknownFields) return false
    if (batch_id != other.batch_id) return false
    if (order_delivery_id != other.order_delivery_id) return false
    if (shopper_order_item_id != other.shopper_order_item_id) return false
    if (warehouse_location_id != other.warehouse_location_id) return false
    if (item_id != other.item_id) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the base class, and 0 means not yet computed. A hash that really works
    // out to 0 is therefore recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Null fields add 0. With only item_id = 5 set, the hash is u*37^5 + 5, where u is the hash
      // of unknownFields.
      result = result * 37 + (batch_id?.hashCode() ?: 0)
      result = result * 37 + (order_delivery_id?.hashCode() ?: 0)
      result = result * 37 + (shopper_order_item_id?.hashCode() ?: 0)
      result = result * 37 + (warehouse_location_id?.hashCode() ?: 0)
      result = result * 37 + (item_id?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    // Null fields are left out. With only batch_id = 7 set, the result is
    // EventBatchPickingVerifyProductTakePhotoViewAppearV1{batch_id=7}; with no fields set it ends
    // in {}.
    val result = mutableListOf<String>()
    if (batch_id != null) result += """batch_id=$batch_id"""
    if (order_delivery_id != null) result += """order_delivery_id=$order_delivery_id"""
    if (shopper_order_item_id != null) result +=
        """shopper_order_item_id=$shopper_order_item_id"""
    if (warehouse_location_id != null) result += """warehouse_location_id=$warehouse_location_id"""
    if (item_id != null) result += """item_id=$item_id"""
    return result.joinToString(prefix = "EventBatchPickingVerifyProductTakePhotoViewAppearV1{",
        separator = ", ", postfix = "}")
  }

  public companion object {
    /**
     * The single codec used by the Message base class for this type. It is registered with the
     * type URL, proto3 syntax and source path passed below.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<EventBatchPickingVerifyProductTakePhotoViewAppearV1> =
        object : ProtoAdapter<EventBatchPickingVerifyProductTakePhotoViewAppearV1>(
      FieldEncoding.LENGTH_DELIMITED, 
      EventBatchPickingVerifyProductTakePhotoViewAppearV1::class, 
      "type.googleapis.com/instacart.events.emission.fulfillment.v1.EventBatchPickingVerifyProductTakePhotoViewAppearV1", 
      Syntax.PROTO_3, 
      null, 
      "instacart/events/emission/fulfillment/v1/event_batch_picking_verify_product_take_photo_dot_view_appear_v1.proto"
    ) {
      // This must match exactly the bytes the encode methods produce, because callers use it as
      // the length prefix. Null fields add nothing, since encodedSizeWithTag counts 0 for null.
      override fun encodedSize(value: EventBatchPickingVerifyProductTakePhotoViewAppearV1): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(1, value.batch_id)
        size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(2, value.order_delivery_id)
        size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(3, value.shopper_order_item_id)
        size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(4, value.warehouse_location_id)
        size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(5, value.item_id)
        return size
      }

      override fun encode(writer: ProtoWriter, value: EventBatchPickingVerifyProductTakePhotoViewAppearV1): Unit {
        // Tags are written in ascending order and null values are skipped. Unknown bytes are
        // appended last, unchanged.
        ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1, value.batch_id)
        ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 2, value.order_delivery_id)
        ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 3, value.shopper_order_item_id)
        ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 4, value.warehouse_location_id)
        ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 5, value.item_id)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter,
          value: EventBatchPickingVerifyProductTakePhotoViewAppearV1): Unit {
        // A reverse writer fills its buffer from the end, so the steps run backwards: unknown
        // bytes first, then tag 5 down to tag 1. The output then reads in the same order as the
        // forward encoder's.
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 5, value.item_id)
        ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 4, value.warehouse_location_id)
        ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 3, value.shopper_order_item_id)
        ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 2, value.order_delivery_id)
        ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1, value.batch_id)
      }

      override fun decode(reader: ProtoReader): EventBatchPickingVerifyProductTakePhotoViewAppearV1 {
        var batch_id: Long? = null
        var order_delivery_id: Long? = null
        var shopper_order_item_id: Long? = null
        var warehouse_location_id: Long? = null
        var item_id: Long? = null
        // forEachTag reads until the end of this message and returns the unknown bytes it
        // collected. If a tag repeats, the last value read wins because each branch overwrites.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> batch_id = ProtoAdapter.INT64_VALUE.decode(reader)
            2 -> order_delivery_id = ProtoAdapter.INT64_VALUE.decode(reader)
            3 -> shopper_order_item_id = ProtoAdapter.INT64_VALUE.decode(reader)
            4 -> warehouse_location_id = ProtoAdapter.INT64_VALUE.decode(reader)
            5 -> item_id = ProtoAdapter.INT64_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Tags that never appear stay null, so an empty input yields an instance with all five
        // fields null.
        return EventBatchPickingVerifyProductTakePhotoViewAppearV1(
          batch_id = batch_id,
          order_delivery_id = order_delivery_id,
          shopper_order_item_id = shopper_order_item_id,
          warehouse_location_id = warehouse_location_id,
          item_id = item_id,
          unknownFields = unknownFields
        )
      }

      // Each non-null field goes through the wrapper adapter's redact, while null fields stay
      // null. Unknown bytes are always dropped, because their content cannot be inspected.
      override fun redact(value: EventBatchPickingVerifyProductTakePhotoViewAppearV1):
          EventBatchPickingVerifyProductTakePhotoViewAppearV1 = value.copy(
        batch_id = value.batch_id?.let(ProtoAdapter.INT64_VALUE::redact),
        order_delivery_id = value.order_delivery_id?.let(ProtoAdapter.INT64_VALUE::redact),
        shopper_order_item_id = value.shopper_order_item_id?.let(ProtoAdapter.INT64_VALUE::redact),
        warehouse_location_id = value.warehouse_location_id?.let(ProtoAdapter.INT64_VALUE::redact),
        item_id = value.item_id?.let(ProtoAdapter.INT64_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * The serialization version is fixed at 0, so serialized forms are not versioned by this
     * class.
     */
    private const val serialVersionUID: Long = 0L
  }
}
