/*
 * Defines an immutable message recording the completion of a manual batch assignment, holding an
 * order delivery id, a shopper id and whether device assignment succeeded, and serializes it with
 * Wire's protobuf runtime. Each field is nullable, and null means the field is absent: it is
 * skipped when encoding, left out of toString and stays null when decoding finds no value. The
 * companion ADAPTER handles writing, sizing, reading and redacting, and the class passes it to the
 * Message base class. Tags the decoder does not know are kept in unknownFields and written back
 * out, so a decode followed by an encode keeps them.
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

class EventManagerOrderDetailsManualBatchAssignmentCompletedV1(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    schemaIndex = 0,
    jsonName = "orderDeliveryId"
  )
  public val order_delivery_id: Long? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    schemaIndex = 1,
    jsonName = "shopperId"
  )
  public val shopper_id: Long? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL_VALUE",
    schemaIndex = 2,
    jsonName = "deviceAssignmentSucceeded"
  )
  public val device_assignment_succeeded: Boolean? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<EventManagerOrderDetailsManualBatchAssignmentCompletedV1, Nothing>(ADAPTER,
    unknownFields) {
  /**
   * Always throws, so callers must build changed instances through copy instead.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Any argument left out keeps the current value, including the unknown field bytes, so
   * copy(shopper_id = 7) changes only that field.
   */
  public fun copy(
    order_delivery_id: Long? = this.order_delivery_id,
    shopper_id: Long? = this.shopper_id,
    device_assignment_succeeded: Boolean? = this.device_assignment_succeeded,
    unknownFields: ByteString = this.unknownFields,
  ): EventManagerOrderDetailsManualBatchAssignmentCompletedV1 =
      EventManagerOrderDetailsManualBatchAssignmentCompletedV1(order_delivery_id, shopper_id,
      device_assignment_succeeded, unknownFields)

  /**
   * Two messages are equal only when their unknown field bytes and all three fields match, and a
   * null field equals only another null.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EventManagerOrderDetailsManualBatchAssignmentCompletedV1) return false
    if (unknownFields != other.unknownFields) return false
    if (order_delivery_id != other.order_delivery_id) return false
    if (shopper_id != other.shopper_id) return false
    if (device_assignment_succeeded != other.device_assignment_succeeded) return false
    return true
  }

  /**
   * The hash is cached in the base class field, and 0 marks it as not yet computed, so a hash that
   * happens to come out as 0 is recomputed on every call.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each field folds in with a multiplier of 37, and a null field adds 0.
      result = result * 37 + (order_delivery_id?.hashCode() ?: 0)
      result = result * 37 + (shopper_id?.hashCode() ?: 0)
      result = result * 37 + (device_assignment_succeeded?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Only non-null fields are printed, so a message with just shopper_id = 5 prints as
   * EventManagerOrderDetailsManualBatchAssignmentCompletedV1{shopper_id=5}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (order_delivery_id != null) result += """order_delivery_id=$order_delivery_id"""
    if (shopper_id != null) result += """shopper_id=$shopper_id"""
    if (device_assignment_succeeded != null)
         result += """device_assignment_succeeded=$device_assignment_succeeded"""
    return result.joinToString(prefix = "EventManagerOrderDetailsManualBatchAssignmentCompletedV1{",
        separator = ", ", postfix = "}")
  }

  public companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<EventManagerOrderDetailsManualBatchAssignmentCompletedV1> =
        object :
        ProtoAdapter<EventManagerOrderDetailsManualBatchAssignmentCompletedV1>(
      FieldEncoding.LENGTH_DELIMITED, 
      EventManagerOrderDetailsManualBatchAssignmentCompletedV1::class, 
      "type.googleapis.com/instacart.events.emission.fulfillment.v1.EventManagerOrderDetailsManualBatchAssignmentCompletedV1",
      Syntax.PROTO_3, 
      null, 
      "instacart/events/emission/fulfillment/v1/event_manager_order_details_dot_manual_batch_assignment_completed_v1.proto"
    ) {
      // Writes the fields in ascending tag order, and then appends the raw unknown field bytes
      // after them.
      public override fun encode(writer: ProtoWriter,
          value: EventManagerOrderDetailsManualBatchAssignmentCompletedV1): Unit {
        if (value.order_delivery_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1,
            value.order_delivery_id)
        if (value.shopper_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 2,
            value.shopper_id)
        if (value.device_assignment_succeeded != null)
            ProtoAdapter.BOOL_VALUE.encodeWithTag(writer, 3, value.device_assignment_succeeded)
        writer.writeBytes(value.unknownFields)
      }

      // A ReverseProtoWriter fills its buffer from the end backwards, so this method writes the
      // steps in the opposite order to the forward encode and yields the same byte layout.
      public override fun encode(writer: ReverseProtoWriter,
          value: EventManagerOrderDetailsManualBatchAssignmentCompletedV1): Unit {
        writer.writeBytes(value.unknownFields)
        if (value.device_assignment_succeeded != null)
            ProtoAdapter.BOOL_VALUE.encodeWithTag(writer, 3, value.device_assignment_succeeded)
        if (value.shopper_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 2,
            value.shopper_id)
        if (value.order_delivery_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1,
            value.order_delivery_id)
      }

      // Adds up the same tagged sizes that encode writes, and the two must stay in step, since a
      // length prefix built from this size would otherwise not match the written bytes.
      public override fun encodedSize(value: EventManagerOrderDetailsManualBatchAssignmentCompletedV1):
          Int {
        var size = value.unknownFields.size
        if (value.order_delivery_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(1,
            value.order_delivery_id)
        if (value.shopper_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(2,
            value.shopper_id)
        if (value.device_assignment_succeeded != null) size +=
            ProtoAdapter.BOOL_VALUE.encodedSizeWithTag(3, value.device_assignment_succeeded)
        return size
      }

      public override fun decode(reader: ProtoReader):
          EventManagerOrderDetailsManualBatchAssignmentCompletedV1 {
        var order_delivery_id: Long? = null
        var shopper_id: Long? = null
        var device_assignment_succeeded: Boolean? = null
        // Reads tags until the message ends; if a tag repeats, the last value read wins, and
        // unrecognised tags are gathered into the returned unknownFields bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> order_delivery_id = ProtoAdapter.INT64_VALUE.decode(reader)
            2 -> shopper_id = ProtoAdapter.INT64_VALUE.decode(reader)
            3 -> device_assignment_succeeded = ProtoAdapter.BOOL_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return EventManagerOrderDetailsManualBatchAssignmentCompletedV1(order_delivery_id, shopper_id,
            device_assignment_succeeded, unknownFields)
      }

      // Each non-null field goes through its wrapper adapter's redact, null fields stay null, and
      // the unknown fields are dropped, so the result holds no bytes the adapter cannot interpret.
      public override
          fun redact(value: EventManagerOrderDetailsManualBatchAssignmentCompletedV1):
          EventManagerOrderDetailsManualBatchAssignmentCompletedV1 = value.copy(
        order_delivery_id = value.order_delivery_id?.let(ProtoAdapter.INT64_VALUE::redact),
        shopper_id = value.shopper_id?.let(ProtoAdapter.INT64_VALUE::redact),
        device_assignment_succeeded =
            value.device_assignment_succeeded?.let(ProtoAdapter.BOOL_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
