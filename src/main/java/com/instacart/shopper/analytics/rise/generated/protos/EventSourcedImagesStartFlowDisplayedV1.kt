/*
 * Holds an immutable protobuf message of four optional 64-bit ids and converts it to and from wire
 * bytes through the ADAPTER in its companion object. The constructor hands ADAPTER and any
 * unrecognized bytes to the Message base class, so decoding and then re-encoding keeps fields this
 * class does not know. encodedSize, both encode methods and decode all agree on tags 1 to 4, each
 * written with the INT64_VALUE wrapper adapter. equals, hashCode and toString all work over the
 * same four ids, and the first two also cover the unknown bytes.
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
 * Each id is null when its tag was absent from the input. A present 0 stays 0 rather than null,
 * because INT64_VALUE writes a wrapper message that marks the field as set.
 */
public class EventSourcedImagesStartFlowDisplayedV1(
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
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<EventSourcedImagesStartFlowDisplayedV1, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
    level = DeprecationLevel.ERROR,
  )
  /**
   * Always throws. Callers must use the constructor or copy instead, and the ERROR deprecation
   * level already keeps Kotlin code from compiling a call to it.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Omitted arguments default to the current values, so copy(batch_id = 5) changes only that id
   * and keeps the other three and the unknown bytes.
   */
  public fun copy(
    batch_id: Long? = this.batch_id,
    order_delivery_id: Long? = this.order_delivery_id,
    order_item_id: Long? = this.order_item_id,
    shopper_order_item_id: Long? = this.shopper_order_item_id,
    unknownFields: ByteString = this.unknownFields,
  ): EventSourcedImagesStartFlowDisplayedV1 = EventSourcedImagesStartFlowDisplayedV1(batch_id,
      order_delivery_id, order_item_id, shopper_order_item_id, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EventSourcedImagesStartFlowDisplayedV1) return false
    // Unknown bytes take part in equality, so two messages with identical ids but different
    // unrecognized fields are unequal.
    if (unknownFields != other.unknownFields) return false
    if (batch_id != other.batch_id) return false
    if (order_delivery_id != other.order_delivery_id) return false
    if (order_item_id != other.order_item_id) return false
    if (shopper_order_item_id != other.shopper_order_item_id) return false
    return true
  }

  override fun hashCode(): Int {
    // hashCode is the cache field inherited from Message, where 0 means not yet computed. A
    // message whose hash really is 0 is recomputed on each call, which is harmless because every
    // field is immutable.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A null id adds 0, so for an all-null message each step only multiplies the running value
      // by 37.
      result = result * 37 + (batch_id?.hashCode() ?: 0)
      result = result * 37 + (order_delivery_id?.hashCode() ?: 0)
      result = result * 37 + (order_item_id?.hashCode() ?: 0)
      result = result * 37 + (shopper_order_item_id?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    // Only non-null ids are listed. A message with just order_item_id = 7 prints
    // EventSourcedImagesStartFlowDisplayedV1{order_item_id=7}, and an all-null one prints
    // EventSourcedImagesStartFlowDisplayedV1{}.
    val result = mutableListOf<String>()
    if (batch_id != null) result += """batch_id=$batch_id"""
    if (order_delivery_id != null) result += """order_delivery_id=$order_delivery_id"""
    if (order_item_id != null) result += """order_item_id=$order_item_id"""
    if (shopper_order_item_id != null) result +=
        """shopper_order_item_id=$shopper_order_item_id"""
    return result.joinToString(prefix = "EventSourcedImagesStartFlowDisplayedV1{", separator = ", ",
        postfix = "}")
  }

  public companion object {
    private const val serialVersionUID: Long = 0L

    /**
     * LENGTH_DELIMITED means that when this message is nested, it is written as a length-prefixed
     * byte block. The type URL and proto path name it for Any packing and schema lookup.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<EventSourcedImagesStartFlowDisplayedV1> = object :
        ProtoAdapter<EventSourcedImagesStartFlowDisplayedV1>(
      FieldEncoding.LENGTH_DELIMITED, 
      EventSourcedImagesStartFlowDisplayedV1::class, 
      "type.googleapis.com/instacart.events.emission.fulfillment.v1.EventSourcedImagesStartFlowDisplayedV1", 
      Syntax.PROTO_3, 
      null, 
      "instacart/events/emission/fulfillment/v1/event_sourced_images_start_flow_dot_displayed_v1.proto"
      ) {
      override fun encodedSize(value: EventSourcedImagesStartFlowDisplayedV1): Int {
        // Counting starts from the length of the unknown bytes, because both encode methods copy
        // those bytes out verbatim.
        var size = value.unknownFields.size
        if (value.batch_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(1, value.batch_id)
        if (value.order_delivery_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(2, value.order_delivery_id)
        if (value.order_item_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(3, value.order_item_id)
        if (value.shopper_order_item_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(4, value.shopper_order_item_id)
        return size
      }

      override fun encode(writer: ProtoWriter, value: EventSourcedImagesStartFlowDisplayedV1) {
        // Fields are written in ascending tag order, skipping nulls, and the preserved unknown
        // bytes follow them.
        if (value.batch_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1, value.batch_id)
        if (value.order_delivery_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 2, value.order_delivery_id)
        if (value.order_item_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 3, value.order_item_id)
        if (value.shopper_order_item_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 4, value.shopper_order_item_id)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: EventSourcedImagesStartFlowDisplayedV1) {
        // ReverseProtoWriter builds output from the end backward. Running the steps in the reverse
        // order of the forward encode therefore yields the same byte sequence.
        writer.writeBytes(value.unknownFields)
        if (value.shopper_order_item_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 4, value.shopper_order_item_id)
        if (value.order_item_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 3, value.order_item_id)
        if (value.order_delivery_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 2, value.order_delivery_id)
        if (value.batch_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1, value.batch_id)
      }

      override fun decode(reader: ProtoReader): EventSourcedImagesStartFlowDisplayedV1 {
        var batch_id: Long? = null
        var order_delivery_id: Long? = null
        var order_item_id: Long? = null
        var shopper_order_item_id: Long? = null
        // forEachTag visits every field in the input. Tags other than 1 to 4 go through
        // readUnknownField and are returned as one ByteString. If a tag repeats, the last value
        // wins because each assignment overwrites the previous one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> batch_id = ProtoAdapter.INT64_VALUE.decode(reader)
            2 -> order_delivery_id = ProtoAdapter.INT64_VALUE.decode(reader)
            3 -> order_item_id = ProtoAdapter.INT64_VALUE.decode(reader)
            4 -> shopper_order_item_id = ProtoAdapter.INT64_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return EventSourcedImagesStartFlowDisplayedV1(
          batch_id = batch_id,
          order_delivery_id = order_delivery_id,
          order_item_id = order_item_id,
          shopper_order_item_id = shopper_order_item_id,
          unknownFields = unknownFields
        )
      }

      // Each present id is passed through INT64_VALUE.redact and nulls stay null. The unknown
      // bytes are always cleared, so no unrecognized field survives redaction.
      override fun redact(value: EventSourcedImagesStartFlowDisplayedV1): EventSourcedImagesStartFlowDisplayedV1 = value.copy(
        batch_id = value.batch_id?.let(ProtoAdapter.INT64_VALUE::redact),
        order_delivery_id = value.order_delivery_id?.let(ProtoAdapter.INT64_VALUE::redact),
        order_item_id = value.order_item_id?.let(ProtoAdapter.INT64_VALUE::redact),
        shopper_order_item_id = value.shopper_order_item_id?.let(ProtoAdapter.INT64_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
