/*
 * Defines an empty proto3 response to accepting add-on orders: it has no declared fields and
 * carries only unrecognized wire bytes. The companion `ADAPTER` reads every tag as unknown and
 * writes those bytes back unchanged, so a response from a peer with more fields survives a round
 * trip.
 */
package instacart.fulfillment.public_apis.orders.runner_addon_orders.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * Its only state is the unknown field bytes passed to the base `Message`, which default to empty.
 */
class AcceptAddonOrdersResponse(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<AcceptAddonOrdersResponse, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Builders are not available in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * Always throws AssertionError and is hidden from Kotlin; use `copy` instead.
   */
  override fun newBuilder(): Nothing = throw AssertionError(
      "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  fun copy(unknownFields: ByteString = this.unknownFields):
      AcceptAddonOrdersResponse = AcceptAddonOrdersResponse(unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AcceptAddonOrdersResponse) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Not cached, unlike messages with fields; it is simply the hash of the unknown bytes, matching
   * `equals`, which compares only those bytes.
   */
  override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * Always the same text, so two responses with different unknown bytes print identically although
   * they are not equal.
   */
  override fun toString(): String = "AcceptAddonOrdersResponse{}"

  // Holds the adapter that reads and writes this message in the proto wire format.
  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<AcceptAddonOrdersResponse> = object :
        ProtoAdapter<AcceptAddonOrdersResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      AcceptAddonOrdersResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.orders.runner_addon_orders.v1.AcceptAddonOrdersResponse", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/orders/runner_addon_orders/v1/runner_addon_orders.proto"
    ) {
      // The encoded size is just the length of the unknown bytes, so a response built with
      // defaults encodes to zero bytes.
      override fun encodedSize(`value`: AcceptAddonOrdersResponse): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: AcceptAddonOrdersResponse) {
        writer.writeBytes(value.unknownFields)
      }

      // With a single write step the reverse writer gives the same bytes as the forward `encode`.
      override fun encode(writer: ReverseProtoWriter, `value`: AcceptAddonOrdersResponse) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): AcceptAddonOrdersResponse {
        // Every tag goes to `readUnknownField`, so nothing is dropped and all input bytes become
        // the message's unknown fields.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return AcceptAddonOrdersResponse(
          unknownFields = unknownFields
        )
      }

      // Dropping the unknown bytes leaves an empty response equal to one built with defaults.
      override fun redact(`value`: AcceptAddonOrdersResponse): AcceptAddonOrdersResponse =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
