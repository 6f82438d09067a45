/*
 * Carries one push-notification-received event as a proto3 message whose six fields are each
 * optional wrapper values, so null means absent rather than empty or zero. The companion ADAPTER
 * serializes and parses the message, and each read or write goes through it. Encoding and size
 * calculation skip null fields and carry unknownFields bytes through unchanged, so tags from a
 * newer schema survive a decode-then-encode round trip. Instances are immutable. Changes go
 * through copy, because newBuilder always throws.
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
 * Wire message describing a push notification received on the device.
 */
public class EventPushNotificationReceivedV1(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    schemaIndex = 0,
    jsonName = "pushId"
  )
  public val push_id: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    schemaIndex = 1,
    jsonName = "pushType"
  )
  public val push_type: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    schemaIndex = 2,
    jsonName = "pushUrl"
  )
  public val push_url: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL_VALUE",
    schemaIndex = 3,
    jsonName = "pushIsSilent"
  )
  public val push_is_silent: Boolean? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    schemaIndex = 4,
    jsonName = "batchId"
  )
  public val batch_id: Long? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    schemaIndex = 5,
    jsonName = "batchType"
  )
  public val batch_type: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<EventPushNotificationReceivedV1, Nothing>(ADAPTER, unknownFields) {
  /**
   * Calling this always throws an AssertionError, so callers that need a modified instance must
   * use copy.
   */
  @Deprecated(
    message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin"
  )
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Equality requires the same class and equal values in all six fields. Two instances with
   * identical known fields but different unknownFields bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EventPushNotificationReceivedV1) return false
    if (unknownFields != other.unknownFields) return false
    if (push_id != other.push_id) return false
    if (push_type != other.push_type) return false
    if (push_url != other.push_url) return false
    if (push_is_silent != other.push_is_silent) return false
    if (batch_id != other.batch_id) return false
    if (batch_type != other.batch_type) return false
    return true
  }

  /**
   * The hash is cached in the inherited hashCode slot, where 0 means not yet computed. If a
   * message's hash happens to be 0, it is recomputed on every call, which is still correct.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Folds each field in with multiplier 37, and a null field contributes 0. Keep this order
      // and set of fields consistent with equals.
      result = result * 37 + (push_id?.hashCode() ?: 0)
      result = result * 37 + (push_type?.hashCode() ?: 0)
      result = result * 37 + (push_url?.hashCode() ?: 0)
      result = result * 37 + (push_is_silent?.hashCode() ?: 0)
      result = result * 37 + (batch_id?.hashCode() ?: 0)
      result = result * 37 + (batch_type?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Null fields are left out entirely. For example, with only batch_id = 7 set, the result is
   * EventPushNotificationReceivedV1{batch_id=7}. The unknownFields bytes are never printed.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (push_id != null) result += """push_id=$push_id"""
    if (push_type != null) result += """push_type=$push_type"""
    if (push_url != null) result += """push_url=$push_url"""
    if (push_is_silent != null) result += """push_is_silent=$push_is_silent"""
    if (batch_id != null) result += """batch_id=$batch_id"""
    if (batch_type != null) result += """batch_type=$batch_type"""
    return result.joinToString(prefix = "EventPushNotificationReceivedV1{", separator = ", ",
        postfix = "}")
  }

  /**
   * Every parameter defaults to the current value, so only the named arguments change. The redact
   * function in the adapter relies on this.
   */
  public fun copy(
    push_id: String? = this.push_id,
    push_type: String? = this.push_type,
    push_url: String? = this.push_url,
    push_is_silent: Boolean? = this.push_is_silent,
    batch_id: Long? = this.batch_id,
    batch_type: String? = this.batch_type,
    unknownFields: ByteString = this.unknownFields
  ): EventPushNotificationReceivedV1 = EventPushNotificationReceivedV1(push_id, push_type, push_url,
      push_is_silent, batch_id, batch_type, unknownFields)

  companion object {
    // Serves as the message's codec, exposed as a static field for Java callers. The type URL and
    // proto path identify the schema for Any packing and descriptor lookup.
    @JvmField
    public val ADAPTER: ProtoAdapter<EventPushNotificationReceivedV1> = object :
        ProtoAdapter<EventPushNotificationReceivedV1>(
      FieldEncoding.LENGTH_DELIMITED, 
      EventPushNotificationReceivedV1::class, 
      "type.googleapis.com/instacart.events.emission.fulfillment.v1.EventPushNotificationReceivedV1", 
      Syntax.PROTO_3, 
      null, 
      "instacart/events/emission/fulfillment/v1/event_push_notification_dot_received_v1.proto"
    ) {
      // The returned size must match what encode writes. Each wrapper field counts as a nested
      // length-delimited message. For example, push_is_silent = true costs 4 bytes: a 1-byte key
      // for tag 4, a 1-byte length, and a 2-byte inner field.
      override fun encodedSize(`value`: EventPushNotificationReceivedV1): Int {
        var size = value.unknownFields.size
        if (value.push_id != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(1, value.push_id)
        if (value.push_type != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(2,
            value.push_type)
        if (value.push_url != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(3,
            value.push_url)
        if (value.push_is_silent != null) size += ProtoAdapter.BOOL_VALUE.encodedSizeWithTag(4,
            value.push_is_silent)
        if (value.batch_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(5,
            value.batch_id)
        if (value.batch_type != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(6,
            value.batch_type)
        return size
      }

      // Writes the fields in ascending tag order, skipping nulls. Unknown fields are appended
      // last, so preserved unrecognized data follows the known fields.
      override fun encode(writer: ProtoWriter, `value`: EventPushNotificationReceivedV1) {
        if (value.push_id != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.push_id)
        if (value.push_type != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2,
            value.push_type)
        if (value.push_url != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3,
            value.push_url)
        if (value.push_is_silent != null) ProtoAdapter.BOOL_VALUE.encodeWithTag(writer, 4,
            value.push_is_silent)
        if (value.batch_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 5,
            value.batch_id)
        if (value.batch_type != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 6,
            value.batch_type)
        writer.writeBytes(value.unknownFields)
      }

      // A ReverseProtoWriter fills its buffer from the end, so writing unknownFields first and the
      // tags from 6 down to 1 produces the same byte order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: EventPushNotificationReceivedV1) {
        writer.writeBytes(value.unknownFields)
        if (value.batch_type != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 6,
            value.batch_type)
        if (value.batch_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 5,
            value.batch_id)
        if (value.push_is_silent != null) ProtoAdapter.BOOL_VALUE.encodeWithTag(writer, 4,
            value.push_is_silent)
        if (value.push_url != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3,
            value.push_url)
        if (value.push_type != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2,
            value.push_type)
        if (value.push_id != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.push_id)
      }

      // Starts every field at null, so any tag missing from the input stays absent in the result
      // rather than taking a default.
      override fun decode(reader: ProtoReader): EventPushNotificationReceivedV1 {
        var push_id: String? = null
        var push_type: String? = null
        var push_url: String? = null
        var push_is_silent: Boolean? = null
        var batch_id: Long? = null
        var batch_type: String? = null
        // The lambda is invoked once per field in the input. forEachTag returns the bytes of every
        // field routed to readUnknownField, and those bytes become the message's unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If the same tag appears more than once, each later occurrence overwrites the earlier
            // value.
            1 -> push_id = ProtoAdapter.STRING_VALUE.decode(reader)
            2 -> push_type = ProtoAdapter.STRING_VALUE.decode(reader)
            3 -> push_url = ProtoAdapter.STRING_VALUE.decode(reader)
            4 -> push_is_silent = ProtoAdapter.BOOL_VALUE.decode(reader)
            5 -> batch_id = ProtoAdapter.INT64_VALUE.decode(reader)
            6 -> batch_type = ProtoAdapter.STRING_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return EventPushNotificationReceivedV1(
          push_id = push_id,
          push_type = push_type,
          push_url = push_url,
          push_is_silent = push_is_silent,
          batch_id = batch_id,
          batch_type = batch_type,
          unknownFields = unknownFields
        )
      }

      // Passes each non-null field through its wrapper adapter's redact and leaves null fields
      // null. The unknown fields are discarded because their contents cannot be inspected.
      override fun redact(`value`: EventPushNotificationReceivedV1): EventPushNotificationReceivedV1 = value.copy(
        push_id = value.push_id?.let(ProtoAdapter.STRING_VALUE::redact),
        push_type = value.push_type?.let(ProtoAdapter.STRING_VALUE::redact),
        push_url = value.push_url?.let(ProtoAdapter.STRING_VALUE::redact),
        push_is_silent = value.push_is_silent?.let(ProtoAdapter.BOOL_VALUE::redact),
        batch_id = value.batch_id?.let(ProtoAdapter.INT64_VALUE::redact),
        batch_type = value.batch_type?.let(ProtoAdapter.STRING_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // Message instances are Java-serializable, and this fixes the stream version identifier at 0.
    private const val serialVersionUID: Long = 0L
  }
}
