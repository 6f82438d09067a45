/*
 * Holds one optional batch_id as an immutable protobuf message, with a companion Wire adapter that
 * handles its binary form. Decoding reads tags until the input ends. It fills batch_id from tag 1
 * and keeps any other tag as raw unknownFields, which encoding then writes back. Because batch_id
 * is written as an Int64Value wrapper, a batch_id of 0 is still emitted, while null emits nothing
 * for field 1. Equality, hashing and copy cover both batch_id and the unknown bytes.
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

class EventReturnsInstoreReturnedItemsPhotoUploadAttemptedV1(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    jsonName = "batchId",
    schemaIndex = 0,
  )
  val batch_id: Long? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<EventReturnsInstoreReturnedItemsPhotoUploadAttemptedV1, Nothing>(ADAPTER,
    unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Hidden from Kotlin; any call always throws, so instances are changed through copy.
   */
  public override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) {
      return true
    }
    if (other !is EventReturnsInstoreReturnedItemsPhotoUploadAttemptedV1) return false
    // Unknown bytes take part in equality, so a message decoded with extra tags is not equal to
    // one built directly with the same batch_id.
    if (unknownFields != other.unknownFields) return false
    if (batch_id != other.batch_id) return false
    return true
  }

  public override fun hashCode(): Int {
    // A computed hash is stored back into the base class and reused. The 0 sentinel means a
    // genuine hash of 0 is never cached. Example: 5*37 + 11 = 196 for unknown and batch_id hashes
    // of 5 and 11.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (batch_id?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Example: batch_id 42 gives
    // "EventReturnsInstoreReturnedItemsPhotoUploadAttemptedV1{batch_id=42}".
    if (batch_id != null) result += """batch_id=$batch_id"""
    return result.joinToString(prefix =
        "EventReturnsInstoreReturnedItemsPhotoUploadAttemptedV1{", separator = ", ", postfix = "}")
  }

  public fun copy(batch_id: Long? = this.batch_id, unknownFields: ByteString = this.unknownFields):
      EventReturnsInstoreReturnedItemsPhotoUploadAttemptedV1 =
      EventReturnsInstoreReturnedItemsPhotoUploadAttemptedV1(batch_id, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<EventReturnsInstoreReturnedItemsPhotoUploadAttemptedV1> =
        object :
        ProtoAdapter<EventReturnsInstoreReturnedItemsPhotoUploadAttemptedV1>(
          FieldEncoding.LENGTH_DELIMITED, 
          EventReturnsInstoreReturnedItemsPhotoUploadAttemptedV1::class, 
          "type.googleapis.com/instacart.events.emission.fulfillment.v1.EventReturnsInstoreReturnedItemsPhotoUploadAttemptedV1",
          Syntax.PROTO_3, 
          null, 
          "instacart/events/emission/fulfillment/v1/event_returns_instore_dot_returned_items_photo_upload_attempted_v1.proto"
        ) {
      public override fun encodedSize(`value`: EventReturnsInstoreReturnedItemsPhotoUploadAttemptedV1): Int {
        // The result must match the byte count that encode produces; null batch_id adds 0.
        var size = value.unknownFields.size
        size += if (value.batch_id != null) ProtoAdapter.INT64_VALUE.encodedSizeWithTag(1,
            value.batch_id) else 0
        return size
      }

      public override fun encode(writer: ProtoWriter,
          `value`: EventReturnsInstoreReturnedItemsPhotoUploadAttemptedV1): Unit {
        // Field 1 comes before the unknown bytes in the forward writer.
        if (value.batch_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1, value.batch_id)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter,
          `value`: EventReturnsInstoreReturnedItemsPhotoUploadAttemptedV1): Unit {
        // Written in the opposite order, because the reverse writer prepends; the final bytes
        // still place field 1 ahead of the unknown bytes.
        writer.writeBytes(value.unknownFields)
        if (value.batch_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1, value.batch_id)
      }

      public override fun decode(reader: ProtoReader):
          EventReturnsInstoreReturnedItemsPhotoUploadAttemptedV1 {
        var batch_id: Long? = null
        // Unrecognized tags are read into the returned unknownFields rather than discarded. A
        // repeated tag 1 overwrites the earlier value.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> batch_id = ProtoAdapter.INT64_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return EventReturnsInstoreReturnedItemsPhotoUploadAttemptedV1(
          batch_id = batch_id,
          unknownFields = unknownFields
        )
      }

      public override fun redact(`value`: EventReturnsInstoreReturnedItemsPhotoUploadAttemptedV1):
          EventReturnsInstoreReturnedItemsPhotoUploadAttemptedV1 = value.copy(
        batch_id = value.batch_id?.let(ProtoAdapter.INT64_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixed serialization version for this message class.
    private const val serialVersionUID: Long = 0L
  }
}
