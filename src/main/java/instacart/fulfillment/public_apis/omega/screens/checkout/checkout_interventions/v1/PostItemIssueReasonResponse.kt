/*
 * Wraps an optional GetOutroScreenDetails as field 1 and converts it to and from protobuf bytes
 * through the companion's ADAPTER. A null value is never written, and a missing field 1 decodes
 * back to null, so absence survives a round trip. Bytes for other field numbers are kept in
 * unknownFields and written back after field 1. copy, equals, hashCode, toString and redact each
 * treat a null outro_screen_details explicitly.
 */
package instacart.fulfillment.public_apis.omega.screens.checkout.checkout_interventions.v1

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
 * For this message-typed field the omitted identity is null, which is why the adapter checks for
 * null before sizing and writing.
 */
class PostItemIssueReasonResponse(
    @field:WireField(
        tag = 1,
        adapter = "instacart.fulfillment.public_apis.omega.screens.checkout.checkout_interventions.v1.GetOutroScreenDetails#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "outroScreenDetails",
        schemaIndex = 0,
    )
    val outro_screen_details: GetOutroScreenDetails? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<PostItemIssueReasonResponse, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * Always throws AssertionError and is hidden from Kotlin; use copy to build a changed
     * response.
     */
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; " +
        "see https://square.github.io/wire/wire_compiler/#kotlin")

    fun copy(outro_screen_details: GetOutroScreenDetails?
        = this.outro_screen_details, unknownFields: ByteString = this.unknownFields):
        PostItemIssueReasonResponse = PostItemIssueReasonResponse(outro_screen_details,
        unknownFields)

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is PostItemIssueReasonResponse) return false
      // Two responses are equal only if both their details and their retained unknown bytes match.
      if (unknownFields != other.unknownFields) return false
      if (outro_screen_details != other.outro_screen_details) return false
      return true
    }

    override fun hashCode(): Int {
      // The hash is computed once and cached in the base class field, where 0 means not yet
      // computed.
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        // A null outro_screen_details contributes 0 to the mix.
        result = result * 37 + (outro_screen_details?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      // With no details and nothing else set, the output is just PostItemIssueReasonResponse{}.
      if (outro_screen_details != null) result += """outro_screen_details=$outro_screen_details"""
      return result.joinToString(prefix = "PostItemIssueReasonResponse{", separator = ", ", postfix =
          "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<PostItemIssueReasonResponse> = object : ProtoAdapter<PostItemIssueReasonResponse>(
          FieldEncoding.LENGTH_DELIMITED, 
          PostItemIssueReasonResponse::class, 
          "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.checkout.checkout_interventions.v1.PostItemIssueReasonResponse", 
          Syntax.PROTO_3, 
          null, 
          "instacart/fulfillment/public_apis/omega/screens/checkout/checkout_interventions/v1/checkout_interventions_screen_service.proto"
        ) {
          override fun encodedSize(value: PostItemIssueReasonResponse): Int {
            var size = value.unknownFields.size
            // Without details, the size is only the unknown bytes, which matches what both encode
            // methods write.
            if (value.outro_screen_details != null) size +=
                GetOutroScreenDetails.ADAPTER.encodedSizeWithTag(1, value.outro_screen_details)
            return size
          }

          override fun encode(writer: ProtoWriter, value: PostItemIssueReasonResponse) {
            if (value.outro_screen_details != null)
                GetOutroScreenDetails.ADAPTER.encodeWithTag(writer, 1, value.outro_screen_details)
            writer.writeBytes(value.unknownFields)
          }

          override fun encode(writer: ReverseProtoWriter, value: PostItemIssueReasonResponse) {
            // The reverse writer prepends, so unknown bytes are written before field 1 in order to
            // end up after it.
            writer.writeBytes(value.unknownFields)
            if (value.outro_screen_details != null)
                GetOutroScreenDetails.ADAPTER.encodeWithTag(writer, 1, value.outro_screen_details)
          }

          override fun decode(reader: ProtoReader): PostItemIssueReasonResponse {
            var outro_screen_details: GetOutroScreenDetails? = null
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                // If tag 1 appears more than once, the later details replace the earlier ones
                // instead of being merged.
                1 -> outro_screen_details = GetOutroScreenDetails.ADAPTER.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return PostItemIssueReasonResponse(
              outro_screen_details = outro_screen_details,
              unknownFields = unknownFields
            )
          }

          // Nested details are redacted with their own adapter when present, and unknown bytes are
          // always dropped.
          override fun redact(value: PostItemIssueReasonResponse): PostItemIssueReasonResponse =
              value.copy(
            outro_screen_details = value.outro_screen_details?.let(GetOutroScreenDetails.ADAPTER::redact),
            unknownFields = ByteString.EMPTY
          )
        }

        private const val serialVersionUID: Long = 0L
    }
}
