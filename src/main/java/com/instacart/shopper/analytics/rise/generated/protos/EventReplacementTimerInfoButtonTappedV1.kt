/*
 * Wraps a single optional 64-bit batch id in an immutable protobuf message, with the companion
 * ADAPTER doing all byte conversion. Reading goes through decode, which fills batch_id from tag 1
 * and collects every other tag into unknownFields. Writing goes through encodedSize and one of the
 * two encode methods, which emit tag 1 when batch_id is non-null and then replay those unknown
 * bytes unchanged. equals, hashCode and toString are defined over the same two values. redact
 * yields a copy stripped of unknown bytes.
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
 * batch_id lives at tag 1 as a wrapped int64, so leaving it null means absent rather than 0.
 * unknownFields starts with no bytes unless a decoded message supplies them.
 */
class EventReplacementTimerInfoButtonTappedV1(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    jsonName = "batchId",
    schemaIndex = 0,
  )
  val batch_id: Long? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<EventReplacementTimerInfoButtonTappedV1, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * This always throws AssertionError. It is hidden from Kotlin callers, who build modified values
   * with copy instead.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Each parameter defaults to the current value, so copy(batch_id = 7) keeps the existing
   * unknownFields.
   */
  fun copy(batch_id: Long? = this.batch_id, unknownFields: ByteString = this.unknownFields): EventReplacementTimerInfoButtonTappedV1 =
      EventReplacementTimerInfoButtonTappedV1(batch_id, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EventReplacementTimerInfoButtonTappedV1) return false
    // Equality also compares the unknown bytes, so two messages that share a batch_id but carry
    // different unrecognised tags differ.
    if (unknownFields != other.unknownFields) return false
    if (batch_id != other.batch_id) return false
    return true
  }

  override fun hashCode(): Int {
    // The base class stores the computed hash, and 0 there means it has not been computed yet. A
    // batch_id of 9 contributes 9, so the result is unknownFields hash * 37 + 9. If the result
    // itself is 0, it is rebuilt on each call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (batch_id?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Only a non-null batch_id is listed, so 42 yields
    // EventReplacementTimerInfoButtonTappedV1{batch_id=42} and null yields just the braces.
    if (batch_id != null) result += """batch_id=$batch_id"""
    return result.joinToString(prefix = "EventReplacementTimerInfoButtonTappedV1{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<EventReplacementTimerInfoButtonTappedV1> = object :
        ProtoAdapter<EventReplacementTimerInfoButtonTappedV1>(
      FieldEncoding.LENGTH_DELIMITED, 
      EventReplacementTimerInfoButtonTappedV1::class, 
      "type.googleapis.com/instacart.events.emission.fulfillment.v1.EventReplacementTimerInfoButtonTappedV1", 
      Syntax.PROTO_3, 
      null, 
      "instacart/events/emission/fulfillment/v1/event_replacement_timer_info_button_dot_tapped_v1.proto"
    ) {
      // This must stay equal to the number of bytes encode writes. That is the unknown bytes plus
      // tag 1 for any non-null batch_id, zero included.
      override fun encodedSize(`value`: EventReplacementTimerInfoButtonTappedV1): Int {
        var size = value.unknownFields.size
        if (value.batch_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(1, value.batch_id)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: EventReplacementTimerInfoButtonTappedV1) {
        if (value.batch_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1, value.batch_id)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer builds output from back to front. Writing unknownFields before tag 1
      // therefore ends with tag 1 first, matching the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: EventReplacementTimerInfoButtonTappedV1) {
        writer.writeBytes(value.unknownFields)
        if (value.batch_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1, value.batch_id)
      }

      override fun decode(reader: ProtoReader): EventReplacementTimerInfoButtonTappedV1 {
        var batch_id: Long? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A second tag 1 replaces the first value. Other tags go through readUnknownField and
            // are returned by forEachTag as unknownFields.
            1 -> batch_id = ProtoAdapter.INT64_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return EventReplacementTimerInfoButtonTappedV1(
          batch_id = batch_id,
          unknownFields = unknownFields
        )
      }

      // Passes a non-null batch_id through INT64_VALUE's redact, keeps null as null, and clears
      // the unknown bytes.
      override fun redact(`value`: EventReplacementTimerInfoButtonTappedV1):
          EventReplacementTimerInfoButtonTappedV1 = value.copy(
        batch_id = value.batch_id?.let(ProtoAdapter.INT64_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Sets the Java serialization version id for this class.
     */
    private const val serialVersionUID: Long = 0L
  }
}
