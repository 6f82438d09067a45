/*
 * Holds one event message with two optional 64-bit IDs and converts it to and from protobuf bytes
 * through the companion ADAPTER, which is passed to the Message base class at construction. Both
 * IDs use the Int64Value wrapper adapter, so null means the field is absent and is skipped on
 * write, while any number, zero included, is written. Decoding collects tags it does not recognize
 * into unknownFields, and encoding writes them back, so unrecognized data survives a read and
 * write round trip. Instances are immutable: changed values come from copy, because newBuilder
 * always throws.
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
 * Sent when the bag staging organize items view appears.
 */
class EventBagStagingOrganizeItemsViewAppearV1(
  @WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    jsonName = "batchId",
    schemaIndex = 0,
  )
  val batch_id: Long? = null,
  @WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    jsonName = "orderDeliveryId",
    schemaIndex = 1,
  )
  val order_delivery_id: Long? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<EventBagStagingOrganizeItemsViewAppearV1, Nothing>(ADAPTER, unknownFields) {
  /**
   * Calling this always throws AssertionError, so build instances with the constructor or copy
   * instead.
   */
  @Deprecated(message = "Builders are deprecated and only available in a javaInterop build")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EventBagStagingOrganizeItemsViewAppearV1) return false
    // Unknown bytes take part in equality, so two messages with equal IDs but different
    // unrecognized data are not equal.
    if (unknownFields != other.unknownFields) return false
    if (batch_id != other.batch_id) return false
    if (order_delivery_id != other.order_delivery_id) return false
    return true
  }

  override fun hashCode(): Int {
    // The base class caches the hash here, and 0 means not yet computed, so a hash that really
    // comes out as 0 is recomputed on each call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each null field adds 0; with batch_id 2 and order_delivery_id null the result is (u * 37 +
      // 2) * 37, where u is the hash of unknownFields.
      result = result * 37 + (batch_id?.hashCode() ?: 0)
      result = result * 37 + (order_delivery_id?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Null fields are left out, so batch_id 7 alone prints
    // EventBagStagingOrganizeItemsViewAppearV1{batch_id=7} and an empty message prints
    // EventBagStagingOrganizeItemsViewAppearV1{}.
    if (batch_id != null) result += """batch_id=$batch_id"""
    if (order_delivery_id != null) result += """order_delivery_id=$order_delivery_id"""
    return result.joinToString(prefix = "EventBagStagingOrganizeItemsViewAppearV1{", separator = ", ", postfix = "}")
  }

  fun copy(
    batch_id: Long? = this.batch_id,
    order_delivery_id: Long? = this.order_delivery_id,
    unknownFields: ByteString = this.unknownFields,
  ): EventBagStagingOrganizeItemsViewAppearV1 =
      EventBagStagingOrganizeItemsViewAppearV1(batch_id, order_delivery_id, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<EventBagStagingOrganizeItemsViewAppearV1> = object :
        ProtoAdapter<EventBagStagingOrganizeItemsViewAppearV1>(
      FieldEncoding.LENGTH_DELIMITED, 
      EventBagStagingOrganizeItemsViewAppearV1::class, 
      "type.googleapis.com/instacart.events.emission.fulfillment.v1.EventBagStagingOrganizeItemsViewAppearV1", 
      Syntax.PROTO_3, 
      null, 
      "instacart/events/emission/fulfillment/v1/event_bag_staging_organize_items_dot_view_appear_v1.proto"
    ) {
      override fun encodedSize(`value`: EventBagStagingOrganizeItemsViewAppearV1): Int {
        // This must agree with encode byte for byte: it counts the unknown bytes plus the tagged
        // size of each non-null field, and null fields cost nothing.
        var size = value.unknownFields.size
        if (value.batch_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(1, value.batch_id)
        if (value.order_delivery_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(2, value.order_delivery_id)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: EventBagStagingOrganizeItemsViewAppearV1) {
        if (value.batch_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1, value.batch_id)
        if (value.order_delivery_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 2, value.order_delivery_id)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: EventBagStagingOrganizeItemsViewAppearV1) {
        // This writer fills its buffer from the end, so writing unknown bytes first and then
        // descending tags gives the same order as the forward encode: tag 1, tag 2, then unknown
        // bytes.
        writer.writeBytes(value.unknownFields)
        if (value.order_delivery_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 2, value.order_delivery_id)
        if (value.batch_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1, value.batch_id)
      }

      override fun decode(reader: ProtoReader): EventBagStagingOrganizeItemsViewAppearV1 {
        var batch_id: Long? = null
        var order_delivery_id: Long? = null
        // A tag seen twice overwrites the earlier value, so the last one wins, and fields never
        // seen stay null.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> batch_id = ProtoAdapter.INT64_VALUE.decode(reader)
            2 -> order_delivery_id = ProtoAdapter.INT64_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return EventBagStagingOrganizeItemsViewAppearV1(
          batch_id = batch_id,
          order_delivery_id = order_delivery_id,
          unknownFields = unknownFields
        )
      }

      // The redacted copy drops unknown bytes and passes each non-null ID through the wrapper
      // adapter's own redact.
      override fun redact(`value`: EventBagStagingOrganizeItemsViewAppearV1): EventBagStagingOrganizeItemsViewAppearV1 = value.copy(
        batch_id = value.batch_id?.let(ProtoAdapter.INT64_VALUE::redact),
        order_delivery_id = value.order_delivery_id?.let(ProtoAdapter.INT64_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // This is the fixed version number for Java serialization of this message.
    private const val serialVersionUID: Long = 0L
  }
}
