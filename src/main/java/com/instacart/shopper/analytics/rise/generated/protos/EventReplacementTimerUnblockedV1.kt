/*
 * Defines an immutable protobuf message with three optional fields (a batch ID, a duration and a
 * waited-full-time flag), together with the Wire adapter that converts it to and from the wire
 * format. Encoding goes through the companion ADAPTER. Decoding builds a new instance from
 * whatever tags are read, and tags it does not recognise are kept in unknownFields so they survive
 * re-encoding. Value equality, hashing and toString all cover the three fields, and equality and
 * hashing also include the preserved unknown bytes.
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
 * Each field uses a wrapper-value adapter, so null means the field was absent. Null fields are
 * skipped when encoding and stay null after decoding.
 */
public class EventReplacementTimerUnblockedV1(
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
    schemaIndex = 1,
  )
  public val duration: Long? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL_VALUE",
    jsonName = "waitedFullTime",
    schemaIndex = 2,
  )
  public val waited_full_time: Boolean? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<EventReplacementTimerUnblockedV1, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message =
        "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
    level = DeprecationLevel.ERROR,
  )
  /**
   * Always throws. The ERROR-level deprecation turns any call into a compile error, so instances
   * can only be changed through copy.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EventReplacementTimerUnblockedV1) return false
    // Unknown fields count toward equality, so two messages with the same three values but
    // different preserved bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (batch_id != other.batch_id) return false
    if (duration != other.duration) return false
    if (waited_full_time != other.waited_full_time) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the base message, where 0 means not yet computed. A message whose hash
    // really is 0 gets it recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // The fields are combined as ((u*37+h1)*37+h2)*37+h3, where u is the unknown-fields hash and
      // h1..h3 are the field hashes, each counted as 0 when the field is null.
      result = result * 37 + (batch_id?.hashCode() ?: 0)
      result = result * 37 + (duration?.hashCode() ?: 0)
      result = result * 37 + (waited_full_time?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Arguments left out keep the current values, so copy(duration = 5) changes only the duration.
   */
  public fun copy(
    batch_id: Long? = this.batch_id,
    duration: Long? = this.duration,
    waited_full_time: Boolean? = this.waited_full_time,
    unknownFields: ByteString = this.unknownFields,
  ): EventReplacementTimerUnblockedV1 = EventReplacementTimerUnblockedV1(batch_id, duration,
      waited_full_time, unknownFields)

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Null fields are left out, so a message with only batch_id set to 5 prints as
    // EventReplacementTimerUnblockedV1{batch_id=5}.
    if (batch_id != null) result += """batch_id=$batch_id"""
    if (duration != null) result += """duration=$duration"""
    if (waited_full_time != null) result += """waited_full_time=$waited_full_time"""
    return result.joinToString(prefix = "EventReplacementTimerUnblockedV1{", separator = ", ",
        postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<EventReplacementTimerUnblockedV1> = object :
        ProtoAdapter<EventReplacementTimerUnblockedV1>(
      FieldEncoding.LENGTH_DELIMITED, 
      EventReplacementTimerUnblockedV1::class, 
      "type.googleapis.com/instacart.events.emission.fulfillment.v1.EventReplacementTimerUnblockedV1",
      Syntax.PROTO_3, 
      null, 
      "instacart/events/emission/fulfillment/v1/event_replacement_timer_dot_unblocked_v1.proto"
    ) {
      // This size must equal the bytes that encode writes, because the length prefix written for
      // this message is taken from it.
      override fun encodedSize(`value`: EventReplacementTimerUnblockedV1): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(1, value.batch_id)
        size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(2, value.duration)
        size += ProtoAdapter.BOOL_VALUE.encodedSizeWithTag(3, value.waited_full_time)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: EventReplacementTimerUnblockedV1) {
        ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1, value.batch_id)
        ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 2, value.duration)
        ProtoAdapter.BOOL_VALUE.encodeWithTag(writer, 3, value.waited_full_time)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: EventReplacementTimerUnblockedV1) {
        // The reverse writer fills its buffer from the end, so writing in the order unknown
        // fields, 3, 2, 1 yields the same layout as the forward encode.
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.BOOL_VALUE.encodeWithTag(writer, 3, value.waited_full_time)
        ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 2, value.duration)
        ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1, value.batch_id)
      }

      override fun decode(reader: ProtoReader): EventReplacementTimerUnblockedV1 {
        var batch_id: Long? = null
        var duration: Long? = null
        var waited_full_time: Boolean? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If a tag appears more than once, the later value overwrites the earlier one.
            1 -> batch_id = ProtoAdapter.INT64_VALUE.decode(reader)
            2 -> duration = ProtoAdapter.INT64_VALUE.decode(reader)
            3 -> waited_full_time = ProtoAdapter.BOOL_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return EventReplacementTimerUnblockedV1(
          batch_id = batch_id,
          duration = duration,
          waited_full_time = waited_full_time,
          unknownFields = unknownFields
        )
      }

      // Redaction passes each non-null field through its adapter's redact and drops all unknown
      // fields.
      override fun redact(`value`: EventReplacementTimerUnblockedV1): EventReplacementTimerUnblockedV1 = value.copy(
        batch_id = value.batch_id?.let(ProtoAdapter.INT64_VALUE::redact),
        duration = value.duration?.let(ProtoAdapter.INT64_VALUE::redact),
        waited_full_time = value.waited_full_time?.let(ProtoAdapter.BOOL_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed at zero as the Java serialization version for this class.
     */
    private const val serialVersionUID: Long = 0L
  }
}
