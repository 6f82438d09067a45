/*
 * A proto3 message that carries one optional batch id as field 1, wrapped as an Int64Value, along
 * with the raw bytes of any fields it does not recognize. The companion ADAPTER converts instances
 * to bytes and back. The class's equality, hashing, text form and copy all work on the same two
 * values. Decoding stores unrecognized tags in unknownFields, and both encoders write them back,
 * so fields from newer senders survive a round trip through this type.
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
class EventReturnsHelpNotAcceptedReasonUploadAttemptedV1(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    jsonName = "batchId",
    schemaIndex = 0
  )
  val batch_id: Long? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<EventReturnsHelpNotAcceptedReasonUploadAttemptedV1, Nothing>(ADAPTER, unknownFields) {
  /**
   * Calling this throws AssertionError, so instances are made with the constructor or with copy.
   */
  @Deprecated(message = "Builders are not available")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EventReturnsHelpNotAcceptedReasonUploadAttemptedV1) return false
    // Unknown fields count toward equality, so two messages with the same batch_id but different
    // extra bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (batch_id != other.batch_id) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // Zero means the hash has not been cached yet, so a message whose hash comes out to zero
    // recomputes it on every call.
    if (result == 0) {
      result = unknownFields.hashCode()
      // For example, an unknownFields hash of 2 and a batch_id of 5 give 2 * 37 + 5 = 79, and a
      // null batch_id adds 0.
      result = result * 37 + (batch_id?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // A null batch_id is left out, so an empty message prints only the class name and braces,
    // while batch_id 42 prints batch_id=42 inside them.
    if (batch_id != null) result += """batch_id=$batch_id"""
    return result.joinToString(prefix = "EventReturnsHelpNotAcceptedReasonUploadAttemptedV1{",
        separator = ", ", postfix = "}")
  }

  fun copy(batch_id: Long? = this.batch_id, unknownFields: ByteString = this.unknownFields):
      EventReturnsHelpNotAcceptedReasonUploadAttemptedV1 =
      EventReturnsHelpNotAcceptedReasonUploadAttemptedV1(batch_id, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<EventReturnsHelpNotAcceptedReasonUploadAttemptedV1> = object :
        ProtoAdapter<EventReturnsHelpNotAcceptedReasonUploadAttemptedV1>(
      FieldEncoding.LENGTH_DELIMITED, 
      EventReturnsHelpNotAcceptedReasonUploadAttemptedV1::class, 
      "type.googleapis.com/instacart.events.emission.fulfillment.v1.EventReturnsHelpNotAcceptedReasonUploadAttemptedV1", 
      Syntax.PROTO_3, 
      null, 
      "instacart/events/emission/fulfillment/v1/event_returns_help_dot_not_accepted_reason_upload_attempted_v1.proto"
    ) {
      override fun encodedSize(value:
          EventReturnsHelpNotAcceptedReasonUploadAttemptedV1): Int {
        var size = value.unknownFields.size
        // An absent batch_id adds no bytes, which matches encode skipping it, and this total has
        // to equal what the encoders actually write.
        if (value.batch_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(1,
            value.batch_id)
        return size
      }

      override fun encode(writer: ProtoWriter,
          value: EventReturnsHelpNotAcceptedReasonUploadAttemptedV1): Unit {
        if (value.batch_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1,
            value.batch_id)
        // Unknown bytes follow field 1, so a decoded message re-encodes with its unrecognized
        // fields intact.
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter,
          value: EventReturnsHelpNotAcceptedReasonUploadAttemptedV1): Unit {
        // The reverse writer fills its output from the end, so writing unknown bytes first still
        // places them after field 1.
        writer.writeBytes(value.unknownFields)
        if (value.batch_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1,
            value.batch_id)
      }

      override fun decode(reader: ProtoReader):
          EventReturnsHelpNotAcceptedReasonUploadAttemptedV1 {
        var batch_id: Long? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> batch_id = ProtoAdapter.INT64_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return EventReturnsHelpNotAcceptedReasonUploadAttemptedV1(
          batch_id = batch_id,
          unknownFields = unknownFields
        )
      }

      override fun redact(value: EventReturnsHelpNotAcceptedReasonUploadAttemptedV1):
          EventReturnsHelpNotAcceptedReasonUploadAttemptedV1 = value.copy(
        batch_id = value.batch_id?.let(ProtoAdapter.INT64_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
