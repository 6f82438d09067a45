/*
 * Holds a request for an offer on one batch, identified by batch_id, and converts it to and from
 * protobuf bytes through the companion ADAPTER. A batch_id of 0 is the default: it is not written,
 * and absent input decodes back to 0, so a zero id and a missing id cannot be told apart. Other
 * tags pass through in unknownFields and are appended after field 1 when the request is encoded.
 * encodedSize, both encode overloads and decode must agree on tag 1 and its INT64 varint form.
 */
package instacart.fulfillment.public_apis.work_details.queued_batches.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import okio.ByteString

public class GetOfferRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "batchId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  public val batch_id: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<GetOfferRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * This always throws, so use copy to change batch_id or unknownFields.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(batch_id: Long = this.batch_id, unknownFields: ByteString =
      this.unknownFields): GetOfferRequest = GetOfferRequest(batch_id, unknownFields)

  /**
   * Unknown bytes count toward equality as well as batch_id.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetOfferRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (batch_id != other.batch_id) return false
    return true
  }

  /**
   * The result is memoized in Message's hashCode slot, with 0 meaning "not computed". Example:
   * empty unknown bytes with hash h and batch_id 5 give h * 37 + 5.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + batch_id.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """batch_id=$batch_id"""
    return result.joinToString(prefix = "GetOfferRequest{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetOfferRequest> = object : ProtoAdapter<GetOfferRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetOfferRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.work_details.queued_batches.v1.GetOfferRequest",
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/work_details/queued_batches/v1/queued_batches.proto"
    ) {
      // Example: batch_id 300 needs a 1-byte key and a 2-byte varint, 3 bytes in all; batch_id 0
      // adds nothing.
      public override fun encodedSize(`value`: GetOfferRequest): Int {
        var size = value.unknownFields.size
        if (value.batch_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.batch_id)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: GetOfferRequest) {
        if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.batch_id)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer gets its calls last-first so that its output matches the forward
      // encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: GetOfferRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.batch_id)
      }

      // If tag 1 appears more than once, the last value wins; a missing tag leaves 0.
      public override fun decode(reader: ProtoReader): GetOfferRequest {
        var batch_id: Long = 0L
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> batch_id = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetOfferRequest(
          batch_id = batch_id,
          unknownFields = unknownFields
        )
      }

      // Redaction keeps batch_id and drops only the unknown bytes.
      public override fun redact(`value`: GetOfferRequest): GetOfferRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
