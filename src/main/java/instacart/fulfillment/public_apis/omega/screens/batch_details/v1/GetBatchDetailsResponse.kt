/*
 * Wraps the optional BatchDetails returned for a batch and converts the wrapper to and from
 * protobuf bytes. The companion ADAPTER hands the nested message to BatchDetails.ADAPTER for
 * sizing, writing, reading and redaction, adding only the tag 1 framing, while unknown fields ride
 * along as raw bytes. A null batch_details writes nothing, so a message with no fields encodes to
 * just its unknown bytes and decodes back to null.
 */
package instacart.fulfillment.public_apis.omega.screens.batch_details.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

public class GetBatchDetailsResponse(
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.omega.screens.batch_details.v1.BatchDetails#ADAPTER",
    jsonName = "batchDetails",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val batch_details: BatchDetails? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetBatchDetailsResponse, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(message = "Builders are deprecated")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetBatchDetailsResponse) return false
    if (unknownFields != other.unknownFields) return false
    // Nested equality is delegated to BatchDetails.equals, and the unknown bytes must also match.
    if (batch_details != other.batch_details) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A null batch_details contributes 0, so the hash then depends only on unknownFields.
      result = result * 37 + (batch_details?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // The field is skipped when null, so an empty response prints as GetBatchDetailsResponse{}.
    if (batch_details != null) result += """batch_details=$batch_details"""
    return result.joinToString(prefix = "GetBatchDetailsResponse{", separator = ", ", postfix = "}")
  }

  public fun copy(batch_details: BatchDetails? = this.batch_details, unknownFields: ByteString =
      this.unknownFields): GetBatchDetailsResponse = GetBatchDetailsResponse(batch_details,
      unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetBatchDetailsResponse> = object :
        ProtoAdapter<GetBatchDetailsResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetBatchDetailsResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.batch_details.v1.GetBatchDetailsResponse", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/batch_details/v1/batch_details.proto"
    ) {
      public override fun encodedSize(`value`: GetBatchDetailsResponse): Int {
        var size = value.unknownFields.size
        // Sized as a length-delimited field: one key byte, a varint length, then the nested
        // message's own encoded size.
        if (value.batch_details != null) size += BatchDetails.ADAPTER.encodedSizeWithTag(1,
            value.batch_details)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: GetBatchDetailsResponse): Unit {
        if (value.batch_details != null) BatchDetails.ADAPTER.encodeWithTag(writer, 1,
            value.batch_details)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: GetBatchDetailsResponse):
          Unit {
        // Unknown bytes go first because the reverse writer builds output back to front, leaving
        // them last in the result.
        writer.writeBytes(value.unknownFields)
        if (value.batch_details != null) BatchDetails.ADAPTER.encodeWithTag(writer, 1,
            value.batch_details)
      }

      public override fun decode(reader: ProtoReader): GetBatchDetailsResponse {
        var batch_details: BatchDetails? = null
        // Any tag other than 1 is kept as raw bytes in unknownFields instead of being dropped.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A second tag 1 replaces the earlier decoded BatchDetails rather than adding to it.
            1 -> batch_details = BatchDetails.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetBatchDetailsResponse(
          batch_details = batch_details,
          unknownFields = unknownFields
        )
      }

      public override fun redact(`value`: GetBatchDetailsResponse): GetBatchDetailsResponse =
          value.copy(
        batch_details = value.batch_details?.let(BatchDetails.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixes the Java serialization version for this class.
    private const val serialVersionUID: Long = 0L
  }
}
