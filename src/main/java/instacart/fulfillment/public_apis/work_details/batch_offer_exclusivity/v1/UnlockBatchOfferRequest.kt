/*
 * Holds the request to unlock a batch offer, a batch id plus the offer's metadata text, as an
 * immutable Wire proto3 message that the companion ADAPTER turns into protobuf bytes and back.
 * Instances come from the constructor, copy or decode, and encodedSize, both encode methods and
 * redact read them. Tags the decoder does not know are kept in unknownFields and written back by
 * encode, so a decode followed by an encode keeps them.
 */
package instacart.fulfillment.public_apis.work_details.batch_offer_exclusivity.v1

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
 * The batch offer to unlock and the offer's metadata as the offer carried it. Proto3 defaults (0 and "")
 * are not written to the wire.
 */
public class UnlockBatchOfferRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "batchId",
    schemaIndex = 0,
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val batch_id: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    schemaIndex = 1,
    label = WireField.Label.OMIT_IDENTITY,
  )
  public val metadata: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<UnlockBatchOfferRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Kotlin code makes a changed request with copy instead, and calling this always throws.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(
    batch_id: Long = this.batch_id,
    metadata: String = this.metadata,
    unknownFields: ByteString = this.unknownFields,
  ): UnlockBatchOfferRequest = UnlockBatchOfferRequest(batch_id, metadata, unknownFields)

  /**
   * Equality also needs identical unknown bytes, so a decoded request carrying an extra unknown
   * field never equals one built in code from the same id and metadata.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UnlockBatchOfferRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (batch_id != other.batch_id) return false
    if (metadata != other.metadata) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in super.hashCode, where 0 means not yet computed, so a hash that comes
    // out as 0 is recomputed on each call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + batch_id.hashCode()
      result = result * 37 + metadata.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """batch_id=$batch_id"""
    result += """metadata=${com.squareup.wire.internal.sanitize(metadata)}"""
    return result.joinToString(prefix = "UnlockBatchOfferRequest{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<UnlockBatchOfferRequest> = object : ProtoAdapter<UnlockBatchOfferRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      UnlockBatchOfferRequest::class,
      "type.googleapis.com/instacart.fulfillment.public_apis.work_details.batch_offer_exclusivity.v1.UnlockBatchOfferRequest",
      Syntax.PROTO_3,
      null,
      "instacart/fulfillment/public_apis/work_details/batch_offer_exclusivity/v1/batch_offer_exclusivity.proto"
    ) {
      // This must skip exactly the fields that encode skips, or a length prefix written for an
      // enclosing message would not match the bytes. Example: batch_id 5 with empty metadata gives
      // one key byte plus one varint byte, 2 bytes in all, while the varint of a negative id takes
      // 10 bytes by itself.
      public override fun encodedSize(value: UnlockBatchOfferRequest): Int {
        var size = value.unknownFields.size
        if (value.batch_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.batch_id)
        if (value.metadata != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.metadata)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: UnlockBatchOfferRequest) {
        if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.batch_id)
        if (value.metadata != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.metadata)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer prepends each write, so unknown bytes come first and then tags in
      // descending order, and the finished bytes match the forward encode.
      public override fun encode(writer: ReverseProtoWriter, value: UnlockBatchOfferRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.metadata != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.metadata)
        if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.batch_id)
      }

      public override fun decode(reader: ProtoReader): UnlockBatchOfferRequest {
        var batch_id: Long = 0L
        var metadata: String = ""
        // A field absent from the input keeps the default set above, and if a tag repeats, the
        // last value read wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> batch_id = ProtoAdapter.INT64.decode(reader)
            2 -> metadata = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return UnlockBatchOfferRequest(
          batch_id = batch_id,
          metadata = metadata,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped, and the id and metadata stay as they are.
      public override fun redact(value: UnlockBatchOfferRequest): UnlockBatchOfferRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
