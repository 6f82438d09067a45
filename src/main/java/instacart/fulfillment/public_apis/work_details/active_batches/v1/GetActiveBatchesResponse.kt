/*
 * Wraps a list of Batch messages sent under repeated tag 1 and converts it to and from protobuf
 * bytes through the companion ADAPTER. That ADAPTER hands each element to Batch.ADAPTER. Decoding
 * collects elements in wire order, passes the list through immutableCopyOf in the constructor, and
 * keeps other tags as unknownFields for re-encoding.
 */
package instacart.fulfillment.public_apis.work_details.active_batches.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import okio.ByteString

public class GetActiveBatchesResponse(
  batches: List<Batch> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetActiveBatchesResponse, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter =
        "instacart.fulfillment.public_apis.work_details.active_batches.v1.Batch#ADAPTER",
    schemaIndex = 0,
    label = WireField.Label.REPEATED,
  )
  /**
   * The default is an empty list, which is also what a message with no tag-1 records decodes to.
   */
  public val batches: List<Batch> = immutableCopyOf("batches", batches)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(batches: List<Batch> = this.batches, unknownFields: ByteString =
      this.unknownFields): GetActiveBatchesResponse = GetActiveBatchesResponse(batches,
      unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetActiveBatchesResponse) return false
    if (unknownFields != other.unknownFields) return false
    // List equality compares element by element in order, so the same batches in a different order
    // are not equal.
    if (batches != other.batches) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in the base class, with 0 meaning not yet computed. The first call hashes
    // every element of the list.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + batches.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is left out, so an empty response prints as GetActiveBatchesResponse{}.
    if (batches.isNotEmpty()) result += """batches=$batches"""
    return result.joinToString(prefix = "GetActiveBatchesResponse{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetActiveBatchesResponse> =
        object : ProtoAdapter<GetActiveBatchesResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetActiveBatchesResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.work_details.active_batches.v1.GetActiveBatchesResponse", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/work_details/active_batches/v1/active_batches.proto"
    ) {
      public override fun encodedSize(value: GetActiveBatchesResponse): Int {
        var size = value.unknownFields.size
        // The repeated adapter sums one tagged record per element, so an empty list adds nothing.
        size += Batch.ADAPTER.asRepeated().encodedSizeWithTag(1, value.batches)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: GetActiveBatchesResponse) {
        Batch.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.batches)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, value: GetActiveBatchesResponse) {
        writer.writeBytes(value.unknownFields)
        // Reverse writing means unknownFields, written first here, end up after the batches in the
        // output, matching the forward encode.
        Batch.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.batches)
      }

      public override fun decode(reader: ProtoReader): GetActiveBatchesResponse {
        val batches = mutableListOf<Batch>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag-1 record appends one element, so wire order becomes list order and repeated
            // records accumulate rather than overwrite.
            1 -> batches.add(Batch.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return GetActiveBatchesResponse(
          batches = batches,
          unknownFields = unknownFields
        )
      }

      // Applies Batch.ADAPTER redaction to every element and drops unknownFields.
      public override fun redact(value: GetActiveBatchesResponse): GetActiveBatchesResponse =
          value.copy(
        batches = value.batches.redactElements(Batch.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
