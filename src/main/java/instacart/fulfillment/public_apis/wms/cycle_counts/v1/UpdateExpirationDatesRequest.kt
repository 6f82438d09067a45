/*
 * Defines the proto3 request that names a cycle count session by numeric id under tag 1 and
 * carries a list of Date messages under tag 2, plus unrecognised bytes in unknownFields. The
 * companion ADAPTER reads and writes that layout, and equals, hashCode, toString and copy all work
 * on the three stored values. An id of 0 is never written, so a decoded request cannot tell a zero
 * id from an absent one.
 */
package instacart.fulfillment.public_apis.wms.cycle_counts.v1

import com.google.type.Date
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

public class UpdateExpirationDatesRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "cycleCountSessionId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val cycle_count_session_id: Long = 0L,
  item_expiration_dates: List<Date> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<UpdateExpirationDatesRequest, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 2,
    adapter = "com.google.type.Date#ADAPTER",
    jsonName = "itemExpirationDates",
    label = WireField.Label.REPEATED,
    schemaIndex = 1,
  )
  /**
   * Each element is a separate tag-2 entry on the wire, and the list keeps the order in which
   * entries were decoded.
   */
  public val item_expiration_dates: List<Date> = immutableCopyOf("item_expiration_dates",
      item_expiration_dates)

  @Deprecated(message = "Builders are not supported")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UpdateExpirationDatesRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (cycle_count_session_id != other.cycle_count_session_id) return false
    // Lists compare element by element, so the same dates in a different order make two requests
    // unequal.
    if (item_expiration_dates != other.item_expiration_dates) return false
    return true
  }

  /**
   * The hash is cached in the inherited slot, with 0 meaning not computed. Example: an
   * unknownFields hash of 1, id 5 and an empty list (hash 1) give (1 * 37 + 5) * 37 + 1 = 1555.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + cycle_count_session_id.hashCode()
      result = result * 37 + item_expiration_dates.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * The id is always printed, even when it is 0, while an empty date list is left out, as in
   * UpdateExpirationDatesRequest{cycle_count_session_id=0}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """cycle_count_session_id=$cycle_count_session_id"""
    if (item_expiration_dates.isNotEmpty()) result +=
        """item_expiration_dates=$item_expiration_dates"""
    return result.joinToString(prefix = "UpdateExpirationDatesRequest{", separator = ", ",
        postfix = "}")
  }

  public fun copy(
    cycle_count_session_id: Long = this.cycle_count_session_id,
    item_expiration_dates: List<Date> = this.item_expiration_dates,
    unknownFields: ByteString = this.unknownFields,
  ): UpdateExpirationDatesRequest = UpdateExpirationDatesRequest(cycle_count_session_id,
      item_expiration_dates, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<UpdateExpirationDatesRequest> = object :
        ProtoAdapter<UpdateExpirationDatesRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      UpdateExpirationDatesRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.wms.cycle_counts.v1.UpdateExpirationDatesRequest", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/wms/cycle_counts/v1/cycle_counts.proto"
    ) {
      // The repeated adapter sizes each date with its own tag and length prefix, and an empty list
      // adds 0 bytes.
      public override fun encodedSize(`value`: UpdateExpirationDatesRequest): Int {
        var size = value.unknownFields.size
        if (value.cycle_count_session_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1,
            value.cycle_count_session_id)
        size += Date.ADAPTER.asRepeated().encodedSizeWithTag(2, value.item_expiration_dates)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: UpdateExpirationDatesRequest) {
        if (value.cycle_count_session_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
            value.cycle_count_session_id)
        // Dates are written in list order, after the id and before the unknown bytes.
        Date.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.item_expiration_dates)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter,
          `value`: UpdateExpirationDatesRequest) {
        // Written back to front for ReverseProtoWriter as unknown bytes, then dates, then id,
        // which yields id, dates, unknown bytes in the final output.
        writer.writeBytes(value.unknownFields)
        Date.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.item_expiration_dates)
        if (value.cycle_count_session_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
            value.cycle_count_session_id)
      }

      public override fun decode(reader: ProtoReader): UpdateExpirationDatesRequest {
        var cycle_count_session_id: Long = 0L
        val item_expiration_dates = mutableListOf<Date>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 repeats, the last value read wins.
            1 -> cycle_count_session_id = ProtoAdapter.INT64.decode(reader)
            // Each tag-2 entry is appended, so dates keep their wire order even when they are
            // interleaved with other tags.
            2 -> item_expiration_dates.add(Date.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return UpdateExpirationDatesRequest(
          cycle_count_session_id = cycle_count_session_id,
          item_expiration_dates = item_expiration_dates,
          unknownFields = unknownFields
        )
      }

      // Keeps the session id, redacts each date through Date.ADAPTER and drops unknown bytes, so
      // the list length stays the same.
      public override fun redact(`value`: UpdateExpirationDatesRequest):
          UpdateExpirationDatesRequest = value.copy(
        item_expiration_dates =
            value.item_expiration_dates.redactElements(Date.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
