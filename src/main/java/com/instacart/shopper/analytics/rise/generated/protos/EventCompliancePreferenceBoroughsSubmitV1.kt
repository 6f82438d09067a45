/*
 * Holds one borough-preference submit event as an immutable protobuf message with two repeated
 * string fields, the newly selected and the previously selected borough ids, plus any unknown
 * field bytes kept from decoding. The companion ADAPTER does all the wire work: decode gathers tag
 * 1 and tag 2 strings into lists and hands them, with the unknown bytes, to the constructor. Both
 * encode paths and encodedSize read those same properties back out. Equality, hashing and copy all
 * include the unknown bytes, so a decoded message re-encodes them unchanged.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString

public class EventCompliancePreferenceBoroughsSubmitV1(
  selected_borough_ids: List<String> = emptyList(),
  previous_selected_borough_ids: List<String> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<EventCompliancePreferenceBoroughsSubmitV1,
    Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED,
    jsonName = "selectedBoroughIds",
    schemaIndex = 0,
  )
  /**
   * Stores a read-only copy of the argument, so changing the caller's list afterwards does not
   * alter the message.
   */
  public val selected_borough_ids: List<String> =
      immutableCopyOf("selected_borough_ids", selected_borough_ids)

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED,
    jsonName = "previousSelectedBoroughIds",
    schemaIndex = 1,
  )
  public val previous_selected_borough_ids: List<String> =
      immutableCopyOf("previous_selected_borough_ids", previous_selected_borough_ids)

  /**
   * Builds a message with both lists empty and no unknown fields.
   */
  public constructor() : this(
    emptyList(),
    emptyList()
  )

  @Deprecated(message = "Builders are not supported for this message")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(
    selected_borough_ids: List<String> = this.selected_borough_ids,
    previous_selected_borough_ids: List<String> = this.previous_selected_borough_ids,
    unknownFields: ByteString = this.unknownFields,
  ): EventCompliancePreferenceBoroughsSubmitV1 =
      EventCompliancePreferenceBoroughsSubmitV1(selected_borough_ids,
      previous_selected_borough_ids, unknownFields)

  /**
   * Unknown field bytes count toward equality, and list comparison is order-sensitive, so
   * ["a","b"] and ["b","a"] are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EventCompliancePreferenceBoroughsSubmitV1) return false
    if (unknownFields != other.unknownFields) return false
    if (selected_borough_ids != other.selected_borough_ids) return false
    if (previous_selected_borough_ids != other.previous_selected_borough_ids) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed; a
    // result that happens to be 0 is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + selected_borough_ids.hashCode()
      result = result * 37 + previous_selected_borough_ids.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Empty lists are left out, so a message with no ids prints as
   * EventCompliancePreferenceBoroughsSubmitV1{} and one with only selected ids shows just that
   * entry.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (selected_borough_ids.isNotEmpty()) result +=
        """selected_borough_ids=${sanitize(selected_borough_ids)}"""
    if (previous_selected_borough_ids.isNotEmpty()) result += """previous_selected_borough_ids=${sanitize(previous_selected_borough_ids)}"""
    return result.joinToString(prefix = "EventCompliancePreferenceBoroughsSubmitV1{", separator =
        ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<EventCompliancePreferenceBoroughsSubmitV1> =
        object : ProtoAdapter<EventCompliancePreferenceBoroughsSubmitV1>(
      FieldEncoding.LENGTH_DELIMITED, 
      EventCompliancePreferenceBoroughsSubmitV1::class, 
      "type.googleapis.com/instacart.events.emission.fulfillment.v1.EventCompliancePreferenceBoroughsSubmitV1",
      Syntax.PROTO_3, 
      null, 
      "instacart/events/emission/fulfillment/v1/event_compliance_preference_boroughs_dot_submit_v1.proto"
    ) {
      // Sums the kept unknown bytes and each repeated field's tagged size; an empty list adds
      // nothing because no entries are written for it.
      override fun encodedSize(value: EventCompliancePreferenceBoroughsSubmitV1): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1,
            value.selected_borough_ids)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2,
            value.previous_selected_borough_ids)
        return size
      }

      override fun encode(writer: ProtoWriter, value: EventCompliancePreferenceBoroughsSubmitV1) {
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.selected_borough_ids)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2,
            value.previous_selected_borough_ids)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so fields go in backwards order (unknown
      // bytes, tag 2, tag 1) to produce the same byte order as the forward encode.
      override fun encode(writer: ReverseProtoWriter,
          value: EventCompliancePreferenceBoroughsSubmitV1) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2,
            value.previous_selected_borough_ids)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.selected_borough_ids)
      }

      override fun decode(reader: ProtoReader): EventCompliancePreferenceBoroughsSubmitV1 {
        val selected_borough_ids = mutableListOf<String>()
        val previous_selected_borough_ids = mutableListOf<String>()
        // Each occurrence of tag 1 or tag 2 appends one string, so entries split across
        // interleaved records are joined in wire order; any other tag is read as unknown, and
        // those bytes become the returned unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> selected_borough_ids.add(ProtoAdapter.STRING.decode(reader))
            2 -> previous_selected_borough_ids.add(ProtoAdapter.STRING.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return EventCompliancePreferenceBoroughsSubmitV1(
          selected_borough_ids = selected_borough_ids,
          previous_selected_borough_ids = previous_selected_borough_ids,
          unknownFields = unknownFields
        )
      }

      // Only discards the unknown bytes; both id lists are kept as they are.
      override fun redact(value: EventCompliancePreferenceBoroughsSubmitV1):
          EventCompliancePreferenceBoroughsSubmitV1 = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
