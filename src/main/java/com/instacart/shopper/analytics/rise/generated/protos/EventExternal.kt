/*
 * Models one proto3 event envelope and the Wire ProtoAdapter that reads and writes it. The
 * envelope holds two optional string ids, an optional occurrence time, an optional AnyMessage
 * payload and an optional nested CommonExternalProperties message. decode gathers each tag into a
 * local and builds an immutable instance once the input ends. encodedSize and both encode paths
 * apply the same null checks, so the size matches the written bytes. Nested values are passed to
 * their own adapters for sizing, encoding, decoding and redaction, and unrecognised tags are kept
 * in unknownFields.
 */
package com.instacart.shopper.analytics.rise.generated.protos

import com.squareup.wire.AnyMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import java.time.Instant
import okio.ByteString

/**
 * All five fields default to null, and each is written only when non-null. An instance built with
 * no arguments therefore encodes to just its unknown bytes, which is zero bytes by default.
 */
class EventExternal(
  @WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "eventId",
    schemaIndex = 0,
  )
  val event_id: String? = null,
  @WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "messageId",
    schemaIndex = 1,
  )
  val message_id: String? = null,
  @WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
    jsonName = "occurredAt",
    schemaIndex = 2,
    label = WireField.Label.OMIT_IDENTITY,
  )
  val occurred_at: Instant? = null,
  @WireField(
    tag = 4,
    adapter = "com.squareup.wire.AnyMessage#ADAPTER",
    schemaIndex = 3,
    label = WireField.Label.OMIT_IDENTITY,
  )
  val message: AnyMessage? = null,
  @WireField(
    tag = 5,
    adapter = "instacart.events.emission.fulfillment.v1.CommonExternalProperties#ADAPTER",
    jsonName = "commonExternalProperties",
    schemaIndex = 4,
    label = WireField.Label.OMIT_IDENTITY,
  )
  val common_external_properties: CommonExternalProperties? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<EventExternal, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws AssertionError; use copy to derive modified instances.
   */
  @Deprecated("Builders are deprecated")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Fields are compared one by one after the unknown bytes. message and common_external_properties
   * are compared through their own equals.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EventExternal) return false
    if (unknownFields != other.unknownFields) return false
    if (event_id != other.event_id) return false
    if (message_id != other.message_id) return false
    if (occurred_at != other.occurred_at) return false
    if (message != other.message) return false
    if (common_external_properties != other.common_external_properties) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the inherited hashCode field, where 0 marks not yet computed. A hash
    // that works out to 0 is therefore recomputed each time.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Folds the fields in declaration order as result * 37 + field hash, using 0 for null, so
      // reordering these lines changes the result.
      result = result * 37 + (event_id?.hashCode() ?: 0)
      result = result * 37 + (message_id?.hashCode() ?: 0)
      result = result * 37 + (occurred_at?.hashCode() ?: 0)
      result = result * 37 + (message?.hashCode() ?: 0)
      result = result * 37 + (common_external_properties?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Only non-null fields appear, so an empty message prints as EventExternal{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (event_id != null) result += """event_id=$event_id"""
    if (message_id != null) result += """message_id=$message_id"""
    if (occurred_at != null) result += """occurred_at=$occurred_at"""
    if (message != null) result += """message=$message"""
    if (common_external_properties != null) result +=
        """common_external_properties=$common_external_properties"""
    return result.joinToString(", ", prefix = "EventExternal{", postfix = "}")
  }

  /**
   * Any argument left out keeps this instance's value; passing null clears that field.
   */
  fun copy(
    event_id: String? = this.event_id,
    message_id: String? = this.message_id,
    occurred_at: Instant? = this.occurred_at,
    message: AnyMessage? = this.message,
    common_external_properties: CommonExternalProperties? = this.common_external_properties,
    unknownFields: ByteString = this.unknownFields,
  ): EventExternal = EventExternal(event_id, message_id, occurred_at, message,
      common_external_properties, unknownFields)

  companion object {
    private const val serialVersionUID: Long = 0L

    // The type URL given here is the one an AnyMessage records when this message is packed into
    // it.
    @JvmField
    val ADAPTER: ProtoAdapter<EventExternal> = object : ProtoAdapter<EventExternal>(
      FieldEncoding.LENGTH_DELIMITED, 
      EventExternal::class, 
      "type.googleapis.com/instacart.events.emission.fulfillment.v1.EventExternal",
      Syntax.PROTO_3, 
      null, 
      "instacart/events/emission/fulfillment/v1/event_external.proto"
    ) {
      // Size equals the unknown byte count plus the tag, length prefix and payload of each
      // non-null field. Nested messages are sized by their own adapters.
      override fun encodedSize(value: EventExternal): Int {
        var size = value.unknownFields.size
        if (value.event_id != null) size +=
            ProtoAdapter.STRING_VALUE.encodedSizeWithTag(1, value.event_id)
        if (value.message_id != null) size +=
            ProtoAdapter.STRING_VALUE.encodedSizeWithTag(2, value.message_id)
        if (value.occurred_at != null) size += ProtoAdapter.INSTANT.encodedSizeWithTag(3,
            value.occurred_at)
        if (value.message != null) size += AnyMessage.ADAPTER.encodedSizeWithTag(4, value.message)
        if (value.common_external_properties != null) size +=
            CommonExternalProperties.ADAPTER.encodedSizeWithTag(5, value.common_external_properties)
        return size
      }

      override fun encode(writer: ProtoWriter, value: EventExternal) {
        if (value.event_id != null)
            ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.event_id)
        if (value.message_id != null)
            ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.message_id)
        // The INSTANT adapter encodes the Instant as a protobuf Timestamp made of seconds and
        // nanos.
        if (value.occurred_at != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 3, value.occurred_at)
        if (value.message != null) AnyMessage.ADAPTER.encodeWithTag(writer, 4, value.message)
        if (value.common_external_properties != null)
            CommonExternalProperties.ADAPTER.encodeWithTag(writer, 5,
            value.common_external_properties)
        // Unknown bytes are appended last, after all known fields.
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer builds output from the end, so calls run in reverse tag order: unknown
      // bytes, then 5 down to 1. The result matches the forward encode byte for byte.
      override fun encode(writer: ReverseProtoWriter, value: EventExternal) {
        writer.writeBytes(value.unknownFields)
        if (value.common_external_properties != null)
            CommonExternalProperties.ADAPTER.encodeWithTag(writer, 5,
            value.common_external_properties)
        if (value.message != null) AnyMessage.ADAPTER.encodeWithTag(writer, 4, value.message)
        if (value.occurred_at != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 3, value.occurred_at)
        if (value.message_id != null)
            ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.message_id)
        if (value.event_id != null)
            ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.event_id)
      }

      override fun decode(reader: ProtoReader): EventExternal {
        var event_id: String? = null
        var message_id: String? = null
        var occurred_at: Instant? = null
        var message: AnyMessage? = null
        var common_external_properties: CommonExternalProperties? = null
        // The lambda runs once per field in the input. A repeated tag overwrites the earlier
        // value, and unmatched tags are read into the unknown bytes that forEachTag returns.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> event_id = ProtoAdapter.STRING_VALUE.decode(reader)
            2 -> message_id = ProtoAdapter.STRING_VALUE.decode(reader)
            3 -> occurred_at = ProtoAdapter.INSTANT.decode(reader)
            // The AnyMessage keeps the payload's type URL and raw bytes and is not unpacked here.
            // Reading the payload needs the adapter for the recorded type.
            4 -> message = AnyMessage.ADAPTER.decode(reader)
            5 -> common_external_properties = CommonExternalProperties.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return EventExternal(
          event_id = event_id,
          message_id = message_id,
          occurred_at = occurred_at,
          message = message,
          common_external_properties = common_external_properties,
          unknownFields = unknownFields
        )
      }

      // Each non-null field goes through its adapter's redact, so redaction reaches into the
      // nested properties and the Any payload, and the unknown bytes are dropped.
      override fun redact(value: EventExternal): EventExternal = value.copy(
        event_id = value.event_id?.let(ProtoAdapter.STRING_VALUE::redact),
        message_id = value.message_id?.let(ProtoAdapter.STRING_VALUE::redact),
        occurred_at = value.occurred_at?.let(ProtoAdapter.INSTANT::redact),
        message = value.message?.let(AnyMessage.ADAPTER::redact),
        common_external_properties =
            value.common_external_properties?.let(CommonExternalProperties.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
