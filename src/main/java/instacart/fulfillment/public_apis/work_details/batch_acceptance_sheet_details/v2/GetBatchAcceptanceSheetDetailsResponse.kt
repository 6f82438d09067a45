/*
 * Defines a proto3 response message that carries an ordered list of carousel entries, each holding
 * an image URL and an optional badge text, together with the adapters that size, encode, decode
 * and redact them. The outer adapter hands every list element to CarouselItem.ADAPTER, so both
 * types share one wire format and one set of redaction rules. Tags that neither type recognises
 * are kept as raw bytes in unknownFields and written back out on encode. Equality and hashing
 * cover those bytes as well as the declared fields, and each message caches its hash in the
 * inherited hashCode slot.
 */
package instacart.fulfillment.public_apis.work_details.batch_acceptance_sheet_details.v2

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
import com.squareup.wire.internal.sanitize
import okio.ByteString

class GetBatchAcceptanceSheetDetailsResponse(
    carousel_items: List<CarouselItem> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetBatchAcceptanceSheetDetailsResponse, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
      tag = 1,
      adapter = "instacart.fulfillment.public_apis.work_details.batch_acceptance_sheet_details.v2.GetBatchAcceptanceSheetDetailsResponse${'$'}CarouselItem#ADAPTER",
      jsonName = "carouselItems",
      label = WireField.Label.REPEATED,
      schemaIndex = 0,
  )
  /**
   * Repeated tag 1, written in JSON under the name carouselItems; list order is wire order.
   */
  val carousel_items: List<CarouselItem> = immutableCopyOf("carousel_items", carousel_items)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws, and it is hidden from Kotlin callers, so copy is the only way to derive a
   * changed instance.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetBatchAcceptanceSheetDetailsResponse) return false
    // Unknown bytes take part in equality, so two responses with identical items but different
    // unrecognised tags are not equal.
    if (unknownFields != other.unknownFields) return false
    if (carousel_items != other.carousel_items) return false
    return true
  }

  override fun hashCode(): Int {
    // The cached value 0 means "not yet computed", so a hash that genuinely works out to 0 is
    // recomputed on every call; otherwise it is computed once as unknownFields hash times 37 plus
    // the list hash.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + carousel_items.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is left out of the text, so an empty response prints as
    // GetBatchAcceptanceSheetDetailsResponse{}.
    if (carousel_items.isNotEmpty()) result += """carousel_items=$carousel_items"""
    return result.joinToString(prefix = "GetBatchAcceptanceSheetDetailsResponse{", separator = ", ", postfix =
        "}")
  }

  fun copy(carousel_items: List<CarouselItem> = this.carousel_items, unknownFields: ByteString =
      this.unknownFields): GetBatchAcceptanceSheetDetailsResponse =
      GetBatchAcceptanceSheetDetailsResponse(carousel_items, unknownFields)

  /**
   * image_url is OMIT_IDENTITY, so an empty string is never written. badge_text uses the wrapper
   * type STRING_VALUE, so null (absent) and "" (present but empty) stay distinct on the wire.
   */
  public class CarouselItem(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      jsonName = "imageUrl",
      label = WireField.Label.OMIT_IDENTITY,
      schemaIndex = 0,
    )
    val image_url: String = "",
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
      jsonName = "badgeText",
      schemaIndex = 1,
    )
    val badge_text: String? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<CarouselItem, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN,
    )
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; " +
        "see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is CarouselItem) return false
      if (unknownFields != other.unknownFields) return false
      if (image_url != other.image_url) return false
      if (badge_text != other.badge_text) return false
      return true
    }

    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + image_url.hashCode()
        // hashCode on a nullable String yields 0 for null, so an absent badge still contributes a
        // stable value.
        result = result * 37 + badge_text.hashCode()
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      // image_url is always listed, passed through sanitize. badge_text appears only when non-null
      // and is not sanitized.
      result += """image_url=${sanitize(image_url)}"""
      if (badge_text != null) result += """badge_text=$badge_text"""
      return result.joinToString(prefix = "CarouselItem{", separator = ", ", postfix = "}")
    }

    fun copy(
      image_url: String = this.image_url,
      badge_text: String? = this.badge_text,
      unknownFields: ByteString = this.unknownFields,
    ): CarouselItem = CarouselItem(image_url, badge_text, unknownFields)

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<CarouselItem> = object : ProtoAdapter<CarouselItem>(
        FieldEncoding.LENGTH_DELIMITED, 
        CarouselItem::class, 
        "type.googleapis.com/instacart.fulfillment.public_apis.work_details.batch_acceptance_sheet_details.v2.GetBatchAcceptanceSheetDetailsResponse.CarouselItem", 
        Syntax.PROTO_3, 
        null, 
        "instacart/fulfillment/public_apis/work_details/batch_acceptance_sheet_details/v2/batch_acceptance_sheet_details.proto"
      ) {
        override fun encodedSize(`value`: CarouselItem): Int {
          var size = value.unknownFields.size
          // The size checks mirror encode's skip conditions, so an empty URL and a null badge each
          // add zero bytes.
          if (value.image_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.image_url)
          if (value.badge_text != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(2, value.badge_text)
          return size
        }

        override fun encode(writer: ProtoWriter, `value`: CarouselItem) {
          // Declared fields are written in tag order, then the unknown bytes, which matches the
          // layout decode expects.
          if (value.image_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.image_url)
          if (value.badge_text != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.badge_text)
          writer.writeBytes(value.unknownFields)
        }

        override fun encode(writer: ReverseProtoWriter, `value`: CarouselItem) {
          // A ReverseProtoWriter builds output from the end backwards, so the steps run in reverse
          // order: unknown bytes first, then tag 2, then tag 1. The resulting bytes match the
          // forward encode.
          writer.writeBytes(value.unknownFields)
          if (value.badge_text != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.badge_text)
          if (value.image_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.image_url)
        }

        override fun decode(reader: ProtoReader): CarouselItem {
          // These defaults equal proto3's absent values, so a missing tag decodes to "" and null.
          // If a tag repeats, the last occurrence wins.
          var image_url: String = ""
          var badge_text: String? = null
          // forEachTag runs the block once per tag read and returns the bytes collected by
          // readUnknownField for tags other than 1 and 2.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> image_url = ProtoAdapter.STRING.decode(reader)
              2 -> badge_text = ProtoAdapter.STRING_VALUE.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return CarouselItem(
            image_url = image_url,
            badge_text = badge_text,
            unknownFields = unknownFields
          )
        }

        // Keeps image_url as is, passes a non-null badge through STRING_VALUE's redact, and drops
        // all unknown bytes.
        override fun redact(`value`: CarouselItem): CarouselItem = value.copy(
          badge_text = value.badge_text?.let(ProtoAdapter.STRING_VALUE::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetBatchAcceptanceSheetDetailsResponse> = object : ProtoAdapter<GetBatchAcceptanceSheetDetailsResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetBatchAcceptanceSheetDetailsResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.work_details.batch_acceptance_sheet_details.v2.GetBatchAcceptanceSheetDetailsResponse", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/work_details/batch_acceptance_sheet_details/v2/batch_acceptance_sheet_details.proto"
    ) {
      override fun encodedSize(`value`: GetBatchAcceptanceSheetDetailsResponse): Int {
        var size = value.unknownFields.size
        // asRepeated sizes each element as its own tag-1 length-delimited record, so an empty list
        // adds 0 bytes.
        size += CarouselItem.ADAPTER.asRepeated().encodedSizeWithTag(1, value.carousel_items)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: GetBatchAcceptanceSheetDetailsResponse) {
        // Each item is written as a separate tag-1 entry in list order, followed by the unknown
        // bytes.
        CarouselItem.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.carousel_items)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: GetBatchAcceptanceSheetDetailsResponse) {
        // This is the reverse counterpart of encode: the unknown bytes go first so that they end
        // up last in the output.
        writer.writeBytes(value.unknownFields)
        CarouselItem.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.carousel_items)
      }

      override fun decode(reader: ProtoReader): GetBatchAcceptanceSheetDetailsResponse {
        val carousel_items = mutableListOf<CarouselItem>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag-1 record appends one item, so the original order and any duplicate items
            // are kept. Other tags are stored as unknown bytes.
            1 -> carousel_items.add(CarouselItem.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return GetBatchAcceptanceSheetDetailsResponse(
          carousel_items = carousel_items,
          unknownFields = unknownFields
        )
      }

      // Each item is redacted by CarouselItem.ADAPTER, and the outer unknown bytes are dropped
      // too. A two-item list therefore yields two items with their badges redacted and no unknown
      // fields at either level.
      override fun redact(`value`: GetBatchAcceptanceSheetDetailsResponse): GetBatchAcceptanceSheetDetailsResponse = value.copy(
        carousel_items = value.carousel_items.redactElements(CarouselItem.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
