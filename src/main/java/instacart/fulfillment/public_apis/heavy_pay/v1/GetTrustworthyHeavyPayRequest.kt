/*
 * Defines a proto3 request message that carries a single int64 batch_id and is encoded and decoded
 * through the companion ADAPTER. A batch_id of 0 is the field's identity value and is never
 * written, and decoding starts from 0. As a result, an explicit 0 and a missing field read back
 * the same. Fields with other tags are kept as unknownFields and written back on encode. redact
 * zeroes the id and drops the unknown bytes.
 */
package instacart.fulfillment.public_apis.heavy_pay.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class GetTrustworthyHeavyPayRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "batchId",
    schemaIndex = 0
  )
  val batch_id: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<GetTrustworthyHeavyPayRequest, Nothing>(ADAPTER, unknownFields) {
  public fun copy(batch_id: Long = this.batch_id, unknownFields: ByteString =
      this.unknownFields): GetTrustworthyHeavyPayRequest = GetTrustworthyHeavyPayRequest(batch_id,
      unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetTrustworthyHeavyPayRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (batch_id != other.batch_id) return false
    return true
  }

  /**
   * The hash is built from unknownFields and then batch_id, and is cached in the base class. A
   * zero result is not cached, so it is recomputed on every call.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + batch_id.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Unlike the message-typed field in the response, batch_id is always printed, even when it is
    // 0.
    result += """batch_id=$batch_id"""
    return result.joinToString(prefix = "GetTrustworthyHeavyPayRequest{", separator = ", ", postfix =
        "}")
  }

  @Deprecated("This type is deprecated")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<GetTrustworthyHeavyPayRequest> = object :
        ProtoAdapter<GetTrustworthyHeavyPayRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetTrustworthyHeavyPayRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.heavy_pay.v1.GetTrustworthyHeavyPayRequest", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/heavy_pay/v1/heavy_pay.proto"
    ) {
      // For example, batch_id 300 takes 1 tag byte plus a 2-byte varint, 3 bytes in total. A
      // negative id always takes a 10-byte varint, 11 bytes with the tag.
      override fun encodedSize(`value`: GetTrustworthyHeavyPayRequest): Int {
        var size = value.unknownFields.size
        if (value.batch_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.batch_id)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: GetTrustworthyHeavyPayRequest) {
        if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.batch_id)
        writer.writeBytes(value.unknownFields)
      }

      // The unknown fields go in first because the reverse writer prepends. The id then ends up
      // ahead of them, as it does with the forward writer.
      override fun encode(writer: ReverseProtoWriter, `value`: GetTrustworthyHeavyPayRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.batch_id)
      }

      override fun decode(reader: ProtoReader): GetTrustworthyHeavyPayRequest {
        var batch_id: Long = 0L
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> batch_id = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetTrustworthyHeavyPayRequest(
          batch_id = batch_id,
          unknownFields = unknownFields
        )
      }

      // Because both parts are cleared, a redacted request encodes to zero bytes.
      override fun redact(`value`: GetTrustworthyHeavyPayRequest): GetTrustworthyHeavyPayRequest =
          value.copy(
        batch_id = 0L,
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
