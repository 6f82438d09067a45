/*
 * Defines a Wire protocol-buffer request message with two proto3 scalar fields: a numeric `id` and
 * a `type` string. Fields holding their default value (0 or the empty string) are left out of
 * `encodedSize` and both `encode` methods, so such a field is indistinguishable from an absent one
 * after decoding. The companion `ADAPTER` performs all of the byte work, and `unknownFields`
 * carries through any tags other than 1 and 2.
 */
package instacart.fulfillment.public_apis.incentives.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Both fields use `OMIT_IDENTITY`, meaning the default values 0L and "" are treated as "not sent".
 */
public class GetIncentiveDetailsRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val id: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val type: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetIncentiveDetailsRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Calling this always throws `AssertionError`. Build instances with the constructor or `copy`
   * instead.
   */
  @Deprecated(message = "Builders are not available for this message")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(
    id: Long = this.id,
    type: String = this.type,
    unknownFields: ByteString = this.unknownFields,
  ): GetIncentiveDetailsRequest = GetIncentiveDetailsRequest(id, type, unknownFields)

  /**
   * Retained unknown bytes take part in equality along with `id` and `type`.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetIncentiveDetailsRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    if (type != other.type) return false
    return true
  }

  /**
   * The hash is cached after the first call. For example, with `id` = 5, `Long.hashCode` gives 5,
   * so the middle step is the unknown-fields hash times 37, plus 5.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + id.hashCode()
      result = result * 37 + type.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Both fields are always printed, even at their defaults. `type` passes through `sanitize`
   * before joining, while `id` is printed as-is.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """id=$id"""
    result += """type=${sanitize(type)}"""
    return result.joinToString(prefix = "GetIncentiveDetailsRequest{", separator = ", ", postfix =
        "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetIncentiveDetailsRequest> = object :
        ProtoAdapter<GetIncentiveDetailsRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetIncentiveDetailsRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.incentives.v1.GetIncentiveDetailsRequest", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/incentives/v1/incentives.proto"
    ) {
      // Each set field costs 1 tag byte plus its payload. For example, `id` = 5 takes 2 bytes in
      // total, while a negative `id` takes 11 because INT64 varints use 10 bytes for it. `type` =
      // "abc" takes 5: 1 tag byte, 1 length byte and 3 data bytes.
      public override fun encodedSize(`value`: GetIncentiveDetailsRequest): Int {
        var size = value.unknownFields.size
        if (value.id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.id)
        if (value.type != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.type)
        return size
      }

      // The default checks here must match those in `encodedSize`, or the computed size and the
      // written bytes will disagree.
      public override fun encode(writer: ProtoWriter, `value`: GetIncentiveDetailsRequest) {
        if (value.id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.id)
        if (value.type != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.type)
        writer.writeBytes(value.unknownFields)
      }

      // Because this writer prepends, fields are written in reverse, which gives the same final
      // order as the forward `encode`.
      public override fun encode(writer: ReverseProtoWriter, `value`: GetIncentiveDetailsRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.type != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.type)
        if (value.id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.id)
      }

      // Missing fields keep the defaults 0 and "", so an empty input decodes to an instance equal
      // to `GetIncentiveDetailsRequest()`. A repeated tag keeps the last value read.
      public override fun decode(reader: ProtoReader): GetIncentiveDetailsRequest {
        var id: Long = 0L
        var type: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> id = ProtoAdapter.INT64.decode(reader)
            2 -> type = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetIncentiveDetailsRequest(
          id = id,
          type = type,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are cleared; `id` and `type` are kept unchanged.
      public override fun redact(`value`: GetIncentiveDetailsRequest):
          GetIncentiveDetailsRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
