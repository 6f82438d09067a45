/*
 * Defines an immutable protobuf message with one optional batch_id, plus the Wire adapter that
 * converts it to and from bytes. The companion ADAPTER is passed to the Message base class and
 * does all sizing, encoding, decoding and redaction. Tags this class does not model are kept in
 * unknownFields, so they survive a decode-then-encode round trip and count in equals, hashCode and
 * copy. batch_id uses the Int64Value wrapper encoding, so an absent value (null) and a present 0
 * stay distinct on the wire.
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

class EventReturnsInstoreReceiptPhotosUploadAttemptedV1(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    jsonName = "batchId",
    schemaIndex = 0,
  )
  val batch_id: Long? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<EventReturnsInstoreReceiptPhotosUploadAttemptedV1, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Kotlin callers should use copy instead; calling this always throws AssertionError.
   */
  public override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) {
      return true
    }
    if (other !is EventReturnsInstoreReceiptPhotosUploadAttemptedV1) return false
    // Two messages with the same batch_id but different preserved unknown bytes compare unequal.
    if (unknownFields != other.unknownFields) return false
    if (batch_id != other.batch_id) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in the base-class field, where 0 means not yet computed, so a message
    // whose real hash is 0 recomputes it on every call. Example: an unknownFields hash of 3 and a
    // batch_id hash of 7 give 3*37+7 = 118.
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
    // A null batch_id is left out, so an empty message prints with nothing between the braces.
    if (batch_id != null) result += """batch_id=$batch_id"""
    return result.joinToString(prefix =
        "EventReturnsInstoreReceiptPhotosUploadAttemptedV1{", separator = ", ", postfix = "}")
  }

  public fun copy(batch_id: Long? = this.batch_id, unknownFields: ByteString = this.unknownFields):
      EventReturnsInstoreReceiptPhotosUploadAttemptedV1 =
      EventReturnsInstoreReceiptPhotosUploadAttemptedV1(batch_id, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<EventReturnsInstoreReceiptPhotosUploadAttemptedV1> =
        object :
        ProtoAdapter<EventReturnsInstoreReceiptPhotosUploadAttemptedV1>(
          FieldEncoding.LENGTH_DELIMITED, 
          EventReturnsInstoreReceiptPhotosUploadAttemptedV1::class, 
          "type.googleapis.com/instacart.events.emission.fulfillment.v1.EventReturnsInstoreReceiptPhotosUploadAttemptedV1",
          Syntax.PROTO_3, 
          null, 
          "instacart/events/emission/fulfillment/v1/event_returns_instore_dot_receipt_photos_upload_attempted_v1.proto"
        ) {
      public override fun encodedSize(`value`: EventReturnsInstoreReceiptPhotosUploadAttemptedV1): Int {
        // This must count exactly the bytes that encode writes: the unknown bytes, plus the tagged
        // wrapper only when batch_id is set.
        var size = value.unknownFields.size
        size += if (value.batch_id != null) ProtoAdapter.INT64_VALUE.encodedSizeWithTag(1,
            value.batch_id) else 0
        return size
      }

      public override fun encode(writer: ProtoWriter,
          `value`: EventReturnsInstoreReceiptPhotosUploadAttemptedV1): Unit {
        if (value.batch_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1, value.batch_id)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter,
          `value`: EventReturnsInstoreReceiptPhotosUploadAttemptedV1): Unit {
        // The reverse writer fills its buffer from the end, so writing unknownFields first puts
        // them after field 1, the same byte order as the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.batch_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1, value.batch_id)
      }

      public override fun decode(reader: ProtoReader):
          EventReturnsInstoreReceiptPhotosUploadAttemptedV1 {
        var batch_id: Long? = null
        // forEachTag gathers the bytes of every tag passed to readUnknownField and returns them.
        // If tag 1 appears more than once, the last value read wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> batch_id = ProtoAdapter.INT64_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return EventReturnsInstoreReceiptPhotosUploadAttemptedV1(
          batch_id = batch_id,
          unknownFields = unknownFields
        )
      }

      public override fun redact(`value`: EventReturnsInstoreReceiptPhotosUploadAttemptedV1):
          EventReturnsInstoreReceiptPhotosUploadAttemptedV1 = value.copy(
        batch_id = value.batch_id?.let(ProtoAdapter.INT64_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // Pins the Java serialization version of the message class.
    private const val serialVersionUID: Long = 0L
  }
}
