package instacart.fulfillment.public_apis.work_details.batch_offer_exclusivity.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

public class LockBatchOfferResponse(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<LockBatchOfferResponse, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(message = "Builders are not available in Kotlin")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(unknownFields: ByteString = this.unknownFields): LockBatchOfferResponse =
      LockBatchOfferResponse(unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LockBatchOfferResponse) return false
    // Equality rests only on the unknown bytes, so two responses carrying different unrecognized
    // data are unequal.
    if (unknownFields != other.unknownFields) return false
    return true
  }

  public override fun hashCode(): Int = unknownFields.hashCode()

  public override fun toString(): String = "LockBatchOfferResponse{}"

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<LockBatchOfferResponse> = object :
        ProtoAdapter<LockBatchOfferResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      LockBatchOfferResponse::class,
      "type.googleapis.com/instacart.fulfillment.public_apis.work_details.batch_offer_exclusivity.v1.LockBatchOfferResponse",
      Syntax.PROTO_3,
      null,
      "instacart/fulfillment/public_apis/work_details/batch_offer_exclusivity/v1/batch_offer_exclusivity.proto"
    ) {
      public override fun encodedSize(`value`: LockBatchOfferResponse): Int {
        // With no declared fields, the size is just the raw unknown bytes; an empty response
        // encodes to zero bytes.
        var size = value.unknownFields.size
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: LockBatchOfferResponse) {
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: LockBatchOfferResponse) {
        writer.writeBytes(value.unknownFields)
      }

      // Every tag is kept as an unknown field until the -1 end marker, so data from a newer schema
      // survives a decode and re-encode.
      public override fun decode(reader: ProtoReader): LockBatchOfferResponse {
        val token = reader.beginMessage()
        while (true) {
          when (val tag = reader.nextTag()) {
            -1 -> break
            else -> reader.readUnknownField(tag)
          }
        }
        return LockBatchOfferResponse(
          unknownFields = reader.endMessageAndGetUnknownFields(token),
        )
      }

      // Redaction drops every unknown field, so a redacted response always encodes to zero bytes
      // and equals a fresh instance.
      public override fun redact(`value`: LockBatchOfferResponse): LockBatchOfferResponse =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
