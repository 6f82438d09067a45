/*
 * Holds the reply for a batch completion summary screen: a title string and an optional
 * BatchCompletionSummary, with ADAPTER handling protobuf sizing, encoding, decoding and redaction.
 * An empty title and a null summary both count as absent: encodedSize and both encode paths skip
 * them, and decode starts from exactly those defaults. All work on the nested summary is delegated
 * to BatchCompletionSummary.ADAPTER, so that type owns its own wire layout. Unrecognised tags are
 * kept in unknownFields and re-emitted after the known fields.
 */
package instacart.fulfillment.public_apis.omega.screens.bypass_checkout.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

public class GetBypassCheckoutBatchCompletionSummaryResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "screenTitle",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val screen_title: String = "",
  @field:WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.omega.screens.bypass_checkout.v1.BatchCompletionSummary#ADAPTER",
    jsonName = "batchCompletionSummary",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val batch_completion_summary: BatchCompletionSummary? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetBypassCheckoutBatchCompletionSummaryResponse, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so a modified response has to be built through copy.
   */
  @Deprecated(message = "Builders are only available in a javaInterop build")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(
    screen_title: String = this.screen_title,
    batch_completion_summary: BatchCompletionSummary? = this.batch_completion_summary,
    unknownFields: ByteString = this.unknownFields,
  ): GetBypassCheckoutBatchCompletionSummaryResponse =
      GetBypassCheckoutBatchCompletionSummaryResponse(screen_title, batch_completion_summary,
      unknownFields)

  /**
   * Comparison covers the unknown bytes as well as both fields, and the nested summary is compared
   * with its own equals.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetBypassCheckoutBatchCompletionSummaryResponse) return false
    if (unknownFields != other.unknownFields) return false
    return screen_title == other.screen_title &&
        batch_completion_summary == other.batch_completion_summary
  }

  /**
   * The hash is cached in the inherited field, with 0 meaning not yet computed, and a null summary
   * contributes 0. For example, with empty unknown bytes and an empty title, the result is only
   * the summary's hash term folded in by the multiply-by-37 steps.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + screen_title.hashCode()
      result = result * 37 + (batch_completion_summary?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * The title always appears, passed through sanitize first, while the summary is listed only when
   * it is non-null.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += "screen_title=${sanitize(screen_title)}"
    batch_completion_summary?.let { result += "batch_completion_summary=$it" }
    return result.joinToString(prefix = "GetBypassCheckoutBatchCompletionSummaryResponse{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetBypassCheckoutBatchCompletionSummaryResponse> = object :
        ProtoAdapter<GetBypassCheckoutBatchCompletionSummaryResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetBypassCheckoutBatchCompletionSummaryResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.bypass_checkout.v1.GetBypassCheckoutBatchCompletionSummaryResponse", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/bypass_checkout/v1/bypass_checkout_service.proto"
    ) {
      override fun encodedSize(value: GetBypassCheckoutBatchCompletionSummaryResponse): Int {
        var size = value.unknownFields.size
        if (value.screen_title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
            value.screen_title)
        // A present summary adds its tag byte, a length prefix and the summary's own encoded size,
        // all as computed by its adapter. Even an empty summary still costs the tag and a zero
        // length, so null and empty are not the same on the wire.
        if (value.batch_completion_summary != null) size +=
            BatchCompletionSummary.ADAPTER.encodedSizeWithTag(2, value.batch_completion_summary)
        return size
      }

      // Writes the title, then the summary, then the unknown bytes, so known fields come first in
      // tag order.
      override fun encode(writer: ProtoWriter, value: GetBypassCheckoutBatchCompletionSummaryResponse) {
        if (value.screen_title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.screen_title)
        if (value.batch_completion_summary != null)
            BatchCompletionSummary.ADAPTER.encodeWithTag(writer, 2, value.batch_completion_summary)
        writer.writeBytes(value.unknownFields)
      }

      // Runs in the opposite order of the forward encode because the reverse writer builds the
      // output back to front.
      override fun encode(writer: ReverseProtoWriter, value: GetBypassCheckoutBatchCompletionSummaryResponse) {
        writer.writeBytes(value.unknownFields)
        if (value.batch_completion_summary != null)
            BatchCompletionSummary.ADAPTER.encodeWithTag(writer, 2, value.batch_completion_summary)
        if (value.screen_title != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.screen_title)
      }

      override fun decode(reader: ProtoReader): GetBypassCheckoutBatchCompletionSummaryResponse {
        var screen_title: String = ""
        var batch_completion_summary: BatchCompletionSummary? = null
        // An unknown tag is recorded by readUnknownField and ends up in the returned bytes. A
        // repeated tag 2 replaces the earlier summary rather than merging the two.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> screen_title = ProtoAdapter.STRING.decode(reader)
            2 -> batch_completion_summary = BatchCompletionSummary.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetBypassCheckoutBatchCompletionSummaryResponse(
          screen_title = screen_title,
          batch_completion_summary = batch_completion_summary,
          unknownFields = unknownFields
        )
      }

      // The title is left as is. Only the nested summary is passed through its adapter's redact,
      // and the unknown bytes are dropped.
      override fun redact(value: GetBypassCheckoutBatchCompletionSummaryResponse):
          GetBypassCheckoutBatchCompletionSummaryResponse = value.copy(
        batch_completion_summary = value.batch_completion_summary?.let(BatchCompletionSummary.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
