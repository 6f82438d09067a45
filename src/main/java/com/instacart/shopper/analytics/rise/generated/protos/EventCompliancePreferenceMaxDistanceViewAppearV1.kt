/*
 * Defines an immutable protobuf message for the moment the max-distance preference view appears;
 * it carries only a nullable online flag and any unknown field bytes. The companion ADAPTER
 * encodes the flag under tag 1 with unknown bytes after it, and decodes by reading tags until the
 * input ends. Equality, hashing and copy all take the unknown bytes into account, so a decode then
 * encode round trip keeps them.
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
 * is_online uses the BoolValue wrapper, so null means not sent, while a present false is still
 * encoded.
 */
public class EventCompliancePreferenceMaxDistanceViewAppearV1(
  @WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL_VALUE",
    jsonName = "isOnline",
    schemaIndex = 0,
  )
  public val is_online: Boolean? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<EventCompliancePreferenceMaxDistanceViewAppearV1, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so changed instances come only from copy.
   */
  @Deprecated(message = "Builders are not available in Kotlin")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Messages with equal is_online but different unknown bytes compare unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EventCompliancePreferenceMaxDistanceViewAppearV1) return false
    if (unknownFields != other.unknownFields) return false
    if (is_online != other.is_online) return false
    return true
  }

  /**
   * The hash is cached in the base class, with 0 meaning "not computed". For no unknown bytes and
   * is_online=null it becomes the empty ByteString hash times 37 plus 0.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (is_online?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Prints only when is_online is set, giving
   * EventCompliancePreferenceMaxDistanceViewAppearV1{is_online=true}; otherwise it prints just the
   * braces.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (is_online != null) result += """is_online=$is_online"""
    return result.joinToString(prefix = "EventCompliancePreferenceMaxDistanceViewAppearV1{",
        separator = ", ", postfix = "}")
  }

  public fun copy(is_online: Boolean? = this.is_online, unknownFields: ByteString =
      this.unknownFields): EventCompliancePreferenceMaxDistanceViewAppearV1 =
      EventCompliancePreferenceMaxDistanceViewAppearV1(is_online, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<EventCompliancePreferenceMaxDistanceViewAppearV1> = object :
        ProtoAdapter<EventCompliancePreferenceMaxDistanceViewAppearV1>(
      FieldEncoding.LENGTH_DELIMITED, 
      EventCompliancePreferenceMaxDistanceViewAppearV1::class, 
      "type.googleapis.com/instacart.events.emission.fulfillment.v1.EventCompliancePreferenceMaxDistanceViewAppearV1",
      Syntax.PROTO_3, 
      null, 
      "instacart/events/emission/fulfillment/v1/event_compliance_preference_max_distance_dot_view_appear_v1.proto"
    ) {
      // Starts from the unknown byte count and adds the tagged wrapper size only when is_online is
      // present; this must match what both encode methods write.
      override fun encodedSize(value: EventCompliancePreferenceMaxDistanceViewAppearV1): Int {
        var size = value.unknownFields.size
        if (value.is_online != null) size +=
            ProtoAdapter.BOOL_VALUE.encodedSizeWithTag(1, value.is_online)
        return size
      }

      override fun encode(writer: ProtoWriter, value: EventCompliancePreferenceMaxDistanceViewAppearV1) {
        if (value.is_online != null) ProtoAdapter.BOOL_VALUE.encodeWithTag(writer, 1, value.is_online)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer builds output from the end, so writing unknown bytes first places them
      // after tag 1, as the forward encode does.
      override fun encode(writer: ReverseProtoWriter, value: EventCompliancePreferenceMaxDistanceViewAppearV1) {
        writer.writeBytes(value.unknownFields)
        if (value.is_online != null) ProtoAdapter.BOOL_VALUE.encodeWithTag(writer, 1, value.is_online)
      }

      override fun decode(reader: ProtoReader): EventCompliancePreferenceMaxDistanceViewAppearV1 {
        var is_online: Boolean? = null
        // Tag 1 fills is_online, and a later repeat replaces an earlier one; every other tag is
        // copied into the returned unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> is_online = ProtoAdapter.BOOL_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return EventCompliancePreferenceMaxDistanceViewAppearV1(
          is_online = is_online,
          unknownFields = unknownFields
        )
      }

      // Runs a present flag through the BOOL_VALUE redactor and always clears unknown bytes.
      override fun redact(value: EventCompliancePreferenceMaxDistanceViewAppearV1): EventCompliancePreferenceMaxDistanceViewAppearV1 = value.copy(
      is_online = value.is_online?.let(ProtoAdapter.BOOL_VALUE::redact),
      unknownFields = ByteString.EMPTY
    )
    }

    // Fixed Java serialization version for this message class.
    private const val serialVersionUID: Long = 0L
  }
}
