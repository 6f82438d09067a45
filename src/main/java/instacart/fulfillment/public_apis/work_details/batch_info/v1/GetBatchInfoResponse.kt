/*
 * Carries an optional BatchInfo as field 1 and serialises it through the companion ADAPTER, which
 * hands the nested message to BatchInfo.ADAPTER for sizing, writing, reading and redaction. A null
 * batch_info means absent: it is skipped on encode, left out of toString, and stays null when the
 * bytes lack tag 1. Unknown tags are kept in unknownFields and appended after the known field.
 */
package instacart.fulfillment.public_apis.work_details.batch_info.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import okio.ByteString

class GetBatchInfoResponse(
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.work_details.batch_info.v1.BatchInfo#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "batchInfo",
    schemaIndex = 0,
  )
  @JvmField
  val batch_info: BatchInfo? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetBatchInfoResponse, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so callers use copy to derive a modified response.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetBatchInfoResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (batch_info != other.batch_info) return false
    return true
  }

  /**
   * The result is cached in the base class field, with 0 meaning not yet computed. A null
   * batch_info adds 0 through Kotlin's nullable hashCode.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + batch_info.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Only a present batch_info is printed, so an empty response prints as GetBatchInfoResponse{}.
    if (batch_info != null) result += """batch_info=$batch_info"""
    return result.joinToString(prefix = "GetBatchInfoResponse{", separator = ", ", postfix = "}")
  }

  fun copy(batch_info: BatchInfo? = this.batch_info, unknownFields: ByteString =
      this.unknownFields): GetBatchInfoResponse = GetBatchInfoResponse(batch_info, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetBatchInfoResponse> = object : ProtoAdapter<GetBatchInfoResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetBatchInfoResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.work_details.batch_info.v1.GetBatchInfoResponse", 
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/work_details/batch_info/v1/batch_info.proto"
    ) {
      override fun encodedSize(value: GetBatchInfoResponse): Int {
        var size = value.unknownFields.size
        // The nested size comes from BatchInfo.ADAPTER and includes the tag and the length prefix.
        // It must match what encode writes.
        if (value.batch_info != null) size += BatchInfo.ADAPTER.encodedSizeWithTag(1,
            value.batch_info)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GetBatchInfoResponse) {
        if (value.batch_info != null) BatchInfo.ADAPTER.encodeWithTag(writer, 1, value.batch_info)
        writer.writeBytes(value.unknownFields)
      }

      // The steps run in the reverse order of the forward encode because this writer builds the
      // output back to front.
      override fun encode(writer: ReverseProtoWriter, value: GetBatchInfoResponse) {
        writer.writeBytes(value.unknownFields)
        if (value.batch_info != null) BatchInfo.ADAPTER.encodeWithTag(writer, 1, value.batch_info)
      }

      override fun decode(reader: ProtoReader): GetBatchInfoResponse {
        var batch_info: BatchInfo? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag 1 decodes a whole BatchInfo and replaces any earlier one, so the last
            // occurrence wins.
            1 -> batch_info = BatchInfo.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetBatchInfoResponse(
          batch_info = batch_info,
          unknownFields = unknownFields
        )
      }

      // Redaction recurses through BatchInfo.ADAPTER.redact, so which nested fields are cleared
      // depends on BatchInfo's adapter. A null batch_info stays null, and the unknown bytes are
      // always dropped.
      override fun redact(value: GetBatchInfoResponse): GetBatchInfoResponse = value.copy(
        batch_info = value.batch_info?.let(BatchInfo.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
