/*
 * Holds a checkout status reply: an ordered list of checkout tracking cards and an optional
 * checkout process. The companion ADAPTER sizes, encodes and decodes the reply. It hands every
 * card to CheckoutTrackingCard.ADAPTER and the process to CheckoutProcess.ADAPTER, and carries
 * unrecognized fields along in unknownFields. equals, hashCode, toString, copy and redact all
 * treat the card list and the process as the two fields, with an empty list or a null process
 * meaning the field is absent.
 */
package instacart.fulfillment.public_apis.omega.screens.checkout.v1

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
import instacart.fulfillment.public_apis.omega.screens.shared.v1.CheckoutProcess
import instacart.fulfillment.public_apis.omega.screens.shared.v1.CheckoutTrackingCard
import okio.ByteString

class GetCheckoutStatusResponse(
   checkout_tracking_cards: List<CheckoutTrackingCard> = emptyList(),
   @field:WireField(
     tag = 2,
     adapter = "instacart.fulfillment.public_apis.omega.screens.shared.v1.CheckoutProcess#ADAPTER",
     label = WireField.Label.OMIT_IDENTITY,
     jsonName = "checkoutProcess",
     schemaIndex = 1
   )
   val checkout_process: CheckoutProcess? = null,
   unknownFields: ByteString = ByteString.EMPTY
) : Message<GetCheckoutStatusResponse, Nothing>(ADAPTER, unknownFields) {
  /**
   * Declared in the body because its value is the result of immutableCopyOf applied to the
   * constructor argument, labelled with the field name.
   */
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.omega.screens.shared.v1.CheckoutTrackingCard#ADAPTER",
    label = WireField.Label.REPEATED,
    jsonName = "checkoutTrackingCards",
    schemaIndex = 0
  )
  val checkout_tracking_cards: List<CheckoutTrackingCard> =
      immutableCopyOf("checkout_tracking_cards", checkout_tracking_cards)

  @Deprecated("Builders are deprecated and only available in a javaInterop build")
  override fun newBuilder(): Nothing {
    throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetCheckoutStatusResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (checkout_tracking_cards != other.checkout_tracking_cards) return false
    if (checkout_process != other.checkout_process) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + checkout_tracking_cards.hashCode()
      // A null process adds 0, so with unknown-bytes hash h, list hash L and no process the result
      // is (h*37 + L)*37.
      result = result * 37 + (checkout_process?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Absent fields are left out, so a reply with no cards and no process prints
    // GetCheckoutStatusResponse{}.
    if (checkout_tracking_cards.isNotEmpty()) result +=
        """checkout_tracking_cards=$checkout_tracking_cards"""
    if (checkout_process != null) result += """checkout_process=$checkout_process"""
    return result.joinToString(prefix = "GetCheckoutStatusResponse{", separator = ", ", postfix =
        "}")
  }

  fun copy(
    checkout_tracking_cards: List<CheckoutTrackingCard> = this.checkout_tracking_cards,
    checkout_process: CheckoutProcess? = this.checkout_process,
    unknownFields: ByteString = this.unknownFields
  ): GetCheckoutStatusResponse = GetCheckoutStatusResponse(checkout_tracking_cards,
      checkout_process, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetCheckoutStatusResponse> = object :
        ProtoAdapter<GetCheckoutStatusResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetCheckoutStatusResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.checkout.v1.GetCheckoutStatusResponse",
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/checkout/v1/checkout_screen_detail_service.proto"
    ) {
      override fun encodedSize(value: GetCheckoutStatusResponse): Int {
        var size = value.unknownFields.size
        // Each card is sized as its own tag 1 entry, so an empty list adds 0 bytes and two cards
        // add two tagged, length-prefixed entries.
        size += CheckoutTrackingCard.ADAPTER.asRepeated().encodedSizeWithTag(1,
            value.checkout_tracking_cards)
        if (value.checkout_process != null) size += CheckoutProcess.ADAPTER.encodedSizeWithTag(2,
            value.checkout_process)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GetCheckoutStatusResponse) {
        CheckoutTrackingCard.ADAPTER.asRepeated().encodeWithTag(writer, 1,
            value.checkout_tracking_cards)
        if (value.checkout_process != null) CheckoutProcess.ADAPTER.encodeWithTag(writer, 2,
            value.checkout_process)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: GetCheckoutStatusResponse) {
        writer.writeBytes(value.unknownFields)
        // Written before the cards because the reverse writer builds from the end; the output then
        // has the cards first and the unknown bytes last, matching the forward encode.
        if (value.checkout_process != null) CheckoutProcess.ADAPTER.encodeWithTag(writer, 2,
            value.checkout_process)
        CheckoutTrackingCard.ADAPTER.asRepeated().encodeWithTag(writer, 1,
            value.checkout_tracking_cards)
      }

      override fun decode(reader: ProtoReader): GetCheckoutStatusResponse {
        val checkout_tracking_cards = mutableListOf<CheckoutTrackingCard>()
        var checkout_process: CheckoutProcess? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag 1 entry is appended in the order read, so the list keeps wire order; a
            // repeated tag 2 replaces the earlier process with the last one.
            1 -> checkout_tracking_cards.add(CheckoutTrackingCard.ADAPTER.decode(reader))
            2 -> checkout_process = CheckoutProcess.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // The mutable list built above goes to the constructor, which passes it through
        // immutableCopyOf.
        return GetCheckoutStatusResponse(
          checkout_tracking_cards = checkout_tracking_cards,
          checkout_process = checkout_process,
          unknownFields = unknownFields
        )
      }

      // Each card, and the process when present, goes through its own adapter's redact, and the
      // unknown bytes are cleared.
      override fun redact(value: GetCheckoutStatusResponse): GetCheckoutStatusResponse =
          value.copy(
        checkout_tracking_cards = value.checkout_tracking_cards.redactElements(CheckoutTrackingCard.ADAPTER),
        checkout_process = value.checkout_process?.let(CheckoutProcess.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
