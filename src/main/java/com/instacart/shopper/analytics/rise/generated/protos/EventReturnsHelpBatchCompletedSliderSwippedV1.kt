/*
 * Holds one optional 64-bit batch_id as a proto3 message and converts it to and from the protobuf
 * wire format through the companion ADAPTER, which the Message base receives in the constructor.
 * batch_id travels as a wrapped Int64 under tag 1, so null means the field is absent rather than
 * zero. Bytes for tags the decoder does not recognise are kept in unknownFields and written back
 * out on encode, and equals, hashCode and copy all take them into account.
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

public class EventReturnsHelpBatchCompletedSliderSwippedV1(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    jsonName = "batchId",
    schemaIndex = 0,
  )
  public val batch_id: Long? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<EventReturnsHelpBatchCompletedSliderSwippedV1, Nothing>(ADAPTER, unknownFields) {
  /**
   * Builders are unavailable here: calling newBuilder always throws AssertionError, so new values
   * come from the constructor or from copy.
   */
  @Deprecated("Builders are deprecated")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EventReturnsHelpBatchCompletedSliderSwippedV1) return false
    // Preserved unknown bytes take part in equality, so two messages with the same batch_id but
    // different unknownFields are not equal.
    if (unknownFields != other.unknownFields) return false
    if (batch_id != other.batch_id) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in the Message field hashCode, where 0 marks it as not yet computed, so a
    // hash that works out to 0 is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (batch_id?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // A null batch_id is left out of the text, giving just the bare braces after the class name.
    if (batch_id != null) result += """batch_id=$batch_id"""
    return result.joinToString(prefix = "EventReturnsHelpBatchCompletedSliderSwippedV1{", separator =
        ", ", postfix = "}")
  }

  public fun copy(batch_id: Long? = this.batch_id, unknownFields: ByteString =
      this.unknownFields): EventReturnsHelpBatchCompletedSliderSwippedV1 =
      EventReturnsHelpBatchCompletedSliderSwippedV1(batch_id, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<EventReturnsHelpBatchCompletedSliderSwippedV1> =
        object : ProtoAdapter<EventReturnsHelpBatchCompletedSliderSwippedV1>(
      FieldEncoding.LENGTH_DELIMITED, 
      EventReturnsHelpBatchCompletedSliderSwippedV1::class, 
      "type.googleapis.com/instacart.events.emission.fulfillment.v1.EventReturnsHelpBatchCompletedSliderSwippedV1",
      Syntax.PROTO_3, 
      null, 
      "instacart/events/emission/fulfillment/v1/event_returns_help_dot_batch_completed_slider_swipped_v1.proto"
    ) {
      public override fun encodedSize(`value`: EventReturnsHelpBatchCompletedSliderSwippedV1):
          Int {
        // The size is the preserved unknown bytes plus the tagged wrapper; a null batch_id adds 0,
        // while batch_id = 5 adds 4 bytes (outer key, length 2, inner key, value 5).
        var size = value.unknownFields.size
        size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(1, value.batch_id)
        return size
      }

      public override fun encode(writer: ProtoWriter,
          `value`: EventReturnsHelpBatchCompletedSliderSwippedV1) {
        // A null batch_id writes nothing for tag 1, and the unknown bytes follow the known field.
        ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1, value.batch_id)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter,
          `value`: EventReturnsHelpBatchCompletedSliderSwippedV1) {
        // The reverse writer fills its buffer from the end, so unknownFields go in first here in
        // order to land after tag 1 in the output, matching the forward encode.
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1, value.batch_id)
      }

      public override fun decode(reader: ProtoReader): EventReturnsHelpBatchCompletedSliderSwippedV1 {
        var batch_id: Long? = null
        // forEachTag reads until the message ends and returns the bytes of every field passed to
        // readUnknownField; if tag 1 appears twice, the later value wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> batch_id = ProtoAdapter.INT64_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return EventReturnsHelpBatchCompletedSliderSwippedV1(
          batch_id = batch_id,
          unknownFields = unknownFields
        )
      }

      // Redaction keeps a present batch_id only after passing it through INT64_VALUE.redact, and
      // it drops all preserved unknown bytes.
      public override fun redact(`value`: EventReturnsHelpBatchCompletedSliderSwippedV1):
          EventReturnsHelpBatchCompletedSliderSwippedV1 = value.copy(
        batch_id = value.batch_id?.let { ProtoAdapter.INT64_VALUE.redact(it) },
        unknownFields = ByteString.EMPTY
      )
    }

    // Message is serializable, so the companion pins the serialization version.
    private const val serialVersionUID: Long = 0L
  }
}
