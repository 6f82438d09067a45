/*
 * Holds one event recording the toast for a declined batch, as an immutable proto3 message with a
 * nullable batch id, a toast-type enum and any unknown fields kept from decoding. The companion
 * ADAPTER sizes, writes and reads the message. Its size and encode methods apply the same presence
 * tests, so the byte counts stay consistent. decode collects both fields and leftover bytes in one
 * pass, and copy and redact build new instances.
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
 * A null batch_id means no id was sent, which differs from an id of 0. A toast type equal to its
 * UNKNOWN default is left off the wire and is restored as UNKNOWN on decode.
 */
class EventBatchAcceptanceDeclinedToastV1(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    schemaIndex = 0,
    jsonName = "batchId"
  )
  val batch_id: Long? = null,
  @field:WireField(
    tag = 2,
    adapter = "instacart.events.emission.fulfillment.v1.PropBatchDeclinedToastType#ADAPTER",
    schemaIndex = 1,
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "batchDeclinedToastType"
  )
  val batch_declined_toast_type: PropBatchDeclinedToastType =
      PropBatchDeclinedToastType.PROP_BATCH_DECLINED_TOAST_TYPE_UNKNOWN,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<EventBatchAcceptanceDeclinedToastV1, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message =
        "Shouldn't be used in Kotlin, use fields instead, see https://square.github.io/wire/wire_compiler/#kotlin",
    level = DeprecationLevel.ERROR
  )
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EventBatchAcceptanceDeclinedToastV1) return false
    // Two instances that differ only in preserved unknown bytes compare unequal.
    if (unknownFields != other.unknownFields) return false
    if (batch_id != other.batch_id) return false
    if (batch_declined_toast_type != other.batch_declined_toast_type) return false
    return true
  }

  override fun hashCode(): Int {
    // Computed once and stored in the base class, with 0 standing for "not cached". A real hash of
    // 0 is simply recomputed on each call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (batch_id?.hashCode() ?: 0)
      result = result * 37 + batch_declined_toast_type.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The id is printed only when present; the toast type is printed every time.
    batch_id?.let { result += """batch_id=$it""" }
    result += """batch_declined_toast_type=$batch_declined_toast_type"""
    return result.joinToString(prefix = "EventBatchAcceptanceDeclinedToastV1{", separator = ", ",
        postfix = "}")
  }

  fun copy(
    batch_id: Long? = this.batch_id,
    batch_declined_toast_type: PropBatchDeclinedToastType = this.batch_declined_toast_type,
    unknownFields: ByteString = this.unknownFields
  ): EventBatchAcceptanceDeclinedToastV1 = EventBatchAcceptanceDeclinedToastV1(batch_id,
      batch_declined_toast_type, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<EventBatchAcceptanceDeclinedToastV1> = object :
        ProtoAdapter<EventBatchAcceptanceDeclinedToastV1>(
      FieldEncoding.LENGTH_DELIMITED, 
      EventBatchAcceptanceDeclinedToastV1::class, 
      "type.googleapis.com/instacart.events.emission.fulfillment.v1.EventBatchAcceptanceDeclinedToastV1", 
      Syntax.PROTO_3, 
      null, 
      "instacart/events/emission/fulfillment/v1/event_batch_acceptance_declined_dot_toast_v1.proto"
    ) {
      // The size starts from the unknown bytes and adds each field under the same tests the
      // encoders use. Changing one test without the others would make the length prefix disagree
      // with the written bytes.
      override fun encodedSize(value: EventBatchAcceptanceDeclinedToastV1): Int {
        var size = value.unknownFields.size
        if (value.batch_id != null)
            size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(1, value.batch_id)
        if (value.batch_declined_toast_type !=
            PropBatchDeclinedToastType.PROP_BATCH_DECLINED_TOAST_TYPE_UNKNOWN)
            size += PropBatchDeclinedToastType.ADAPTER.encodedSizeWithTag(2,
                value.batch_declined_toast_type)
        return size
      }

      override fun encode(writer: ProtoWriter, value: EventBatchAcceptanceDeclinedToastV1) {
        if (value.batch_id != null)
            ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1, value.batch_id)
        if (value.batch_declined_toast_type !=
            PropBatchDeclinedToastType.PROP_BATCH_DECLINED_TOAST_TYPE_UNKNOWN)
            PropBatchDeclinedToastType.ADAPTER.encodeWithTag(writer, 2,
                value.batch_declined_toast_type)
        writer.writeBytes(value.unknownFields)
      }

      // Written back to front, unknown bytes then tag 2 then tag 1, so the result reads tag 1, tag
      // 2, unknown, the same as the forward writer.
      override fun encode(writer: ReverseProtoWriter, value: EventBatchAcceptanceDeclinedToastV1) {
        writer.writeBytes(value.unknownFields)
        if (value.batch_declined_toast_type !=
            PropBatchDeclinedToastType.PROP_BATCH_DECLINED_TOAST_TYPE_UNKNOWN)
            PropBatchDeclinedToastType.ADAPTER.encodeWithTag(writer, 2,
                value.batch_declined_toast_type)
        if (value.batch_id != null)
            ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1, value.batch_id)
      }

      override fun decode(reader: ProtoReader): EventBatchAcceptanceDeclinedToastV1 {
        var batch_id: Long? = null
        var batch_declined_toast_type: PropBatchDeclinedToastType =
            PropBatchDeclinedToastType.PROP_BATCH_DECLINED_TOAST_TYPE_UNKNOWN
        // Unhandled tags are read as unknown fields and come back as the returned bytes. Repeated
        // tags overwrite earlier values.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> batch_id = ProtoAdapter.INT64_VALUE.decode(reader)
            2 ->
              try {
                batch_declined_toast_type = PropBatchDeclinedToastType.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                // An unrecognized enum number keeps the field at UNKNOWN and is stored as an
                // unknown varint, so the number survives a later encode.
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
            else -> reader.readUnknownField(tag)
          }
        }
        return EventBatchAcceptanceDeclinedToastV1(
          batch_id = batch_id,
          batch_declined_toast_type = batch_declined_toast_type,
          unknownFields = unknownFields
        )
      }

      // Runs the id through the wrapper's redact, clears the unknown bytes and keeps the toast
      // type as it was.
      override fun redact(value: EventBatchAcceptanceDeclinedToastV1): EventBatchAcceptanceDeclinedToastV1 = value.copy(
        batch_id = value.batch_id?.let(ProtoAdapter.INT64_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
