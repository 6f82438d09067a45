/*
 * A protobuf event message with five optional 64-bit integer fields on tags 1 to 5, which also
 * keeps any tags it does not recognise as raw bytes in unknownFields. The companion ADAPTER is
 * handed to the Message superclass and does all the wire work: sizing, forward and reverse
 * encoding, decoding and redaction. copy, equals, hashCode and toString work only on the Kotlin
 * values. hashCode also stores its result in the superclass so it is computed once.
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
 * Each field is nullable, and null means the tag is absent on the wire. The fields use the
 * Int64Value wrapper adapter, so a present 0 is still encoded and read back as 0, not as null.
 */
class EventSourcedImagesPhotoUploadSuccessV1(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    jsonName = "batchId",
    schemaIndex = 0
  )
  val batch_id: Long? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    jsonName = "orderDeliveryId",
    schemaIndex = 1
  )
  val order_delivery_id: Long? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    jsonName = "orderItemId",
    schemaIndex = 2
  )
  val order_item_id: Long? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    jsonName = "shopperOrderItemId",
    schemaIndex = 3
  )
  val shopper_order_item_id: Long? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    jsonName = "angleId",
    schemaIndex = 4
  )
  val angle_id: Long? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<EventSourcedImagesPhotoUploadSuccessV1, Nothing>(ADAPTER, unknownFields) {
  /**
   * This always throws, so instances can only be made through the constructor, copy or
   * ADAPTER.decode.
   */
  @Deprecated("Builders are not available in this build")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Each parameter defaults to the current value, so copy(angle_id = 3) changes only angle_id. It
   * also carries over the existing unknownFields unless a new value is passed.
   */
  fun copy(
    batch_id: Long? = this.batch_id,
    order_delivery_id: Long? = this.order_delivery_id,
    order_item_id: Long? = this.order_item_id,
    shopper_order_item_id: Long? = this.shopper_order_item_id,
    angle_id: Long? = this.angle_id,
    unknownFields: ByteString = this.unknownFields
  ): EventSourcedImagesPhotoUploadSuccessV1 = EventSourcedImagesPhotoUploadSuccessV1(batch_id,
      order_delivery_id, order_item_id, shopper_order_item_id, angle_id, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EventSourcedImagesPhotoUploadSuccessV1) return false
    // Unknown bytes take part in equality. Two messages with the same five fields but different
    // unrecognised tags are therefore not equal.
    if (unknownFields != other.unknownFields) return false
    if (batch_id != other.batch_id) return false
    if (order_delivery_id != other.order_delivery_id) return false
    if (order_item_id != other.order_item_id) return false
    if (shopper_order_item_id != other.shopper_order_item_id) return false
    if (angle_id != other.angle_id) return false
    return true
  }

  override fun hashCode(): Int {
    // The cached value lives in the superclass, and 0 counts as "not yet computed". If the mix
    // happens to come out as 0, it is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A null field adds 0. Each step multiplies the running value by 37 first, so the same
      // number in a different field gives a different hash.
      result = result * 37 + (batch_id?.hashCode() ?: 0)
      result = result * 37 + (order_delivery_id?.hashCode() ?: 0)
      result = result * 37 + (order_item_id?.hashCode() ?: 0)
      result = result * 37 + (shopper_order_item_id?.hashCode() ?: 0)
      result = result * 37 + (angle_id?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    // Null fields and unknownFields are left out. With only batch_id = 7 set, this returns
    // EventSourcedImagesPhotoUploadSuccessV1{batch_id=7}; with nothing set, it returns
    // EventSourcedImagesPhotoUploadSuccessV1{}.
    val result = mutableListOf<String>()
    batch_id?.let { result += """batch_id=$it""" }
    order_delivery_id?.let { result += """order_delivery_id=$it""" }
    order_item_id?.let { result += """order_item_id=$it""" }
    shopper_order_item_id?.let { result += """shopper_order_item_id=$it""" }
    angle_id?.let { result += """angle_id=$it""" }
    return result.joinToString(prefix =
        "EventSourcedImagesPhotoUploadSuccessV1{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<EventSourcedImagesPhotoUploadSuccessV1> = object :
        ProtoAdapter<EventSourcedImagesPhotoUploadSuccessV1>(
      FieldEncoding.LENGTH_DELIMITED, 
      EventSourcedImagesPhotoUploadSuccessV1::class, 
      "type.googleapis.com/instacart.events.emission.fulfillment.v1.EventSourcedImagesPhotoUploadSuccessV1",
      Syntax.PROTO_3,
      null,
      "instacart/events/emission/fulfillment/v1/event_sourced_images_photo_upload_dot_success_v1.proto"
    ) {
      override fun encodedSize(value: EventSourcedImagesPhotoUploadSuccessV1): Int {
        // This has to agree with the bytes that encode writes. It starts from the length of the
        // stored unknown bytes and adds the tagged size of each non-null field.
        var size = value.unknownFields.size
        if (value.batch_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(1,
            value.batch_id)
        if (value.order_delivery_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(2,
            value.order_delivery_id)
        if (value.order_item_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(3,
            value.order_item_id)
        if (value.shopper_order_item_id != null) size +=
            ProtoAdapter.INT64_VALUE.encodedSizeWithTag(4, value.shopper_order_item_id)
        if (value.angle_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(5,
            value.angle_id)
        return size
      }

      // Known fields are written in ascending tag order, and the unknown bytes are appended last.
      override fun encode(writer: ProtoWriter, value: EventSourcedImagesPhotoUploadSuccessV1) {
        if (value.batch_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1, value.batch_id)
        if (value.order_delivery_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 2,
            value.order_delivery_id)
        if (value.order_item_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 3,
            value.order_item_id)
        if (value.shopper_order_item_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 4,
            value.shopper_order_item_id)
        if (value.angle_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 5, value.angle_id)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: EventSourcedImagesPhotoUploadSuccessV1) {
        // A ReverseProtoWriter builds its output from the end backwards. The steps therefore run
        // in mirror order, unknown bytes first and then tag 5 down to 1, which yields the same
        // byte layout as the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.angle_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 5, value.angle_id)
        if (value.shopper_order_item_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 4,
            value.shopper_order_item_id)
        if (value.order_item_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 3,
            value.order_item_id)
        if (value.order_delivery_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 2,
            value.order_delivery_id)
        if (value.batch_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1, value.batch_id)
      }

      override fun decode(reader: ProtoReader): EventSourcedImagesPhotoUploadSuccessV1 {
        // Every field starts as null, so a tag missing from the input stays null. If a tag appears
        // more than once, each assignment overwrites the last and the final occurrence wins.
        var batch_id: Long? = null
        var order_delivery_id: Long? = null
        var order_item_id: Long? = null
        var shopper_order_item_id: Long? = null
        var angle_id: Long? = null
        // forEachTag collects the bytes of every tag that reaches readUnknownField and returns
        // them once the message is read. Those bytes become unknownFields.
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
        return EventSourcedImagesPhotoUploadSuccessV1(
          batch_id = batch_id,
          order_delivery_id = order_delivery_id,
          order_item_id = order_item_id,
          shopper_order_item_id = shopper_order_item_id,
          angle_id = angle_id,
          unknownFields = unknownFields
        )
      }

      // Each present value is passed through the wrapper adapter's redact, and null stays null.
      // All unknown bytes are dropped, since their content is not known.
      override fun redact(value: EventSourcedImagesPhotoUploadSuccessV1):
          EventSourcedImagesPhotoUploadSuccessV1 = value.copy(
        batch_id = value.batch_id?.let(ProtoAdapter.INT64_VALUE::redact),
        order_delivery_id = value.order_delivery_id?.let(ProtoAdapter.INT64_VALUE::redact),
        order_item_id = value.order_item_id?.let(ProtoAdapter.INT64_VALUE::redact),
        shopper_order_item_id = value.shopper_order_item_id?.let(ProtoAdapter.INT64_VALUE::redact),
        angle_id = value.angle_id?.let(ProtoAdapter.INT64_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * A fixed version number for Java serialization of this message.
     */
    private const val serialVersionUID: Long = 0L
  }
}
