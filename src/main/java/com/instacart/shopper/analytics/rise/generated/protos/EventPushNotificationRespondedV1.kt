/*
 * Models one protobuf event recording how a push notification was responded to, with three
 * optional string fields, one enum action and the raw bytes of any fields this class does not
 * recognise. The companion ADAPTER does all wire work (size, forward and reverse encoding,
 * decoding and redaction), and the Message base class is handed that adapter so serialisation of
 * an instance routes through it. Instances are immutable; changed variants come from copy. The
 * size and encode methods must skip the same fields, notably an action equal to
 * PROP_PUSH_RESPONSE_ACTION_UNKNOWN, or the computed length will disagree with the written bytes.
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

// Source file: instacart/events/emission/fulfillment/v1/event_push_notification_dot_responded_v1.proto
public class EventPushNotificationRespondedV1(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "pushId",
    schemaIndex = 0,
  )
  public val push_id: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "pushType",
    schemaIndex = 1,
  )
  public val push_type: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "pushUrl",
    schemaIndex = 2,
  )
  public val push_url: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "instacart.events.emission.fulfillment.v1.PropPushResponseAction#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "pushResponseAction",
    schemaIndex = 3,
  )
  public val push_response_action: PropPushResponseAction =
      PropPushResponseAction.PROP_PUSH_RESPONSE_ACTION_UNKNOWN,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<EventPushNotificationRespondedV1, Nothing>(ADAPTER, unknownFields) {
  /**
   * Builders always throw here, so callers derive modified messages through copy instead.
   */
  @Deprecated(message = "Builders are deprecated and only available in a javaInterop build")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EventPushNotificationRespondedV1) return false
    // Unknown field bytes take part in equality, so two messages that differ only in unrecognised
    // tags are not equal.
    if (unknownFields != other.unknownFields) return false
    if (push_id != other.push_id) return false
    if (push_type != other.push_type) return false
    if (push_url != other.push_url) return false
    if (push_response_action != other.push_response_action) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the inherited hashCode field, with zero meaning not yet computed; this
    // is consistent only because every field is immutable. A result that really is zero is
    // recomputed on each call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 before adding the next field, so with every string null the
      // value is unknownFields hash times 37 cubed, then times 37 plus the action hash.
      result = result * 37 + (push_id?.hashCode() ?: 0)
      result = result * 37 + (push_type?.hashCode() ?: 0)
      result = result * 37 + (push_url?.hashCode() ?: 0)
      result = result * 37 + push_response_action.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Null strings are left out of the text, but the action is always printed, even when it is the
    // UNKNOWN default.
    if (push_id != null) result += """push_id=$push_id"""
    if (push_type != null) result += """push_type=$push_type"""
    if (push_url != null) result += """push_url=$push_url"""
    result += """push_response_action=$push_response_action"""
    return result.joinToString(prefix = "EventPushNotificationRespondedV1{", separator = ", ",
        postfix = "}")
  }

  /**
   * The unknown fields are carried over unless replaced, so a copy re-encodes any unrecognised
   * tags the original held.
   */
  public fun copy(
    push_id: String? = this.push_id,
    push_type: String? = this.push_type,
    push_url: String? = this.push_url,
    push_response_action: PropPushResponseAction = this.push_response_action,
    unknownFields: ByteString = this.unknownFields,
  ): EventPushNotificationRespondedV1 = EventPushNotificationRespondedV1(push_id, push_type,
      push_url, push_response_action, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<EventPushNotificationRespondedV1> =
        object : ProtoAdapter<EventPushNotificationRespondedV1>(
      FieldEncoding.LENGTH_DELIMITED, 
      EventPushNotificationRespondedV1::class, 
      "type.googleapis.com/instacart.events.emission.fulfillment.v1.EventPushNotificationRespondedV1",
      Syntax.PROTO_3, 
      null, 
      "instacart/events/emission/fulfillment/v1/event_push_notification_dot_responded_v1.proto"
    ) {
      // The total starts from the unknown bytes because encode appends them verbatim after the
      // known fields.
      override fun encodedSize(`value`: EventPushNotificationRespondedV1): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(1, value.push_id)
        size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(2, value.push_type)
        size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(3, value.push_url)
        // Proto3 identity omission: the default enum value is not written, so a message lacking
        // tag 4 decodes equal to one that explicitly held UNKNOWN.
        if (value.push_response_action != PropPushResponseAction.PROP_PUSH_RESPONSE_ACTION_UNKNOWN) 
            size += PropPushResponseAction.ADAPTER.encodedSizeWithTag(4, value.push_response_action)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: EventPushNotificationRespondedV1) {
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.push_id)
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.push_type)
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3, value.push_url)
        if (value.push_response_action != PropPushResponseAction.PROP_PUSH_RESPONSE_ACTION_UNKNOWN) 
            PropPushResponseAction.ADAPTER.encodeWithTag(writer, 4, value.push_response_action)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so writing unknown bytes first and tags
      // in descending order yields the same layout as the forward encode: tags 1 to 4, then
      // unknown bytes.
      override fun encode(writer: ReverseProtoWriter, `value`: EventPushNotificationRespondedV1) {
        writer.writeBytes(value.unknownFields)
        if (value.push_response_action != PropPushResponseAction.PROP_PUSH_RESPONSE_ACTION_UNKNOWN) 
            PropPushResponseAction.ADAPTER.encodeWithTag(writer, 4, value.push_response_action)
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3, value.push_url)
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.push_type)
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.push_id)
      }

      override fun decode(reader: ProtoReader): EventPushNotificationRespondedV1 {
        var push_id: String? = null
        var push_type: String? = null
        var push_url: String? = null
        var push_response_action: PropPushResponseAction =
            PropPushResponseAction.PROP_PUSH_RESPONSE_ACTION_UNKNOWN
        // forEachTag visits each field in the input and returns the bytes collected by
        // readUnknownField and addUnknownField; a tag seen twice keeps its last value because each
        // case simply reassigns.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> push_id = ProtoAdapter.STRING_VALUE.decode(reader)
            2 -> push_type = ProtoAdapter.STRING_VALUE.decode(reader)
            3 -> push_url = ProtoAdapter.STRING_VALUE.decode(reader)
            // An enum number this code does not know is stored as an unknown varint under tag 4,
            // so re-encoding the message preserves it while the action property stays UNKNOWN.
            4 -> try {
              push_response_action = PropPushResponseAction.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // Unrecognised enum values are kept as unknown varint fields
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return EventPushNotificationRespondedV1(
          push_id = push_id,
          push_type = push_type,
          push_url = push_url,
          push_response_action = push_response_action,
          unknownFields = unknownFields
        )
      }

      // Redaction drops all unknown bytes, passes each non-null string through the string
      // adapter's redact and keeps the action unchanged.
      override fun redact(`value`: EventPushNotificationRespondedV1): EventPushNotificationRespondedV1 = value.copy(
        push_id = value.push_id?.let(ProtoAdapter.STRING_VALUE::redact),
        push_type = value.push_type?.let(ProtoAdapter.STRING_VALUE::redact),
        push_url = value.push_url?.let(ProtoAdapter.STRING_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // A fixed Java serialisation version keeps serialised instances compatible as long as the
    // class shape stays the same.
    private const val serialVersionUID: Long = 0L
  }
}
