/*
 * Holds a proto3 response message with one optional online_status field of type OnlineStatus,
 * together with the ADAPTER that converts it to and from wire bytes. The field is null when tag 1
 * is absent. encodedSize and both encoders write tag 1 only when the field is set, and they pass
 * the nested value to OnlineStatus.ADAPTER. Encoding, decoding and redacting the nested value
 * therefore depend on that adapter. Equality and the cached hash cover the field and the kept
 * unknown bytes.
 */
package instacart.fulfillment.public_apis.lfw.go_online.v1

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
 * Null means tag 1 was not on the wire. A present but empty nested message still decodes to a
 * non-null value.
 */
public class ReportOnlineHeartbeatResponse(
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.lfw.go_online.v1.OnlineStatus#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "onlineStatus",
    schemaIndex = 0,
  )
  public val online_status: OnlineStatus? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ReportOnlineHeartbeatResponse, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(message = "Builders are not available in Kotlin")
  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Any argument that is left out keeps its current value, so copy() with no arguments gives an
   * equal instance.
   */
  public fun copy(online_status: OnlineStatus? = this.online_status,
      unknownFields: ByteString = this.unknownFields): ReportOnlineHeartbeatResponse =
      ReportOnlineHeartbeatResponse(online_status, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ReportOnlineHeartbeatResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (online_status != other.online_status) return false
    return true
  }

  public override fun hashCode(): Int {
    // The computed hash is cached in the base message
    var result = super.hashCode
    // A value of zero means nothing is cached yet. A null status adds 0 to the mix, so a response
    // without a status gets the same hash as unknownFields.hashCode() alone.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (online_status?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // The entry is left out when the status is null, so a default response prints as
    // ReportOnlineHeartbeatResponse{}.
    online_status?.let { result += """online_status=$it""" }
    return result.joinToString(prefix = "ReportOnlineHeartbeatResponse{", separator = ", ",
        postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ReportOnlineHeartbeatResponse> = object :
        ProtoAdapter<ReportOnlineHeartbeatResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      ReportOnlineHeartbeatResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.lfw.go_online.v1.ReportOnlineHeartbeatResponse", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/lfw/go_online/v1/go_online.proto"
    ) {
      public override fun encodedSize(value: ReportOnlineHeartbeatResponse): Int {
        var size = value.unknownFields.size
        // The added size comes from OnlineStatus.ADAPTER and covers the tag, the length prefix and
        // the nested bytes. It must match what encode writes.
        if (value.online_status != null) size += OnlineStatus.ADAPTER.encodedSizeWithTag(1,
            value.online_status)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: ReportOnlineHeartbeatResponse) {
        if (value.online_status != null) OnlineStatus.ADAPTER.encodeWithTag(writer, 1,
            value.online_status)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so unknown bytes are written first and
      // tag 1 last. This produces the same final order as the forward encoder.
      public override fun encode(writer: ReverseProtoWriter,
          value: ReportOnlineHeartbeatResponse) {
        writer.writeBytes(value.unknownFields)
        if (value.online_status != null) OnlineStatus.ADAPTER.encodeWithTag(writer, 1,
            value.online_status)
      }

      public override fun decode(reader: ProtoReader): ReportOnlineHeartbeatResponse {
        var online_status: OnlineStatus? = null
        // Each time tag 1 appears it overwrites online_status, so the last nested value decoded is
        // the one kept.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> online_status = OnlineStatus.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ReportOnlineHeartbeatResponse(
          online_status = online_status,
          unknownFields = unknownFields
        )
      }

      // A set status is passed through OnlineStatus.ADAPTER.redact, a null status stays null, and
      // the unknown bytes are always cleared.
      public override fun redact(value: ReportOnlineHeartbeatResponse): ReportOnlineHeartbeatResponse =
          value.copy(
        online_status = value.online_status?.let(OnlineStatus.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
