/*
 * Models the request to decrement items in a cycle-count session: a session id, a list of removed
 * items, and any unrecognized bytes kept from the wire. The companion ADAPTER converts between
 * this immutable object and proto3 bytes, and also sizes and redacts it. equals, hashCode,
 * toString, copy and the adapter all read the same three values, so a new field must be threaded
 * through each of them.
 */
package instacart.fulfillment.public_apis.wms.cycle_counts.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import okio.ByteString

class DecrementItemRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "cycleCountSessionId",
    label = WireField.Label.OMIT_IDENTITY,
  )
  val cycle_count_session_id: Long = 0L,
  removed_items: List<RemovedItem> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<DecrementItemRequest, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.wms.cycle_counts.v1.RemovedItem#ADAPTER",
    jsonName = "removedItems",
    label = WireField.Label.REPEATED,
  )
  /**
   * The constructor argument is copied into a read-only list, so later changes to the caller's
   * list do not reach this message.
   */
  val removed_items: List<RemovedItem> = immutableCopyOf("removed_items", removed_items)

  @Deprecated("Builders are deprecated")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DecrementItemRequest) return false
    // Unknown bytes count toward equality, so two requests with the same id and items but
    // different unrecognized bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (cycle_count_session_id != other.cycle_count_session_id) return false
    if (removed_items != other.removed_items) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the base class, with 0 meaning not yet computed. A result that happens
    // to be 0 is therefore recomputed on each call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + cycle_count_session_id.hashCode()
      result = result * 37 + removed_items.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += "cycle_count_session_id=$cycle_count_session_id"
    // The id is always printed, even when 0, while an empty item list is left out. For example, id
    // 0 with no items prints DecrementItemRequest{cycle_count_session_id=0}.
    if (removed_items.isNotEmpty()) result += "removed_items=$removed_items"
    return result.joinToString(prefix = "DecrementItemRequest{", separator = ", ", postfix = "}")
  }

  fun copy(
    cycle_count_session_id: Long = this.cycle_count_session_id,
    removed_items: List<RemovedItem> = this.removed_items,
    unknownFields: ByteString = this.unknownFields,
  ): DecrementItemRequest = DecrementItemRequest(cycle_count_session_id, removed_items,
      unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<DecrementItemRequest> = object :
        ProtoAdapter<DecrementItemRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      DecrementItemRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.wms.cycle_counts.v1.DecrementItemRequest", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/wms/cycle_counts/v1/cycle_counts.proto"
    ) {
      override fun encodedSize(value: DecrementItemRequest): Int {
        var size = value.unknownFields.size
        // An id of 0 is not written at all, so 0 and an absent id decode to the same value. An id
        // of 5 costs two bytes, one for the key and one for the varint. Any negative id costs
        // eleven bytes, because int64 varints sign-extend to ten bytes.
        if (value.cycle_count_session_id != 0L) size +=
            ProtoAdapter.INT64.encodedSizeWithTag(1, value.cycle_count_session_id)
        size += RemovedItem.ADAPTER.asRepeated().encodedSizeWithTag(2, value.removed_items)
        return size
      }

      override fun encode(writer: ProtoWriter, value: DecrementItemRequest) {
        if (value.cycle_count_session_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
            value.cycle_count_session_id)
        RemovedItem.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.removed_items)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its output from the end, so fields are emitted in the opposite
      // order to the forward encode to produce the same byte layout.
      override fun encode(writer: ReverseProtoWriter, value: DecrementItemRequest) {
        writer.writeBytes(value.unknownFields)
        RemovedItem.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.removed_items)
        if (value.cycle_count_session_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
            value.cycle_count_session_id)
      }

      override fun decode(reader: ProtoReader): DecrementItemRequest {
        var cycle_count_session_id: Long = 0
        val removed_items = mutableListOf<RemovedItem>()
        // Tags other than 1 and 2 are kept as raw bytes and written back by encode, so they
        // survive a decode and re-encode.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag 1 overwrites the earlier value, so the last id on the wire wins. Each
            // tag 2 record appends one more item.
            1 -> cycle_count_session_id = ProtoAdapter.INT64.decode(reader)
            2 -> removed_items.add(RemovedItem.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return DecrementItemRequest(
          cycle_count_session_id = cycle_count_session_id,
          removed_items = removed_items,
          unknownFields = unknownFields
        )
      }

      // Redaction keeps the id, runs each item through RemovedItem's own redact and drops the
      // unknown bytes.
      override fun redact(value: DecrementItemRequest): DecrementItemRequest = value.copy(
        removed_items = value.removed_items.redactElements(RemovedItem.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
