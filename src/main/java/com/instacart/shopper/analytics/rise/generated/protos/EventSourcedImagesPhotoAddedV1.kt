/*
 * Holds an event of five optional 64-bit ids, each carried as a protobuf Int64Value wrapper, and
 * keeps any unrecognised tags as raw bytes in unknownFields. All wire work goes through the
 * companion ADAPTER. encodedSize and both encode methods write only the non-null ids, and decode
 * rebuilds an instance from tags 1 to 5. Instances are immutable, so copy is the only way to
 * change a field; redact also uses copy to produce its sanitised message. Equality and hashing
 * include the unknown bytes, so two events with equal ids but different unknown bytes are not
 * equal.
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
 * A null property means the field is absent. Because the wrapper adapter frames each value as its
 * own message, a present 0 is still written, so zero stays distinguishable from unset on the wire.
 */
public class EventSourcedImagesPhotoAddedV1(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    schemaIndex = 0,
    jsonName = "batchId",
  )
  public val batch_id: Long? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    schemaIndex = 1,
    jsonName = "orderDeliveryId",
  )
  public val order_delivery_id: Long? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    schemaIndex = 2,
    jsonName = "orderItemId",
  )
  public val order_item_id: Long? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    schemaIndex = 3,
    jsonName = "shopperOrderItemId",
  )
  public val shopper_order_item_id: Long? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    schemaIndex = 4,
    jsonName = "angleId",
  )
  public val angle_id: Long? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<EventSourcedImagesPhotoAddedV1, Nothing>(ADAPTER, unknownFields) {
  /**
   * This always throws AssertionError, so any caller that needs a changed instance must use copy
   * instead.
   */
  @Deprecated(message = "Builders are deprecated and only available in a javaInterop build")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see " +
      "https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Checks identity, then the type, then unknownFields, then each id in tag order. Two nulls
   * compare equal, and a null never equals a set value.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EventSourcedImagesPhotoAddedV1) return false
    if (unknownFields != other.unknownFields) return false
    if (batch_id != other.batch_id) return false
    if (order_delivery_id != other.order_delivery_id) return false
    if (order_item_id != other.order_item_id) return false
    if (shopper_order_item_id != other.shopper_order_item_id) return false
    if (angle_id != other.angle_id) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, with 0 meaning not yet computed.
   * Starting from the unknown bytes' hash, each id is folded in as result * 37 plus its hash, with
   * a null id counting as 0. A message whose true hash is 0 is recomputed on every call.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (batch_id?.hashCode() ?: 0)
      result = result * 37 + (order_delivery_id?.hashCode() ?: 0)
      result = result * 37 + (order_item_id?.hashCode() ?: 0)
      result = result * 37 + (shopper_order_item_id?.hashCode() ?: 0)
      result = result * 37 + (angle_id?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Null ids are left out and unknown fields are never printed. With only angle_id = 7 set, this
   * yields EventSourcedImagesPhotoAddedV1{angle_id=7}, and with nothing set it yields
   * EventSourcedImagesPhotoAddedV1{}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (batch_id != null) result += """batch_id=$batch_id"""
    if (order_delivery_id != null) result += """order_delivery_id=$order_delivery_id"""
    if (order_item_id != null) result += """order_item_id=$order_item_id"""
    if (shopper_order_item_id != null) result += """shopper_order_item_id=$shopper_order_item_id"""
    if (angle_id != null) result += """angle_id=$angle_id"""
    return result.joinToString(prefix = "EventSourcedImagesPhotoAddedV1{", separator = ", ", postfix
        = "}")
  }

  /**
   * Every parameter defaults to the current value, so copy(angle_id = null) clears just that field
   * and keeps the unknown bytes.
   */
  public fun copy(
    batch_id: Long? = this.batch_id,
    order_delivery_id: Long? = this.order_delivery_id,
    order_item_id: Long? = this.order_item_id,
    shopper_order_item_id: Long? = this.shopper_order_item_id,
    angle_id: Long? = this.angle_id,
    unknownFields: ByteString = this.unknownFields,
  ): EventSourcedImagesPhotoAddedV1 = EventSourcedImagesPhotoAddedV1(
    batch_id = batch_id,
    order_delivery_id = order_delivery_id,
    order_item_id = order_item_id,
    shopper_order_item_id = shopper_order_item_id,
    angle_id = angle_id,
    unknownFields = unknownFields
  )

  public companion object {
    // @JvmField exposes this adapter as a plain static field to Java callers.
    @JvmField
    public val ADAPTER: ProtoAdapter<EventSourcedImagesPhotoAddedV1> = object :
        ProtoAdapter<EventSourcedImagesPhotoAddedV1>(
      FieldEncoding.LENGTH_DELIMITED, 
      EventSourcedImagesPhotoAddedV1::class, 
      "type.googleapis.com/instacart.events.emission.fulfillment.v1.EventSourcedImagesPhotoAddedV1",
      Syntax.PROTO_3, 
      null, 
      "instacart/events/emission/fulfillment/v1/event_sourced_images_photo_dot_added_v1.proto"
    ) {
      // This must agree byte for byte with encode, because the size is used to prefix
      // length-delimited output. It adds the raw unknown-byte length to each present field's
      // tagged, wrapped size.
      public override fun encodedSize(`value`: EventSourcedImagesPhotoAddedV1): Int {
        var size = value.unknownFields.size
        if (value.batch_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(1, value.batch_id)
        if (value.order_delivery_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(2, value.order_delivery_id)
        if (value.order_item_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(3, value.order_item_id)
        if (value.shopper_order_item_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(4, value.shopper_order_item_id)
        if (value.angle_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(5, value.angle_id)
        return size
      }

      // Writes fields in ascending tag order and appends the preserved unknown bytes last, so they
      // round-trip unchanged.
      public override fun encode(writer: ProtoWriter, `value`: EventSourcedImagesPhotoAddedV1) {
        if (value.batch_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1, value.batch_id)
        if (value.order_delivery_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 2, value.order_delivery_id)
        if (value.order_item_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 3, value.order_item_id)
        if (value.shopper_order_item_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 4, value.shopper_order_item_id)
        if (value.angle_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 5, value.angle_id)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end. Emitting unknown bytes first and the
      // tags from 5 down to 1 therefore yields the same byte order as the forward encode.
      public override fun encode(writer: ReverseProtoWriter,
          `value`: EventSourcedImagesPhotoAddedV1): Unit {
        writer.writeBytes(value.unknownFields)
        if (value.angle_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 5, value.angle_id)
        if (value.shopper_order_item_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 4, value.shopper_order_item_id)
        if (value.order_item_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 3, value.order_item_id)
        if (value.order_delivery_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 2, value.order_delivery_id)
        if (value.batch_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1, value.batch_id)
      }

      // Locals start null, so a tag missing from the input stays absent in the result.
      public override fun decode(reader: ProtoReader): EventSourcedImagesPhotoAddedV1 {
        var batch_id: Long? = null
        var order_delivery_id: Long? = null
        var order_item_id: Long? = null
        var shopper_order_item_id: Long? = null
        var angle_id: Long? = null
        // forEachTag returns the bytes of every tag handed to readUnknownField. If a known tag
        // repeats, the last value read wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> batch_id = ProtoAdapter.INT64_VALUE.decode(reader)
            2 -> order_delivery_id = ProtoAdapter.INT64_VALUE.decode(reader)
            3 -> order_item_id = ProtoAdapter.INT64_VALUE.decode(reader)
            4 -> shopper_order_item_id = ProtoAdapter.INT64_VALUE.decode(reader)
            5 -> angle_id = ProtoAdapter.INT64_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return EventSourcedImagesPhotoAddedV1(
          batch_id = batch_id,
          order_delivery_id = order_delivery_id,
          order_item_id = order_item_id,
          shopper_order_item_id = shopper_order_item_id,
          angle_id = angle_id,
          unknownFields = unknownFields
        )
      }

      // Each present id is passed through the wrapper adapter's redact, and null ids stay null.
      // Unknown bytes are always dropped, since their content cannot be inspected.
      public override fun redact(`value`: EventSourcedImagesPhotoAddedV1):
          EventSourcedImagesPhotoAddedV1 = value.copy(
        batch_id = value.batch_id?.let(ProtoAdapter.INT64_VALUE::redact),
        order_delivery_id = value.order_delivery_id?.let(ProtoAdapter.INT64_VALUE::redact),
        order_item_id = value.order_item_id?.let(ProtoAdapter.INT64_VALUE::redact),
        shopper_order_item_id = value.shopper_order_item_id?.let(ProtoAdapter.INT64_VALUE::redact),
        angle_id = value.angle_id?.let(ProtoAdapter.INT64_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixes the Java serialization version of this class at 0.
    private const val serialVersionUID: Long = 0L
  }
}
