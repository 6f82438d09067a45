/*
 * Holds one event message with two optional 64-bit IDs and an optional flag, and converts it to
 * and from protobuf bytes through the companion ADAPTER, which is passed to the Message base
 * class. The fields use the Int64Value and BoolValue wrapper adapters, so each is null when absent
 * and skipped on write, which keeps false and zero apart from unset. The size, both encode paths
 * and decode must all handle the same three tags, 1, 2 and 3, with the same adapters. If a tag is
 * added to one and not the others, the output disagrees with its size or is read back as unknown
 * bytes. Unrecognized tags are kept in unknownFields and written back on encode.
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
 * Sent when a delivery card is tapped on the bag staging prepare bags overview.
 */
class EventBagStagingPrepareBagsOverviewDeliveryCardTappedV1(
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
  @WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL_VALUE",
    jsonName = "bagPreparationCompleted",
    schemaIndex = 2,
  )
  val bag_preparation_completed: Boolean? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<EventBagStagingPrepareBagsOverviewDeliveryCardTappedV1, Nothing>(ADAPTER, unknownFields) {
  /**
   * This always throws AssertionError, so new instances come from the constructor or copy.
   */
  @Deprecated(message = "Builders are deprecated and only available in a javaInterop build")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EventBagStagingPrepareBagsOverviewDeliveryCardTappedV1) return false
    // Unrecognized bytes count toward equality along with the three fields.
    if (unknownFields != other.unknownFields) return false
    if (batch_id != other.batch_id) return false
    if (order_delivery_id != other.order_delivery_id) return false
    // A null flag and a false flag differ, so such messages are unequal.
    if (bag_preparation_completed != other.bag_preparation_completed) return false
    return true
  }

  override fun hashCode(): Int {
    // Zero marks the cached hash as not yet computed, so a hash that truly equals 0 is recomputed
    // on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (batch_id?.hashCode() ?: 0)
      result = result * 37 + (order_delivery_id?.hashCode() ?: 0)
      // Fields combine in tag order with a factor of 37, and a null field adds 0; changing this
      // order would change the hash values.
      result = result * 37 + (bag_preparation_completed?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (batch_id != null) result += """batch_id=$batch_id"""
    if (order_delivery_id != null) result += """order_delivery_id=$order_delivery_id"""
    // The flag is printed whenever it is non-null, so false still shows: batch_id 3 with a false
    // flag prints EventBagStagingPrepareBagsOverviewDeliveryCardTappedV1{batch_id=3,
    // bag_preparation_completed=false}.
    if (bag_preparation_completed != null) result += """bag_preparation_completed=$bag_preparation_completed"""
    return result.joinToString(prefix = "EventBagStagingPrepareBagsOverviewDeliveryCardTappedV1{", separator = ", ", postfix = "}")
  }

  /**
   * Any argument left out keeps this instance's value, including its unknown bytes, while passing
   * null clears a field.
   */
  fun copy(
    batch_id: Long? = this.batch_id,
    order_delivery_id: Long? = this.order_delivery_id,
    bag_preparation_completed: Boolean? = this.bag_preparation_completed,
    unknownFields: ByteString = this.unknownFields,
  ): EventBagStagingPrepareBagsOverviewDeliveryCardTappedV1 =
      EventBagStagingPrepareBagsOverviewDeliveryCardTappedV1(batch_id, order_delivery_id,
      bag_preparation_completed, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<EventBagStagingPrepareBagsOverviewDeliveryCardTappedV1> =
        object : ProtoAdapter<EventBagStagingPrepareBagsOverviewDeliveryCardTappedV1>(
      FieldEncoding.LENGTH_DELIMITED, 
      EventBagStagingPrepareBagsOverviewDeliveryCardTappedV1::class, 
      "type.googleapis.com/instacart.events.emission.fulfillment.v1.EventBagStagingPrepareBagsOverviewDeliveryCardTappedV1", 
      Syntax.PROTO_3, 
      null, 
      "instacart/events/emission/fulfillment/v1/event_bag_staging_prepare_bags_overview_dot_delivery_card_tapped_v1.proto"
    ) {
      override fun encodedSize(`value`: EventBagStagingPrepareBagsOverviewDeliveryCardTappedV1): Int {
        // The count starts from the unknown bytes because encode writes them after the fields, and
        // each non-null field then adds its tagged size.
        var size = value.unknownFields.size
        if (value.batch_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(1, value.batch_id)
        if (value.order_delivery_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(2, value.order_delivery_id)
        if (value.bag_preparation_completed != null) size += ProtoAdapter.BOOL_VALUE.encodedSizeWithTag(3, value.bag_preparation_completed)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: EventBagStagingPrepareBagsOverviewDeliveryCardTappedV1) {
        if (value.batch_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1, value.batch_id)
        if (value.order_delivery_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 2, value.order_delivery_id)
        if (value.bag_preparation_completed != null) ProtoAdapter.BOOL_VALUE.encodeWithTag(writer, 3, value.bag_preparation_completed)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter,
          `value`: EventBagStagingPrepareBagsOverviewDeliveryCardTappedV1) {
        // The reverse writer prepends, so writing unknown bytes first and then tags 3, 2 and 1
        // leaves the buffer in the same order as the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.bag_preparation_completed != null) ProtoAdapter.BOOL_VALUE.encodeWithTag(writer, 3, value.bag_preparation_completed)
        if (value.order_delivery_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 2, value.order_delivery_id)
        if (value.batch_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1, value.batch_id)
      }

      override fun decode(reader: ProtoReader): EventBagStagingPrepareBagsOverviewDeliveryCardTappedV1 {
        var batch_id: Long? = null
        var order_delivery_id: Long? = null
        var bag_preparation_completed: Boolean? = null
        // forEachTag returns the bytes of every field passed to readUnknownField, and those become
        // the new message's unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> batch_id = ProtoAdapter.INT64_VALUE.decode(reader)
            2 -> order_delivery_id = ProtoAdapter.INT64_VALUE.decode(reader)
            // A repeated tag overwrites the earlier value, so the last occurrence wins.
            3 -> bag_preparation_completed = ProtoAdapter.BOOL_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return EventBagStagingPrepareBagsOverviewDeliveryCardTappedV1(
          batch_id = batch_id,
          order_delivery_id = order_delivery_id,
          bag_preparation_completed = bag_preparation_completed,
          unknownFields = unknownFields
        )
      }

      // The redacted copy always has empty unknown bytes; each non-null field goes through its
      // wrapper adapter's redact, and null fields stay null.
      override fun redact(`value`: EventBagStagingPrepareBagsOverviewDeliveryCardTappedV1): EventBagStagingPrepareBagsOverviewDeliveryCardTappedV1 = value.copy(
        batch_id = value.batch_id?.let(ProtoAdapter.INT64_VALUE::redact),
        order_delivery_id = value.order_delivery_id?.let(ProtoAdapter.INT64_VALUE::redact),
        bag_preparation_completed = value.bag_preparation_completed?.let(ProtoAdapter.BOOL_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // This is the fixed version number for Java serialization of this message.
    private const val serialVersionUID: Long = 0L
  }
}
