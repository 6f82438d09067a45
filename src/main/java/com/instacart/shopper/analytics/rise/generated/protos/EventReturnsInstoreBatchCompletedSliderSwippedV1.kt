/*
 * A proto3 message holding one nullable batch id, written as an Int64Value wrapper under field 1,
 * along with any unrecognized bytes. The companion ADAPTER handles byte conversion in both
 * directions. Its decode stores unknown tags, and both encode paths write them back out. Equality,
 * hashing, text output and copy all use batch_id and unknownFields together.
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
 * batch_id - ID of the batch
 */
class EventReturnsInstoreBatchCompletedSliderSwippedV1(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    jsonName = "batchId",
    schemaIndex = 0
  )
  val batch_id: Long? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<EventReturnsInstoreBatchCompletedSliderSwippedV1, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws AssertionError, so the constructor or copy is the way to get an instance.
   */
  @Deprecated(message = "Builders are not available")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EventReturnsInstoreBatchCompletedSliderSwippedV1) return false
    // Messages with the same batch_id but different unknown bytes compare unequal.
    if (unknownFields != other.unknownFields) return false
    if (batch_id != other.batch_id) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // A computed hash of zero cannot be told apart from an unset one, so it is recomputed on each
    // call.
    if (result == 0) {
      result = unknownFields.hashCode()
      // For example, an unknownFields hash of 1 and batch_id 7 give 1 * 37 + 7 = 44.
      result = result * 37 + (batch_id?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (batch_id != null) result += """batch_id=$batch_id"""
    return result.joinToString(prefix = "EventReturnsInstoreBatchCompletedSliderSwippedV1{",
        separator = ", ", postfix = "}")
  }

  /**
   * Any argument left out keeps the current value, so copy(batch_id = null) clears only the id.
   */
  fun copy(batch_id: Long? = this.batch_id, unknownFields: ByteString = this.unknownFields):
      EventReturnsInstoreBatchCompletedSliderSwippedV1 =
      EventReturnsInstoreBatchCompletedSliderSwippedV1(batch_id, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<EventReturnsInstoreBatchCompletedSliderSwippedV1> = object :
        ProtoAdapter<EventReturnsInstoreBatchCompletedSliderSwippedV1>(
      FieldEncoding.LENGTH_DELIMITED, 
      EventReturnsInstoreBatchCompletedSliderSwippedV1::class, 
      "type.googleapis.com/instacart.events.emission.fulfillment.v1.EventReturnsInstoreBatchCompletedSliderSwippedV1", 
      Syntax.PROTO_3, 
      null, 
      "instacart/events/emission/fulfillment/v1/event_returns_instore_dot_batch_completed_slider_swipped_v1.proto"
    ) {
      override fun encodedSize(value: EventReturnsInstoreBatchCompletedSliderSwippedV1): Int {
        var size = value.unknownFields.size
        // The size covers the unknown bytes plus field 1 only when it is present, matching both
        // encoders.
        if (value.batch_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(1,
            value.batch_id)
        return size
      }

      override fun encode(writer: ProtoWriter,
          value: EventReturnsInstoreBatchCompletedSliderSwippedV1): Unit {
        if (value.batch_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1,
            value.batch_id)
        // Writing unknown bytes after field 1 keeps unrecognized fields across a decode and
        // re-encode.
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter,
          value: EventReturnsInstoreBatchCompletedSliderSwippedV1): Unit {
        writer.writeBytes(value.unknownFields)
        // The reverse writer emits the last write first, so this order still yields field 1 before
        // the unknown bytes.
        if (value.batch_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1,
            value.batch_id)
      }

      override fun decode(reader: ProtoReader):
          EventReturnsInstoreBatchCompletedSliderSwippedV1 {
        // Stays null unless tag 1 is read, so a message without the field decodes with no batch
        // id.
        var batch_id: Long? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Any tag other than 1 is kept as raw bytes rather than dropped.
            1 -> batch_id = ProtoAdapter.INT64_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return EventReturnsInstoreBatchCompletedSliderSwippedV1(
          batch_id = batch_id,
          unknownFields = unknownFields
        )
      }

      // Removes all unknown fields and runs a non-null batch_id through the wrapper adapter's
      // redact.
      override fun redact(value: EventReturnsInstoreBatchCompletedSliderSwippedV1):
          EventReturnsInstoreBatchCompletedSliderSwippedV1 = value.copy(
        batch_id = value.batch_id?.let(ProtoAdapter.INT64_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
