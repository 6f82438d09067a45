/*
 * Holds a proto3 request message whose only known field is a list of ReceiptContext entries, and
 * turns it into bytes and back through the companion ADAPTER. The list is copied into an immutable
 * one when the message is built, so later changes to the caller's list do not show through. decode
 * collects each tag-1 entry in the order it arrives and keeps the bytes of any other tag as
 * unknownFields. Both encode methods write those bytes back out, so fields this class does not
 * know survive a decode-then-encode round trip.
 */
package instacart.fulfillment.public_apis.receipt_recognition.v1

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

class DetectReceiptQualityRequest(
  receipt_contexts: List<ReceiptContext> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<DetectReceiptQualityRequest, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.receipt_recognition.v1.ReceiptContext#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "receiptContexts",
    schemaIndex = 0
  )
  /**
   * Copied at construction so the built message cannot change.
   */
  val receipt_contexts: List<ReceiptContext> = immutableCopyOf("receipt_contexts", receipt_contexts)

  @Deprecated(message = "Builders are not available for this message")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DetectReceiptQualityRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (receipt_contexts != other.receipt_contexts) return false
    return true
  }

  override fun hashCode(): Int {
    // The inherited hashCode field caches the result, and 0 means not yet computed, so a hash that
    // really comes out as 0 is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + receipt_contexts.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is left out, so an empty request prints as "DetectReceiptQualityRequest{}".
    if (receipt_contexts.isNotEmpty()) result += "receipt_contexts=$receipt_contexts"
    return result.joinToString(prefix = "DetectReceiptQualityRequest{", separator = ", ", postfix =
        "}")
  }

  fun copy(
    receipt_contexts: List<ReceiptContext> = this.receipt_contexts,
    unknownFields: ByteString = this.unknownFields
  ): DetectReceiptQualityRequest = DetectReceiptQualityRequest(receipt_contexts, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<DetectReceiptQualityRequest> = object :
        ProtoAdapter<DetectReceiptQualityRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      DetectReceiptQualityRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.receipt_recognition.v1.DetectReceiptQualityRequest", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/receipt_recognition/v1/receipt_recognition.proto"
    ) {
      override fun encodedSize(value: DetectReceiptQualityRequest): Int {
        var size = value.unknownFields.size
        // Each element is sized as its own tag-1 length-delimited record; an empty list adds 0
        // bytes.
        size += ReceiptContext.ADAPTER.asRepeated().encodedSizeWithTag(1, value.receipt_contexts)
        return size
      }

      override fun encode(writer: ProtoWriter, value: DetectReceiptQualityRequest) {
        ReceiptContext.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.receipt_contexts)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so unknownFields are written first to
      // land after the known field, matching the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: DetectReceiptQualityRequest) {
        writer.writeBytes(value.unknownFields)
        ReceiptContext.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.receipt_contexts)
      }

      override fun decode(reader: ProtoReader): DetectReceiptQualityRequest {
        val receipt_contexts = mutableListOf<ReceiptContext>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Every tag-1 record appends one element, so entries keep their wire order and
            // repeated tags accumulate rather than overwrite.
            1 -> receipt_contexts.add(ReceiptContext.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return DetectReceiptQualityRequest(
          receipt_contexts = receipt_contexts,
          unknownFields = unknownFields
        )
      }

      // Redaction is delegated element by element to ReceiptContext's adapter, and unknown bytes
      // are dropped because their content cannot be inspected.
      override fun redact(value: DetectReceiptQualityRequest): DetectReceiptQualityRequest =
          value.copy(
        receipt_contexts = value.receipt_contexts.redactElements(ReceiptContext.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
