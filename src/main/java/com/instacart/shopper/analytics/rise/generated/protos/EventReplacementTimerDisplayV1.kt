/*
 * Carries one optional 64-bit batch id as a protobuf message and converts it to and from bytes
 * through the ADAPTER object. Instances are immutable. copy, equals, hashCode and toString all
 * work from batch_id together with unknownFields, which holds the bytes of any tags this type does
 * not know. decode collects those bytes so that a later encode writes them back out. A null
 * batch_id means the field is absent, so nothing is written for it.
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
 * batch_id is field tag 1, read and written as a wrapped int64, so null (absent) stays distinct
 * from 0. unknownFields defaults to no bytes.
 */
class EventReplacementTimerDisplayV1(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    jsonName = "batchId",
    schemaIndex = 0,
  )
  val batch_id: Long? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<EventReplacementTimerDisplayV1, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Builders are not offered here, so this always throws AssertionError. The HIDDEN deprecation
   * keeps it out of Kotlin code, where copy is the way to change a value.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  fun copy(batch_id: Long? = this.batch_id, unknownFields: ByteString = this.unknownFields): EventReplacementTimerDisplayV1 =
      EventReplacementTimerDisplayV1(batch_id, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EventReplacementTimerDisplayV1) return false
    // unknownFields take part in equality, so two messages with the same batch_id but different
    // unknown bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (batch_id != other.batch_id) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the base class, with 0 meaning not yet computed, so a message whose
    // hash really is 0 recomputes it on every call. Example: a batch_id of 5 hashes to 5, giving
    // unknownFields hash * 37 + 5, while a null batch_id adds 0.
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
    // A null batch_id is left out, so batch_id 42 prints
    // EventReplacementTimerDisplayV1{batch_id=42} and an absent one prints
    // EventReplacementTimerDisplayV1{}.
    if (batch_id != null) result += """batch_id=$batch_id"""
    return result.joinToString(prefix = "EventReplacementTimerDisplayV1{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<EventReplacementTimerDisplayV1> = object :
        ProtoAdapter<EventReplacementTimerDisplayV1>(
      FieldEncoding.LENGTH_DELIMITED, 
      EventReplacementTimerDisplayV1::class, 
      "type.googleapis.com/instacart.events.emission.fulfillment.v1.EventReplacementTimerDisplayV1", 
      Syntax.PROTO_3, 
      null, 
      "instacart/events/emission/fulfillment/v1/event_replacement_timer_dot_display_v1.proto"
    ) {
      // The size must match what encode writes. It counts the unknown bytes, plus tag 1 whenever
      // batch_id is non-null, including a value of 0.
      override fun encodedSize(`value`: EventReplacementTimerDisplayV1): Int {
        var size = value.unknownFields.size
        if (value.batch_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(1, value.batch_id)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: EventReplacementTimerDisplayV1) {
        if (value.batch_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1, value.batch_id)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its output from the end backward, so writing unknownFields first
      // places them last, giving the same byte order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: EventReplacementTimerDisplayV1) {
        writer.writeBytes(value.unknownFields)
        if (value.batch_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1, value.batch_id)
      }

      override fun decode(reader: ProtoReader): EventReplacementTimerDisplayV1 {
        var batch_id: Long? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once, each read overwrites the last, so the final one
            // wins. Every other tag is kept by readUnknownField and returned by forEachTag as
            // unknownFields.
            1 -> batch_id = ProtoAdapter.INT64_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return EventReplacementTimerDisplayV1(
          batch_id = batch_id,
          unknownFields = unknownFields
        )
      }

      // A null batch_id stays null and a present one passes through INT64_VALUE's redact. All
      // unknown bytes are dropped.
      override fun redact(`value`: EventReplacementTimerDisplayV1): EventReplacementTimerDisplayV1 = value.copy(
        batch_id = value.batch_id?.let(ProtoAdapter.INT64_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixes the Java serialization version id for this class.
     */
    private const val serialVersionUID: Long = 0L
  }
}
