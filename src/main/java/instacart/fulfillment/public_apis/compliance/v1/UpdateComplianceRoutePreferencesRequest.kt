/*
 * A proto3 request holding a repeated list of RoutePreferenceSwitcherRow messages at tag 1, plus
 * unknownFields for any other tags. The companion ADAPTER measures, writes and reads each row
 * through RoutePreferenceSwitcherRow.ADAPTER. On decode, rows are appended in the order they
 * appear on the wire, and unrecognized tags are kept as raw bytes for re-encoding. equals and
 * hashCode cover both the list and the unknown bytes. The hash is cached on the Message base, and
 * redact hands each row to its own adapter.
 */
package instacart.fulfillment.public_apis.compliance.v1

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

class UpdateComplianceRoutePreferencesRequest(
  switcher_rows: List<RoutePreferenceSwitcherRow> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<UpdateComplianceRoutePreferencesRequest, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter =
        "instacart.fulfillment.public_apis.compliance.v1.RoutePreferenceSwitcherRow#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "switcherRows",
    schemaIndex = 0
  )
  /**
   * Wrapped by immutableCopyOf, so the stored list can't be altered through this message. An
   * omitted argument gives an empty list, not null.
   */
  val switcher_rows: List<RoutePreferenceSwitcherRow> =
      immutableCopyOf("switcher_rows", switcher_rows)

  /**
   * Both parameters default to the current values, so copy(switcher_rows = rows) replaces only the
   * list.
   */
  fun copy(
    switcher_rows: List<RoutePreferenceSwitcherRow> = this.switcher_rows,
    unknownFields: ByteString = this.unknownFields,
  ): UpdateComplianceRoutePreferencesRequest =
      UpdateComplianceRoutePreferencesRequest(switcher_rows, unknownFields)

  /**
   * Rows are compared with List equality, element by element in order. The same rows in a
   * different order make the messages unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UpdateComplianceRoutePreferencesRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (switcher_rows != other.switcher_rows) return false
    return true
  }

  /**
   * The result is cached in the base class's hashCode field, where 0 means "not yet computed". For
   * example, unknown hash 5 and list hash 2 give 5 * 37 + 2 = 187, which is then stored.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + switcher_rows.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The rows appear only when the list is non-empty, and unknownFields is never shown. An empty
    // request prints as UpdateComplianceRoutePreferencesRequest{}.
    if (switcher_rows.isNotEmpty()) result += """switcher_rows=$switcher_rows"""
    return result.joinToString(prefix = "UpdateComplianceRoutePreferencesRequest{", separator =
        ", ", postfix = "}")
  }

  /**
   * Calling this always throws AssertionError. copy is the way to derive a changed instance.
   */
  @Deprecated(message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  override fun newBuilder() =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<UpdateComplianceRoutePreferencesRequest> =
        object :
            ProtoAdapter<UpdateComplianceRoutePreferencesRequest>(FieldEncoding.LENGTH_DELIMITED,
            UpdateComplianceRoutePreferencesRequest::class,
            "type.googleapis.com/instacart.fulfillment.public_apis.compliance.v1.UpdateComplianceRoutePreferencesRequest",
            Syntax.PROTO_3, null,
            "instacart/fulfillment/public_apis/compliance/v1/route_preferences.proto") {
          override fun encodedSize(value: UpdateComplianceRoutePreferencesRequest): Int {
            var size = value.unknownFields.size
            // Each row adds its own tagged, length-prefixed size, and an empty list adds 0. The
            // total must match what encode writes.
            size += RoutePreferenceSwitcherRow.ADAPTER.asRepeated().encodedSizeWithTag(1,
                value.switcher_rows)
            return size
          }

          override fun encode(writer: ProtoWriter,
              value: UpdateComplianceRoutePreferencesRequest) {
            // The forward writer emits the rows first and then the preserved unknown bytes.
            RoutePreferenceSwitcherRow.ADAPTER.asRepeated().encodeWithTag(writer, 1,
                value.switcher_rows)
            writer.writeBytes(value.unknownFields)
          }

          override fun encode(writer: ReverseProtoWriter,
              value: UpdateComplianceRoutePreferencesRequest) {
            // The reverse writer fills from the end, so unknownFields is written first to land
            // after the rows, matching the forward layout.
            writer.writeBytes(value.unknownFields)
            RoutePreferenceSwitcherRow.ADAPTER.asRepeated().encodeWithTag(writer, 1,
                value.switcher_rows)
          }

          override fun decode(reader: ProtoReader): UpdateComplianceRoutePreferencesRequest {
            // The list stays null until the first tag 1 arrives, so a message without rows
            // allocates no list.
            var switcher_rows: MutableList<RoutePreferenceSwitcherRow>? = null
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> {
                  if (switcher_rows == null) {
                    switcher_rows = mutableListOf()
                  }
                  // Each tag-1 record decodes exactly one row and appends it. Three such records,
                  // even if other tags sit between them, give a list of three in wire order.
                  switcher_rows!!.add(RoutePreferenceSwitcherRow.ADAPTER.decode(reader))
                }
                else -> reader.readUnknownField(tag)
              }
            }
            return UpdateComplianceRoutePreferencesRequest(
                switcher_rows = switcher_rows.orEmpty(),
                unknownFields = unknownFields
            )
          }

          // Each row is redacted by its own adapter, and the unknown bytes are dropped. The list
          // keeps its length.
          override fun redact(value: UpdateComplianceRoutePreferencesRequest):
              UpdateComplianceRoutePreferencesRequest = value.copy(
              switcher_rows = value.switcher_rows.redactElements(RoutePreferenceSwitcherRow.ADAPTER),
              unknownFields = ByteString.EMPTY
          )
        }
  }
}
