/*
 * Models a request message that declares no fields of its own, so its only content is the
 * unknownFields byte string kept from decoding. The companion ADAPTER is the only path between
 * bytes and objects. Its decode collects every tag it meets as unknown, and its encode writes
 * those bytes back unchanged. equals, hashCode and copy all rest on that same byte string.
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

public class GetGoOnlineDashboardRequest(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetGoOnlineDashboardRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so build instances through the constructor or copy instead.
   */
  public override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; "
      + "see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetGoOnlineDashboardRequest) return false
    // An instance decoded from bytes that held any unrecognized field is therefore unequal to a
    // freshly constructed one.
    if (unknownFields != other.unknownFields) return false
    return true
  }

  public override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * Unknown fields are not printed, so two unequal instances can print identically.
   */
  public override fun toString(): String = "GetGoOnlineDashboardRequest{}"

  public fun copy(unknownFields: ByteString = this.unknownFields): GetGoOnlineDashboardRequest =
      GetGoOnlineDashboardRequest(unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetGoOnlineDashboardRequest> = object :
        ProtoAdapter<GetGoOnlineDashboardRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetGoOnlineDashboardRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.lfw.go_online.v1.GetGoOnlineDashboardRequest", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/lfw/go_online/v1/go_online.proto"
    ) {
      public override fun encodedSize(value: GetGoOnlineDashboardRequest): Int {
        var size = value.unknownFields.size
        return size
      }

      public override fun encode(writer: ProtoWriter, value: GetGoOnlineDashboardRequest) {
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, value: GetGoOnlineDashboardRequest) {
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): GetGoOnlineDashboardRequest {
        val token = reader.beginMessage()
        // Loops until nextTag returns -1 at the end of the message. Every other tag is buffered by
        // readUnknownField and later returned by endMessageAndGetUnknownFields.
        while (true) {
          when (val tag = reader.nextTag()) {
            -1 -> break
            else -> reader.readUnknownField(tag)
          }
        }
        return GetGoOnlineDashboardRequest(
          unknownFields = reader.endMessageAndGetUnknownFields(token),
        )
      }

      // Dropping the unknown bytes leaves an instance equal to one built with no arguments.
      public override fun redact(value: GetGoOnlineDashboardRequest): GetGoOnlineDashboardRequest =
          value.copy(unknownFields = ByteString.EMPTY)
    }

    private const val serialVersionUID: Long = 0L
  }
}
