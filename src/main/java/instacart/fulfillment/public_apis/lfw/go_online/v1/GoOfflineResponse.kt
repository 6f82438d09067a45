/*
 * Carries the reply to a go-offline request: an optional redirect_link string plus preserved
 * unknown bytes. The ADAPTER reads and writes that string under tag 2 through Wire's StringValue
 * wrapper adapter. Because of the wrapper, an absent link (null) stays distinct from an empty
 * string, which is still written as a present, empty wrapper. equals, hashCode, toString and copy
 * each use only redirect_link and unknownFields, and redact clears the unknown bytes.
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
 * Tag 2 is the only field number this class reads; any other tag in the input, tag 1 included, is
 * kept among the unknown bytes.
 */
public class GoOfflineResponse(
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "redirectLink",
    schemaIndex = 0,
  )
  public val redirect_link: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GoOfflineResponse, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(redirect_link: String? = this.redirect_link,
      unknownFields: ByteString = this.unknownFields): GoOfflineResponse =
      GoOfflineResponse(redirect_link, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GoOfflineResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (redirect_link != other.redirect_link) return false
    return true
  }

  override fun hashCode(): Int {
    // The computed value is cached in the inherited field; a result of 0 counts as not cached and
    // is computed again on the next call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Example: with unknown-bytes hash h and link hash k, the result is h*37 + k; with a null
      // link it is h*37.
      result = result * 37 + (redirect_link?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // A null link is left out, giving GoOfflineResponse{}.
    if (redirect_link != null) result += """redirect_link=$redirect_link"""
    return result.joinToString(prefix = "GoOfflineResponse{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GoOfflineResponse> = object :
        ProtoAdapter<GoOfflineResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GoOfflineResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.lfw.go_online.v1.GoOfflineResponse", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/lfw/go_online/v1/go_online.proto"
    ) {
      public override fun encodedSize(`value`: GoOfflineResponse): Int {
        var size = value.unknownFields.size
        // Example: a 5-character ASCII link costs 1 tag byte and 1 length byte outside, plus the
        // wrapped value of 1 tag byte, 1 length byte and 5 data bytes, so 9 bytes in total before
        // any unknown bytes.
        if (value.redirect_link != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(2,
            value.redirect_link)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: GoOfflineResponse) {
        if (value.redirect_link != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2,
            value.redirect_link)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: GoOfflineResponse) {
        // The reverse writer builds from the end, so the unknown bytes written here end up after
        // the link, as in the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.redirect_link != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2,
            value.redirect_link)
      }

      public override fun decode(reader: ProtoReader): GoOfflineResponse {
        var redirect_link: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 2 appears more than once, the last value wins.
            2 -> redirect_link = ProtoAdapter.STRING_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GoOfflineResponse(
          redirect_link = redirect_link,
          unknownFields = unknownFields
        )
      }

      // The link passes through the wrapper adapter's redact, null stays null, and the unknown
      // bytes are cleared.
      public override fun redact(`value`: GoOfflineResponse): GoOfflineResponse = value.copy(
        redirect_link = value.redirect_link?.let(ProtoAdapter.STRING_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
