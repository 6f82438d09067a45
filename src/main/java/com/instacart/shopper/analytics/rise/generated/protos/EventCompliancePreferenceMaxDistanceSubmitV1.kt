/*
 * Defines an immutable protobuf message for submitting a max-distance preference: an enabled flag
 * plus the new and previous distance values, each nullable so that "not sent" can be told apart
 * from false or zero. The companion ADAPTER turns instances into bytes and back, and every
 * instance is built with that adapter. Encoding writes fields in tag order 1, 2, 3, then any
 * unknown field bytes kept from decoding. Decoding collects tags into local variables and builds
 * one instance at the end. The class uses copy in place of builders, and redaction relies on copy
 * as well.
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
 * Each field uses a wrapper adapter, so null means the field is absent from the bytes, while a
 * present false or 0.0 is still written; unknownFields holds bytes for tags this class does not
 * know, so they survive a decode and re-encode round trip.
 */
public class EventCompliancePreferenceMaxDistanceSubmitV1(
  @WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL_VALUE",
    jsonName = "maxDistanceEnabled",
    schemaIndex = 0,
  )
  public val max_distance_enabled: Boolean? = null,
  @WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#DOUBLE_VALUE",
    jsonName = "maxDistanceValue",
    schemaIndex = 1,
  )
  public val max_distance_value: Double? = null,
  @WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#DOUBLE_VALUE",
    jsonName = "maxDistancePreviousValue",
    schemaIndex = 2,
  )
  public val max_distance_previous_value: Double? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<EventCompliancePreferenceMaxDistanceSubmitV1, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so the only way to get a changed instance is copy.
   */
  @Deprecated(message = "Builders are not available in Kotlin")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EventCompliancePreferenceMaxDistanceSubmitV1) return false
    // Unknown field bytes count toward equality, so two messages with the same three values but
    // different unknown bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (max_distance_enabled != other.max_distance_enabled) return false
    if (max_distance_value != other.max_distance_value) return false
    if (max_distance_previous_value != other.max_distance_previous_value) return false
    return true
  }

  /**
   * The result is cached in the base class's hashCode slot, where 0 means "not yet computed", so a
   * message whose real hash is 0 is hashed again on every call.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (max_distance_enabled?.hashCode() ?: 0)
      result = result * 37 + (max_distance_value?.hashCode() ?: 0)
      result = result * 37 + (max_distance_previous_value?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Only non-null fields are listed, and unknown bytes are left out; for enabled=true and
   * value=5.0 the result is
   * EventCompliancePreferenceMaxDistanceSubmitV1{max_distance_enabled=true,
   * max_distance_value=5.0}, and with all fields null it is the name followed by {}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (max_distance_enabled != null) result +=
        """max_distance_enabled=$max_distance_enabled"""
    if (max_distance_value != null) result += """max_distance_value=$max_distance_value"""
    if (max_distance_previous_value != null) result +=
        """max_distance_previous_value=$max_distance_previous_value"""
    return result.joinToString(prefix = "EventCompliancePreferenceMaxDistanceSubmitV1{", separator =
        ", ", postfix = "}")
  }

  /**
   * Arguments that are left out keep this instance's values, including its unknown bytes.
   */
  public fun copy(
    max_distance_enabled: Boolean? = this.max_distance_enabled,
    max_distance_value: Double? = this.max_distance_value,
    max_distance_previous_value: Double? = this.max_distance_previous_value,
    unknownFields: ByteString = this.unknownFields,
  ): EventCompliancePreferenceMaxDistanceSubmitV1 =
      EventCompliancePreferenceMaxDistanceSubmitV1(max_distance_enabled, max_distance_value,
      max_distance_previous_value, unknownFields)

  public companion object {
    // The constructor arguments give length-delimited encoding, the type URL, proto3 syntax, no
    // identity value and the schema source path.
    @JvmField
    public val ADAPTER: ProtoAdapter<EventCompliancePreferenceMaxDistanceSubmitV1> = object :
        ProtoAdapter<EventCompliancePreferenceMaxDistanceSubmitV1>(
      FieldEncoding.LENGTH_DELIMITED, 
      EventCompliancePreferenceMaxDistanceSubmitV1::class, 
      "type.googleapis.com/instacart.events.emission.fulfillment.v1.EventCompliancePreferenceMaxDistanceSubmitV1",
      Syntax.PROTO_3, 
      null, 
      "instacart/events/emission/fulfillment/v1/event_compliance_preference_max_distance_dot_submit_v1.proto"
    ) {
      // This must agree byte for byte with both encode methods. For example, enabled=true (4
      // bytes: tag, length and a 2-byte wrapper) plus value=2.5 (11 bytes: tag, length and a
      // 9-byte wrapper) with no unknown bytes gives 15.
      override fun encodedSize(value: EventCompliancePreferenceMaxDistanceSubmitV1): Int {
        var size = value.unknownFields.size
        if (value.max_distance_enabled != null) size +=
            ProtoAdapter.BOOL_VALUE.encodedSizeWithTag(1, value.max_distance_enabled)
        if (value.max_distance_value != null) size +=
            ProtoAdapter.DOUBLE_VALUE.encodedSizeWithTag(2, value.max_distance_value)
        if (value.max_distance_previous_value != null) size +=
            ProtoAdapter.DOUBLE_VALUE.encodedSizeWithTag(3, value.max_distance_previous_value)
        return size
      }

      override fun encode(writer: ProtoWriter, value: EventCompliancePreferenceMaxDistanceSubmitV1) {
        if (value.max_distance_enabled != null)
            ProtoAdapter.BOOL_VALUE.encodeWithTag(writer, 1, value.max_distance_enabled)
        if (value.max_distance_value != null)
            ProtoAdapter.DOUBLE_VALUE.encodeWithTag(writer, 2, value.max_distance_value)
        if (value.max_distance_previous_value != null)
            ProtoAdapter.DOUBLE_VALUE.encodeWithTag(writer, 3, value.max_distance_previous_value)
        // Unknown bytes go last, after all known fields.
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer prepends, so steps run from last to first: unknown bytes first, then
      // tags 3, 2 and 1. The output bytes match the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: EventCompliancePreferenceMaxDistanceSubmitV1) {
        writer.writeBytes(value.unknownFields)
        if (value.max_distance_previous_value != null)
            ProtoAdapter.DOUBLE_VALUE.encodeWithTag(writer, 3, value.max_distance_previous_value)
        if (value.max_distance_value != null)
            ProtoAdapter.DOUBLE_VALUE.encodeWithTag(writer, 2, value.max_distance_value)
        if (value.max_distance_enabled != null)
            ProtoAdapter.BOOL_VALUE.encodeWithTag(writer, 1, value.max_distance_enabled)
      }

      override fun decode(reader: ProtoReader): EventCompliancePreferenceMaxDistanceSubmitV1 {
        var max_distance_enabled: Boolean? = null
        var max_distance_value: Double? = null
        var max_distance_previous_value: Double? = null
        // forEachTag returns the bytes of every skipped tag as unknownFields; a tag that repeats
        // overwrites the earlier value, and a tag that is never seen leaves its field null.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> max_distance_enabled = ProtoAdapter.BOOL_VALUE.decode(reader)
            2 -> max_distance_value = ProtoAdapter.DOUBLE_VALUE.decode(reader)
            3 -> max_distance_previous_value = ProtoAdapter.DOUBLE_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return EventCompliancePreferenceMaxDistanceSubmitV1(
          max_distance_enabled = max_distance_enabled,
          max_distance_value = max_distance_value,
          max_distance_previous_value = max_distance_previous_value,
          unknownFields = unknownFields
        )
      }

      // Each present field goes through its adapter's redact, null fields stay null, and unknown
      // bytes are always dropped.
      override fun redact(value: EventCompliancePreferenceMaxDistanceSubmitV1): EventCompliancePreferenceMaxDistanceSubmitV1 = value.copy(
      max_distance_enabled = value.max_distance_enabled?.let(ProtoAdapter.BOOL_VALUE::redact),
      max_distance_value = value.max_distance_value?.let(ProtoAdapter.DOUBLE_VALUE::redact),
      max_distance_previous_value = value.max_distance_previous_value?.let(ProtoAdapter.DOUBLE_VALUE::redact),
      unknownFields = ByteString.EMPTY
    )
    }

    // Fixed Java serialization version for this message class.
    private const val serialVersionUID: Long = 0L
  }
}
