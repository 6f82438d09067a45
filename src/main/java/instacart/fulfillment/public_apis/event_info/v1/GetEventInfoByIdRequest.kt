/*
 * Holds the event id used to fetch event info, along with any unrecognised bytes read off the
 * wire. The companion ADAPTER turns instances into protobuf bytes and back. encodedSize and both
 * encode methods skip an empty id. decode rebuilds the message from tag 1 and keeps every other
 * tag in unknownFields. equals, hashCode and copy all include unknownFields, so two requests with
 * the same id but different unknown bytes are not equal.
 */
package instacart.fulfillment.public_apis.event_info.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * With OMIT_IDENTITY, an empty event_id is not written, so "" and a missing field decode to the
 * same message.
 */
public class GetEventInfoByIdRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "eventId",
    schemaIndex = 0,
  )
  public val event_id: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetEventInfoByIdRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * This always throws, so use copy to get a changed instance.
   */
  @Deprecated(message = "Builders are not available for this message")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(event_id: String = this.event_id, unknownFields: ByteString =
      this.unknownFields): GetEventInfoByIdRequest = GetEventInfoByIdRequest(event_id,
      unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetEventInfoByIdRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (event_id != other.event_id) return false
    return true
  }

  /**
   * The hash is cached in the base class field, with 0 meaning not yet computed. A message whose
   * hash really is 0 recomputes it on every call.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + event_id.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // The output looks like GetEventInfoByIdRequest{event_id=...}, and the id passes through
    // sanitize before it is joined in.
    result += """event_id=${sanitize(event_id)}"""
    return result.joinToString(prefix = "GetEventInfoByIdRequest{", separator = ", ",
        postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetEventInfoByIdRequest> = object :
        ProtoAdapter<GetEventInfoByIdRequest>(
          FieldEncoding.LENGTH_DELIMITED, 
          GetEventInfoByIdRequest::class, 
          "type.googleapis.com/instacart.fulfillment.public_apis.event_info.v1.GetEventInfoByIdRequest",
          Syntax.PROTO_3, 
          null, 
          "instacart/fulfillment/public_apis/event_info/v1/event_info.proto"
        ) {
      // The size is the unknown bytes plus, for a non-empty id, the key byte, the length prefix
      // and the UTF-8 bytes. For example, id "abc" adds 1 + 1 + 3 = 5 bytes.
      public override fun encodedSize(value: GetEventInfoByIdRequest): Int {
        var size = value.unknownFields.size
        if (value.event_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
            value.event_id)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: GetEventInfoByIdRequest) {
        if (value.event_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.event_id)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end. Writing unknownFields first therefore
      // places them after the id, the same order the forward writer produces.
      public override fun encode(writer: ReverseProtoWriter, value: GetEventInfoByIdRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.event_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.event_id)
      }

      public override fun decode(reader: ProtoReader): GetEventInfoByIdRequest {
        // Starting from "" means a message without tag 1 yields an empty id. If tag 1 repeats, the
        // last value read wins.
        var event_id: kotlin.String = ""
        // forEachTag returns the bytes that readUnknownField gathered for every tag other than 1.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> event_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetEventInfoByIdRequest(
          event_id = event_id,
          unknownFields = unknownFields
        )
      }

      // Redaction keeps the id and drops only the unknown bytes.
      public override fun redact(value: GetEventInfoByIdRequest): GetEventInfoByIdRequest =
          value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: kotlin.Long = 0L
  }
}
