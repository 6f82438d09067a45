/*
 * Defines the response for fetching work offers as a Wire protobuf message: a repeated list of
 * WorkOfferSection messages under tag 1 and a proto3 boolean auto_evaluate under tag 2. Its
 * companion ADAPTER handles sizing, encoding in both writer directions, decoding and redaction,
 * and passes every section to WorkOfferSection.ADAPTER. Bytes for tags this schema does not know
 * are kept in unknownFields and written back on encode. Instances are immutable, and changes are
 * made only by building new ones with copy.
 */
package instacart.fulfillment.public_apis.work_details.work_offers_service.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import instacart.fulfillment.public_apis.work_details.work_offer_section.v1.WorkOfferSection
import okio.ByteString

public class GetWorkOffersResponse(
  work_offer_sections: List<WorkOfferSection> = emptyList(),
  auto_evaluate: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetWorkOffersResponse, Nothing>(ADAPTER, unknownFields) {
  @WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.work_details.work_offer_section.v1.WorkOfferSection#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "workOfferSections",
    schemaIndex = 0,
  )
  /**
   * jsonName maps this field to workOfferSections in JSON, while the proto field name stays
   * work_offer_sections.
   */
  public val work_offer_sections: List<WorkOfferSection> =
      immutableCopyOf("work_offer_sections", work_offer_sections)

  @WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "autoEvaluate",
    schemaIndex = 1,
  )
  /**
   * With OMIT_IDENTITY, false is never written, so a missing tag 2 and an explicit false decode to
   * the same value.
   */
  public val auto_evaluate: Boolean = auto_evaluate

  public fun copy(
    work_offer_sections: List<WorkOfferSection> = this.work_offer_sections,
    auto_evaluate: Boolean = this.auto_evaluate,
    unknownFields: ByteString = this.unknownFields,
  ): GetWorkOffersResponse = GetWorkOffersResponse(work_offer_sections, auto_evaluate,
      unknownFields)

  /**
   * Compares unknownFields before the declared fields, so any difference in unrecognized bytes
   * makes two responses unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetWorkOffersResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (work_offer_sections != other.work_offer_sections) return false
    if (auto_evaluate != other.auto_evaluate) return false
    return true
  }

  /**
   * Cached in the base class after the first computation. The value is (unknownFields hash * 37 +
   * sections hash) * 37 + auto_evaluate hash.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + work_offer_sections.hashCode()
      result = result * 37 + auto_evaluate.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (work_offer_sections.isNotEmpty()) result += """work_offer_sections=$work_offer_sections"""
    // auto_evaluate is always printed, so a default response prints
    // GetWorkOffersResponse{auto_evaluate=false}.
    result += """auto_evaluate=$auto_evaluate"""
    return result.joinToString(prefix = "GetWorkOffersResponse{", separator = ", ", postfix = "}")
  }

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * This is hidden from Kotlin callers and always throws, so build new values with the constructor
   * or copy.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetWorkOffersResponse> = object :
        ProtoAdapter<GetWorkOffersResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetWorkOffersResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.work_details.work_offers_service.v1.GetWorkOffersResponse",
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/work_details/work_offers_service/v1/work_offers_service.proto"
    ) {
      // Example: with no sections, auto_evaluate true and no unknown bytes, the size is 0 + 0 + 2,
      // that is one key byte for tag 2 plus one value byte.
      override fun encodedSize(value: GetWorkOffersResponse): Int {
        var size = value.unknownFields.size
        size += WorkOfferSection.ADAPTER.asRepeated().encodedSizeWithTag(1,
            value.work_offer_sections)
        if (value.auto_evaluate) size += ProtoAdapter.BOOL.encodedSizeWithTag(2,
            value.auto_evaluate)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GetWorkOffersResponse) {
        WorkOfferSection.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.work_offer_sections)
        // The check matches encodedSize, so a false value adds no bytes here either.
        if (value.auto_evaluate) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.auto_evaluate)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: GetWorkOffersResponse) {
        // Runs in reverse of the forward encode (unknown bytes, then tag 2, then the sections), so
        // the finished bytes read with the sections first.
        writer.writeBytes(value.unknownFields)
        if (value.auto_evaluate) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.auto_evaluate)
        WorkOfferSection.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.work_offer_sections)
      }

      override fun decode(reader: ProtoReader): GetWorkOffersResponse {
        // Sections are appended in wire order, and if tag 2 repeats, auto_evaluate keeps the last
        // value seen.
        var work_offer_sections: MutableList<WorkOfferSection> = mutableListOf()
        var auto_evaluate: Boolean = false
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> work_offer_sections.add(WorkOfferSection.ADAPTER.decode(reader))
            2 -> auto_evaluate = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetWorkOffersResponse(
          work_offer_sections = work_offer_sections,
          auto_evaluate = auto_evaluate,
          unknownFields = unknownFields
        )
      }

      // auto_evaluate is kept as is; only the sections and unknown fields are redacted.
      override fun redact(value: GetWorkOffersResponse): GetWorkOffersResponse = value.copy(
        work_offer_sections = value.work_offer_sections.redactElements(WorkOfferSection.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
