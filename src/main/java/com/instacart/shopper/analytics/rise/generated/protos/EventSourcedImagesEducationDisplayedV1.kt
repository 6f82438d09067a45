/*
 * Holds one protobuf message with four optional 64-bit ids: batch, order delivery, shopper order
 * item and order item. It also keeps any unrecognised wire bytes as unknownFields. The companion
 * ADAPTER measures, encodes (forward or reverse), decodes and redacts instances, and the
 * constructor hands ADAPTER and unknownFields to the Wire Message base. Every id uses the
 * INT64_VALUE wrapper adapter, so null means absent and is skipped on write, while any present
 * value, zero included, is written. Equality and hashing cover all four ids plus unknownFields,
 * and the hash is cached in the base class.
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
 * Tags 1 to 4 are the wire numbers of the four ids, and schemaIndex gives declaration order;
 * renumbering a tag makes previously encoded bytes decode into the wrong field.
 */
public class EventSourcedImagesEducationDisplayedV1(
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
    jsonName = "orderItemId",
    schemaIndex = 3,
  )
  public val order_item_id: Long? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<EventSourcedImagesEducationDisplayedV1, Nothing>(ADAPTER, unknownFields) {
  /**
   * Builds a new instance in which any argument left out keeps the current value, unknownFields
   * included; redact below relies on this to replace every field at once.
   */
  public fun copy(
    batch_id: Long? = this.batch_id,
    order_delivery_id: Long? = this.order_delivery_id,
    shopper_order_item_id: Long? = this.shopper_order_item_id,
    order_item_id: Long? = this.order_item_id,
    unknownFields: ByteString = this.unknownFields,
  ): EventSourcedImagesEducationDisplayedV1 = EventSourcedImagesEducationDisplayedV1(batch_id,
      order_delivery_id, shopper_order_item_id, order_item_id, unknownFields)

  /**
   * unknownFields is compared as well, so two messages with identical ids but different retained
   * unknown bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EventSourcedImagesEducationDisplayedV1) return false
    if (unknownFields != other.unknownFields) return false
    if (batch_id != other.batch_id) return false
    if (order_delivery_id != other.order_delivery_id) return false
    if (shopper_order_item_id != other.shopper_order_item_id) return false
    if (order_item_id != other.order_item_id) return false
    return true
  }

  override fun hashCode(): Int {
    // super.hashCode is a cache in Message where 0 means not yet computed; a hash that really
    // comes out as 0 is simply recomputed on each call, with the same result.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 and adds the field's hash, or 0 when null; with an empty
      // unknownFields hash h and only batch_id null, this step yields h * 37.
      result = result * 37 + (batch_id?.hashCode() ?: 0)
      result = result * 37 + (order_delivery_id?.hashCode() ?: 0)
      result = result * 37 + (shopper_order_item_id?.hashCode() ?: 0)
      result = result * 37 + (order_item_id?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Only non-null ids are listed, so a message with just batch_id = 5 prints as
   * EventSourcedImagesEducationDisplayedV1{batch_id=5}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (batch_id != null) result += """batch_id=$batch_id"""
    if (order_delivery_id != null) result += """order_delivery_id=$order_delivery_id"""
    if (shopper_order_item_id != null) result += """shopper_order_item_id=$shopper_order_item_id"""
    if (order_item_id != null) result += """order_item_id=$order_item_id"""
    return result.joinToString(prefix = "EventSourcedImagesEducationDisplayedV1{", separator =
        ", ", postfix = "}")
  }

  @Deprecated(
    message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
    level = DeprecationLevel.ERROR,
  )
  /**
   * Always throws; callers construct the class directly or use copy instead of a builder.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public companion object {
    // JvmField exposes ADAPTER to Java as a plain static field rather than through a getter.
    @JvmField
    public val ADAPTER: ProtoAdapter<EventSourcedImagesEducationDisplayedV1> = object :
        ProtoAdapter<EventSourcedImagesEducationDisplayedV1>(
      FieldEncoding.LENGTH_DELIMITED, 
      EventSourcedImagesEducationDisplayedV1::class, 
      "type.googleapis.com/instacart.events.emission.fulfillment.v1.EventSourcedImagesEducationDisplayedV1",
      Syntax.PROTO_3, 
      null, 
      "instacart/events/emission/fulfillment/v1/event_sourced_images_education_dot_displayed_v1.proto"
    ) {
      // Must equal the byte count that encode produces: the unknown bytes plus each present id
      // with its tag, where absent ids add nothing.
      override fun encodedSize(value: EventSourcedImagesEducationDisplayedV1): Int {
        var size = value.unknownFields.size
        if (value.batch_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(1, value.batch_id)
        if (value.order_delivery_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(2, value.order_delivery_id)
        if (value.shopper_order_item_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(3, value.shopper_order_item_id)
        if (value.order_item_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(4, value.order_item_id)
        return size
      }

      // Forward writing emits ids in tag order 1 to 4, then appends the retained unknown bytes.
      override fun encode(writer: ProtoWriter, value: EventSourcedImagesEducationDisplayedV1) {
        if (value.batch_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1, value.batch_id)
        if (value.order_delivery_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 2, value.order_delivery_id)
        if (value.shopper_order_item_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 3, value.shopper_order_item_id)
        if (value.order_item_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 4, value.order_item_id)
        writer.writeBytes(value.unknownFields)
      }

      // A reverse writer fills its buffer from the end, so the calls run in the opposite order,
      // unknown bytes first and then tags 4 down to 1, giving the same final layout as the forward
      // encode.
      override fun encode(writer: ReverseProtoWriter, value: EventSourcedImagesEducationDisplayedV1) {
        writer.writeBytes(value.unknownFields)
        if (value.order_item_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 4, value.order_item_id)
        if (value.shopper_order_item_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 3, value.shopper_order_item_id)
        if (value.order_delivery_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 2, value.order_delivery_id)
        if (value.batch_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1, value.batch_id)
      }

      // Locals start as null, so a tag missing from the input leaves that id null; if a tag
      // appears twice, the later value overwrites the earlier one.
      override fun decode(reader: ProtoReader): EventSourcedImagesEducationDisplayedV1 {
        var batch_id: Long? = null
        var order_delivery_id: Long? = null
        var shopper_order_item_id: Long? = null
        var order_item_id: Long? = null
        // forEachTag collects whatever readUnknownField consumes into the returned ByteString, so
        // unrecognised fields survive a decode and re-encode.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> batch_id = ProtoAdapter.INT64_VALUE.decode(reader)
            2 -> order_delivery_id = ProtoAdapter.INT64_VALUE.decode(reader)
            3 -> shopper_order_item_id = ProtoAdapter.INT64_VALUE.decode(reader)
            4 -> order_item_id = ProtoAdapter.INT64_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return EventSourcedImagesEducationDisplayedV1(
          batch_id = batch_id,
          order_delivery_id = order_delivery_id,
          shopper_order_item_id = shopper_order_item_id,
          order_item_id = order_item_id,
          unknownFields = unknownFields
        )
      }

      // Each present id is passed through INT64_VALUE.redact, while null ids stay null and
      // unknownFields is reset to empty.
      override fun redact(value: EventSourcedImagesEducationDisplayedV1): EventSourcedImagesEducationDisplayedV1 = value.copy(
        batch_id = value.batch_id?.let(ProtoAdapter.INT64_VALUE::redact),
        order_delivery_id = value.order_delivery_id?.let(ProtoAdapter.INT64_VALUE::redact),
        shopper_order_item_id = value.shopper_order_item_id?.let(ProtoAdapter.INT64_VALUE::redact),
        order_item_id = value.order_item_id?.let(ProtoAdapter.INT64_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixes the Java serialization version of this class at 0.
    private const val serialVersionUID: Long = 0L
  }
}
