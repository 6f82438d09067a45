/*
 * Models an event message with an optional batch_id and a batch_cancellable_state enum, and
 * converts it to and from protobuf bytes through the companion ADAPTER. batch_id is a nullable
 * Long in an INT64_VALUE wrapper. The enum is never null and follows proto3 rules:
 * PROP_BATCH_CANCELLABLE_STATE_UNKNOWN is its default and is left off the wire. When decoding,
 * enum numbers with no matching constant here are kept as unknown field bytes, so re-encoding
 * carries them through. equals, hashCode, toString and copy all treat the two fields plus
 * unknownFields as the message's value.
 */
package com.instacart.shopper.analytics.rise.generated.protos

import com.instacart.shopper.analytics.rise.generated.protos.PropBatchCancellableState.PROP_BATCH_CANCELLABLE_STATE_UNKNOWN
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import okio.ByteString

public class EventBatchListInMapBatchDeclineClickedV1(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    jsonName = "batchId",
    schemaIndex = 0,
  )
  public val batch_id: Long? = null,
  @field:WireField(
    tag = 2,
    adapter = "instacart.events.emission.fulfillment.v1.PropBatchCancellableState#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "batchCancellableState",
    schemaIndex = 1,
  )
  public val batch_cancellable_state: PropBatchCancellableState = PROP_BATCH_CANCELLABLE_STATE_UNKNOWN,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<EventBatchListInMapBatchDeclineClickedV1, Nothing>(ADAPTER, unknownFields) {
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EventBatchListInMapBatchDeclineClickedV1) return false
    if (unknownFields != other.unknownFields) return false
    if (batch_id != other.batch_id) return false
    if (batch_cancellable_state != other.batch_cancellable_state) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (batch_id?.hashCode() ?: 0)
      // The enum is non-null and hashes directly; only batch_id needs the null fallback.
      result = result * 37 + batch_cancellable_state.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (batch_id != null) result += """batch_id=$batch_id"""
    // Always printed, even at its default, unlike batch_id, which is skipped when null.
    result += """batch_cancellable_state=$batch_cancellable_state"""
    return result.joinToString(prefix = "EventBatchListInMapBatchDeclineClickedV1{", separator = ", ",
        postfix = "}")
  }

  @Deprecated(message =
      "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(
    batch_id: Long? = this.batch_id,
    batch_cancellable_state: PropBatchCancellableState = this.batch_cancellable_state,
    unknownFields: ByteString = this.unknownFields,
  ): EventBatchListInMapBatchDeclineClickedV1 =
      EventBatchListInMapBatchDeclineClickedV1(batch_id, batch_cancellable_state, unknownFields)

  public companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<EventBatchListInMapBatchDeclineClickedV1> =
        object : ProtoAdapter<EventBatchListInMapBatchDeclineClickedV1>(
      FieldEncoding.LENGTH_DELIMITED, 
      EventBatchListInMapBatchDeclineClickedV1::class, 
      "type.googleapis.com/instacart.events.emission.fulfillment.v1.EventBatchListInMapBatchDeclineClickedV1", 
      PROTO_3, 
      null, 
      "instacart/events/emission/fulfillment/v1/event_batch_list_in_map_dot_batch_decline_clicked_v1.proto"
    ) {
      override fun encodedSize(`value`: EventBatchListInMapBatchDeclineClickedV1): Int {
        var size = value.unknownFields.size
        if (value.batch_id != null) size += INT64_VALUE.encodedSizeWithTag(1, value.batch_id)
        // Skipping the default must mirror both encoders; counting it would report more bytes than
        // are actually written.
        if (value.batch_cancellable_state != PROP_BATCH_CANCELLABLE_STATE_UNKNOWN) size +=
            PropBatchCancellableState.ADAPTER.encodedSizeWithTag(2, value.batch_cancellable_state)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: EventBatchListInMapBatchDeclineClickedV1) {
        // Forward order is tag 1, tag 2 and then unknown bytes, with the enum omitted at its
        // default.
        if (value.batch_id != null) INT64_VALUE.encodeWithTag(writer, 1, value.batch_id)
        if (value.batch_cancellable_state != PROP_BATCH_CANCELLABLE_STATE_UNKNOWN)
            PropBatchCancellableState.ADAPTER.encodeWithTag(writer, 2, value.batch_cancellable_state)
        writer.writeBytes(value.unknownFields)
      }

      // Written back to front as unknown bytes, tag 2 and then tag 1, so the finished buffer reads
      // tag 1, tag 2 and then unknown bytes, matching the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: EventBatchListInMapBatchDeclineClickedV1) {
        writer.writeBytes(value.unknownFields)
        if (value.batch_cancellable_state != PROP_BATCH_CANCELLABLE_STATE_UNKNOWN)
            PropBatchCancellableState.ADAPTER.encodeWithTag(writer, 2, value.batch_cancellable_state)
        if (value.batch_id != null) INT64_VALUE.encodeWithTag(writer, 1, value.batch_id)
      }

      override fun decode(reader: ProtoReader): EventBatchListInMapBatchDeclineClickedV1 {
        var batch_id: Long? = null
        // Starts at the default so a stream without tag 2 decodes to UNKNOWN.
        var batch_cancellable_state: PropBatchCancellableState = PROP_BATCH_CANCELLABLE_STATE_UNKNOWN
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> batch_id = INT64_VALUE.decode(reader)
            // A wire number with no constant here makes decode throw. The catch records the raw
            // number as a varint unknown field under tag 2 and leaves the state at its default.
            // For example, a value of 9 with no match yields UNKNOWN in the object, yet 9 is
            // written back out with the unknown bytes.
            2 -> try {
              batch_cancellable_state = PropBatchCancellableState.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return EventBatchListInMapBatchDeclineClickedV1(
          batch_id = batch_id,
          batch_cancellable_state = batch_cancellable_state,
          unknownFields = unknownFields
        )
      }

      // Only batch_id goes through redact and the unknown bytes are cleared;
      // batch_cancellable_state keeps its value through copy's default.
      override fun redact(`value`: EventBatchListInMapBatchDeclineClickedV1): EventBatchListInMapBatchDeclineClickedV1 = value.copy(
        batch_id = value.batch_id?.let(INT64_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
