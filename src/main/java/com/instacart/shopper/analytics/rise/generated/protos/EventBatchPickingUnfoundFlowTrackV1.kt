/*
 * Represents one unfound-flow tracking event from batch picking as an immutable proto3 message:
 * four optional 64-bit ids, an optional action string and a list of unfound items. The companion
 * ADAPTER converts it to and from protobuf bytes. encodedSize and the two encode methods cover
 * writing, decode reads bytes back into the same shape, and redact returns a scrubbed copy. Tags
 * the decoder does not recognize are kept as raw bytes in unknownFields. Because of this they
 * survive a decode and re-encode round trip, and they also take part in equals and hashCode.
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
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import okio.ByteString

/**
 * Every constructor parameter defaults to null or empty, so a message built with no arguments
 * encodes to only its unknown bytes, which are empty unless passed in.
 */
public class EventBatchPickingUnfoundFlowTrackV1(
  batch_id: Long? = null,
  order_delivery_id: Long? = null,
  order_item_id: Long? = null,
  shopper_order_item_id: Long? = null,
  unfound_flow_action: String? = null,
  unfound_flow_items: List<PropUnfoundFlowItem> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<EventBatchPickingUnfoundFlowTrackV1, Nothing>(ADAPTER, unknownFields) {
  /**
   * Uses the Int64Value wrapper adapter rather than a plain int64, so null means the field is
   * absent, and a present zero is still written, unlike a plain proto3 scalar.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    jsonName = "batchId",
    schemaIndex = 0,
  )
  public val batch_id: Long? = batch_id

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    jsonName = "orderDeliveryId",
    schemaIndex = 1,
  )
  public val order_delivery_id: Long? = order_delivery_id

  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    jsonName = "orderItemId",
    schemaIndex = 2,
  )
  public val order_item_id: Long? = order_item_id

  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    jsonName = "shopperOrderItemId",
    schemaIndex = 3,
  )
  public val shopper_order_item_id: Long? = shopper_order_item_id

  /**
   * The StringValue wrapper makes an empty string and a missing action distinct: "" is written,
   * null is not.
   */
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "unfoundFlowAction",
    schemaIndex = 4,
  )
  public val unfound_flow_action: String? = unfound_flow_action

  @field:WireField(
    tag = 6,
    adapter = "instacart.events.emission.fulfillment.v1.PropUnfoundFlowItem#ADAPTER",
    jsonName = "unfoundFlowItems",
    label = WireField.Label.REPEATED,
    schemaIndex = 5,
  )
  /**
   * Stores an immutable copy, so later edits to the list the caller passed in do not show through
   * this message.
   */
  public val unfound_flow_items: List<PropUnfoundFlowItem> =
      immutableCopyOf("unfound_flow_items", unfound_flow_items)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Hidden from Kotlin callers and always throws; use copy to derive a changed instance instead.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Each parameter defaults to the current value, so copy(order_item_id = 7) changes only that
   * field and keeps the other fields and the unknown bytes.
   */
  public fun copy(
    batch_id: Long? = this.batch_id,
    order_delivery_id: Long? = this.order_delivery_id,
    order_item_id: Long? = this.order_item_id,
    shopper_order_item_id: Long? = this.shopper_order_item_id,
    unfound_flow_action: String? = this.unfound_flow_action,
    unfound_flow_items: List<PropUnfoundFlowItem> = this.unfound_flow_items,
    unknownFields: ByteString = this.unknownFields,
  ): EventBatchPickingUnfoundFlowTrackV1 =
      EventBatchPickingUnfoundFlowTrackV1(batch_id, order_delivery_id, order_item_id,
      shopper_order_item_id, unfound_flow_action, unfound_flow_items, unknownFields)

  /**
   * Two messages are equal only when their unknown bytes and all six fields match; the list is
   * compared element by element in order.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EventBatchPickingUnfoundFlowTrackV1) return false
    if (unknownFields != other.unknownFields) return false
    if (batch_id != other.batch_id) return false
    if (order_delivery_id != other.order_delivery_id) return false
    if (order_item_id != other.order_item_id) return false
    if (shopper_order_item_id != other.shopper_order_item_id) return false
    if (unfound_flow_action != other.unfound_flow_action) return false
    if (unfound_flow_items != other.unfound_flow_items) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in the base class, and 0 means "not yet computed", so a message whose
    // hash really works out to 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A null field adds hashCode 0 through Kotlin's nullable hashCode, so for example a null
      // batch_id and batch_id = 0 contribute the same amount.
      result = result * 37 + batch_id.hashCode()
      result = result * 37 + order_delivery_id.hashCode()
      result = result * 37 + order_item_id.hashCode()
      result = result * 37 + shopper_order_item_id.hashCode()
      result = result * 37 + unfound_flow_action.hashCode()
      result = result * 37 + unfound_flow_items.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    // Only present fields are listed: a message with only batch_id = 5 prints as
    // EventBatchPickingUnfoundFlowTrackV1{batch_id=5}, and an all-empty message prints as
    // EventBatchPickingUnfoundFlowTrackV1{}.
    val result = mutableListOf<String>()
    if (batch_id != null) result += """batch_id=$batch_id"""
    if (order_delivery_id != null) result += """order_delivery_id=$order_delivery_id"""
    if (order_item_id != null) result += """order_item_id=$order_item_id"""
    if (shopper_order_item_id != null) result +=
        """shopper_order_item_id=$shopper_order_item_id"""
    if (unfound_flow_action != null) result +=
        """unfound_flow_action=$unfound_flow_action"""
    if (unfound_flow_items.isNotEmpty()) result += """unfound_flow_items=$unfound_flow_items"""
    return result.joinToString(prefix = "EventBatchPickingUnfoundFlowTrackV1{", separator = ", ",
        postfix = "}")
  }

  public companion object {
    /**
     * The type URL and the .proto path identify this message's schema for Any packing and
     * reflection; the encoding is length-delimited because the message is embedded as bytes.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<EventBatchPickingUnfoundFlowTrackV1> = object : ProtoAdapter<EventBatchPickingUnfoundFlowTrackV1>(
      FieldEncoding.LENGTH_DELIMITED, 
      EventBatchPickingUnfoundFlowTrackV1::class, 
      "type.googleapis.com/instacart.events.emission.fulfillment.v1.EventBatchPickingUnfoundFlowTrackV1",
      Syntax.PROTO_3, 
      null, 
      "instacart/events/emission/fulfillment/v1/event_batch_picking_dot_unfound_flow_track_v1.proto"
    ) {
      public override fun encodedSize(`value`: EventBatchPickingUnfoundFlowTrackV1): Int {
        // Starts from the raw unknown bytes, then adds tag, length and body size for each present
        // field, so the total matches what encode writes.
        var size = value.unknownFields.size
        if (value.batch_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(1, value.batch_id)
        if (value.order_delivery_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(2, value.order_delivery_id)
        if (value.order_item_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(3, value.order_item_id)
        if (value.shopper_order_item_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(4, value.shopper_order_item_id)
        if (value.unfound_flow_action != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(5, value.unfound_flow_action)
        // The repeated adapter sums one tagged entry per item, so an empty list adds 0.
        size += PropUnfoundFlowItem.ADAPTER.asRepeated().encodedSizeWithTag(6,
            value.unfound_flow_items)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: EventBatchPickingUnfoundFlowTrackV1):
          Unit {
        // Writes fields in ascending tag order and appends the unknown bytes last, which matches
        // the layout decode expects but is not required by it.
        if (value.batch_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1, value.batch_id)
        if (value.order_delivery_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 2, value.order_delivery_id)
        if (value.order_item_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 3, value.order_item_id)
        if (value.shopper_order_item_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 4, value.shopper_order_item_id)
        if (value.unfound_flow_action != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 5, value.unfound_flow_action)
        PropUnfoundFlowItem.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.unfound_flow_items)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter,
          `value`: EventBatchPickingUnfoundFlowTrackV1): Unit {
        // A reverse writer fills its buffer from the end backwards, so steps run in the opposite
        // order to the forward encode. Unknown bytes first, then tag 6 down to tag 1, yields the
        // same byte sequence.
        writer.writeBytes(value.unknownFields)
        PropUnfoundFlowItem.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.unfound_flow_items)
        if (value.unfound_flow_action != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 5, value.unfound_flow_action)
        if (value.shopper_order_item_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 4, value.shopper_order_item_id)
        if (value.order_item_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 3, value.order_item_id)
        if (value.order_delivery_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 2, value.order_delivery_id)
        if (value.batch_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1, value.batch_id)
      }

      public override fun decode(reader: ProtoReader): EventBatchPickingUnfoundFlowTrackV1 {
        // Fields missing from the input stay null and the list stays empty, matching the
        // constructor defaults.
        var batch_id: Long? = null
        var order_delivery_id: Long? = null
        var order_item_id: Long? = null
        var shopper_order_item_id: Long? = null
        var unfound_flow_action: String? = null
        val unfound_flow_items = mutableListOf<PropUnfoundFlowItem>()
        // forEachTag visits every field in the input and returns the bytes that readUnknownField
        // recorded, which become the unknown fields of the result.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If a single-value tag appears more than once, each later read overwrites the earlier
            // one, so the last occurrence wins.
            1 -> batch_id = ProtoAdapter.INT64_VALUE.decode(reader)
            2 -> order_delivery_id = ProtoAdapter.INT64_VALUE.decode(reader)
            3 -> order_item_id = ProtoAdapter.INT64_VALUE.decode(reader)
            4 -> shopper_order_item_id = ProtoAdapter.INT64_VALUE.decode(reader)
            5 -> unfound_flow_action = ProtoAdapter.STRING_VALUE.decode(reader)
            // Each occurrence of tag 6 appends one decoded item, so items keep the order they had
            // in the input.
            6 -> unfound_flow_items.add(PropUnfoundFlowItem.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return EventBatchPickingUnfoundFlowTrackV1(
          batch_id = batch_id,
          order_delivery_id = order_delivery_id,
          order_item_id = order_item_id,
          shopper_order_item_id = shopper_order_item_id,
          unfound_flow_action = unfound_flow_action,
          unfound_flow_items = unfound_flow_items,
          unknownFields = unknownFields
        )
      }

      // Each present value is passed through its own adapter's redact while nulls stay null, every
      // list item goes through the item adapter, and unknown bytes are dropped because their
      // content cannot be inspected.
      public override fun redact(`value`: EventBatchPickingUnfoundFlowTrackV1):
          EventBatchPickingUnfoundFlowTrackV1 = value.copy(
        batch_id = value.batch_id?.let(ProtoAdapter.INT64_VALUE::redact),
        order_delivery_id = value.order_delivery_id?.let(ProtoAdapter.INT64_VALUE::redact),
        order_item_id = value.order_item_id?.let(ProtoAdapter.INT64_VALUE::redact),
        shopper_order_item_id = value.shopper_order_item_id?.let(ProtoAdapter.INT64_VALUE::redact),
        unfound_flow_action = value.unfound_flow_action?.let(ProtoAdapter.STRING_VALUE::redact),
        unfound_flow_items = value.unfound_flow_items.redactElements(PropUnfoundFlowItem.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixes the Java serialization version id for this class at 0.
     */
    private const val serialVersionUID: Long = 0L
  }
}
