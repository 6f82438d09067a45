/*
 * Models a response carrying a repeated list of IncidentData and a uint64 poll interval, together
 * with its Wire adapter. The constructor stores an immutable copy of the list, and decode fills it
 * in wire order while keeping any unrecognized tags as unknown fields. Both encoders write tag 1
 * entries, then tag 2, then the unknown bytes; the reverse writer reaches the same layout by
 * making its calls in the opposite order. A poll interval of 0 is the proto3 default, so it is
 * neither written nor counted in the size. The hash is computed lazily and cached in the base
 * class.
 */
package instacart.fulfillment.public_apis.safety_alerts.v1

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

public class GetIncidentsResponse(
  incidents: List<IncidentData> = emptyList(),
  next_poll_interval: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetIncidentsResponse, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
      tag = 1,
      adapter =
          "instacart.fulfillment.public_apis.safety_alerts.v1.IncidentData#ADAPTER",
      label = WireField.Label.REPEATED,
      schemaIndex = 0,
  )
  /**
   * The caller's list is copied, so mutating it after construction does not change this message.
   */
  public val incidents: List<IncidentData> = immutableCopyOf("incidents", incidents)

  @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#UINT64",
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "nextPollInterval",
      schemaIndex = 1,
  )
  /**
   * The value is held as a signed Long but encoded as UINT64, so wire values of 2^63 or more read
   * back as negative numbers here. Any negative value counts as nonzero and is written.
   */
  public val next_poll_interval: Long = next_poll_interval

  public fun copy(
    incidents: List<IncidentData> = this.incidents,
    next_poll_interval: Long = this.next_poll_interval,
    unknownFields: ByteString = this.unknownFields,
  ): GetIncidentsResponse = GetIncidentsResponse(incidents, next_poll_interval, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetIncidentsResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (incidents != other.incidents) return false
    if (next_poll_interval != other.next_poll_interval) return false
    return true
  }

  /**
   * A stored 0 means "not yet computed", so a message whose real hash is 0 recomputes it on every
   * call. For unknown-field hash u, list hash i and interval hash p, the result is u*37*37 + i*37
   * + p.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + incidents.hashCode()
      result = result * 37 + next_poll_interval.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is omitted but the interval is always shown, so a default instance prints
    // "GetIncidentsResponse{next_poll_interval=0}".
    if (incidents.isNotEmpty()) result += """incidents=$incidents"""
    result += """next_poll_interval=$next_poll_interval"""
    return result.joinToString(prefix = "GetIncidentsResponse{", separator = ", ", postfix = "}")
  }

  @Deprecated(
      message =
          "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
      level = DeprecationLevel.ERROR,
  )
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetIncidentsResponse> =
        object : ProtoAdapter<GetIncidentsResponse>(
          FieldEncoding.LENGTH_DELIMITED,
          GetIncidentsResponse::class,
          "type.googleapis.com/instacart.fulfillment.public_apis.safety_alerts.v1.GetIncidentsResponse",
          Syntax.PROTO_3,
          null,
          "instacart/fulfillment/public_apis/safety_alerts/v1/safety_alerts.proto"
        ) {
          override fun encodedSize(`value`: GetIncidentsResponse): Int {
            var size = value.unknownFields.size
            size += IncidentData.ADAPTER.asRepeated().encodedSizeWithTag(1, value.incidents)
            // This check mirrors the zero skip in both encoders, keeping the computed size equal
            // to the bytes actually written.
            if (value.next_poll_interval != 0L) size += ProtoAdapter.UINT64.encodedSizeWithTag(2,
                value.next_poll_interval)
            return size
          }

          override fun encode(writer: ProtoWriter, `value`: GetIncidentsResponse) {
            IncidentData.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.incidents)
            if (value.next_poll_interval != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 2,
                value.next_poll_interval)
            writer.writeBytes(value.unknownFields)
          }

          // ReverseProtoWriter fills its buffer back to front, so writing unknown fields first and
          // tag 1 last yields the same byte order as the forward encoder.
          override fun encode(writer: ReverseProtoWriter, `value`: GetIncidentsResponse) {
            writer.writeBytes(value.unknownFields)
            if (value.next_poll_interval != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 2,
                value.next_poll_interval)
            IncidentData.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.incidents)
          }

          override fun decode(reader: ProtoReader): GetIncidentsResponse {
            var incidents: MutableList<IncidentData> = ArrayList<IncidentData>()
            var next_poll_interval: Long = 0L
            var unknownFields: ByteString
            val token = reader.beginMessage()
            while (true) {
              when (val tag = reader.nextTag()) {
                -1 -> break
                // Each tag 1 occurrence appends one element in arrival order, while repeated tag 2
                // occurrences overwrite each other so the last one wins.
                1 -> incidents.add(IncidentData.ADAPTER.decode(reader))
                2 -> next_poll_interval = ProtoAdapter.UINT64.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            unknownFields = reader.endMessageAndGetUnknownFields(token)
            return GetIncidentsResponse(
                incidents = incidents,
                next_poll_interval = next_poll_interval,
                unknownFields = unknownFields,
            )
          }

          // Each incident is passed through IncidentData's own redact and the unknown bytes are
          // dropped. next_poll_interval is kept unchanged.
          override fun redact(`value`: GetIncidentsResponse): GetIncidentsResponse =
              value.copy(
                incidents = value.incidents.redactElements(IncidentData.ADAPTER),
                unknownFields = ByteString.EMPTY,
              )
        }

    private const val serialVersionUID: Long = 0L
  }
}
