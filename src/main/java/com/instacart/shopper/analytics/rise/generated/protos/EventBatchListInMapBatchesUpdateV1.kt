/*
 * Defines an immutable protocol-buffer message that holds two ordered lists of string identifiers
 * and converts it to and from the proto3 wire format. The companion ADAPTER does all the byte
 * work. encode and encodedSize write tag 1 and then tag 2, decode rebuilds an instance tag by tag,
 * and redact drops the unknown fields. Any bytes that match neither tag are kept in unknownFields,
 * so they survive a decode followed by an encode.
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
import java.io.IOException
import okio.ByteString

/**
 * The constructor takes list arguments and stores read-only copies of them, so the caller can
 * change its own lists afterwards without affecting the message.
 */
public class EventBatchListInMapBatchesUpdateV1(
  virtual_batch_uuids: List<String> = emptyList(),
  planned_batch_ids: List<String> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<EventBatchListInMapBatchesUpdateV1, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED,
    jsonName = "virtualBatchUuids",
    schemaIndex = 0,
  )
  /**
   * Both lists default to empty, and an empty repeated field writes no bytes at all.
   */
  public val virtual_batch_uuids: List<String> = immutableCopyOf("virtual_batch_uuids",
      virtual_batch_uuids)

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED,
    jsonName = "plannedBatchIds",
    schemaIndex = 1,
  )
  public val planned_batch_ids: List<String> = immutableCopyOf("planned_batch_ids",
      planned_batch_ids)

  @Deprecated(message = "Builders are not available in Kotlin")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EventBatchListInMapBatchesUpdateV1) return false
    // The comparison includes unknownFields, so two messages with equal lists but different
    // retained unknown bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (virtual_batch_uuids != other.virtual_batch_uuids) return false
    if (planned_batch_ids != other.planned_batch_ids) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in super.hashCode, and zero means it has not been computed yet. A hash
    // that really comes out as zero is therefore recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + virtual_batch_uuids.hashCode()
      result = result * 37 + planned_batch_ids.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Empty lists are left out of the output, so a message with no ids prints as
    // EventBatchListInMapBatchesUpdateV1{}.
    if (virtual_batch_uuids.isNotEmpty()) result +=
        """virtual_batch_uuids=${sanitize(virtual_batch_uuids)}"""
    if (planned_batch_ids.isNotEmpty()) result += """planned_batch_ids=${sanitize(planned_batch_ids)}"""
    return result.joinToString(prefix = "EventBatchListInMapBatchesUpdateV1{", separator = ", ",
        postfix = "}")
  }

  public fun copy(
    virtual_batch_uuids: List<String> = this.virtual_batch_uuids,
    planned_batch_ids: List<String> = this.planned_batch_ids,
    unknownFields: ByteString = this.unknownFields,
  ): EventBatchListInMapBatchesUpdateV1 = EventBatchListInMapBatchesUpdateV1(virtual_batch_uuids,
      planned_batch_ids, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<EventBatchListInMapBatchesUpdateV1> =
        object : ProtoAdapter<EventBatchListInMapBatchesUpdateV1>(
      FieldEncoding.LENGTH_DELIMITED, 
      EventBatchListInMapBatchesUpdateV1::class, 
      "type.googleapis.com/instacart.events.emission.fulfillment.v1.EventBatchListInMapBatchesUpdateV1",
      Syntax.PROTO_3, 
      null, 
      "instacart/events/emission/fulfillment/v1/event_batch_list_in_map_dot_batches_update_v1.proto"
    ) {
      override fun encodedSize(`value`: EventBatchListInMapBatchesUpdateV1): Int {
        // The size is the retained unknown bytes plus each list's tagged, length-prefixed strings.
        // For example, one three-character uuid adds 1 tag byte, 1 length byte and 3 bytes of
        // text, which is 5 bytes.
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.virtual_batch_uuids)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2, value.planned_batch_ids)
        return size
      }

      @Throws(IOException::class)
      override fun encode(writer: ProtoWriter, `value`: EventBatchListInMapBatchesUpdateV1) {
        // The fields are written in ascending tag order, and unknown bytes are appended after
        // them.
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.virtual_batch_uuids)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.planned_batch_ids)
        writer.writeBytes(value.unknownFields)
      }

      @Throws(IOException::class)
      override fun encode(writer: ReverseProtoWriter, `value`: EventBatchListInMapBatchesUpdateV1) {
        // This writer fills its buffer from the end, so the steps run in reverse to produce the
        // same bytes as the forward encode.
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.planned_batch_ids)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.virtual_batch_uuids)
      }

      @Throws(IOException::class)
      override fun decode(reader: ProtoReader): EventBatchListInMapBatchesUpdateV1 {
        val virtual_batch_uuids = mutableListOf<String>()
        val planned_batch_ids = mutableListOf<String>()
        // Each occurrence of tag 1 or tag 2 appends one string, so list order follows the order on
        // the wire. forEachTag returns the unknown fields that readUnknownField collected.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> virtual_batch_uuids.add(ProtoAdapter.STRING.decode(reader))
            2 -> planned_batch_ids.add(ProtoAdapter.STRING.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return EventBatchListInMapBatchesUpdateV1(virtual_batch_uuids, planned_batch_ids,
            unknownFields)
      }

      override fun redact(`value`: EventBatchListInMapBatchesUpdateV1): EventBatchListInMapBatchesUpdateV1 {
        // No field here is marked redacted, so redaction only clears the unknown bytes and keeps
        // both lists.
        return value.copy(
          unknownFields = ByteString.EMPTY
        )
      }
    }

    private const val serialVersionUID: Long = 0L
  }
}
