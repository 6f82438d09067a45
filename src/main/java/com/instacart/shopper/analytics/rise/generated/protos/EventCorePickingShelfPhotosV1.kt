/*
 * Defines an immutable protobuf message with five optional fields (four 64-bit ids and one action
 * string) and the Wire adapter that sizes, writes, reads and redacts it. Callers build instances
 * through the constructor or copy and serialize them through ADAPTER, which the Message base class
 * also receives. Each field is nullable, and null means the field is left out of the encoding.
 * Tags the adapter does not recognize are kept in unknownFields, so decoding and then re-encoding
 * keeps bytes this class does not model.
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
 * Each property uses a wrapper adapter, so a value of 0 or an empty string is still written and
 * read back as non-null, while null stays absent; the tag numbers here must match the when
 * branches in decode.
 */
public class EventCorePickingShelfPhotosV1(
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
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "shelfPhotosAction",
    schemaIndex = 4,
  )
  public val shelf_photos_action: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<EventCorePickingShelfPhotosV1, Nothing>(ADAPTER, unknownFields) {
  /**
   * This always throws, so instances can only change through copy.
   */
  @Deprecated(message = "Builders are deprecated")
  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Unknown fields take part in equality, so two messages with equal known fields but different
   * preserved bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EventCorePickingShelfPhotosV1) return false
    if (unknownFields != other.unknownFields) return false
    if (batch_id != other.batch_id) return false
    if (order_delivery_id != other.order_delivery_id) return false
    if (order_item_id != other.order_item_id) return false
    if (shopper_order_item_id != other.shopper_order_item_id) return false
    if (shelf_photos_action != other.shelf_photos_action) return false
    return true
  }

  /**
   * The hash is cached in the base class field, and 0 means not yet computed, so a message whose
   * hash works out to exactly 0 recomputes it on every call.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies the running hash by 37 before adding the next field, so the same
      // values in different fields give different hashes; a null field adds 0.
      result = result * 37 + (batch_id?.hashCode() ?: 0)
      result = result * 37 + (order_delivery_id?.hashCode() ?: 0)
      result = result * 37 + (order_item_id?.hashCode() ?: 0)
      result = result * 37 + (shopper_order_item_id?.hashCode() ?: 0)
      result = result * 37 + (shelf_photos_action?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Null fields are skipped and unknownFields are never printed; for example, batch_id = 5 with
   * all else null gives EventCorePickingShelfPhotosV1{batch_id=5}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (batch_id != null) result += """batch_id=$batch_id"""
    if (order_delivery_id != null) result += """order_delivery_id=$order_delivery_id"""
    if (order_item_id != null) result += """order_item_id=$order_item_id"""
    if (shopper_order_item_id != null) result += """shopper_order_item_id=$shopper_order_item_id"""
    if (shelf_photos_action != null) result += """shelf_photos_action=$shelf_photos_action"""
    return result.joinToString(prefix = "EventCorePickingShelfPhotosV1{", separator = ", ", postfix = "}")
  }

  /**
   * Every parameter defaults to the current value, so naming one argument changes only that field
   * and keeps unknownFields unless it is passed too.
   */
  public fun copy(
    batch_id: Long? = this.batch_id,
    order_delivery_id: Long? = this.order_delivery_id,
    order_item_id: Long? = this.order_item_id,
    shopper_order_item_id: Long? = this.shopper_order_item_id,
    shelf_photos_action: String? = this.shelf_photos_action,
    unknownFields: ByteString = this.unknownFields,
  ): EventCorePickingShelfPhotosV1 = EventCorePickingShelfPhotosV1(batch_id, order_delivery_id,
      order_item_id, shopper_order_item_id, shelf_photos_action, unknownFields)

  public companion object {
    // The single adapter instance is shared, and the type URL and proto path identify the schema
    // this layout must agree with.
    @JvmField
    public val ADAPTER: ProtoAdapter<EventCorePickingShelfPhotosV1> =
        object : ProtoAdapter<EventCorePickingShelfPhotosV1>(
      FieldEncoding.LENGTH_DELIMITED,
      EventCorePickingShelfPhotosV1::class,
      "type.googleapis.com/instacart.events.emission.fulfillment.v1.EventCorePickingShelfPhotosV1",
      Syntax.PROTO_3,
      null,
      "instacart/events/emission/fulfillment/v1/event_core_picking_dot_shelf_photos_v1.proto"
    ) {
      public override fun encodedSize(`value`: EventCorePickingShelfPhotosV1): Int {
        // This starts from the raw unknown bytes, then adds tag plus payload length for each
        // non-null field; it must add up the same fields encode writes, or length prefixes written
        // by an enclosing message would be wrong.
        var size = value.unknownFields.size
        if (value.batch_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(1, value.batch_id)
        if (value.order_delivery_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(2, value.order_delivery_id)
        if (value.order_item_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(3, value.order_item_id)
        if (value.shopper_order_item_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(4, value.shopper_order_item_id)
        if (value.shelf_photos_action != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(5, value.shelf_photos_action)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: EventCorePickingShelfPhotosV1): Unit {
        // Fields go out in ascending tag order, and preserved unknown bytes come last.
        if (value.batch_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1, value.batch_id)
        if (value.order_delivery_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 2, value.order_delivery_id)
        if (value.order_item_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 3, value.order_item_id)
        if (value.shopper_order_item_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 4, value.shopper_order_item_id)
        if (value.shelf_photos_action != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 5, value.shelf_photos_action)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: EventCorePickingShelfPhotosV1):
          Unit {
        // The reverse writer fills its buffer from the end, so writing unknown bytes first and
        // tags from 5 down to 1 gives the same byte order as the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.shelf_photos_action != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 5, value.shelf_photos_action)
        if (value.shopper_order_item_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 4, value.shopper_order_item_id)
        if (value.order_item_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 3, value.order_item_id)
        if (value.order_delivery_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 2, value.order_delivery_id)
        if (value.batch_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1, value.batch_id)
      }

      public override fun decode(reader: ProtoReader): EventCorePickingShelfPhotosV1 {
        var batch_id: Long? = null
        var order_delivery_id: Long? = null
        var order_item_id: Long? = null
        var shopper_order_item_id: Long? = null
        var shelf_photos_action: String? = null
        // The loop reads tags until the message ends; if a tag appears twice, the later value
        // replaces the earlier one, and any other tag is saved into the returned unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> batch_id = ProtoAdapter.INT64_VALUE.decode(reader)
            2 -> order_delivery_id = ProtoAdapter.INT64_VALUE.decode(reader)
            3 -> order_item_id = ProtoAdapter.INT64_VALUE.decode(reader)
            4 -> shopper_order_item_id = ProtoAdapter.INT64_VALUE.decode(reader)
            5 -> shelf_photos_action = ProtoAdapter.STRING_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return EventCorePickingShelfPhotosV1(
          batch_id = batch_id,
          order_delivery_id = order_delivery_id,
          order_item_id = order_item_id,
          shopper_order_item_id = shopper_order_item_id,
          shelf_photos_action = shelf_photos_action,
          unknownFields = unknownFields
        )
      }

      // Each non-null field is passed through its adapter's redact, null fields stay null, and
      // unknownFields are cleared because their contents cannot be inspected.
      public override fun redact(`value`: EventCorePickingShelfPhotosV1): EventCorePickingShelfPhotosV1 = value.copy(
        batch_id = value.batch_id?.let { ProtoAdapter.INT64_VALUE.redact(it) },
        order_delivery_id = value.order_delivery_id?.let { ProtoAdapter.INT64_VALUE.redact(it) },
        order_item_id = value.order_item_id?.let { ProtoAdapter.INT64_VALUE.redact(it) },
        shopper_order_item_id = value.shopper_order_item_id?.let { ProtoAdapter.INT64_VALUE.redact(it) },
        shelf_photos_action = value.shelf_photos_action?.let { ProtoAdapter.STRING_VALUE.redact(it) },
        unknownFields = ByteString.EMPTY
      )
    }

    // This fixes the serialization id, so serialized forms keep matching as long as the value
    // stays unchanged.
    private const val serialVersionUID: Long = 0L
  }
}
