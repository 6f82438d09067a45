/*
 * Defines an analytics event message with five optional 64-bit IDs and its Wire protobuf adapter,
 * which converts instances to and from protobuf bytes. Encoding goes through ADAPTER, which writes
 * only the fields that are set, each under its own tag number. Decoding rebuilds an instance from
 * those tags and keeps any tags it does not recognize as raw unknownFields bytes. The equals,
 * hashCode, toString, copy and redact methods all work over the same five fields plus
 * unknownFields.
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
 * Each field is carried on the wire as an INT64_VALUE wrapper under tags 1 to 5, so null means the
 * field is absent rather than zero, and 0L is still sent when set. The unknownFields bytes keep
 * unrecognized tags so they are written back out on re-encoding.
 */
class EventSourcedImagesPhotoUploadFailureV1(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    jsonName = "batchId",
    schemaIndex = 0,
  )
  val batch_id: Long? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    jsonName = "orderDeliveryId",
    schemaIndex = 1,
  )
  val order_delivery_id: Long? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    jsonName = "orderItemId",
    schemaIndex = 2,
  )
  val order_item_id: Long? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    jsonName = "shopperOrderItemId",
    schemaIndex = 3,
  )
  val shopper_order_item_id: Long? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    jsonName = "angleId",
    schemaIndex = 4,
  )
  val angle_id: Long? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<EventSourcedImagesPhotoUploadFailureV1, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws, and the HIDDEN level keeps Kotlin callers from calling it; use copy to derive a
   * changed instance.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Two messages with equal IDs but different unknownFields bytes compare as unequal, because
   * those bytes are checked before the fields.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EventSourcedImagesPhotoUploadFailureV1) return false
    if (unknownFields != other.unknownFields) return false
    if (batch_id != other.batch_id) return false
    if (order_delivery_id != other.order_delivery_id) return false
    if (order_item_id != other.order_item_id) return false
    if (shopper_order_item_id != other.shopper_order_item_id) return false
    if (angle_id != other.angle_id) return false
    return true
  }

  override fun hashCode(): Int {
    // The result is cached in the inherited hashCode property, and 0 marks it as not yet computed,
    // so a hash that works out to 0 is recomputed on every call. Each null field adds 0 before the
    // next multiply by 37.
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
   * Null fields are left out and unknownFields are never printed; for example, batch_id = 7 with
   * all else null gives EventSourcedImagesPhotoUploadFailureV1{batch_id=7}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (batch_id != null) result += """batch_id=$batch_id"""
    if (order_delivery_id != null) result += """order_delivery_id=$order_delivery_id"""
    if (order_item_id != null) result += """order_item_id=$order_item_id"""
    if (shopper_order_item_id != null) result += """shopper_order_item_id=$shopper_order_item_id"""
    if (angle_id != null) result += """angle_id=$angle_id"""
    return result.joinToString(prefix = "EventSourcedImagesPhotoUploadFailureV1{", separator =
        ", ", postfix = "}")
  }

  /**
   * Every parameter defaults to this instance's value, so copy(angle_id = null) clears only
   * angle_id and keeps the unknown bytes.
   */
  fun copy(
    batch_id: Long? = this.batch_id,
    order_delivery_id: Long? = this.order_delivery_id,
    order_item_id: Long? = this.order_item_id,
    shopper_order_item_id: Long? = this.shopper_order_item_id,
    angle_id: Long? = this.angle_id,
    unknownFields: ByteString = this.unknownFields,
  ): EventSourcedImagesPhotoUploadFailureV1 =
      EventSourcedImagesPhotoUploadFailureV1(batch_id, order_delivery_id, order_item_id,
      shopper_order_item_id, angle_id, unknownFields)

  companion object {
    // The same adapter instance is passed to the Message constructor above, and @JvmField exposes
    // it to Java as a static field.
    @JvmField
    val ADAPTER: ProtoAdapter<EventSourcedImagesPhotoUploadFailureV1> = object :
        ProtoAdapter<EventSourcedImagesPhotoUploadFailureV1>(
      FieldEncoding.LENGTH_DELIMITED, 
      EventSourcedImagesPhotoUploadFailureV1::class, 
      "type.googleapis.com/instacart.events.emission.fulfillment.v1.EventSourcedImagesPhotoUploadFailureV1",
      Syntax.PROTO_3, 
      null, 
      "instacart/events/emission/fulfillment/v1/event_sourced_images_photo_upload_dot_failure_v1.proto"
    ) {
      // This sum must match the bytes that encode writes: the raw unknownFields length plus the
      // tagged size of each non-null field.
      override fun encodedSize(`value`: EventSourcedImagesPhotoUploadFailureV1): Int {
        var size = value.unknownFields.size
        if (value.batch_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(1, value.batch_id)
        if (value.order_delivery_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(2, value.order_delivery_id)
        if (value.order_item_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(3, value.order_item_id)
        if (value.shopper_order_item_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(4, value.shopper_order_item_id)
        if (value.angle_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(5, value.angle_id)
        return size
      }

      // The forward writer emits set fields in ascending tag order and appends the preserved
      // unknown bytes last.
      override fun encode(writer: ProtoWriter, `value`: EventSourcedImagesPhotoUploadFailureV1):
          Unit {
        if (value.batch_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1, value.batch_id)
        if (value.order_delivery_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 2, value.order_delivery_id)
        if (value.order_item_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 3, value.order_item_id)
        if (value.shopper_order_item_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 4, value.shopper_order_item_id)
        if (value.angle_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 5, value.angle_id)
        writer.writeBytes(value.unknownFields)
      }

      // A ReverseProtoWriter fills its output from the end backward, so writing unknownFields
      // first and tags from 5 down to 1 produces the same byte order as the forward encode.
      override fun encode(writer: ReverseProtoWriter,
          `value`: EventSourcedImagesPhotoUploadFailureV1): Unit {
        writer.writeBytes(value.unknownFields)
        if (value.angle_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 5, value.angle_id)
        if (value.shopper_order_item_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 4, value.shopper_order_item_id)
        if (value.order_item_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 3, value.order_item_id)
        if (value.order_delivery_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 2, value.order_delivery_id)
        if (value.batch_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1, value.batch_id)
      }

      // Every field starts as null, so any tag missing from the input stays absent. If a tag
      // repeats, each later value overwrites the earlier one, so the last occurrence wins.
      override fun decode(reader: ProtoReader): EventSourcedImagesPhotoUploadFailureV1 {
        var batch_id: Long? = null
        var order_delivery_id: Long? = null
        var order_item_id: Long? = null
        var shopper_order_item_id: Long? = null
        var angle_id: Long? = null
        // forEachTag returns the bytes gathered by readUnknownField for tags other than 1 through
        // 5.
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
        return EventSourcedImagesPhotoUploadFailureV1(batch_id = batch_id, order_delivery_id =
            order_delivery_id, order_item_id = order_item_id, shopper_order_item_id =
            shopper_order_item_id, angle_id = angle_id, unknownFields = unknownFields)
      }

      // Each non-null ID is passed through INT64_VALUE's redact and null stays null. The unknown
      // bytes are dropped so that no unread data survives in the redacted copy.
      override fun redact(`value`: EventSourcedImagesPhotoUploadFailureV1):
          EventSourcedImagesPhotoUploadFailureV1 = value.copy(
        batch_id = value.batch_id?.let(ProtoAdapter.INT64_VALUE::redact),
        order_delivery_id = value.order_delivery_id?.let(ProtoAdapter.INT64_VALUE::redact),
        order_item_id = value.order_item_id?.let(ProtoAdapter.INT64_VALUE::redact),
        shopper_order_item_id = value.shopper_order_item_id?.let(ProtoAdapter.INT64_VALUE::redact),
        angle_id = value.angle_id?.let(ProtoAdapter.INT64_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // Message is Java-serializable, and this fixes the class's serialization version number at 0.
    private const val serialVersionUID: Long = 0L
  }
}
