/*
 * Holds one response message made of a repeated list of Step entries, an optional CompositeText
 * title, and two optional wrapped scalars: an image URL string and an unsigned batch rank. Values
 * are built through the constructor or copy and read through the val fields. They reach and leave
 * protobuf bytes only through the companion ADAPTER, whose decode keeps any unrecognised tags as
 * unknownFields. Those bytes are written back on encode, count in equals and hashCode, and are
 * dropped by redact.
 */
package instacart.fulfillment.public_apis.omega.screens.checkout.checkout_item_declines.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import instacart.fulfillment.public_apis.work_details.composite_text_part.v1.CompositeText
import okio.ByteString

class GetScreenDetailsResponse(
  steps: List<Step> = emptyList(),
  title: CompositeText? = null,
  top_image_url: String? = null,
  batch_rank: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<GetScreenDetailsResponse, Nothing>(ADAPTER, unknownFields) {
  @WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.omega.screens.checkout.checkout_item_declines.v1.Step#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0
  )
  /**
   * The list is passed through immutableCopyOf rather than stored as given; the "steps" string
   * only labels that call.
   */
  val steps: List<Step> = immutableCopyOf("steps", steps)

  @WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.work_details.composite_text_part.v1.CompositeText#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  /**
   * With OMIT_IDENTITY a null title writes no bytes, and a message without tag 2 decodes back to
   * null.
   */
  val title: CompositeText? = title

  @WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "topImageUrl",
    schemaIndex = 2
  )
  /**
   * STRING_VALUE is the wrapped-string form, so null means absent while "" is still written; the
   * two stay distinct after a round trip.
   */
  val top_image_url: String? = top_image_url

  @WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32_VALUE",
    jsonName = "batchRank",
    schemaIndex = 3
  )
  /**
   * An unsigned 32-bit value is held in a signed Int, so a wire value of 4294967295 reads here as
   * -1.
   */
  val batch_rank: Int? = batch_rank

  /**
   * Builds through the constructor, so the steps list goes through immutableCopyOf again.
   */
  fun copy(
    steps: List<Step> = this.steps,
    title: CompositeText? = this.title,
    top_image_url: String? = this.top_image_url,
    batch_rank: Int? = this.batch_rank,
    unknownFields: ByteString = this.unknownFields
  ): GetScreenDetailsResponse = GetScreenDetailsResponse(steps, title, top_image_url, batch_rank,
      unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetScreenDetailsResponse) return false
    // Messages that differ only in unknown bytes are not equal.
    return unknownFields == other.unknownFields &&
        steps == other.steps &&
        title == other.title &&
        top_image_url == other.top_image_url &&
        batch_rank == other.batch_rank
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // Zero marks "not yet computed" in the cached super.hashCode, so a hash that really comes out
    // as 0 is recomputed on every call.
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each field folds in as result * 37 + hash; an empty steps list hashes to 1, giving h * 37
      // + 1 for unknown-field hash h.
      result = result * 37 + steps.hashCode()
      result = result * 37 + (title?.hashCode() ?: 0)
      result = result * 37 + (top_image_url?.hashCode() ?: 0)
      result = result * 37 + (batch_rank?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Empty and null fields are left out, so a default instance prints as
    // GetScreenDetailsResponse{}.
    if (steps.isNotEmpty()) result += """steps=${steps}"""
    if (title != null) result += """title=$title"""
    if (top_image_url != null) result +=
        """top_image_url=$top_image_url"""
    if (batch_rank != null) result += """batch_rank=$batch_rank"""
    return result.joinToString(prefix = "GetScreenDetailsResponse{", separator = ", ", postfix =
        "}")
  }

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * Hidden from Kotlin callers and always throws; use copy to change fields.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  companion object {
    // Length-delimited adapter with no identity instance; every encode, decode and redact of this
    // type goes through it.
    @JvmField
    val ADAPTER: ProtoAdapter<GetScreenDetailsResponse> = object :
        ProtoAdapter<GetScreenDetailsResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetScreenDetailsResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.checkout.checkout_item_declines.v1.GetScreenDetailsResponse", 
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/checkout/checkout_item_declines/v1/checkout_item_declines_screen_service.proto"
    ) {
      override fun encodedSize(`value`: GetScreenDetailsResponse): Int {
        var size = value.unknownFields.size
        // Null fields add 0 bytes; the total must match what encode writes, since callers size
        // buffers from it.
        size += Step.ADAPTER.asRepeated().encodedSizeWithTag(1, value.steps)
        size += CompositeText.ADAPTER.encodedSizeWithTag(2, value.title)
        size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(3, value.top_image_url)
        size += ProtoAdapter.UINT32_VALUE.encodedSizeWithTag(4, value.batch_rank)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: GetScreenDetailsResponse) {
        // Writes tags in ascending order, then the preserved unknown bytes last.
        Step.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.steps)
        CompositeText.ADAPTER.encodeWithTag(writer, 2, value.title)
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3, value.top_image_url)
        ProtoAdapter.UINT32_VALUE.encodeWithTag(writer, 4, value.batch_rank)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: GetScreenDetailsResponse) {
        // ReverseProtoWriter fills from the end, so calling fields in reverse order yields the
        // same byte order as the forward encode.
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.UINT32_VALUE.encodeWithTag(writer, 4, value.batch_rank)
        ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3, value.top_image_url)
        CompositeText.ADAPTER.encodeWithTag(writer, 2, value.title)
        Step.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.steps)
      }

      override fun decode(reader: ProtoReader): GetScreenDetailsResponse {
        val steps = mutableListOf<Step>()
        var title: CompositeText? = null
        var top_image_url: String? = null
        var batch_rank: Int? = null
        // forEachTag reads until the message ends and returns the bytes gathered by
        // readUnknownField for tags not matched below.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag 1 appends one Step; for tags 2 to 4 a later occurrence replaces the earlier
            // value.
            1 -> steps.add(Step.ADAPTER.decode(reader))
            2 -> title = CompositeText.ADAPTER.decode(reader)
            3 -> top_image_url = ProtoAdapter.STRING_VALUE.decode(reader)
            4 -> batch_rank = ProtoAdapter.UINT32_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetScreenDetailsResponse(
          steps = steps,
          title = title,
          top_image_url = top_image_url,
          batch_rank = batch_rank,
          unknownFields = unknownFields
        )
      }

      // Redacts each Step and each present field through its own adapter, keeps nulls as null, and
      // clears unknownFields.
      override fun redact(`value`: GetScreenDetailsResponse): GetScreenDetailsResponse = value.copy(
        steps = value.steps.redactElements(Step.ADAPTER),
        title = value.title?.let(CompositeText.ADAPTER::redact),
        top_image_url = value.top_image_url?.let(ProtoAdapter.STRING_VALUE::redact),
        batch_rank = value.batch_rank?.let(ProtoAdapter.UINT32_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixed serialization version for the message class.
    private const val serialVersionUID: Long = 0L
  }
}
