/*
 * A proto3 message with a single optional batch id, sent as field 1 inside an Int64Value wrapper,
 * so a null id and an id of zero stay distinct. Any bytes the decoder does not recognize are kept
 * in unknownFields. The companion ADAPTER sizes, encodes, decodes and redacts instances, and its
 * size count has to agree with its two encoders. Equality, hashing and copy in the class use both
 * values.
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
class EventReturnsInstoreAssociateInfoUploadAttemptedV1(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    jsonName = "batchId",
    schemaIndex = 0
  )
  val batch_id: Long? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<EventReturnsInstoreAssociateInfoUploadAttemptedV1, Nothing>(ADAPTER, unknownFields) {
  /**
   * Throws AssertionError when called, so new instances come only from the constructor or copy.
   */
  @Deprecated(message = "Builders are not available")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EventReturnsInstoreAssociateInfoUploadAttemptedV1) return false
    // Extra unknown bytes make otherwise matching messages unequal.
    if (unknownFields != other.unknownFields) return false
    if (batch_id != other.batch_id) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // The hash is cached in the base class, with zero meaning not yet computed.
    if (result == 0) {
      result = unknownFields.hashCode()
      // With unknownFields hashing to 3 and batch_id 10, the result is 3 * 37 + 10 = 121.
      result = result * 37 + (batch_id?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty message prints just the braces after the class name.
    if (batch_id != null) result += """batch_id=$batch_id"""
    return result.joinToString(prefix = "EventReturnsInstoreAssociateInfoUploadAttemptedV1{",
        separator = ", ", postfix = "}")
  }

  fun copy(batch_id: Long? = this.batch_id, unknownFields: ByteString = this.unknownFields):
      EventReturnsInstoreAssociateInfoUploadAttemptedV1 =
      EventReturnsInstoreAssociateInfoUploadAttemptedV1(batch_id, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<EventReturnsInstoreAssociateInfoUploadAttemptedV1> = object :
        ProtoAdapter<EventReturnsInstoreAssociateInfoUploadAttemptedV1>(
      FieldEncoding.LENGTH_DELIMITED, 
      EventReturnsInstoreAssociateInfoUploadAttemptedV1::class, 
      "type.googleapis.com/instacart.events.emission.fulfillment.v1.EventReturnsInstoreAssociateInfoUploadAttemptedV1", 
      Syntax.PROTO_3, 
      null, 
      "instacart/events/emission/fulfillment/v1/event_returns_instore_dot_associate_info_upload_attempted_v1.proto"
    ) {
      override fun encodedSize(value:
          EventReturnsInstoreAssociateInfoUploadAttemptedV1): Int {
        var size = value.unknownFields.size
        // A null batch_id adds nothing here, and encode leaves it out too.
        if (value.batch_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(1,
            value.batch_id)
        return size
      }

      override fun encode(writer: ProtoWriter,
          value: EventReturnsInstoreAssociateInfoUploadAttemptedV1): Unit {
        if (value.batch_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1,
            value.batch_id)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter,
          value: EventReturnsInstoreAssociateInfoUploadAttemptedV1): Unit {
        // Reverse writing puts the last call first in the output, so unknown bytes are written
        // before field 1 to end up after it.
        writer.writeBytes(value.unknownFields)
        if (value.batch_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1,
            value.batch_id)
      }

      override fun decode(reader: ProtoReader):
          EventReturnsInstoreAssociateInfoUploadAttemptedV1 {
        var batch_id: Long? = null
        // forEachTag reads until the message ends and returns the bytes collected by
        // readUnknownField, and these become the new unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 shows up more than once, the last value read is kept.
            1 -> batch_id = ProtoAdapter.INT64_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return EventReturnsInstoreAssociateInfoUploadAttemptedV1(
          batch_id = batch_id,
          unknownFields = unknownFields
        )
      }

      // Returns a copy that drops unknown fields and passes batch_id through the wrapper adapter's
      // redact, with a null batch_id left null.
      override fun redact(value: EventReturnsInstoreAssociateInfoUploadAttemptedV1):
          EventReturnsInstoreAssociateInfoUploadAttemptedV1 = value.copy(
        batch_id = value.batch_id?.let(ProtoAdapter.INT64_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
