/*
 * Models the return codes for one order delivery: a delivery id, a delivery time string, a list of
 * OrderItem messages and a QR code string, plus unknown bytes. Scalars follow the same
 * skip-if-default encoding as OrderItem, while the item list is written as one tag-3 record per
 * element through OrderItem.ADAPTER, so this adapter relies on that one for sizing, bytes,
 * decoding and redaction. equals and hashCode reach each item through OrderItem's own equals and
 * hashCode.
 */
package instacart.fulfillment.public_apis.support_and_protect.v1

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
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Defaults match what decode keeps when a tag is missing; an empty list is the default for the
 * repeated items field.
 */
public class ReturnCode(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "orderDeliveryId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val order_delivery_id: Long = 0L,
  delivery_time: String = "",
  order_items: List<OrderItem> = emptyList(),
  return_qr_code: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ReturnCode, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "deliveryTime",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val delivery_time: String = delivery_time

  @field:WireField(
    tag = 3,
    adapter = "instacart.fulfillment.public_apis.support_and_protect.v1.OrderItem#ADAPTER",
    jsonName = "orderItems",
    label = WireField.Label.REPEATED,
    schemaIndex = 2,
  )
  /**
   * Stored through immutableCopyOf so the message holds a read-only list rather than the list the
   * caller passed, which matters because decode hands over its own mutable list.
   */
  public val order_items: List<OrderItem> = immutableCopyOf("order_items", order_items)

  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "returnQrCode",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  public val return_qr_code: String = return_qr_code

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ReturnCode) return false
    if (unknownFields != other.unknownFields) return false
    if (order_delivery_id != other.order_delivery_id) return false
    if (delivery_time != other.delivery_time) return false
    // List equality compares items in order, so the same items in a different order make two
    // messages unequal.
    if (order_items != other.order_items) return false
    if (return_qr_code != other.return_qr_code) return false
    return true
  }

  /**
   * Same cached-hash scheme as OrderItem: 0 in the base field means not computed yet, and the item
   * list's hash folds in each item's hash.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + order_delivery_id.hashCode()
      result = result * 37 + delivery_time.hashCode()
      result = result * 37 + order_items.hashCode()
      result = result * 37 + return_qr_code.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """order_delivery_id=$order_delivery_id"""
    result += """delivery_time=${sanitize(delivery_time)}"""
    // Unlike the scalar fields, the item list is left out of the text entirely when it is empty.
    if (order_items.isNotEmpty()) result += """order_items=$order_items"""
    result += """return_qr_code=${sanitize(return_qr_code)}"""
    return result.joinToString(prefix = "ReturnCode{", separator = ", ", postfix = "}")
  }

  public fun copy(
    order_delivery_id: Long = this.order_delivery_id,
    delivery_time: String = this.delivery_time,
    order_items: List<OrderItem> = this.order_items,
    return_qr_code: String = this.return_qr_code,
    unknownFields: ByteString = this.unknownFields,
  ): ReturnCode = ReturnCode(order_delivery_id, delivery_time, order_items, return_qr_code,
      unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ReturnCode> = object : ProtoAdapter<ReturnCode>(
      FieldEncoding.LENGTH_DELIMITED, 
      ReturnCode::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.support_and_protect.v1.ReturnCode", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/support_and_protect/v1/checkout_code.proto"
    ) {
      // Example: order_delivery_id = 7 plus one OrderItem with id = 5 gives 2 bytes for tag 1, and
      // the item adds a key byte, a length byte and its own 2 bytes, 4 more, for 6 in all.
      public override fun encodedSize(value: ReturnCode): Int {
        var size = value.unknownFields.size
        if (value.order_delivery_id != 0L) size +=
            ProtoAdapter.INT64.encodedSizeWithTag(1, value.order_delivery_id)
        if (value.delivery_time != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2,
            value.delivery_time)
        // No default check is needed here: an empty list adds nothing, and each element is sized
        // as its own length-delimited tag-3 record.
        size += OrderItem.ADAPTER.asRepeated().encodedSizeWithTag(3, value.order_items)
        if (value.return_qr_code != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4,
            value.return_qr_code)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: ReturnCode) {
        if (value.order_delivery_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
            value.order_delivery_id)
        if (value.delivery_time != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.delivery_time)
        OrderItem.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.order_items)
        if (value.return_qr_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
            value.return_qr_code)
        writer.writeBytes(value.unknownFields)
      }

      // Runs opposite to the forward encode, with the item list written before delivery_time, so
      // the finished bytes match encode(ProtoWriter).
      public override fun encode(writer: ReverseProtoWriter, value: ReturnCode) {
        writer.writeBytes(value.unknownFields)
        if (value.return_qr_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
            value.return_qr_code)
        OrderItem.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.order_items)
        if (value.delivery_time != "") ProtoAdapter.STRING.encodeWithTag(writer, 2,
            value.delivery_time)
        if (value.order_delivery_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
            value.order_delivery_id)
      }

      public override fun decode(reader: ProtoReader): ReturnCode {
        var order_delivery_id: Long = 0L
        var delivery_time: String = ""
        val order_items = mutableListOf<OrderItem>()
        var return_qr_code: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> order_delivery_id = ProtoAdapter.INT64.decode(reader)
            2 -> delivery_time = ProtoAdapter.STRING.decode(reader)
            // Each tag-3 record decodes one OrderItem and appends it, so items keep their wire
            // order and repeats add up instead of overwriting.
            3 -> order_items.add(OrderItem.ADAPTER.decode(reader))
            4 -> return_qr_code = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ReturnCode(
          order_delivery_id = order_delivery_id,
          delivery_time = delivery_time,
          order_items = order_items,
          return_qr_code = return_qr_code,
          unknownFields = unknownFields
        )
      }

      // redactElements runs OrderItem.ADAPTER's redact on every item, so each item loses its
      // unknown bytes as well as this message losing its own.
      public override fun redact(value: ReturnCode): ReturnCode = value.copy(
        order_items = value.order_items.redactElements(OrderItem.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
