/*
 * Defines an immutable proto3 message that carries five optional 64-bit IDs, along with the Wire
 * ProtoAdapter that turns it into protobuf bytes and back. Instances are built through the
 * constructor or copy. ADAPTER measures the encoded size, writes the fields forward or in reverse,
 * reads them back, and redacts them. Tags the decoder does not recognize are kept as raw
 * unknownFields bytes and written out again on encode, so unfamiliar data survives a round trip.
 * equals, hashCode and toString each take all five fields into account.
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
 * Each ID is a nullable Long read and written through INT64_VALUE, the wrapped Int64 type, so null
 * means the field is absent and 0 is a real value that still gets written.
 */
class EventBatchPickingVerifyProductBackSheetCancelTappedV1(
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
    jsonName = "itemId",
    schemaIndex = 4,
  )
  public val item_id: Long? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<EventBatchPickingVerifyProductBackSheetCancelTappedV1, Nothing>(ADAPTER, unknownFields) {
  /**
   * Calling newBuilder only throws. To get a modified instance, use copy.
   */
  @Deprecated(message = "Builders are not available in Kotlin")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * unknownFields is compared first, so two messages with identical IDs but different unrecognized
   * bytes are unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EventBatchPickingVerifyProductBackSheetCancelTappedV1) return false
    if (unknownFields != other.unknownFields) return false
    if (batch_id != other.batch_id) return false
    if (order_delivery_id != other.order_delivery_id) return false
    if (shopper_order_item_id != other.shopper_order_item_id) return false
    if (warehouse_location_id != other.warehouse_location_id) return false
    if (item_id != other.item_id) return false
    return true
  }

  /**
   * The hash is cached in the hashCode property inherited from Message, where 0 means not yet
   * computed. A hash that happens to come out as 0 is therefore recomputed on every call. Null
   * fields add 0 before the multiply by 37, so fields that are null and fields that hash to 0 mix
   * in the same way.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (batch_id?.hashCode() ?: 0)
      result = result * 37 + (order_delivery_id?.hashCode() ?: 0)
      result = result * 37 + (shopper_order_item_id?.hashCode() ?: 0)
      result = result * 37 + (warehouse_location_id?.hashCode() ?: 0)
      result = result * 37 + (item_id?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Null fields are left out entirely. With only batch_id = 5 set, the output is
   * EventBatchPickingVerifyProductBackSheetCancelTappedV1{batch_id=5}, and with nothing set it is
   * the class name followed by {}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    batch_id?.let { result += """batch_id=$it""" }
    order_delivery_id?.let { result += """order_delivery_id=$it""" }
    shopper_order_item_id?.let { result += """shopper_order_item_id=$it""" }
    warehouse_location_id?.let { result += """warehouse_location_id=$it""" }
    item_id?.let { result += """item_id=$it""" }
    return result.joinToString(prefix = "EventBatchPickingVerifyProductBackSheetCancelTappedV1{",
        separator = ", ", postfix = "}")
  }

  /**
   * Every parameter defaults to the current value, so copy(item_id = null) clears only item_id and
   * keeps the unknownFields bytes.
   */
  public fun copy(
    batch_id: Long? = this.batch_id,
    order_delivery_id: Long? = this.order_delivery_id,
    shopper_order_item_id: Long? = this.shopper_order_item_id,
    warehouse_location_id: Long? = this.warehouse_location_id,
    item_id: Long? = this.item_id,
    unknownFields: ByteString = this.unknownFields,
  ): EventBatchPickingVerifyProductBackSheetCancelTappedV1 =
      EventBatchPickingVerifyProductBackSheetCancelTappedV1(batch_id, order_delivery_id,
      shopper_order_item_id, warehouse_location_id, item_id, unknownFields)

  public companion object {

    // The adapter is length-delimited and declared as proto3. It is the single path used to size,
    // encode, decode and redact this message.
    @JvmField
    public val ADAPTER: ProtoAdapter<EventBatchPickingVerifyProductBackSheetCancelTappedV1> =
        object : ProtoAdapter<EventBatchPickingVerifyProductBackSheetCancelTappedV1>(
      FieldEncoding.LENGTH_DELIMITED, 
      EventBatchPickingVerifyProductBackSheetCancelTappedV1::class, 
      "type.googleapis.com/instacart.events.emission.fulfillment.v1.EventBatchPickingVerifyProductBackSheetCancelTappedV1", 
      Syntax.PROTO_3, 
      null, 
      "instacart/events/emission/fulfillment/v1/event_batch_picking_verify_product_dot_back_sheet_cancel_tapped_v1.proto"
    ) {
      // This must total the same byte count the encode methods write. encodedSizeWithTag adds
      // nothing for a null field, which mirrors encode skipping that field.
      override fun encodedSize(value: EventBatchPickingVerifyProductBackSheetCancelTappedV1): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(1, value.batch_id)
        size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(2, value.order_delivery_id)
        size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(3, value.shopper_order_item_id)
        size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(4, value.warehouse_location_id)
        size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(5, value.item_id)
        return size
      }

      // The forward writer emits the known fields in ascending tag order and appends the unknown
      // bytes last.
      override fun encode(writer: ProtoWriter,
          value: EventBatchPickingVerifyProductBackSheetCancelTappedV1): Unit {
        ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1, value.batch_id)
        ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 2, value.order_delivery_id)
        ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 3, value.shopper_order_item_id)
        ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 4, value.warehouse_location_id)
        ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 5, value.item_id)
        writer.writeBytes(value.unknownFields)
      }

      // A reverse writer builds its output from back to front, so the steps run in the opposite
      // order of the forward encode to produce the same byte layout.
      override fun encode(writer: ReverseProtoWriter,
          value: EventBatchPickingVerifyProductBackSheetCancelTappedV1): Unit {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 5, value.item_id)
        ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 4, value.warehouse_location_id)
        ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 3, value.shopper_order_item_id)
        ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 2, value.order_delivery_id)
        ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1, value.batch_id)
      }

      // Fields missing from the input stay null. If a tag repeats, the later value overwrites the
      // earlier one.
      override fun decode(reader: ProtoReader): EventBatchPickingVerifyProductBackSheetCancelTappedV1 {
        var batch_id: Long? = null
        var order_delivery_id: Long? = null
        var shopper_order_item_id: Long? = null
        var warehouse_location_id: Long? = null
        var item_id: Long? = null
        // forEachTag gathers every field read through readUnknownField into the ByteString it
        // returns, and that ByteString becomes the new message's unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> batch_id = ProtoAdapter.INT64_VALUE.decode(reader)
            2 -> order_delivery_id = ProtoAdapter.INT64_VALUE.decode(reader)
            3 -> shopper_order_item_id = ProtoAdapter.INT64_VALUE.decode(reader)
            4 -> warehouse_location_id = ProtoAdapter.INT64_VALUE.decode(reader)
            5 -> item_id = ProtoAdapter.INT64_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return EventBatchPickingVerifyProductBackSheetCancelTappedV1(
          batch_id = batch_id,
          order_delivery_id = order_delivery_id,
          shopper_order_item_id = shopper_order_item_id,
          warehouse_location_id = warehouse_location_id,
          item_id = item_id,
          unknownFields = unknownFields
        )
      }

      // Every non-null ID goes through INT64_VALUE.redact, null stays null, and the unknown bytes
      // are dropped. This keeps unrecognized data out of the redacted copy.
      override fun redact(value: EventBatchPickingVerifyProductBackSheetCancelTappedV1):
          EventBatchPickingVerifyProductBackSheetCancelTappedV1 = value.copy(
        batch_id = value.batch_id?.let(ProtoAdapter.INT64_VALUE::redact),
        order_delivery_id = value.order_delivery_id?.let(ProtoAdapter.INT64_VALUE::redact),
        shopper_order_item_id = value.shopper_order_item_id?.let(ProtoAdapter.INT64_VALUE::redact),
        warehouse_location_id = value.warehouse_location_id?.let(ProtoAdapter.INT64_VALUE::redact),
        item_id = value.item_id?.let(ProtoAdapter.INT64_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // Used by Java serialization of the message.
    private const val serialVersionUID: Long = 0L
  }
}
