/*
 * Carries a batch of Location messages for reporting, held as a read-only list plus any unknown
 * fields. The constructor copies the caller's list once, and equality, hashing, printing and copy
 * all work from that copy. The companion ADAPTER writes each Location as its own tag-1 record and
 * rebuilds the list in arrival order on decode. Redaction is handed to Location.ADAPTER one
 * element at a time.
 */
package instacart.fulfillment.public_apis.locations.v1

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

public class ReportLocationsRequest(
  locations: List<Location> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ReportLocationsRequest, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.locations.v1.Location#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0
  )
  /**
   * Copying here means later edits to the caller's list do not reach this message. The "locations"
   * string labels the field in any error the copy reports.
   */
  public val locations: List<Location> = immutableCopyOf("locations", locations)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ReportLocationsRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (locations != other.locations) return false
    return true
  }

  /**
   * The hash is cached in the inherited hashCode field, with 0 meaning not yet computed. List
   * hashing depends on order, so the same locations in a different order give a different hash and
   * compare unequal.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + locations.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * An empty list prints as ReportLocationsRequest{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (locations.isNotEmpty()) result += """locations=$locations"""
    return result.joinToString(prefix = "ReportLocationsRequest{", separator = ", ", postfix = "}")
  }

  /**
   * The list goes back through the constructor, so the new message holds its own copy.
   */
  public fun copy(locations: List<Location> = this.locations, unknownFields: ByteString =
      this.unknownFields): ReportLocationsRequest = ReportLocationsRequest(locations, unknownFields)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ReportLocationsRequest> = object :
        ProtoAdapter<ReportLocationsRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      ReportLocationsRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.locations.v1.ReportLocationsRequest", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/locations/v1/locations.proto"
    ) {
      // Each element is a separate tag-1 record with its own length prefix, and an empty list adds
      // 0. For example, two locations of 10 body bytes each cost 1 tag byte, 1 length byte and 10
      // bytes apiece, for 24 in total.
      override fun encodedSize(`value`: ReportLocationsRequest): Int {
        var size = value.unknownFields.size
        size += Location.ADAPTER.asRepeated().encodedSizeWithTag(1, value.locations)
        return size
      }

      // Writes the locations before the unknown bytes, the same layout encodedSize counts.
      override fun encode(writer: ProtoWriter, `value`: ReportLocationsRequest) {
        Location.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.locations)
        writer.writeBytes(value.unknownFields)
      }

      // The unknown bytes are written first here because the reverse writer fills from the end, so
      // they land after the locations just as in the forward encode.
      override fun encode(writer: ReverseProtoWriter, `value`: ReportLocationsRequest) {
        writer.writeBytes(value.unknownFields)
        Location.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.locations)
      }

      // Starts from an empty mutable list, so input without tag 1 yields no locations. The
      // constructor then copies the filled list.
      override fun decode(reader: ProtoReader): ReportLocationsRequest {
        val locations = mutableListOf<Location>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag-1 record is appended in arrival order, even when unknown tags appear
            // between records.
            1 -> locations.add(Location.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return ReportLocationsRequest(
          locations = locations,
          unknownFields = unknownFields
        )
      }

      // Each element goes through Location.ADAPTER's redact, and the unknown bytes are dropped.
      override fun redact(`value`: ReportLocationsRequest): ReportLocationsRequest = value.copy(
        locations = value.locations.redactElements(Location.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
