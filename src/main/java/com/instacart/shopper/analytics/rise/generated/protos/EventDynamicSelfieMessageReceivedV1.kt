/*
 * Holds one optional 64-bit report identifier and converts it to and from protobuf bytes through
 * the companion ADAPTER. Decoding collects the tag-1 value and keeps every other tag as raw
 * unknown fields. Equals, hashCode, copy and both encode paths then read those two values back. A
 * null report_id means the field is absent, so it is neither written nor shown by toString.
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

public class EventDynamicSelfieMessageReceivedV1(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    jsonName = "reportId",
    schemaIndex = 0,
  )
  public val report_id: Long? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<EventDynamicSelfieMessageReceivedV1, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so new instances must come from the constructor or copy.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EventDynamicSelfieMessageReceivedV1) return false
    if (unknownFields != other.unknownFields) return false
    if (report_id != other.report_id) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the base class, where 0 means not yet computed, so a message whose
    // hash works out to 0 recomputes it on every call. For example, with report_id null the result
    // is unknownFields.hashCode() times 37 plus 0.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (report_id?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (report_id != null) result += """report_id=$report_id"""
    return result.joinToString(prefix = "EventDynamicSelfieMessageReceivedV1{", separator = ", ",
        postfix = "}")
  }

  public fun copy(report_id: Long? = this.report_id, unknownFields: ByteString = this.unknownFields):
      EventDynamicSelfieMessageReceivedV1 = EventDynamicSelfieMessageReceivedV1(report_id,
      unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<EventDynamicSelfieMessageReceivedV1> = object :
        ProtoAdapter<EventDynamicSelfieMessageReceivedV1>(
      FieldEncoding.LENGTH_DELIMITED, 
      EventDynamicSelfieMessageReceivedV1::class, 
      "type.googleapis.com/instacart.events.emission.fulfillment.v1.EventDynamicSelfieMessageReceivedV1",
      Syntax.PROTO_3, 
      null, 
      "instacart/events/emission/fulfillment/v1/event_dynamic_selfie_dot_message_received_v1.proto"
    ) {
      override fun encodedSize(`value`: EventDynamicSelfieMessageReceivedV1): Int {
        var size = value.unknownFields.size
        // A null report_id adds nothing, so an otherwise empty message's size is just the byte
        // count of its unknown fields.
        if (value.report_id != null) size += INT64_VALUE.encodedSizeWithTag(1, value.report_id)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: EventDynamicSelfieMessageReceivedV1) {
        if (value.report_id != null) INT64_VALUE.encodeWithTag(writer, 1, value.report_id)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: EventDynamicSelfieMessageReceivedV1)
          {
        // The reverse writer fills its buffer from the end, so writing unknown fields first places
        // them after field 1 in the output, matching the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.report_id != null) INT64_VALUE.encodeWithTag(writer, 1, value.report_id)
      }

      override fun decode(reader: ProtoReader): EventDynamicSelfieMessageReceivedV1 {
        var report_id: Long? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once, the last value read wins; any other tag is copied
            // into the unknown-field bytes returned by forEachTag.
            1 -> report_id = INT64_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return EventDynamicSelfieMessageReceivedV1(
          report_id = report_id,
          unknownFields = unknownFields
        )
      }

      // Keeps report_id only after passing it through INT64_VALUE's own redaction, and drops all
      // unknown fields.
      override fun redact(`value`: EventDynamicSelfieMessageReceivedV1):
          EventDynamicSelfieMessageReceivedV1 = value.copy(
        report_id = value.report_id?.let(INT64_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
