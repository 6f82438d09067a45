/*
 * Stores one analytics event carrying two optional 64-bit ids and moves it to and from protobuf
 * binary form through the companion ADAPTER. The constructor, copy and decode all produce
 * instances, and each instance keeps any unrecognized wire bytes in unknownFields so they survive
 * a decode followed by a re-encode. Equality, hashing and both encoders include those bytes, while
 * redact drops them. Instances never change; the only mutable state is the hash cache in the
 * Message base class.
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
 * Both ids use the Int64Value wrapper on the wire, so null means the field is absent, which is
 * distinct from a value of 0.
 */
class EventBagStagingAssignLabelsViewAppearV1(
    @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE", jsonName = "batchId", schemaIndex = 0)
    val batch_id: Long? = null,
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE", jsonName = "orderDeliveryId", schemaIndex = 1)
    val order_delivery_id: Long? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<EventBagStagingAssignLabelsViewAppearV1, Nothing>(ADAPTER, unknownFields) {
  @Deprecated("Builders are deprecated and only available in a javaInterop build")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EventBagStagingAssignLabelsViewAppearV1) return false
    // Unknown bytes count toward equality, so two events with the same ids but different
    // unrecognized fields are not equal.
    if (unknownFields != other.unknownFields) return false
    if (batch_id != other.batch_id) return false
    if (order_delivery_id != other.order_delivery_id) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    // Zero marks the cache as empty; a hash that itself works out to 0 is simply recomputed on
    // each call.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (batch_id?.hashCode() ?: 0)
      result = result * 37 + (order_delivery_id?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Null fields are left out, so batch_id = 5 with no delivery id prints as
    // EventBagStagingAssignLabelsViewAppearV1{batch_id=5}.
    if (batch_id != null) result += """batch_id=$batch_id"""
    if (order_delivery_id != null) result += """order_delivery_id=$order_delivery_id"""
    return result.joinToString(prefix = "EventBagStagingAssignLabelsViewAppearV1{", separator = ", ", postfix = "}")
  }

  fun copy(
    batch_id: Long? = this.batch_id,
    order_delivery_id: Long? = this.order_delivery_id,
    unknownFields: ByteString = this.unknownFields
  ): EventBagStagingAssignLabelsViewAppearV1 = EventBagStagingAssignLabelsViewAppearV1(batch_id, order_delivery_id, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<EventBagStagingAssignLabelsViewAppearV1> = object :
        ProtoAdapter<EventBagStagingAssignLabelsViewAppearV1>(
      FieldEncoding.LENGTH_DELIMITED, 
      EventBagStagingAssignLabelsViewAppearV1::class, 
      "type.googleapis.com/instacart.events.emission.fulfillment.v1.EventBagStagingAssignLabelsViewAppearV1", 
      Syntax.PROTO_3, 
      null, 
      "instacart/events/emission/fulfillment/v1/event_bag_staging_assign_labels_dot_view_appear_v1.proto"
    ) {
      // This must match the bytes encode writes exactly; a null id adds 0 because nothing is
      // written for it.
      override fun encodedSize(value: EventBagStagingAssignLabelsViewAppearV1): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(1, value.batch_id)
        size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(2, value.order_delivery_id)
        return size
      }

      override fun encode(writer: ProtoWriter, value: EventBagStagingAssignLabelsViewAppearV1) {
        ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1, value.batch_id)
        ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 2, value.order_delivery_id)
        writer.writeBytes(value.unknownFields)
      }

      // A reverse writer fills its buffer from the back, so the steps run in reverse order to give
      // the same byte layout as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: EventBagStagingAssignLabelsViewAppearV1) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 2, value.order_delivery_id)
        ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1, value.batch_id)
      }

      override fun decode(reader: ProtoReader): EventBagStagingAssignLabelsViewAppearV1 {
        var batch_id: Long? = null
        var order_delivery_id: Long? = null
        // forEachTag visits every field and returns the bytes that readUnknownField collected,
        // which become the new instance's unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> batch_id = ProtoAdapter.INT64_VALUE.decode(reader)
            2 -> order_delivery_id = ProtoAdapter.INT64_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return EventBagStagingAssignLabelsViewAppearV1(
          batch_id = batch_id,
          order_delivery_id = order_delivery_id,
          unknownFields = unknownFields
        )
      }

      // Each present id goes through the Int64Value adapter's redact, null ids stay null, and
      // unknown bytes are discarded.
      override fun redact(value: EventBagStagingAssignLabelsViewAppearV1): EventBagStagingAssignLabelsViewAppearV1 = value.copy(
        batch_id = value.batch_id?.let(ProtoAdapter.INT64_VALUE::redact),
        order_delivery_id = value.order_delivery_id?.let(ProtoAdapter.INT64_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
