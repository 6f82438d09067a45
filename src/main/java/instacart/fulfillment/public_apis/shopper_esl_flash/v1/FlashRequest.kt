/*
 * Holds one 64-bit shopper order item id as an immutable proto3 message and converts it to and
 * from the binary wire format. The companion ADAPTER drives every conversion. encodedSize and both
 * encoders skip the field when it is zero, and decode rebuilds the message tag by tag. equals,
 * hashCode and toString work on the same field, and the first two also use any unrecognised bytes
 * kept in unknownFields. Builders are disabled, so changed copies are made with copy.
 */
package instacart.fulfillment.public_apis.shopper_esl_flash.v1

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
 * The id has tag 1 with OMIT_IDENTITY, so 0L is never written, and a decoded message without tag 1
 * reads back as 0L.
 */
class FlashRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "shopperOrderItemId",
    schemaIndex = 0
  )
  val shopper_order_item_id: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<FlashRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(message = "Builders are not available", level = DeprecationLevel.HIDDEN)
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  fun copy(shopper_order_item_id: Long = this.shopper_order_item_id, unknownFields: ByteString =
      this.unknownFields): FlashRequest = FlashRequest(shopper_order_item_id, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is FlashRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (shopper_order_item_id != other.shopper_order_item_id) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed. A
    // message whose real hash is 0 recomputes it on each call and gets the same result, since
    // every input is immutable.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + shopper_order_item_id.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String = "FlashRequest{shopper_order_item_id=$shopper_order_item_id}"

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<FlashRequest> = object : ProtoAdapter<FlashRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      FlashRequest::class,
      "type.googleapis.com/instacart.fulfillment.public_apis.shopper_esl_flash.v1.FlashRequest",
      Syntax.PROTO_3,
      null,
      "instacart/fulfillment/public_apis/shopper_esl_flash/v1/shopper_esl_flash.proto"
    ) {
      override fun encodedSize(value: FlashRequest): Int {
        var size = value.unknownFields.size
        // Example: an id of 5 takes one tag byte plus one varint byte, so size grows by 2. A
        // negative id takes ten varint bytes, so size grows by 11.
        if (value.shopper_order_item_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1,
            value.shopper_order_item_id)
        return size
      }

      override fun encode(writer: ProtoWriter, value: FlashRequest) {
        if (value.shopper_order_item_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
            value.shopper_order_item_id)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from the end, so the steps run in the opposite order
      // to the forward encoder and produce the same bytes.
      override fun encode(writer: ReverseProtoWriter, value: FlashRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.shopper_order_item_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
            value.shopper_order_item_id)
      }

      override fun decode(reader: ProtoReader): FlashRequest {
        var shopper_order_item_id = 0L
        // forEachTag visits every tag and returns the bytes of the skipped ones. If tag 1 appears
        // twice, the last value wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> shopper_order_item_id = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return FlashRequest(
          shopper_order_item_id = shopper_order_item_id,
          unknownFields = unknownFields
        )
      }

      // Redaction keeps the id and drops only the unrecognised bytes.
      override fun redact(value: FlashRequest): FlashRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
