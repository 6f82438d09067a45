/*
 * Holds the request of the GetPaymentCards call as an immutable value and turns it into protobuf
 * bytes and back. The constructor takes a card type and a list of ids and passes the list through
 * immutableCopyOf before storing it. The companion ADAPTER does size calculation, encoding,
 * decoding and redaction, and the Message base class gets that adapter together with any
 * unknown-field bytes. Decoding collects field values tag by tag, keeps tags it does not know as
 * unknown bytes, and then calls the constructor once.
 */
package instacart.fulfillment.public_apis.payment_cards.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * A request message for the GetPaymentCards rpc.
 */
class GetPaymentCardsRequest(
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.payment_cards.v1.CardType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "cardType",
    schemaIndex = 0
  )
  val card_type: CardType = CardType.CARD_TYPE_UNKNOWN,
  virtual_reference_ids: List<String> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<GetPaymentCardsRequest, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED,
    jsonName = "virtualReferenceIds",
    schemaIndex = 1
  )
  /**
   * Repeated tag 2: decode appends one string for each occurrence of the tag, so the ids keep the
   * order they had on the wire.
   */
  val virtual_reference_ids: List<String> = immutableCopyOf("virtual_reference_ids", virtual_reference_ids)

  @Deprecated(message = "Builders are not available in Kotlin")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Unknown fields are part of equality, so two requests with the same card type and ids but
   * different unknown bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetPaymentCardsRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (card_type != other.card_type) return false
    if (virtual_reference_ids != other.virtual_reference_ids) return false
    return true
  }

  /**
   * The result is stored in the base class's hashCode field, and 0 means it has not been computed
   * yet, so a hash that really comes out as 0 is computed again on every call.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + card_type.hashCode()
      result = result * 37 + virtual_reference_ids.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * card_type is always printed, even at its default, while ids are printed only when there are
   * some; a default request prints GetPaymentCardsRequest{card_type=CARD_TYPE_UNKNOWN}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += "card_type=$card_type"
    if (virtual_reference_ids.isNotEmpty()) result += """virtual_reference_ids=${sanitize(virtual_reference_ids)}"""
    return result.joinToString(prefix = "GetPaymentCardsRequest{", separator = ", ", postfix = "}")
  }

  fun copy(
    card_type: CardType = this.card_type,
    virtual_reference_ids: List<String> = this.virtual_reference_ids,
    unknownFields: ByteString = this.unknownFields
  ): GetPaymentCardsRequest = GetPaymentCardsRequest(card_type, virtual_reference_ids, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetPaymentCardsRequest> = object : ProtoAdapter<GetPaymentCardsRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      GetPaymentCardsRequest::class,
      "type.googleapis.com/instacart.fulfillment.public_apis.payment_cards.v1.GetPaymentCardsRequest",
      Syntax.PROTO_3,
      null,
      "instacart/fulfillment/public_apis/payment_cards/v1/payment_cards.proto"
    ) {
      // This must count exactly what encode writes: tag 1 adds nothing when card_type is
      // CARD_TYPE_UNKNOWN, and an empty id list adds 0.
      override fun encodedSize(value: GetPaymentCardsRequest): Int {
        var size = value.unknownFields.size
        if (value.card_type != CardType.CARD_TYPE_UNKNOWN) size += CardType.ADAPTER.encodedSizeWithTag(1, value.card_type)
        size += STRING.asRepeated().encodedSizeWithTag(2, value.virtual_reference_ids)
        return size
      }

      // Known fields are written in tag order and the unknown bytes come after them.
      override fun encode(writer: ProtoWriter, value: GetPaymentCardsRequest) {
        if (value.card_type != CardType.CARD_TYPE_UNKNOWN) CardType.ADAPTER.encodeWithTag(writer, 1, value.card_type)
        STRING.asRepeated().encodeWithTag(writer, 2, value.virtual_reference_ids)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer builds its output from the end backwards, so the steps here run in the
      // opposite order to the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: GetPaymentCardsRequest) {
        writer.writeBytes(value.unknownFields)
        STRING.asRepeated().encodeWithTag(writer, 2, value.virtual_reference_ids)
        if (value.card_type != CardType.CARD_TYPE_UNKNOWN) CardType.ADAPTER.encodeWithTag(writer, 1, value.card_type)
      }

      // Any tag that is missing keeps its default, and if tag 1 appears more than once, the last
      // valid value is the one kept.
      override fun decode(reader: ProtoReader): GetPaymentCardsRequest {
        var card_type: CardType = CardType.CARD_TYPE_UNKNOWN
        val virtual_reference_ids = mutableListOf<String>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> try {
              card_type = CardType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> virtual_reference_ids.add(STRING.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return GetPaymentCardsRequest(
          card_type = card_type,
          virtual_reference_ids = virtual_reference_ids,
          unknownFields = unknownFields
        )
      }

      // Only the unknown fields are cleared; card_type and the ids stay unchanged in the redacted
      // copy.
      override fun redact(value: GetPaymentCardsRequest): GetPaymentCardsRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
