/*
 * Models a proto3 request holding a single string field, page, and pairs it with a Wire
 * ProtoAdapter that sizes, writes, reads and redacts it. The message also carries the bytes of any
 * fields it did not recognise when decoded, and equals, hashCode and copy all take those bytes
 * into account. The adapter leaves page out of the output when it is empty, so an empty page and
 * an absent page decode to the same value.
 */
package instacart.fulfillment.public_apis.shopper_metrics.details.v1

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

public class GetDetailsRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val page: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetDetailsRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Calling newBuilder always throws AssertionError, so build instances with the constructor or
   * copy instead.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetDetailsRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (page != other.page) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in super.hashCode, and 0 means it has not been computed yet, so a message
    // whose real hash is 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // For example, with unknown-field hash h and page "a", the result is h * 37 +
      // "a".hashCode().
      result = result * 37 + page.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Page is always printed, even when empty, while the optional fields in the response type are
    // printed only when set.
    result += """page=${sanitize(page)}"""
    return result.joinToString(prefix = "GetDetailsRequest{", separator = ", ", postfix = "}")
  }

  public fun copy(page: String = this.page, unknownFields: ByteString = this.unknownFields):
      GetDetailsRequest = GetDetailsRequest(page, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetDetailsRequest> = object : ProtoAdapter<GetDetailsRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetDetailsRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.shopper_metrics.details.v1.GetDetailsRequest", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/shopper_metrics/details/v1/details.proto"
    ) {
      public override fun encodedSize(`value`: GetDetailsRequest): Int {
        var size = value.unknownFields.size
        // An empty page adds nothing, following proto3's rule of omitting identity values. For
        // example, page "ab" costs 1 tag byte, 1 length byte and 2 data bytes, 4 in all, plus the
        // unknown-field bytes.
        if (value.page != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.page)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: GetDetailsRequest) {
        // In forward order the known field goes first and the preserved unknown bytes are appended
        // after it.
        if (value.page != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.page)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: GetDetailsRequest) {
        // ReverseProtoWriter builds its output from the back, so writing the unknown bytes first
        // puts them last, matching the forward encode byte for byte.
        writer.writeBytes(value.unknownFields)
        if (value.page != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.page)
      }

      public override fun decode(reader: ProtoReader): GetDetailsRequest {
        // Starting from "" means a message with no tag 1 yields the identity value. If tag 1
        // appears more than once, the last value wins.
        var page: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> page = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetDetailsRequest(
          page = page,
          unknownFields = unknownFields
        )
      }

      // Redaction only drops the unknown bytes, and page is kept unchanged.
      public override fun redact(`value`: GetDetailsRequest): GetDetailsRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
