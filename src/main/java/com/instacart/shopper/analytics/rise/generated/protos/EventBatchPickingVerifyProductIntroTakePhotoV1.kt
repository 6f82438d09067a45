/*
 * Holds one protobuf message of five optional 64-bit identifiers and converts it to and from the
 * wire format. Each identifier is nullable: null means the field is absent and is left out of
 * encoding, toString, hashing and equality-affecting output, so an absent field differs from one
 * holding zero. The companion ADAPTER does the binary work: encodedSize, encode and decode visit
 * the same tags 1 to 5, and bytes under unrecognised tags ride along in unknownFields so they
 * survive a decode/encode round trip. Instances are immutable, which is what lets hashCode be
 * cached and copy stand in for a builder.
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
 * Each field uses the INT64_VALUE wrapper adapter, so a present value travels as a nested
 * length-delimited message under its tag rather than as a bare varint.
 */
public class EventBatchPickingVerifyProductIntroTakePhotoV1(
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
) : Message<EventBatchPickingVerifyProductIntroTakePhotoV1, Nothing>(ADAPTER, unknownFields) {
  /**
   * Calling this always throws, so changed instances have to come from copy or the constructor
   * instead.
   */
  @Deprecated(message = "Builders are not supported for this message")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Every parameter defaults to the current value, so copy(item_id = 9) keeps the other four
   * fields and the unknown bytes and replaces only item_id.
   */
  public fun copy(
    batch_id: Long? = this.batch_id,
    order_delivery_id: Long? = this.order_delivery_id,
    shopper_order_item_id: Long? = this.shopper_order_item_id,
    warehouse_location_id: Long? = this.warehouse_location_id,
    item_id: Long? = this.item_id,
    unknownFields: ByteString = this.unknownFields,
  ): EventBatchPickingVerifyProductIntroTakePhotoV1 =
      EventBatchPickingVerifyProductIntroTakePhotoV1(batch_id, order_delivery_id,
      shopper_order_item_id, warehouse_location_id, item_id, unknownFields)

  /**
   * Unknown bytes take part in equality, so two messages with equal identifiers but different
   * unrecognised fields compare unequal; nulls compare equal only to nulls.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EventBatchPickingVerifyProductIntroTakePhotoV1) return false
    if (unknownFields != other.unknownFields) return false
    if (batch_id != other.batch_id) return false
    if (order_delivery_id != other.order_delivery_id) return false
    if (shopper_order_item_id != other.shopper_order_item_id) return false
    if (warehouse_location_id != other.warehouse_location_id) return false
    if (item_id != other.item_id) return false
    return true
  }

  /**
   * The hash is cached in the base class field, where 0 means not yet computed; a message whose
   * hash works out to exactly 0 is therefore recomputed on every call.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 before adding the next field, so the field order changes the
      // result, and a null field adds 0.
      result = result * 37 + (batch_id?.hashCode() ?: 0)
      result = result * 37 + (order_delivery_id?.hashCode() ?: 0)
      result = result * 37 + (shopper_order_item_id?.hashCode() ?: 0)
      result = result * 37 + (warehouse_location_id?.hashCode() ?: 0)
      result = result * 37 + (item_id?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Only non-null fields appear, and unknown fields are never shown; with batch_id = 7 and item_id
   * = 9 the output is EventBatchPickingVerifyProductIntroTakePhotoV1{batch_id=7, item_id=9}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (batch_id != null) result += """batch_id=$batch_id"""
    if (order_delivery_id != null) result += """order_delivery_id=$order_delivery_id"""
    if (shopper_order_item_id != null) result += """shopper_order_item_id=$shopper_order_item_id"""
    if (warehouse_location_id != null) result += """warehouse_location_id=$warehouse_location_id"""
    if (item_id != null) result += """item_id=$item_id"""
    return result.joinToString(prefix = "EventBatchPickingVerifyProductIntroTakePhotoV1{", separator
        = ", ", postfix = "}")
  }

  public companion object {
    /**
     * The base message type is serialisable, and this fixed value keeps the serialised form
     * stable.
     */
    private const val serialVersionUID: Long = 0L

    /**
     * Passed to the Message constructor above, so the instance's own encoding and size calls go
     * through this object; the type URL identifies the message when it is packed inside an Any.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<EventBatchPickingVerifyProductIntroTakePhotoV1> = object :
        ProtoAdapter<EventBatchPickingVerifyProductIntroTakePhotoV1>(
      FieldEncoding.LENGTH_DELIMITED, 
      EventBatchPickingVerifyProductIntroTakePhotoV1::class, 
      "type.googleapis.com/instacart.events.emission.fulfillment.v1.EventBatchPickingVerifyProductIntroTakePhotoV1", 
      Syntax.PROTO_3, 
      null, 
      "instacart/events/emission/fulfillment/v1/event_batch_picking_verify_product_intro_dot_take_photo_v1.proto"
    ) {
      // The sum has to match exactly what encode writes, since a length prefix built from this
      // size would otherwise misframe the bytes; unknown bytes count at their raw size.
      public override fun encodedSize(`value`: EventBatchPickingVerifyProductIntroTakePhotoV1):
          Int {
        var size = value.unknownFields.size
        if (value.batch_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(1,
            value.batch_id)
        if (value.order_delivery_id != null)
            size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(2, value.order_delivery_id)
        if (value.shopper_order_item_id != null)
            size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(3, value.shopper_order_item_id)
        if (value.warehouse_location_id != null)
            size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(4, value.warehouse_location_id)
        if (value.item_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(5,
            value.item_id)
        return size
      }

      // The forward writer emits present fields in tag order 1 to 5 and then appends the preserved
      // unknown bytes verbatim.
      public override fun encode(writer: ProtoWriter,
          `value`: EventBatchPickingVerifyProductIntroTakePhotoV1) {
        if (value.batch_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1,
            value.batch_id)
        if (value.order_delivery_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 2,
            value.order_delivery_id)
        if (value.shopper_order_item_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 3,
            value.shopper_order_item_id)
        if (value.warehouse_location_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 4,
            value.warehouse_location_id)
        if (value.item_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 5, value.item_id)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so it writes unknown bytes first and
      // tags 5 down to 1; the finished output then reads in the same order the forward encode
      // produces.
      public override fun encode(writer: ReverseProtoWriter,
          `value`: EventBatchPickingVerifyProductIntroTakePhotoV1) {
        writer.writeBytes(value.unknownFields)
        if (value.item_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 5, value.item_id)
        if (value.warehouse_location_id != null)
            ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 4, value.warehouse_location_id)
        if (value.shopper_order_item_id != null)
            ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 3, value.shopper_order_item_id)
        if (value.order_delivery_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 2,
            value.order_delivery_id)
        if (value.batch_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1,
            value.batch_id)
      }

      // A tag that repeats overwrites the earlier value, so the last occurrence wins, and any
      // field never seen stays null.
      public override fun decode(reader: ProtoReader):
          EventBatchPickingVerifyProductIntroTakePhotoV1 {
        var batch_id: Long? = null
        var order_delivery_id: Long? = null
        var shopper_order_item_id: Long? = null
        var warehouse_location_id: Long? = null
        var item_id: Long? = null
        // forEachTag collects into one ByteString the bytes of every tag sent to readUnknownField,
        // and that value is stored on the result so those fields are written back out later.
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
        return EventBatchPickingVerifyProductIntroTakePhotoV1(
          batch_id = batch_id,
          order_delivery_id = order_delivery_id,
          shopper_order_item_id = shopper_order_item_id,
          warehouse_location_id = warehouse_location_id,
          item_id = item_id,
          unknownFields = unknownFields
        )
      }

      // Each present identifier passes through the wrapper adapter's redact while nulls stay null,
      // and unknown bytes are always dropped, because their contents cannot be inspected here.
      public override fun redact(`value`: EventBatchPickingVerifyProductIntroTakePhotoV1):
          EventBatchPickingVerifyProductIntroTakePhotoV1 = value.copy(
        batch_id = value.batch_id?.let(ProtoAdapter.INT64_VALUE::redact),
        order_delivery_id = value.order_delivery_id?.let(ProtoAdapter.INT64_VALUE::redact),
        shopper_order_item_id = value.shopper_order_item_id?.let(ProtoAdapter.INT64_VALUE::redact),
        warehouse_location_id = value.warehouse_location_id?.let(ProtoAdapter.INT64_VALUE::redact),
        item_id = value.item_id?.let(ProtoAdapter.INT64_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
