/*
 * Defines an immutable protobuf event message with five optional 64-bit ids, plus the adapter that
 * sizes, writes, reads and redacts it. Each id is carried as an Int64Value wrapper, so null means
 * "not sent" and stays distinct from zero. Encoding writes only non-null ids and appends any
 * unknown fields. Decoding fills the ids by tag and keeps unrecognised tags as raw bytes, so a
 * decode-then-encode round trip preserves data from newer schemas. equals, hashCode and toString
 * all cover the same five ids.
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
 * Every id defaults to null. unknownFields holds raw bytes for tags this class does not know
 * about, and is passed to Message so they are written back out on encode.
 */
public class EventSourcedImagesAddPhotoButtonClickedV1(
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
    jsonName = "angleId",
  )
  public val angle_id: Long? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    schemaIndex = 4,
    jsonName = "shopperOrderItemId",
  )
  public val shopper_order_item_id: Long? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<EventSourcedImagesAddPhotoButtonClickedV1, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so callers must build instances with the constructor or copy().
   */
  @Deprecated(message = "Builders are deprecated and only available in a javaInterop build")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Two messages are equal only if all five ids match and their unknownFields bytes match too, so
   * otherwise-identical messages decoded from different unknown data are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EventSourcedImagesAddPhotoButtonClickedV1) return false
    if (unknownFields != other.unknownFields) return false
    if (batch_id != other.batch_id) return false
    if (order_delivery_id != other.order_delivery_id) return false
    if (order_item_id != other.order_item_id) return false
    if (angle_id != other.angle_id) return false
    if (shopper_order_item_id != other.shopper_order_item_id) return false
    return true
  }

  /**
   * The hash is cached in the inherited hashCode field, with 0 meaning "not computed yet". A
   * message whose hash really comes out as 0 is recomputed on every call. The multiply-by-37 steps
   * wrap on Int overflow.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    // Worked example: unknownFields hash h, batch_id = 7 and the other ids null gives h*37+7 after
    // the first step, then four more multiplications by 37, so h*37^5 + 7*37^4.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (batch_id?.hashCode() ?: 0)
      result = result * 37 + (order_delivery_id?.hashCode() ?: 0)
      result = result * 37 + (order_item_id?.hashCode() ?: 0)
      result = result * 37 + (angle_id?.hashCode() ?: 0)
      result = result * 37 + (shopper_order_item_id?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Only non-null ids are listed and unknownFields is never shown. For example, batch_id = 7 and
   * angle_id = 2 give "EventSourcedImagesAddPhotoButtonClickedV1{batch_id=7, angle_id=2}".
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (batch_id != null) result += """batch_id=$batch_id"""
    if (order_delivery_id != null) result += """order_delivery_id=$order_delivery_id"""
    if (order_item_id != null) result += """order_item_id=$order_item_id"""
    if (angle_id != null) result += """angle_id=$angle_id"""
    if (shopper_order_item_id != null) result += """shopper_order_item_id=$shopper_order_item_id"""
    return result.joinToString(prefix = "EventSourcedImagesAddPhotoButtonClickedV1{", separator =
        ", ", postfix = "}")
  }

  /**
   * Returns a new instance; each argument left out keeps this message's value. Passing null
   * explicitly clears that id.
   */
  public fun copy(
    batch_id: Long? = this.batch_id,
    order_delivery_id: Long? = this.order_delivery_id,
    order_item_id: Long? = this.order_item_id,
    angle_id: Long? = this.angle_id,
    shopper_order_item_id: Long? = this.shopper_order_item_id,
    unknownFields: ByteString = this.unknownFields,
  ): EventSourcedImagesAddPhotoButtonClickedV1 = EventSourcedImagesAddPhotoButtonClickedV1(batch_id,
      order_delivery_id, order_item_id, angle_id, shopper_order_item_id, unknownFields)

  public companion object {
    // Exposed as a static field for Java callers. Proto3 syntax and the type URL identify the
    // message when it is packed inside an Any.
    @JvmField
    public val ADAPTER: ProtoAdapter<EventSourcedImagesAddPhotoButtonClickedV1> = object :
        ProtoAdapter<EventSourcedImagesAddPhotoButtonClickedV1>(
      FieldEncoding.LENGTH_DELIMITED, 
      EventSourcedImagesAddPhotoButtonClickedV1::class, 
      "type.googleapis.com/instacart.events.emission.fulfillment.v1.EventSourcedImagesAddPhotoButtonClickedV1",
      Syntax.PROTO_3, 
      null, 
      "instacart/events/emission/fulfillment/v1/event_sourced_images_add_photo_button_dot_clicked_v1.proto"
    ) {
      // Must add up exactly to the bytes the encode methods write, because length-delimited
      // framing relies on this size. Null ids add nothing. A zero id still counts, since only null
      // is skipped.
      public override fun encodedSize(`value`: EventSourcedImagesAddPhotoButtonClickedV1): Int {
        var size = value.unknownFields.size
        if (value.batch_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(1, value.batch_id)
        if (value.order_delivery_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(2, value.order_delivery_id)
        if (value.order_item_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(3, value.order_item_id)
        if (value.angle_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(4, value.angle_id)
        if (value.shopper_order_item_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(5, value.shopper_order_item_id)
        return size
      }

      // Fields are written in ascending tag order. Unknown bytes come last, so they follow the
      // known fields in the output.
      public override fun encode(writer: ProtoWriter, `value`: EventSourcedImagesAddPhotoButtonClickedV1) {
        if (value.batch_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1, value.batch_id)
        if (value.order_delivery_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 2, value.order_delivery_id)
        if (value.order_item_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 3, value.order_item_id)
        if (value.angle_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 4, value.angle_id)
        if (value.shopper_order_item_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 5, value.shopper_order_item_id)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer expects fields in back-to-front order.
      public override fun encode(writer: ReverseProtoWriter,
          `value`: EventSourcedImagesAddPhotoButtonClickedV1): Unit {
        // Unknown bytes go first here so that, once the output is reversed, they land after the
        // known fields, just as in the forward writer.
        writer.writeBytes(value.unknownFields)
        if (value.shopper_order_item_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 5, value.shopper_order_item_id)
        if (value.angle_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 4, value.angle_id)
        if (value.order_item_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 3, value.order_item_id)
        if (value.order_delivery_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 2, value.order_delivery_id)
        if (value.batch_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1, value.batch_id)
      }

      // Every id starts as null and stays null when its tag is missing from the input.
      public override fun decode(reader: ProtoReader): EventSourcedImagesAddPhotoButtonClickedV1 {
        var batch_id: Long? = null
        var order_delivery_id: Long? = null
        var order_item_id: Long? = null
        var angle_id: Long? = null
        var shopper_order_item_id: Long? = null
        // forEachTag returns the bytes gathered by readUnknownField for unrecognised tags. If a
        // known tag appears more than once, the last value read wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> batch_id = ProtoAdapter.INT64_VALUE.decode(reader)
            2 -> order_delivery_id = ProtoAdapter.INT64_VALUE.decode(reader)
            3 -> order_item_id = ProtoAdapter.INT64_VALUE.decode(reader)
            4 -> angle_id = ProtoAdapter.INT64_VALUE.decode(reader)
            5 -> shopper_order_item_id = ProtoAdapter.INT64_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Named arguments keep each decoded local tied to the matching constructor parameter,
        // whatever order the tags arrived in.
        return EventSourcedImagesAddPhotoButtonClickedV1(
          batch_id = batch_id,
          order_delivery_id = order_delivery_id,
          order_item_id = order_item_id,
          angle_id = angle_id,
          shopper_order_item_id = shopper_order_item_id,
          unknownFields = unknownFields
        )
      }

      // Each non-null id is passed through the wrapper adapter's redact and null ids stay null.
      // unknownFields is always cleared, so unrecognised data never survives redaction.
      public override fun redact(`value`: EventSourcedImagesAddPhotoButtonClickedV1): EventSourcedImagesAddPhotoButtonClickedV1 = value.copy(
        batch_id = value.batch_id?.let(ProtoAdapter.INT64_VALUE::redact),
        order_delivery_id = value.order_delivery_id?.let(ProtoAdapter.INT64_VALUE::redact),
        order_item_id = value.order_item_id?.let(ProtoAdapter.INT64_VALUE::redact),
        angle_id = value.angle_id?.let(ProtoAdapter.INT64_VALUE::redact),
        shopper_order_item_id = value.shopper_order_item_id?.let(ProtoAdapter.INT64_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // A fixed value for Java serialization of Message instances.
    private const val serialVersionUID: Long = 0L
  }
}
