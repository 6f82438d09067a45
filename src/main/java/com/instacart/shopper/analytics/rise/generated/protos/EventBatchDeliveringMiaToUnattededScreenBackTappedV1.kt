/*
 * Holds one EventBatchDeliveringMiaToUnattededScreenBackTappedV1 event, made of two optional
 * 64-bit ids, and converts it to and from protobuf bytes through the companion ADAPTER. The class
 * gives value equality, a cached hash, a string form and copy, while the ADAPTER sizes, writes,
 * reads and redacts. An absent id stays null on every path: it is skipped when sizing and writing,
 * left out of toString, and decoded back as null. Tags 1 and 2 appear in every adapter method, so
 * any change to them must be made everywhere at once.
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
import kotlin.collections.joinToString
import okio.ByteString

/**
 * Event emitted when back is tapped on the Mia-to-unattended screen during batch delivery.
 */
public class EventBatchDeliveringMiaToUnattededScreenBackTappedV1(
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
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<EventBatchDeliveringMiaToUnattededScreenBackTappedV1, Nothing>(ADAPTER, unknownFields)
    {
  /**
   * Always throws AssertionError; use copy to change a field.
   */
  @Deprecated(message = "Builders are not supported")
  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Equal only when both ids and the retained unknown field bytes all match.
   */
  override public fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EventBatchDeliveringMiaToUnattededScreenBackTappedV1) return false
    if (unknownFields != other.unknownFields) return false
    if (batch_id != other.batch_id) return false
    if (order_delivery_id != other.order_delivery_id) return false
    return true
  }

  /**
   * Cached in the Message base field with 0 meaning not computed. With both ids null the result is
   * the unknown-field hash times 37 times 37, since each null adds 0.
   */
  override public fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (batch_id?.hashCode() ?: 0)
      result = result * 37 + (order_delivery_id?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * With batch_id=5 and no order delivery id this gives
   * EventBatchDeliveringMiaToUnattededScreenBackTappedV1{batch_id=5}; with both ids null only the
   * empty braces follow the name.
   */
  override public fun toString(): String {
    val result = mutableListOf<String>()
    if (batch_id != null) result += """batch_id=$batch_id"""
    if (order_delivery_id != null) result += """order_delivery_id=$order_delivery_id"""
    return result.joinToString(prefix = "EventBatchDeliveringMiaToUnattededScreenBackTappedV1{",
        separator = ", ", postfix = "}")
  }

  /**
   * Each parameter defaults to the current value, so passing only one id keeps the other and the
   * unknown bytes.
   */
  public fun copy(
    batch_id: Long? = this.batch_id,
    order_delivery_id: Long? = this.order_delivery_id,
    unknownFields: ByteString = this.unknownFields,
  ): EventBatchDeliveringMiaToUnattededScreenBackTappedV1 =
      EventBatchDeliveringMiaToUnattededScreenBackTappedV1(batch_id, order_delivery_id,
      unknownFields)

  public companion object {
    // LENGTH_DELIMITED is the framing used when this message is nested, and the type URL names it
    // inside a protobuf Any.
    @JvmField
    public val ADAPTER: ProtoAdapter<EventBatchDeliveringMiaToUnattededScreenBackTappedV1> =
        object : ProtoAdapter<EventBatchDeliveringMiaToUnattededScreenBackTappedV1>(
      FieldEncoding.LENGTH_DELIMITED, 
      EventBatchDeliveringMiaToUnattededScreenBackTappedV1::class, 
      "type.googleapis.com/instacart.events.emission.fulfillment.v1.EventBatchDeliveringMiaToUnattededScreenBackTappedV1",
      Syntax.PROTO_3, 
      null, 
      "instacart/events/emission/fulfillment/v1/event_batch_delivering_mia_to_unatteded_screen_back_dot_tapped_v1.proto"
    ) {
      // Must match encode byte for byte. For order_delivery_id = 5 alone the total is 4 bytes: key
      // and length for field 2, then the wrapper's inner key and varint value.
      override fun encodedSize(`value`: EventBatchDeliveringMiaToUnattededScreenBackTappedV1): Int {
        var size = value.unknownFields.size
        if (value.batch_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(1,
            value.batch_id)
        if (value.order_delivery_id != null) size +=
            ProtoAdapter.INT64_VALUE.encodedSizeWithTag(2, value.order_delivery_id)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: EventBatchDeliveringMiaToUnattededScreenBackTappedV1) {
        if (value.batch_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1,
            value.batch_id)
        if (value.order_delivery_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 2,
            value.order_delivery_id)
        // Unknown bytes from decoding are appended last, so fields this class does not know are
        // kept through a round trip.
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer builds output from the end, so unknown bytes come first and the tags go
      // in descending order to match the forward layout.
      override fun encode(writer: ReverseProtoWriter, `value`: EventBatchDeliveringMiaToUnattededScreenBackTappedV1) {
        writer.writeBytes(value.unknownFields)
        if (value.order_delivery_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 2,
            value.order_delivery_id)
        if (value.batch_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1,
            value.batch_id)
      }

      override fun decode(reader: ProtoReader): EventBatchDeliveringMiaToUnattededScreenBackTappedV1 {
        var batch_id: Long? = null
        var order_delivery_id: Long? = null
        // Unrecognised tags are gathered by readUnknownField into the returned bytes; a repeated
        // tag keeps its last value.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> batch_id = ProtoAdapter.INT64_VALUE.decode(reader)
            2 -> order_delivery_id = ProtoAdapter.INT64_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return EventBatchDeliveringMiaToUnattededScreenBackTappedV1(
          batch_id = batch_id,
          order_delivery_id = order_delivery_id,
          unknownFields = unknownFields
        )
      }

      // Present ids go through the INT64_VALUE redactor, and all unknown bytes are dropped.
      override fun redact(`value`: EventBatchDeliveringMiaToUnattededScreenBackTappedV1): EventBatchDeliveringMiaToUnattededScreenBackTappedV1 = value.copy(
        batch_id = value.batch_id?.let(ProtoAdapter.INT64_VALUE::redact),
        order_delivery_id = value.order_delivery_id?.let(ProtoAdapter.INT64_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixes the serialized stream version for this Serializable message.
    private const val serialVersionUID: Long = 0L
  }
}
