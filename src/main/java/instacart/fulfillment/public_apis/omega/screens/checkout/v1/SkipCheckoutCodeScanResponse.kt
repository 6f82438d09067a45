/*
 * Represents an empty reply to the skip-scan request. It defines no fields, so its only state is
 * unknownFields, which the ADAPTER reads and writes as raw bytes. Decoding treats every tag as
 * unknown and keeps it, so bytes carrying any tags are written back unchanged. Equality, hashing
 * and copy all rest on those bytes alone.
 */
package instacart.fulfillment.public_apis.omega.screens.checkout.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

public class SkipCheckoutCodeScanResponse(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<SkipCheckoutCodeScanResponse, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws; copy is the only way to derive a new value.
   */
  @Deprecated(message = "Builders are not available for this message")
  override fun newBuilder(): Nothing {
    throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SkipCheckoutCodeScanResponse) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Not cached, unlike the messages with fields. The hash comes straight from the unknown bytes,
   * so replies whose bytes match are equal and hash alike.
   */
  override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * Fixed text, so any retained unknown bytes are not shown.
   */
  override fun toString(): String = "SkipCheckoutCodeScanResponse{}"

  public fun copy(unknownFields: ByteString = this.unknownFields): SkipCheckoutCodeScanResponse =
      SkipCheckoutCodeScanResponse(unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SkipCheckoutCodeScanResponse> = object :
        ProtoAdapter<SkipCheckoutCodeScanResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      SkipCheckoutCodeScanResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.checkout.v1.SkipCheckoutCodeScanResponse", 
      Syntax.PROTO_3, 
      null,
      "instacart/fulfillment/public_apis/omega/screens/checkout/v1/checkout_tracking_card_service.proto"
    ) {
      // With no unknown bytes the size is 0, so a default reply encodes to nothing.
      override fun encodedSize(value: SkipCheckoutCodeScanResponse): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: SkipCheckoutCodeScanResponse) {
        writer.writeBytes(value.unknownFields)
      }

      // Only one write is needed, so the order concern of the reverse writer does not arise here.
      override fun encode(writer: ReverseProtoWriter, value: SkipCheckoutCodeScanResponse) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): SkipCheckoutCodeScanResponse {
        // Every tag is routed to readUnknownField, so the result holds exactly the bytes read.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return SkipCheckoutCodeScanResponse(
          unknownFields = unknownFields
        )
      }

      // Redaction yields an empty reply, equal to SkipCheckoutCodeScanResponse().
      override fun redact(value: SkipCheckoutCodeScanResponse): SkipCheckoutCodeScanResponse = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixes the Java serialization version for this Message subclass.
    private const val serialVersionUID: Long = 0L
  }
}
