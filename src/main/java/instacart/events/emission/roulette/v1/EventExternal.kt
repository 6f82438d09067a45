/*
 * Defines an event envelope message with five optional fields: two string ids, an occurrence
 * instant, a packed Any payload and a nested CommonExternalProperties, plus any unknown fields it
 * kept. The companion ADAPTER handles sizing, forward and reverse encoding, decoding and
 * redaction, and all of them use the same tag numbers 1 to 5 given in the WireField annotations.
 * Null means absent: null fields are skipped on write, and a field stays null when its tag is
 * never read. The hash is cached in the base Message, which is only sound because every property
 * is a val.
 */
package instacart.events.emission.roulette.v1

import com.squareup.wire.AnyMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString
import java.time.Instant

/**
 * The ids use the STRING_VALUE wrapper adapter and occurred_at uses INSTANT, so each travels as a
 * nested wrapper message rather than a bare scalar. The tag numbers here must stay in step with
 * every tag literal in the ADAPTER below.
 */
class EventExternal(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "eventId",
    schemaIndex = 0,
  )
  val event_id: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "messageId",
    schemaIndex = 1,
  )
  val message_id: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INSTANT",
    jsonName = "occurredAt",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val occurred_at: Instant? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.AnyMessage#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  val message: AnyMessage? = null,
  @field:WireField(
    tag = 5,
    adapter = "instacart.events.emission.roulette.v1.CommonExternalProperties#ADAPTER",
    jsonName = "commonExternalProperties",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  val common_external_properties: CommonExternalProperties? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<EventExternal, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(message = "Builders are only available in a javaInterop build")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Compares unknownFields and all five fields. A field added to the constructor must also be
   * added here and to hashCode, or equal-looking events could differ in hash.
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

  /**
   * A value of 0 in super.hashCode means not yet computed. Each field is folded in as result * 37
   * + its hash, and a null field adds 0. A result that is itself 0 is never cached and is
   * recomputed on every call.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (event_id?.hashCode() ?: 0)
      result = result * 37 + (message_id?.hashCode() ?: 0)
      result = result * 37 + (occurred_at?.hashCode() ?: 0)
      result = result * 37 + (message?.hashCode() ?: 0)
      result = result * 37 + (common_external_properties?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Null fields are left out, so an instance with all fields null and no unknown fields prints
   * "EventExternal{}".
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    event_id?.let { result += """event_id=${it}""" }
    message_id?.let { result += """message_id=${it}""" }
    occurred_at?.let { result += """occurred_at=$it""" }
    message?.let { result += """message=$it""" }
    common_external_properties?.let { result += """common_external_properties=$it""" }
    return result.joinToString(prefix = "EventExternal{", separator = ", ", postfix = "}")
  }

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
    @JvmField
    val ADAPTER: ProtoAdapter<EventExternal> = object : ProtoAdapter<EventExternal>(
      FieldEncoding.LENGTH_DELIMITED, 
      EventExternal::class, 
      "type.googleapis.com/instacart.events.emission.roulette.v1.EventExternal", 
      Syntax.PROTO_3, 
      null, 
      "instacart/events/emission/roulette/v1/event_external.proto"
    ) {
      // Adds the tag, length and payload size of each non-null field to the raw unknown bytes.
      // When this message is nested through ProtoWriter, the library writes this number as the
      // length prefix before calling encode, so the two must agree byte for byte.
      override fun encodedSize(`value`: EventExternal): Int {
        var size = value.unknownFields.size
        if (value.event_id != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(1, value.event_id)
        if (value.message_id != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(2, value.message_id)
        if (value.occurred_at != null) size += ProtoAdapter.INSTANT.encodedSizeWithTag(3, value.occurred_at)
        if (value.message != null) size += AnyMessage.ADAPTER.encodedSizeWithTag(4, value.message)
        if (value.common_external_properties != null) size += CommonExternalProperties.ADAPTER.encodedSizeWithTag(5,
            value.common_external_properties)
        return size
      }

      // Writes the fields in ascending tag order and appends the unknown bytes last.
      override fun encode(writer: ProtoWriter, `value`: EventExternal) {
        if (value.event_id != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.event_id)
        if (value.message_id != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.message_id)
        if (value.occurred_at != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 3, value.occurred_at)
        if (value.message != null) AnyMessage.ADAPTER.encodeWithTag(writer, 4, value.message)
        if (value.common_external_properties != null) CommonExternalProperties.ADAPTER.encodeWithTag(writer, 5,
            value.common_external_properties)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so the steps run backwards: unknown
      // bytes first, then tags 5 down to 1. The bytes that result come out in the same order as
      // the forward encoder.
      override fun encode(writer: ReverseProtoWriter, `value`: EventExternal) {
        writer.writeBytes(value.unknownFields)
        if (value.common_external_properties != null) CommonExternalProperties.ADAPTER.encodeWithTag(writer, 5,
            value.common_external_properties)
        if (value.message != null) AnyMessage.ADAPTER.encodeWithTag(writer, 4, value.message)
        if (value.occurred_at != null) ProtoAdapter.INSTANT.encodeWithTag(writer, 3, value.occurred_at)
        if (value.message_id != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.message_id)
        if (value.event_id != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 1, value.event_id)
      }

      // Each local stays null unless its tag appears. A tag seen twice overwrites the earlier
      // value, because each branch is a plain assignment. Any other tag is read by
      // readUnknownField, and forEachTag returns those bytes as unknownFields.
      override fun decode(reader: ProtoReader): EventExternal {
        var event_id: String? = null
        var message_id: String? = null
        var occurred_at: Instant? = null
        var message: AnyMessage? = null
        var common_external_properties: CommonExternalProperties? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> event_id = ProtoAdapter.STRING_VALUE.decode(reader)
            2 -> message_id = ProtoAdapter.STRING_VALUE.decode(reader)
            3 -> occurred_at = ProtoAdapter.INSTANT.decode(reader)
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

      // Each non-null field goes through its own adapter's redact, null fields stay null, and the
      // unknown bytes are dropped. The nested properties therefore lose their kept bytes too.
      override fun redact(`value`: EventExternal): EventExternal = value.copy(
        event_id = value.event_id?.let { ProtoAdapter.STRING_VALUE.redact(it) },
        message_id = value.message_id?.let { ProtoAdapter.STRING_VALUE.redact(it) },
        occurred_at = value.occurred_at?.let { ProtoAdapter.INSTANT.redact(it) },
        message = value.message?.let { AnyMessage.ADAPTER.redact(it) },
        common_external_properties = value.common_external_properties?.let {
            CommonExternalProperties.ADAPTER.redact(it) },
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
