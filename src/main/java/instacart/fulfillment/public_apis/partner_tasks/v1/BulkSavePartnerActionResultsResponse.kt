/*
 * Holds an immutable protobuf message with a list of SavePartnerActionResultsResponse entries
 * under tag 1, plus any unrecognized bytes kept in unknownFields so they survive a decode and
 * re-encode. The companion ADAPTER does all wire work. Decode gathers tag-1 entries in arrival
 * order, and both encode paths write the list and the unknown bytes, which encodedSize must count
 * exactly. Equality and the cached hash cover both the list and unknownFields, while redact
 * redacts each element and drops unknownFields.
 */
package instacart.fulfillment.public_apis.partner_tasks.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

/**
 * Response to BulkSavePartnerActionResults holding one result per saved batch of action results
 */
class BulkSavePartnerActionResultsResponse(
  results: List<SavePartnerActionResultsResponse>  = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<BulkSavePartnerActionResultsResponse, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.partner_tasks.v1.SavePartnerActionResultsResponse#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  /**
   * Stored through immutableCopyOf under the name "results"; an empty list writes no tag-1 bytes
   * and is left out of toString.
   */
  val results: List<SavePartnerActionResultsResponse> = immutableCopyOf("results", results)

  /**
   * newBuilder always throws AssertionError, so derive changed messages with copy instead.
   */
  @Deprecated("Builders are deprecated and only available in a javaInterop build")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BulkSavePartnerActionResultsResponse) return false
    // Two messages with equal results still differ if only one of them carried unrecognized bytes.
    if (unknownFields != other.unknownFields) return false
    if (results != other.results) return false
    return true
  }

  override fun hashCode(): Int {
    // hashCode is a cached field inherited from Message; 0 means not yet computed, so a message
    // whose real hash is 0 recomputes it on every call.
    var result = hashCode
    if (result == 0) {
      // Mixes the two hashes with multiplier 37; for example, unknownFields hash 1 and results
      // hash 2 give 39.
      result = unknownFields.hashCode() * 37 + results.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (results.isNotEmpty()) result += """results=$results"""
    return result.joinToString(prefix = "BulkSavePartnerActionResultsResponse{", separator = ", ", postfix = "}")
  }

  fun copy(
    results: List<SavePartnerActionResultsResponse>  = this.results,
    unknownFields: ByteString = this.unknownFields
  ): BulkSavePartnerActionResultsResponse = BulkSavePartnerActionResultsResponse(
    results = results,
    unknownFields = unknownFields
  )

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<BulkSavePartnerActionResultsResponse> = object : ProtoAdapter<BulkSavePartnerActionResultsResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      BulkSavePartnerActionResultsResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.partner_tasks.v1.BulkSavePartnerActionResultsResponse", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/partner_tasks/v1/partner_tasks.proto"
    ) {
      override fun encodedSize(value: BulkSavePartnerActionResultsResponse): Int {
        var size = value.unknownFields.size
        // asRepeated sizes each element as its own tag-1 length-delimited record, matching how
        // decode reads them one at a time; an empty list adds 0.
        size += SavePartnerActionResultsResponse.ADAPTER.asRepeated().encodedSizeWithTag(1, value.results)
        return size
      }

      override fun encode(writer: ProtoWriter, value: BulkSavePartnerActionResultsResponse) {
        SavePartnerActionResultsResponse.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.results)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so steps run in reverse: unknownFields
      // are written first so that they land after the results, as in the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: BulkSavePartnerActionResultsResponse) {
        writer.writeBytes(value.unknownFields)
        SavePartnerActionResultsResponse.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.results)
      }

      override fun decode(reader: ProtoReader): BulkSavePartnerActionResultsResponse {
        var results: MutableList<SavePartnerActionResultsResponse> = mutableListOf()
        // forEachTag returns the bytes of every tag passed to readUnknownField, which become the
        // new message's unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag-1 record decodes one element, and repeated records are appended in the
            // order they arrive.
            1 -> results.add(SavePartnerActionResultsResponse.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return BulkSavePartnerActionResultsResponse(
          results = results,
          unknownFields = unknownFields
        )
      }

      // Keeps the list length but redacts every element through its own adapter, and discards
      // unrecognized bytes because their contents cannot be inspected.
      override fun redact(value: BulkSavePartnerActionResultsResponse): BulkSavePartnerActionResultsResponse = value.copy(
        results = value.results.redactElements(SavePartnerActionResultsResponse.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
