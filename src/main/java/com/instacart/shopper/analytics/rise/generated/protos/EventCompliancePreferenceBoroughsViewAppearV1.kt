/*
 * Holds one borough-preference view-appear event as an immutable protobuf message with a single
 * optional online flag, plus unknown field bytes kept from decoding. The flag is encoded as a
 * BoolValue wrapper, so null, false and true stay distinct. The companion ADAPTER reads and writes
 * tag 1 and passes other tags through unchanged, and equality, hashing and copy all take those
 * unknown bytes into account.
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

public class EventCompliancePreferenceBoroughsViewAppearV1(
  is_online: Boolean? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<EventCompliancePreferenceBoroughsViewAppearV1, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL_VALUE",
    jsonName = "isOnline",
    schemaIndex = 0,
  )
  /**
   * Null means the flag was absent; false is a present value and is still written on encode.
   */
  public val is_online: Boolean? = is_online

  /**
   * Builds a message with no flag and no unknown fields.
   */
  public constructor() : this(null)

  @Deprecated(message = "Builders are not supported for this message")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(is_online: Boolean? = this.is_online, unknownFields: ByteString =
      this.unknownFields): EventCompliancePreferenceBoroughsViewAppearV1 =
      EventCompliancePreferenceBoroughsViewAppearV1(is_online, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EventCompliancePreferenceBoroughsViewAppearV1) return false
    if (unknownFields != other.unknownFields) return false
    if (is_online != other.is_online) return false
    return true
  }

  /**
   * Cached in the inherited hashCode field, with 0 as the unset marker; a null flag hashes as 0
   * through Kotlin's nullable hashCode.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + is_online.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The flag is printed only when set, so a default message prints as
    // EventCompliancePreferenceBoroughsViewAppearV1{}.
    if (is_online != null) result += """is_online=$is_online"""
    return result.joinToString(prefix = "EventCompliancePreferenceBoroughsViewAppearV1{",
        separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<EventCompliancePreferenceBoroughsViewAppearV1> =
        object : ProtoAdapter<EventCompliancePreferenceBoroughsViewAppearV1>(
      FieldEncoding.LENGTH_DELIMITED, 
      EventCompliancePreferenceBoroughsViewAppearV1::class, 
      "type.googleapis.com/instacart.events.emission.fulfillment.v1.EventCompliancePreferenceBoroughsViewAppearV1",
      Syntax.PROTO_3, 
      null, 
      "instacart/events/emission/fulfillment/v1/event_compliance_preference_boroughs_dot_view_appear_v1.proto"
    ) {
      override fun encodedSize(value: EventCompliancePreferenceBoroughsViewAppearV1): Int {
        var size = value.unknownFields.size
        // A null flag adds no bytes, so an empty message's size is just its unknown bytes.
        size += ProtoAdapter.BOOL_VALUE.encodedSizeWithTag(1, value.is_online)
        return size
      }

      override fun encode(writer: ProtoWriter, value: EventCompliancePreferenceBoroughsViewAppearV1) {
        ProtoAdapter.BOOL_VALUE.encodeWithTag(writer, 1, value.is_online)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter,
          value: EventCompliancePreferenceBoroughsViewAppearV1) {
        // Written in the reverse of the forward encode because the reverse writer prepends, which
        // leaves tag 1 ahead of the unknown bytes in the output.
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.BOOL_VALUE.encodeWithTag(writer, 1, value.is_online)
      }

      override fun decode(reader: ProtoReader): EventCompliancePreferenceBoroughsViewAppearV1 {
        var is_online: Boolean? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once, the last value read wins.
            1 -> is_online = ProtoAdapter.BOOL_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return EventCompliancePreferenceBoroughsViewAppearV1(
          is_online = is_online,
          unknownFields = unknownFields
        )
      }

      // Passes a set flag through the BOOL_VALUE adapter's redact, keeps null as null, and drops
      // the unknown bytes.
      override fun redact(value: EventCompliancePreferenceBoroughsViewAppearV1):
          EventCompliancePreferenceBoroughsViewAppearV1 = value.copy(
        is_online = value.is_online?.let(ProtoAdapter.BOOL_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
