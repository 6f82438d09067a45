/*
 * Holds a proto3 response message with a Status value and a list of ReceiptQualityResult entries,
 * and turns it into bytes and back through the companion ADAPTER. Status follows proto3 default
 * rules: STATUS_UNKNOWN is never written, and decode falls back to it when tag 1 is absent. A
 * status number this build has no constant for is not lost; it is stored in unknownFields as a
 * varint so re-encoding emits it again. equals, hashCode, copy and redact all work on the same
 * three properties.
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

class DetectReceiptQualityResponse(
  status: Status = Status.STATUS_UNKNOWN,
  receipt_quality_results: List<ReceiptQualityResult> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<DetectReceiptQualityResponse, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.receipt_recognition.v1.Status#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  /**
   * Marked OMIT_IDENTITY because STATUS_UNKNOWN is the identity value that is left off the wire.
   */
  val status: Status = status

  @field:WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.receipt_recognition.v1.ReceiptQualityResult#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "receiptQualityResults",
    schemaIndex = 1
  )
  val receipt_quality_results: List<ReceiptQualityResult> =
      immutableCopyOf("receipt_quality_results", receipt_quality_results)

  @Deprecated(message = "Builders are not available for this message")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DetectReceiptQualityResponse) return false
    // Unknown bytes count toward equality, so two responses with the same status and results
    // differ if only one carries unrecognised fields.
    if (unknownFields != other.unknownFields) return false
    if (status != other.status) return false
    if (receipt_quality_results != other.receipt_quality_results) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Folds each field in with the factor 37, in declaration order; the result is cached like
      // the request's hash.
      result = result * 37 + status.hashCode()
      result = result * 37 + receipt_quality_results.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Status is always printed, even at STATUS_UNKNOWN, while the list is printed only when
    // non-empty.
    result += """status=$status"""
    if (receipt_quality_results.isNotEmpty()) result +=
        """receipt_quality_results=$receipt_quality_results"""
    return result.joinToString(prefix = "DetectReceiptQualityResponse{", separator = ", ", postfix =
        "}")
  }

  fun copy(
    status: Status = this.status,
    receipt_quality_results: List<ReceiptQualityResult> = this.receipt_quality_results,
    unknownFields: ByteString = this.unknownFields
  ): DetectReceiptQualityResponse = DetectReceiptQualityResponse(status, receipt_quality_results,
      unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<DetectReceiptQualityResponse> = object :
        ProtoAdapter<DetectReceiptQualityResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      DetectReceiptQualityResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.receipt_recognition.v1.DetectReceiptQualityResponse", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/receipt_recognition/v1/receipt_recognition.proto"
    ) {
      override fun encodedSize(value: DetectReceiptQualityResponse): Int {
        var size = value.unknownFields.size
        // Skipped at STATUS_UNKNOWN, so a response with that status, an empty list and no unknown
        // bytes has an encoded size of 0.
        if (value.status != Status.STATUS_UNKNOWN) size += Status.ADAPTER.encodedSizeWithTag(1,
            value.status)
        size += ReceiptQualityResult.ADAPTER.asRepeated().encodedSizeWithTag(2,
            value.receipt_quality_results)
        return size
      }

      override fun encode(writer: ProtoWriter, value: DetectReceiptQualityResponse) {
        if (value.status != Status.STATUS_UNKNOWN) Status.ADAPTER.encodeWithTag(writer, 1,
            value.status)
        ReceiptQualityResult.ADAPTER.asRepeated().encodeWithTag(writer, 2,
            value.receipt_quality_results)
        writer.writeBytes(value.unknownFields)
      }

      // Mirror of the forward encode in reverse order (unknown bytes, then tag 2, then tag 1),
      // because the reverse writer prepends each write.
      override fun encode(writer: ReverseProtoWriter, value: DetectReceiptQualityResponse) {
        writer.writeBytes(value.unknownFields)
        ReceiptQualityResult.ADAPTER.asRepeated().encodeWithTag(writer, 2,
            value.receipt_quality_results)
        if (value.status != Status.STATUS_UNKNOWN) Status.ADAPTER.encodeWithTag(writer, 1,
            value.status)
      }

      override fun decode(reader: ProtoReader): DetectReceiptQualityResponse {
        var status: Status = Status.STATUS_UNKNOWN
        val receipt_quality_results = mutableListOf<ReceiptQualityResult>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once, the last value that decodes to a known constant
            // wins.
            1 -> try {
              status = Status.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // On an unrecognised enum number, status keeps its previous value (STATUS_UNKNOWN
              // unless an earlier tag 1 decoded). The raw number is then saved as a varint unknown
              // field under tag 1.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // Each tag-2 record appends one result, preserving wire order.
            2 -> receipt_quality_results.add(ReceiptQualityResult.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return DetectReceiptQualityResponse(
          status = status,
          receipt_quality_results = receipt_quality_results,
          unknownFields = unknownFields
        )
      }

      // Status is kept as is, and each result is redacted through its own adapter. Unknown bytes
      // are dropped.
      override fun redact(value: DetectReceiptQualityResponse): DetectReceiptQualityResponse =
          value.copy(
        receipt_quality_results = value.receipt_quality_results.redactElements(ReceiptQualityResult.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
