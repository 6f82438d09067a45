/*
 * Holds one click event from a shopper-app screen that submits images, as five optional 64-bit ids
 * and counts, and converts it to and from protobuf bytes. The class holds the values and defines
 * equality, hashing, text form and copying, while the companion ADAPTER does sizing, forward and
 * reverse encoding, decoding and redaction. Each field is written as a wrapped Int64Value under
 * its own tag, so a null field is left out entirely and stays distinct from a zero. Tags the
 * reader does not recognise are kept in unknownFields and written back out unchanged.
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
 * Every property defaults to null, so a caller can set only the ids that apply. The tag numbers in
 * the annotations must match the numbers used in the adapter below.
 */
public class EventSourcedImagesSubmitActionClickedV1(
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
    jsonName = "imageCount",
    schemaIndex = 4,
  )
  public val image_count: Long? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<EventSourcedImagesSubmitActionClickedV1, Nothing>(ADAPTER, unknownFields) {
  /**
   * Calling this always throws, so callers build new instances with the constructor or copy
   * instead.
   */
  @Deprecated(message = "Builders are not available in this build")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Messages that differ only in unknownFields are unequal, because those bytes are compared
   * before any field.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EventSourcedImagesSubmitActionClickedV1) return false
    if (unknownFields != other.unknownFields) return false
    if (batch_id != other.batch_id) return false
    if (order_delivery_id != other.order_delivery_id) return false
    if (order_item_id != other.order_item_id) return false
    if (shopper_order_item_id != other.shopper_order_item_id) return false
    if (image_count != other.image_count) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, with zero meaning not yet computed. A
   * message whose real hash is zero is therefore rehashed on every call. Null fields add 0 after
   * each multiply by 37.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (batch_id?.hashCode() ?: 0)
      result = result * 37 + (order_delivery_id?.hashCode() ?: 0)
      result = result * 37 + (order_item_id?.hashCode() ?: 0)
      result = result * 37 + (shopper_order_item_id?.hashCode() ?: 0)
      result = result * 37 + (image_count?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Null fields are skipped and unknownFields never appear. For example, batch_id=7 and
   * image_count=3 give "EventSourcedImagesSubmitActionClickedV1{batch_id=7, image_count=3}".
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    batch_id?.let { result += """batch_id=$it""" }
    order_delivery_id?.let { result += """order_delivery_id=$it""" }
    order_item_id?.let { result += """order_item_id=$it""" }
    shopper_order_item_id?.let { result += """shopper_order_item_id=$it""" }
    image_count?.let { result += """image_count=$it""" }
    return result.joinToString(prefix = "EventSourcedImagesSubmitActionClickedV1{", separator = ", ",
        postfix = "}")
  }

  /**
   * Any argument left out keeps the current value, including the unknown field bytes. Passing null
   * clears a field.
   */
  public fun copy(
    batch_id: Long? = this.batch_id,
    order_delivery_id: Long? = this.order_delivery_id,
    order_item_id: Long? = this.order_item_id,
    shopper_order_item_id: Long? = this.shopper_order_item_id,
    image_count: Long? = this.image_count,
    unknownFields: ByteString = this.unknownFields,
  ): EventSourcedImagesSubmitActionClickedV1 = EventSourcedImagesSubmitActionClickedV1(batch_id,
      order_delivery_id, order_item_id, shopper_order_item_id, image_count, unknownFields)

  public companion object {
    // JvmField exposes the adapter as a plain static field to Java callers.
    @JvmField
    public val ADAPTER: ProtoAdapter<EventSourcedImagesSubmitActionClickedV1> = object :
        ProtoAdapter<EventSourcedImagesSubmitActionClickedV1>(
      FieldEncoding.LENGTH_DELIMITED, 
      EventSourcedImagesSubmitActionClickedV1::class, 
      "type.googleapis.com/instacart.events.emission.fulfillment.v1.EventSourcedImagesSubmitActionClickedV1", 
      Syntax.PROTO_3, 
      null, 
      "instacart/events/emission/fulfillment/v1/event_sourced_images_submit_action_dot_clicked_v1.proto"
    ) {
      // The sum must equal what encode writes. Each present field adds its tag, a length prefix
      // and the wrapped value, and the unknown bytes add their raw length.
      override fun encodedSize(`value`: EventSourcedImagesSubmitActionClickedV1): Int {
        var size = value.unknownFields.size
        if (value.batch_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(1, value.batch_id)
        if (value.order_delivery_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(2, value.order_delivery_id)
        if (value.order_item_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(3, value.order_item_id)
        if (value.shopper_order_item_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(4, value.shopper_order_item_id)
        if (value.image_count != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(5, value.image_count)
        return size
      }

      // Fields go out in ascending tag order, and the kept unknown bytes are appended after them.
      override fun encode(writer: ProtoWriter, `value`: EventSourcedImagesSubmitActionClickedV1) {
        if (value.batch_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1, value.batch_id)
        if (value.order_delivery_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 2, value.order_delivery_id)
        if (value.order_item_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 3, value.order_item_id)
        if (value.shopper_order_item_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 4, value.shopper_order_item_id)
        if (value.image_count != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 5, value.image_count)
        writer.writeBytes(value.unknownFields)
      }

      // A reverse writer fills its buffer from the end backwards, so steps run in the opposite
      // order to the forward encode. That way both encoders produce the same byte sequence, with
      // tag 1 first and the unknown bytes last.
      override fun encode(writer: ReverseProtoWriter, `value`: EventSourcedImagesSubmitActionClickedV1) {
        writer.writeBytes(value.unknownFields)
        if (value.image_count != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 5, value.image_count)
        if (value.shopper_order_item_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 4, value.shopper_order_item_id)
        if (value.order_item_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 3, value.order_item_id)
        if (value.order_delivery_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 2, value.order_delivery_id)
        if (value.batch_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1, value.batch_id)
      }

      // Fields that are absent from the input stay null.
      override fun decode(reader: ProtoReader): EventSourcedImagesSubmitActionClickedV1 {
        var batch_id: Long? = null
        var order_delivery_id: Long? = null
        var order_item_id: Long? = null
        var shopper_order_item_id: Long? = null
        var image_count: Long? = null
        // forEachTag gathers the bytes of every unmatched tag and returns them as the
        // unknownFields value. If a tag appears twice, the later assignment overwrites the earlier
        // one, so the last value wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> batch_id = ProtoAdapter.INT64_VALUE.decode(reader)
            2 -> order_delivery_id = ProtoAdapter.INT64_VALUE.decode(reader)
            3 -> order_item_id = ProtoAdapter.INT64_VALUE.decode(reader)
            4 -> shopper_order_item_id = ProtoAdapter.INT64_VALUE.decode(reader)
            5 -> image_count = ProtoAdapter.INT64_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return EventSourcedImagesSubmitActionClickedV1(
          batch_id = batch_id,
          order_delivery_id = order_delivery_id,
          order_item_id = order_item_id,
          shopper_order_item_id = shopper_order_item_id,
          image_count = image_count,
          unknownFields = unknownFields
        )
      }

      // Each present value is passed through the wrapper adapter's redact, null fields stay null,
      // and the unknown bytes are dropped.
      override fun redact(`value`: EventSourcedImagesSubmitActionClickedV1): EventSourcedImagesSubmitActionClickedV1 = value.copy(
        batch_id = value.batch_id?.let{ ProtoAdapter.INT64_VALUE.redact(it) },
        order_delivery_id = value.order_delivery_id?.let{ ProtoAdapter.INT64_VALUE.redact(it) },
        order_item_id = value.order_item_id?.let{ ProtoAdapter.INT64_VALUE.redact(it) },
        shopper_order_item_id = value.shopper_order_item_id?.let{ ProtoAdapter.INT64_VALUE.redact(it) },
        image_count = value.image_count?.let{ ProtoAdapter.INT64_VALUE.redact(it) },
        unknownFields = ByteString.EMPTY
      )
    }

    // This sets a fixed serialization version for the class.
    private const val serialVersionUID: Long = 0L
  }
}
