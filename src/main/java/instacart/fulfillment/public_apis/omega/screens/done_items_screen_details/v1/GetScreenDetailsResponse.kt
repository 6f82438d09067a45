/*
 * Holds the response as an immutable protobuf message with one optional nested
 * DoneItemsScreenDetails at tag 1. Bytes for tags this class does not recognize are kept in
 * unknownFields so that a decode followed by an encode passes them through unchanged. The
 * companion ADAPTER does all wire work: it computes sizes, encodes forward or in reverse, decodes,
 * and redacts. equals and hashCode include the unknown bytes, but toString leaves them out.
 */
package instacart.fulfillment.public_apis.omega.screens.done_items_screen_details.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString
import kotlin.jvm.JvmField

class GetScreenDetailsResponse(
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.omega.screens.done_items_screen_details.v1.DoneItemsScreenDetails#ADAPTER",
    jsonName = "doneItemsScreenDetails",
    schemaIndex = 0,
    label = WireField.Label.OMIT_IDENTITY,
  )
  val done_items_screen_details: DoneItemsScreenDetails? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetScreenDetailsResponse, Nothing>(ADAPTER, unknownFields) {
  /**
   * Calling this always throws AssertionError, so use copy to derive a changed instance.
   */
  @Deprecated(message = "Builders are deprecated")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    // Two responses are equal only when both the known field and the preserved unknown bytes
    // match.
    if (other !is GetScreenDetailsResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (done_items_screen_details != other.done_items_screen_details) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the base class, with 0 meaning "not yet computed". A hash that really
    // comes out as 0 is therefore recomputed on every call, which is correct but not cached.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each field is folded in as result * 37 + fieldHash, and a null field counts as 0.
      result = result * 37 + (done_items_screen_details?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // A null field is left out of the text entirely. Unknown bytes are never shown.
    if (done_items_screen_details != null) result +=
        """done_items_screen_details=$done_items_screen_details"""
    return result.joinToString(prefix = "GetScreenDetailsResponse{", separator = ", ", postfix =
        "}")
  }

  fun copy(
    done_items_screen_details: DoneItemsScreenDetails? = this.done_items_screen_details,
    unknownFields: ByteString = this.unknownFields,
  ): GetScreenDetailsResponse = GetScreenDetailsResponse(done_items_screen_details, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetScreenDetailsResponse> = object :
        ProtoAdapter<GetScreenDetailsResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetScreenDetailsResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.done_items_screen_details.v1.GetScreenDetailsResponse", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/done_items_screen_details/v1/done_items_screen_details.proto"
    ) {
      override fun encodedSize(`value`: GetScreenDetailsResponse): Int {
        // The count starts from the unknown bytes because both encode methods write them back
        // verbatim.
        var size = value.unknownFields.size
        if (value.done_items_screen_details != null) size +=
            DoneItemsScreenDetails.ADAPTER.encodedSizeWithTag(1, value.done_items_screen_details)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: GetScreenDetailsResponse) {
        // A null field writes nothing, so decoding the output yields null again.
        if (value.done_items_screen_details != null)
            DoneItemsScreenDetails.ADAPTER.encodeWithTag(writer, 1, value.done_items_screen_details)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: GetScreenDetailsResponse) {
        // ReverseProtoWriter fills its buffer from the end. Writing the unknown bytes first places
        // them after tag 1 in the output, which is the same layout the forward encode produces.
        writer.writeBytes(value.unknownFields)
        if (value.done_items_screen_details != null)
            DoneItemsScreenDetails.ADAPTER.encodeWithTag(writer, 1, value.done_items_screen_details)
      }

      override fun decode(reader: ProtoReader): GetScreenDetailsResponse {
        var done_items_screen_details: DoneItemsScreenDetails? = null
        // forEachTag returns the raw bytes of every tag routed to readUnknownField. If tag 1
        // appears twice, the later value replaces the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> done_items_screen_details = DoneItemsScreenDetails.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetScreenDetailsResponse(
          done_items_screen_details = done_items_screen_details,
          unknownFields = unknownFields
        )
      }

      // The nested message is redacted by its own adapter. Unknown bytes are dropped because their
      // contents cannot be inspected here.
      override fun redact(`value`: GetScreenDetailsResponse): GetScreenDetailsResponse = value.copy(
        done_items_screen_details =
            value.done_items_screen_details?.let(DoneItemsScreenDetails.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
