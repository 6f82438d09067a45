/*
 * Defines an immutable protobuf message with six optional 64-bit ids, an optional action string
 * and an optional nested PropInStoreProperties, plus the Wire ProtoAdapter that reads and writes
 * it. Callers build instances through the constructor or copy. The companion ADAPTER turns them
 * into bytes through encodedSize and one of the two encode methods, and back into objects through
 * decode. Tags that decode does not recognize travel in unknownFields, which equals, hashCode and
 * both encoders carry, so a message keeps them across a read and write. redact builds a copy with
 * each field passed through its adapter's redact and the unknown fields dropped.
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
 * Each property maps to a proto3 tag from 1 to 8 through its WireField annotation. Null means the
 * field is absent and encode skips it. Any non-null value, including zero or an empty string, is
 * written, because only the null check gates it. unknownFields holds the raw bytes of tags this
 * class does not read and defaults to empty.
 */
public class EventBatchPickingInStoreV1(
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
    jsonName = "orderItemId",
    schemaIndex = 2,
  )
  public val order_item_id: Long? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    jsonName = "shopperOrderItemId",
    schemaIndex = 3,
  )
  public val shopper_order_item_id: Long? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    jsonName = "warehouseId",
    schemaIndex = 4,
  )
  public val warehouse_id: Long? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    jsonName = "warehouseLocationId",
    schemaIndex = 5,
  )
  public val warehouse_location_id: Long? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "inStoreAction",
    schemaIndex = 6,
  )
  public val in_store_action: String? = null,
  @field:WireField(
    tag = 8,
    adapter = "instacart.events.emission.fulfillment.v1.PropInStoreProperties#ADAPTER",
    jsonName = "inStoreProperties",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 7,
  )
  public val in_store_properties: PropInStoreProperties? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<EventBatchPickingInStoreV1, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  // Always throws AssertionError, and the HIDDEN deprecation keeps Kotlin callers from seeing it,
  // so use copy or the constructor instead.
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // Each parameter defaults to this instance's current value, so copy(batch_id = 7) changes only
  // that id and keeps the rest, unknownFields included.
  public fun copy(
    batch_id: Long? = this.batch_id,
    order_delivery_id: Long? = this.order_delivery_id,
    order_item_id: Long? = this.order_item_id,
    shopper_order_item_id: Long? = this.shopper_order_item_id,
    warehouse_id: Long? = this.warehouse_id,
    warehouse_location_id: Long? = this.warehouse_location_id,
    in_store_action: String? = this.in_store_action,
    in_store_properties: PropInStoreProperties? = this.in_store_properties,
    unknownFields: ByteString = this.unknownFields,
  ): EventBatchPickingInStoreV1 = EventBatchPickingInStoreV1(batch_id, order_delivery_id,
      order_item_id, shopper_order_item_id, warehouse_id, warehouse_location_id, in_store_action,
      in_store_properties, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EventBatchPickingInStoreV1) return false
    // unknownFields are compared first, so two messages with equal known fields but different
    // unread tags are not equal.
    if (unknownFields != other.unknownFields) return false
    if (batch_id != other.batch_id) return false
    if (order_delivery_id != other.order_delivery_id) return false
    if (order_item_id != other.order_item_id) return false
    if (shopper_order_item_id != other.shopper_order_item_id) return false
    if (warehouse_id != other.warehouse_id) return false
    if (warehouse_location_id != other.warehouse_location_id) return false
    if (in_store_action != other.in_store_action) return false
    if (in_store_properties != other.in_store_properties) return false
    return true
  }

  override fun hashCode(): Int {
    // super.hashCode caches the result, with 0 meaning not yet computed. A message whose computed
    // hash is 0 is recomputed on each call, which still gives the same answer because the instance
    // never changes.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 and adds the field's hash, and a null field adds 0. With all
      // eight fields null, the result is the unknownFields hash times 37 to the eighth power,
      // wrapping on Int overflow.
      result = result * 37 + (batch_id?.hashCode() ?: 0)
      result = result * 37 + (order_delivery_id?.hashCode() ?: 0)
      result = result * 37 + (order_item_id?.hashCode() ?: 0)
      result = result * 37 + (shopper_order_item_id?.hashCode() ?: 0)
      result = result * 37 + (warehouse_id?.hashCode() ?: 0)
      result = result * 37 + (warehouse_location_id?.hashCode() ?: 0)
      result = result * 37 + (in_store_action?.hashCode() ?: 0)
      result = result * 37 + (in_store_properties?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    // Only non-null fields are listed. A message with batch_id = 5 alone prints
    // EventBatchPickingInStoreV1{batch_id=5}, and an empty one prints
    // EventBatchPickingInStoreV1{}. unknownFields are never shown.
    val result = mutableListOf<String>()
    if (batch_id != null) result += """batch_id=$batch_id"""
    if (order_delivery_id != null) result += """order_delivery_id=$order_delivery_id"""
    if (order_item_id != null) result += """order_item_id=$order_item_id"""
    if (shopper_order_item_id != null) result +=
        """shopper_order_item_id=$shopper_order_item_id"""
    if (warehouse_id != null) result += """warehouse_id=$warehouse_id"""
    if (warehouse_location_id != null) result += """warehouse_location_id=$warehouse_location_id"""
    if (in_store_action != null) result += """in_store_action=$in_store_action"""
    if (in_store_properties != null) result += """in_store_properties=$in_store_properties"""
    return result.joinToString(prefix = "EventBatchPickingInStoreV1{", separator = ", ", postfix =
        "}")
  }

  public companion object {
    /**
     * JvmField exposes ADAPTER as a static field for Java callers. It declares length-delimited
     * wire encoding, proto3 syntax, the type URL and the source proto path, and it is the adapter
     * passed to Message in the constructor.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<EventBatchPickingInStoreV1> = object :
        ProtoAdapter<EventBatchPickingInStoreV1>(
      FieldEncoding.LENGTH_DELIMITED, 
      EventBatchPickingInStoreV1::class, 
      "type.googleapis.com/instacart.events.emission.fulfillment.v1.EventBatchPickingInStoreV1", 
      Syntax.PROTO_3, 
      null, 
      "instacart/events/emission/fulfillment/v1/event_batch_picking_dot_in_store_v1.proto"
    ) {
      override fun encodedSize(`value`: EventBatchPickingInStoreV1): Int {
        // Starts from the raw unknown-field byte count and adds each non-null field's tagged size.
        // It must gate on the same null checks as encode, or a buffer sized from it would not
        // match the bytes written.
        var size = value.unknownFields.size
        if (`value`.batch_id != null)
        size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(1, value.batch_id)
        if (`value`.order_delivery_id != null)
        size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(2, value.order_delivery_id)
        if (`value`.order_item_id != null)
        size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(3, value.order_item_id)
        if (`value`.shopper_order_item_id != null)
        size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(4, value.shopper_order_item_id)
        if (`value`.warehouse_id != null)
        size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(5, value.warehouse_id)
        if (`value`.warehouse_location_id != null)
        size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(6, value.warehouse_location_id)
        if (`value`.in_store_action != null)
        size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(7, value.in_store_action)
        if (`value`.in_store_properties != null)
        size += PropInStoreProperties.ADAPTER.encodedSizeWithTag(8, value.in_store_properties)
        return size
      }

      override fun encode(writer: ProtoWriter, value: EventBatchPickingInStoreV1) {
        // Fields are written in ascending tag order with unknown fields last, matching the layout
        // that decode reads back.
        if (value.batch_id != null)
        ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1, value.batch_id)
        if (value.order_delivery_id != null)
        ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 2, value.order_delivery_id)
        if (value.order_item_id != null)
        ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 3, value.order_item_id)
        if (value.shopper_order_item_id != null)
        ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 4, value.shopper_order_item_id)
        if (value.warehouse_id != null)
        ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 5, value.warehouse_id)
        if (value.warehouse_location_id != null)
        ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 6, value.warehouse_location_id)
        if (value.in_store_action != null)
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 7, value.in_store_action)
        if (value.in_store_properties != null)
        PropInStoreProperties.ADAPTER.encodeWithTag(writer, 8, value.in_store_properties)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: EventBatchPickingInStoreV1) {
        // ReverseProtoWriter fills its buffer from the end toward the front, so the steps run in
        // reverse: unknown fields first, then tag 8 down to tag 1. This yields the same final byte
        // order as the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.in_store_properties != null)
        PropInStoreProperties.ADAPTER.encodeWithTag(writer, 8, value.in_store_properties)
        if (value.in_store_action != null)
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 7, value.in_store_action)
        if (value.warehouse_location_id != null)
        ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 6, value.warehouse_location_id)
        if (value.warehouse_id != null)
        ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 5, value.warehouse_id)
        if (value.shopper_order_item_id != null)
        ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 4, value.shopper_order_item_id)
        if (value.order_item_id != null)
        ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 3, value.order_item_id)
        if (value.order_delivery_id != null)
        ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 2, value.order_delivery_id)
        if (value.batch_id != null)
        ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1, value.batch_id)
      }

      override fun decode(reader: ProtoReader): EventBatchPickingInStoreV1 {
        var batch_id: Long? = null
        var order_delivery_id: Long? = null
        var order_item_id: Long? = null
        var shopper_order_item_id: Long? = null
        var warehouse_id: Long? = null
        var warehouse_location_id: Long? = null
        var in_store_action: String? = null
        var in_store_properties: PropInStoreProperties? = null
        // forEachTag loops over every tag in the input and returns the bytes that readUnknownField
        // kept, which become unknownFields. If a tag repeats, the later value overwrites the
        // earlier one, and for tag 8 this replaces the nested message rather than merging it.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> batch_id = ProtoAdapter.INT64_VALUE.decode(reader)
            2 -> order_delivery_id = ProtoAdapter.INT64_VALUE.decode(reader)
            3 -> order_item_id = ProtoAdapter.INT64_VALUE.decode(reader)
            4 -> shopper_order_item_id = ProtoAdapter.INT64_VALUE.decode(reader)
            5 -> warehouse_id = ProtoAdapter.INT64_VALUE.decode(reader)
            6 -> warehouse_location_id = ProtoAdapter.INT64_VALUE.decode(reader)
            7 -> in_store_action = ProtoAdapter.STRING_VALUE.decode(reader)
            8 -> in_store_properties = PropInStoreProperties.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Tags never seen stay null, so decoding an empty input gives a message with every field
        // absent.
        return EventBatchPickingInStoreV1(
          batch_id = batch_id,
          order_delivery_id = order_delivery_id,
          order_item_id = order_item_id,
          shopper_order_item_id = shopper_order_item_id,
          warehouse_id = warehouse_id,
          warehouse_location_id = warehouse_location_id,
          in_store_action = in_store_action,
          in_store_properties = in_store_properties,
          unknownFields = unknownFields
        )
      }

      // Null fields stay null, and non-null ones are passed to their adapter's redact, including
      // the nested PropInStoreProperties adapter for tag 8. unknownFields are set to empty, so
      // unread tags never pass into a redacted copy.
      override fun redact(`value`: EventBatchPickingInStoreV1): EventBatchPickingInStoreV1 =
          value.copy(
        batch_id = value.batch_id?.let(ProtoAdapter.INT64_VALUE::redact),
        order_delivery_id = value.order_delivery_id?.let(ProtoAdapter.INT64_VALUE::redact),
        order_item_id = value.order_item_id?.let(ProtoAdapter.INT64_VALUE::redact),
        shopper_order_item_id = value.shopper_order_item_id?.let(ProtoAdapter.INT64_VALUE::redact),
        warehouse_id = value.warehouse_id?.let(ProtoAdapter.INT64_VALUE::redact),
        warehouse_location_id = value.warehouse_location_id?.let(ProtoAdapter.INT64_VALUE::redact),
        in_store_action = value.in_store_action?.let(ProtoAdapter.STRING_VALUE::redact),
        in_store_properties = value.in_store_properties?.let(PropInStoreProperties.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixes the Java serialization version of this class at 0.
     */
    private const val serialVersionUID: Long = 0L
  }
}
