/*
 * Defines a protocol buffer message that records the outcome of a product verification poll during
 * batch picking, plus the adapter that converts it to and from the wire format. Each of the seven
 * fields is an optional wrapper value, so null means the field was never set, while zero or an
 * empty string is a real value that still gets encoded. Callers build instances through the
 * constructor or copy, because newBuilder always throws. The companion ADAPTER handles size
 * calculation, encoding in forward and reverse order, decoding and redaction, and the three
 * encoding methods must write identical field sets for the size to match the bytes.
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
 * Tags 1 to 7 fix each field's wire identity, so renumbering any tag breaks compatibility with
 * data already written. unknownFields carries bytes for tags this class does not know, so they
 * survive a decode and re-encode round trip.
 */
public class EventBatchPickingVerifyProductPollEndedV1(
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
    schemaIndex = 4,
  )
  public val duration: Long? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    schemaIndex = 5,
  )
  public val result: String? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    jsonName = "itemId",
    schemaIndex = 6,
  )
  public val item_id: Long? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<EventBatchPickingVerifyProductPollEndedV1, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws AssertionError. Changed values come from copy, which leaves the original
   * instance unchanged.
   */
  @Deprecated(message = "Builders are not supported")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Two messages are equal only when every field and the preserved unknown bytes match. Because
   * unknownFields is compared, a message decoded with an extra tag is not equal to the same
   * message built in code.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EventBatchPickingVerifyProductPollEndedV1) return false
    if (unknownFields != other.unknownFields) return false
    if (batch_id != other.batch_id) return false
    if (order_delivery_id != other.order_delivery_id) return false
    if (shopper_order_item_id != other.shopper_order_item_id) return false
    if (warehouse_location_id != other.warehouse_location_id) return false
    if (duration != other.duration) return false
    if (result != other.result) return false
    if (item_id != other.item_id) return false
    return true
  }

  /**
   * The hash is cached in the base class field after the first call. A computed value of 0 cannot
   * be told apart from "not yet computed", so such a message is rehashed on every call.
   */
  public override fun hashCode(): Int {
    // The local named result shadows the result property, which is why the property is read as
    // this.result below.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (batch_id?.hashCode() ?: 0)
      result = result * 37 + (order_delivery_id?.hashCode() ?: 0)
      result = result * 37 + (shopper_order_item_id?.hashCode() ?: 0)
      result = result * 37 + (warehouse_location_id?.hashCode() ?: 0)
      result = result * 37 + (duration?.hashCode() ?: 0)
      // Each step multiplies by 37 before adding, so the same values in different fields give
      // different hashes. For example, batch_id 1 with order_delivery_id 2 hashes differently from
      // batch_id 2 with order_delivery_id 1.
      result = result * 37 + (this.result?.hashCode() ?: 0)
      result = result * 37 + (item_id?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Only non-null fields are listed, in tag order. For example, batch_id 5 and result "ok" print
   * as EventBatchPickingVerifyProductPollEndedV1{batch_id=5, result=ok}, and a message with no
   * fields set prints as EventBatchPickingVerifyProductPollEndedV1{}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (batch_id != null) result += """batch_id=$batch_id"""
    if (order_delivery_id != null) result += """order_delivery_id=$order_delivery_id"""
    if (shopper_order_item_id != null) result += """shopper_order_item_id=$shopper_order_item_id"""
    if (warehouse_location_id != null) result += """warehouse_location_id=$warehouse_location_id"""
    if (duration != null) result += """duration=$duration"""
    if (this.result != null) result += """result=${this.result}"""
    if (item_id != null) result += """item_id=$item_id"""
    return result.joinToString(prefix =
        "EventBatchPickingVerifyProductPollEndedV1{", separator = ", ", postfix = "}")
  }

  /**
   * Each argument defaults to the current value. Passing null explicitly clears that field, and
   * unknownFields is carried over unless it is replaced.
   */
  public fun copy(
    batch_id: Long? = this.batch_id,
    order_delivery_id: Long? = this.order_delivery_id,
    shopper_order_item_id: Long? = this.shopper_order_item_id,
    warehouse_location_id: Long? = this.warehouse_location_id,
    duration: Long? = this.duration,
    result: String? = this.result,
    item_id: Long? = this.item_id,
    unknownFields: ByteString = this.unknownFields,
  ): EventBatchPickingVerifyProductPollEndedV1 =
      EventBatchPickingVerifyProductPollEndedV1(batch_id, order_delivery_id, shopper_order_item_id,
      warehouse_location_id, duration, result, item_id, unknownFields)

  public companion object {
    // JvmField exposes ADAPTER as a static field to Java callers, and the Message base constructor
    // receives this same instance.
    @JvmField
    public val ADAPTER: ProtoAdapter<EventBatchPickingVerifyProductPollEndedV1> = object :
        ProtoAdapter<EventBatchPickingVerifyProductPollEndedV1>(
      FieldEncoding.LENGTH_DELIMITED, 
      EventBatchPickingVerifyProductPollEndedV1::class, 
      "type.googleapis.com/instacart.events.emission.fulfillment.v1.EventBatchPickingVerifyProductPollEndedV1",
      Syntax.PROTO_3, 
      null, 
      "instacart/events/emission/fulfillment/v1/event_batch_picking_verify_product_dot_poll_ended_v1.proto"
    ) {
      // The result must equal the byte count that encode writes, because writers use it to size
      // the length prefix. Null fields add nothing, and the unknown bytes are counted once at
      // their raw size.
      public override fun encodedSize(`value`: EventBatchPickingVerifyProductPollEndedV1): Int {
        var size = value.unknownFields.size
        if (value.batch_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(1,
            value.batch_id)
        if (value.order_delivery_id != null) size +=
            ProtoAdapter.INT64_VALUE.encodedSizeWithTag(2, value.order_delivery_id)
        if (value.shopper_order_item_id != null) size +=
            ProtoAdapter.INT64_VALUE.encodedSizeWithTag(3, value.shopper_order_item_id)
        if (value.warehouse_location_id != null) size +=
            ProtoAdapter.INT64_VALUE.encodedSizeWithTag(4, value.warehouse_location_id)
        if (value.duration != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(5,
            value.duration)
        if (value.result != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(6,
            value.result)
        if (value.item_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(7,
            value.item_id)
        return size
      }

      // The forward writer emits fields in ascending tag order and then appends the preserved
      // unknown bytes unchanged.
      public override fun encode(writer: ProtoWriter,
          `value`: EventBatchPickingVerifyProductPollEndedV1): Unit {
        if (value.batch_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1, value.batch_id)
        if (value.order_delivery_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 2,
            value.order_delivery_id)
        if (value.shopper_order_item_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 3,
            value.shopper_order_item_id)
        if (value.warehouse_location_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 4,
            value.warehouse_location_id)
        if (value.duration != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 5, value.duration)
        if (value.result != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 6, value.result)
        if (value.item_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 7, value.item_id)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer prepends, so fields are written from tag 7 down to 1 after the unknown
      // bytes. The finished output then has the same layout as the forward encode: tags 1 to 7
      // followed by the unknown bytes.
      public override fun encode(writer: ReverseProtoWriter,
          `value`: EventBatchPickingVerifyProductPollEndedV1): Unit {
        writer.writeBytes(value.unknownFields)
        if (value.item_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 7, value.item_id)
        if (value.result != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 6, value.result)
        if (value.duration != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 5, value.duration)
        if (value.warehouse_location_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 4,
            value.warehouse_location_id)
        if (value.shopper_order_item_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 3,
            value.shopper_order_item_id)
        if (value.order_delivery_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 2,
            value.order_delivery_id)
        if (value.batch_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1, value.batch_id)
      }

      // Locals start as null, so any tag missing from the input stays null in the result. An empty
      // input decodes to a message with all fields null.
      public override fun decode(reader: ProtoReader): EventBatchPickingVerifyProductPollEndedV1 {
        var batch_id: Long? = null
        var order_delivery_id: Long? = null
        var shopper_order_item_id: Long? = null
        var warehouse_location_id: Long? = null
        var duration: Long? = null
        var result: String? = null
        var item_id: Long? = null
        // forEachTag collects the bytes of every tag routed to readUnknownField and returns them
        // here. If a known tag appears more than once, the later assignment overwrites the earlier
        // one, so the last value wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> batch_id = ProtoAdapter.INT64_VALUE.decode(reader)
            2 -> order_delivery_id = ProtoAdapter.INT64_VALUE.decode(reader)
            3 -> shopper_order_item_id = ProtoAdapter.INT64_VALUE.decode(reader)
            4 -> warehouse_location_id = ProtoAdapter.INT64_VALUE.decode(reader)
            5 -> duration = ProtoAdapter.INT64_VALUE.decode(reader)
            6 -> result = ProtoAdapter.STRING_VALUE.decode(reader)
            7 -> item_id = ProtoAdapter.INT64_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return EventBatchPickingVerifyProductPollEndedV1(
          batch_id = batch_id,
          order_delivery_id = order_delivery_id,
          shopper_order_item_id = shopper_order_item_id,
          warehouse_location_id = warehouse_location_id,
          duration = duration,
          result = result,
          item_id = item_id,
          unknownFields = unknownFields
        )
      }

      // Each set field is passed through its adapter's redact, and null fields stay null. The
      // unknown bytes are always dropped, because their contents cannot be inspected field by
      // field.
      public override fun redact(`value`: EventBatchPickingVerifyProductPollEndedV1):
          EventBatchPickingVerifyProductPollEndedV1 = value.copy(
        batch_id = value.batch_id?.let(ProtoAdapter.INT64_VALUE::redact),
        order_delivery_id = value.order_delivery_id?.let(ProtoAdapter.INT64_VALUE::redact),
        shopper_order_item_id = value.shopper_order_item_id?.let(ProtoAdapter.INT64_VALUE::redact),
        warehouse_location_id = value.warehouse_location_id?.let(ProtoAdapter.INT64_VALUE::redact),
        duration = value.duration?.let(ProtoAdapter.INT64_VALUE::redact),
        result = value.result?.let(ProtoAdapter.STRING_VALUE::redact),
        item_id = value.item_id?.let(ProtoAdapter.INT64_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // Pins the Java serialization version of the companion, so the serialized form does not depend
    // on a computed identifier.
    private const val serialVersionUID: Long = 0L
  }
}
