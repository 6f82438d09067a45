/*
 * Defines a proto3 message that holds a string token and an int32 expires_in, with a companion
 * ADAPTER that reads and writes it as Wire protobuf bytes. Both fields follow proto3 identity
 * rules: an empty token or a zero expires_in is never written, so it decodes back as that same
 * default. Unrecognized tags are kept in unknownFields through decode and re-encode, and they take
 * part in equals and hashCode.
 */
package instacart.fulfillment.public_apis.picking.publix_item_locator.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * A response with an empty token and expires_in 0 encodes to nothing beyond any unknown bytes.
 */
class FetchTokenResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val token: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "expiresIn",
    schemaIndex = 1,
  )
  val expires_in: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<FetchTokenResponse, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(message = "Builders are only available in a javaInterop build")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Any argument left out keeps the current value, including unknownFields.
   */
  public fun copy(
    token: String = this.token,
    expires_in: Int = this.expires_in,
    unknownFields: ByteString = this.unknownFields,
  ): FetchTokenResponse = FetchTokenResponse(token, expires_in, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is FetchTokenResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (token != other.token) return false
    if (expires_in != other.expires_in) return false
    return true
  }

  /**
   * The hash is cached in super.hashCode once it is nonzero; it folds in unknownFields, then
   * token, then expires_in, multiplying by 37 at each step.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + token.hashCode()
      result = result * 37 + expires_in.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """token=${sanitize(token)}"""
    result += """expires_in=$expires_in"""
    return result.joinToString(prefix = "FetchTokenResponse{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<FetchTokenResponse> = object :
        ProtoAdapter<FetchTokenResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      FetchTokenResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.picking.publix_item_locator.v1.FetchTokenResponse", 
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/picking/publix_item_locator/v1/publix_item_locator.proto"
    ) {
      // Must agree byte for byte with encode. For example, token "abc" costs 1 key, 1 length and 3
      // data bytes, which is 5, and expires_in 3600 costs 1 key and 2 varint bytes, which is 3,
      // for 8 bytes plus any unknown bytes.
      public override fun encodedSize(`value`: FetchTokenResponse): Int {
        var size = value.unknownFields.size
        if (value.token != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.token)
        // A negative expires_in is sign-extended to a ten-byte varint, as in standard int32
        // encoding.
        if (value.expires_in != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(2,
            value.expires_in)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: FetchTokenResponse) {
        if (value.token != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.token)
        if (value.expires_in != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.expires_in)
        writer.writeBytes(value.unknownFields)
      }

      // Fields are written in reverse because this writer prepends, so the final byte order
      // matches the forward encode: token, then expires_in, then unknown bytes.
      public override fun encode(writer: ReverseProtoWriter, `value`: FetchTokenResponse) {
        writer.writeBytes(value.unknownFields)
        if (value.expires_in != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.expires_in)
        if (value.token != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.token)
      }

      // Locals start at the proto3 defaults, so any field missing from the input keeps that
      // default; a repeated tag overwrites the earlier value.
      public override fun decode(reader: ProtoReader): FetchTokenResponse {
        var token: String = ""
        var expires_in: Int = 0
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> token = ProtoAdapter.STRING.decode(reader)
            2 -> expires_in = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return FetchTokenResponse(
          token = token,
          expires_in = expires_in,
          unknownFields = unknownFields
        )
      }

      // Clears only the unknown bytes; token and expires_in are copied unchanged.
      public override fun redact(`value`: FetchTokenResponse): FetchTokenResponse = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
