/*
 * Holds one analytics event for a declined returns batch, carrying only an optional batch id, and
 * converts it to and from protobuf bytes through Wire. A null batch_id means the field is absent.
 * The companion ADAPTER writes field 1 only when it is set. It keeps every other tag from decoded
 * input in unknownFields, so those bytes are written back on re-encode, and redact empties them.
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

public class EventReturnsDeclineBatchDeclinedV1(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    schemaIndex = 0,
    jsonName = "batchId",
  )
  public val batch_id: Long? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<EventReturnsDeclineBatchDeclinedV1, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * This always throws; changes go through copy.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * unknownFields is compared too, so equal batch ids alone do not make two messages equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EventReturnsDeclineBatchDeclinedV1) return false
    if (unknownFields != other.unknownFields) return false
    if (batch_id != other.batch_id) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, with 0 meaning not yet computed. It is
   * unknownFields.hashCode() times 37, plus the batch id hash, or plus 0 when the id is null.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (batch_id?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * With batch_id null, nothing is added and the result is EventReturnsDeclineBatchDeclinedV1{}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (batch_id != null) result += """batch_id=$batch_id"""
    return result.joinToString(prefix = "EventReturnsDeclineBatchDeclinedV1{", separator = ", ",
        postfix = "}")
  }

  public fun copy(batch_id: Long? = this.batch_id, unknownFields: ByteString = this.unknownFields):
      EventReturnsDeclineBatchDeclinedV1 = EventReturnsDeclineBatchDeclinedV1(batch_id,
      unknownFields)

  public companion object {
    @JvmField
    public
    val ADAPTER: ProtoAdapter<EventReturnsDeclineBatchDeclinedV1> =
        object : ProtoAdapter<EventReturnsDeclineBatchDeclinedV1>(
      FieldEncoding.LENGTH_DELIMITED, 
      EventReturnsDeclineBatchDeclinedV1::class, 
      "type.googleapis.com/instacart.events.emission.fulfillment.v1.EventReturnsDeclineBatchDeclinedV1", 
      Syntax.PROTO_3, 
      null, 
      "instacart/events/emission/fulfillment/v1/event_returns_decline_dot_batch_declined_v1.proto"
    ) {
      // An event with no id and no unknown bytes encodes to 0 bytes. Setting batch_id = 5 adds 4:
      // a key byte, a length byte and the two-byte inner value.
      public override fun encodedSize(value: EventReturnsDeclineBatchDeclinedV1): Int {
        var size = value.unknownFields.size
        if (value.batch_id != null)
            size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(1, value.batch_id)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: EventReturnsDeclineBatchDeclinedV1):
          Unit {
        if (value.batch_id != null)
            ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1, value.batch_id)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer prepends, so writing unknown bytes first leaves them after field 1 in
      // the output.
      public override fun encode(writer: ReverseProtoWriter,
          value: EventReturnsDeclineBatchDeclinedV1): Unit {
        writer.writeBytes(value.unknownFields)
        if (value.batch_id != null)
            ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1, value.batch_id)
      }

      public override fun decode(reader: ProtoReader): EventReturnsDeclineBatchDeclinedV1 {
        var batch_id: Long? = null
        // Only tag 1 is read as the id, and a repeated tag 1 keeps the last value. Every other tag
        // ends up in unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> batch_id = ProtoAdapter.INT64_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return EventReturnsDeclineBatchDeclinedV1(
          batch_id = batch_id,
          unknownFields = unknownFields
        )
      }

      // A present batch_id is passed through the wrapper adapter's redact, and all preserved
      // unknown bytes are dropped.
      public override fun redact(value: EventReturnsDeclineBatchDeclinedV1):
          EventReturnsDeclineBatchDeclinedV1 = value.copy(
        batch_id = value.batch_id?.let(ProtoAdapter.INT64_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
