/*
 * Stores one optional 64-bit batch id as an immutable protobuf message, with the companion ADAPTER
 * handling every conversion to and from bytes. decode reads tag 1 into batch_id and keeps any
 * other tags as raw unknownFields. encodedSize and both encode methods write tag 1 only when
 * batch_id is non-null, then append those unknown bytes so they round-trip. equals, hashCode and
 * toString all depend on both values. redact returns a copy with the unknown bytes removed.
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
 * Tag 1 holds batch_id as a wrapped int64, so null means not set and stays different from an
 * explicit 0. unknownFields is empty unless decode fills it.
 */
class EventReplacementTimerInfoHalfSheetDisplayedV1(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    jsonName = "batchId",
    schemaIndex = 0,
  )
  val batch_id: Long? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<EventReplacementTimerInfoHalfSheetDisplayedV1, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Calling this always throws AssertionError. It is hidden from Kotlin through the HIDDEN
   * deprecation level, and copy is used to produce changed values.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Omitted arguments keep this instance's values, so copy(unknownFields = ByteString.EMPTY) keeps
   * batch_id and discards only the unknown bytes.
   */
  fun copy(batch_id: Long? = this.batch_id, unknownFields: ByteString = this.unknownFields): EventReplacementTimerInfoHalfSheetDisplayedV1 =
      EventReplacementTimerInfoHalfSheetDisplayedV1(batch_id, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EventReplacementTimerInfoHalfSheetDisplayedV1) return false
    // Unknown bytes count toward equality, so messages that agree on batch_id but carry different
    // unrecognised tags are unequal.
    if (unknownFields != other.unknownFields) return false
    if (batch_id != other.batch_id) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the base class, with 0 standing for not computed, so a true hash of 0
    // is recomputed each time. For batch_id 3 the result is unknownFields hash * 37 + 3, and for
    // null it is the unknownFields hash * 37.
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
    // A null batch_id is skipped, giving EventReplacementTimerInfoHalfSheetDisplayedV1{} for an
    // empty message and EventReplacementTimerInfoHalfSheetDisplayedV1{batch_id=42} when it is set.
    if (batch_id != null) result += """batch_id=$batch_id"""
    return result.joinToString(prefix = "EventReplacementTimerInfoHalfSheetDisplayedV1{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<EventReplacementTimerInfoHalfSheetDisplayedV1> = object :
        ProtoAdapter<EventReplacementTimerInfoHalfSheetDisplayedV1>(
      FieldEncoding.LENGTH_DELIMITED, 
      EventReplacementTimerInfoHalfSheetDisplayedV1::class, 
      "type.googleapis.com/instacart.events.emission.fulfillment.v1.EventReplacementTimerInfoHalfSheetDisplayedV1", 
      Syntax.PROTO_3, 
      null, 
      "instacart/events/emission/fulfillment/v1/event_replacement_timer_info_half_sheet_dot_displayed_v1.proto"
    ) {
      // The size must agree with the bytes encode produces. It is the unknown bytes plus tag 1
      // whenever batch_id is non-null, even when the value is 0.
      override fun encodedSize(`value`: EventReplacementTimerInfoHalfSheetDisplayedV1): Int {
        var size = value.unknownFields.size
        if (value.batch_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(1, value.batch_id)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: EventReplacementTimerInfoHalfSheetDisplayedV1) {
        if (value.batch_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1, value.batch_id)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer lays bytes down from the end toward the start. Writing unknownFields
      // before tag 1 keeps the final order the same as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: EventReplacementTimerInfoHalfSheetDisplayedV1) {
        writer.writeBytes(value.unknownFields)
        if (value.batch_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1, value.batch_id)
      }

      override fun decode(reader: ProtoReader): EventReplacementTimerInfoHalfSheetDisplayedV1 {
        var batch_id: Long? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // When tag 1 repeats, later values overwrite earlier ones. Any other tag is captured
            // by readUnknownField, and forEachTag returns the collected bytes as unknownFields.
            1 -> batch_id = ProtoAdapter.INT64_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return EventReplacementTimerInfoHalfSheetDisplayedV1(
          batch_id = batch_id,
          unknownFields = unknownFields
        )
      }

      // Runs a present batch_id through INT64_VALUE's redact, leaves a null one null, and drops
      // every unknown byte.
      override fun redact(`value`: EventReplacementTimerInfoHalfSheetDisplayedV1):
          EventReplacementTimerInfoHalfSheetDisplayedV1 = value.copy(
        batch_id = value.batch_id?.let(ProtoAdapter.INT64_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Pins the Java serialization version id for this class.
     */
    private const val serialVersionUID: Long = 0L
  }
}
