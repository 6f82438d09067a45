/*
 * Holds a proto3 request message that declares no fields, together with the ADAPTER that reads and
 * writes it. Its only content is whatever bytes arrive under undeclared tags. Equality, hashing,
 * size and both encoders therefore depend only on those kept unknown bytes, and an instance built
 * with defaults encodes to zero bytes. redact returns an instance with those bytes cleared.
 */
package instacart.fulfillment.public_apis.lfw.go_online.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * Report the online heartbeat
 */
public class ReportOnlineHeartbeatRequest(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ReportOnlineHeartbeatRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(message = "Builders are not available in Kotlin")
  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(unknownFields: ByteString = this.unknownFields): ReportOnlineHeartbeatRequest =
      ReportOnlineHeartbeatRequest(unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ReportOnlineHeartbeatRequest) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Unlike the messages that have fields, this hash is not cached; it is taken from the unknown
   * bytes on every call.
   */
  public override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * The list is never filled, so the output is always ReportOnlineHeartbeatRequest{}, whatever
   * unknown bytes the instance holds.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    return result.joinToString(prefix = "ReportOnlineHeartbeatRequest{", separator = ", ", postfix =
        "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ReportOnlineHeartbeatRequest> = object :
        ProtoAdapter<ReportOnlineHeartbeatRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      ReportOnlineHeartbeatRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.lfw.go_online.v1.ReportOnlineHeartbeatRequest", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/lfw/go_online/v1/go_online.proto"
    ) {
      // The size is just the count of unknown bytes, for example 0 for an instance built with
      // defaults.
      public override fun encodedSize(value: ReportOnlineHeartbeatRequest): Int {
        var size = value.unknownFields.size
        return size
      }

      public override fun encode(writer: ProtoWriter, value: ReportOnlineHeartbeatRequest) {
        writer.writeBytes(value.unknownFields)
      }

      // With no declared fields, the forward and reverse writers do the same thing.
      public override fun encode(writer: ReverseProtoWriter, value: ReportOnlineHeartbeatRequest) {
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): ReportOnlineHeartbeatRequest {
        // Every tag goes straight to readUnknownField, so all incoming content is kept as unknown
        // bytes and none is discarded.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return ReportOnlineHeartbeatRequest(
          unknownFields = unknownFields
        )
      }

      // Clearing the unknown bytes leaves an empty message, which is equal to one built with
      // defaults.
      public override fun redact(value: ReportOnlineHeartbeatRequest): ReportOnlineHeartbeatRequest =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
