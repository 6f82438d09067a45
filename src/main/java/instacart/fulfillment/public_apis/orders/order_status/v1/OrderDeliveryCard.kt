/*
 * Holds one delivery card (a delivery id, an optional batch id and a status) and turns it into and
 * out of protobuf bytes through the ADAPTER in its companion. Values are immutable, and changes go
 * through copy. Fields equal to their proto3 defaults (0 and UNKNOWN) are skipped when sizing and
 * encoding, and decoding fills those same defaults in for absent tags, so both directions agree.
 * Unrecognized tags and unrecognized status numbers are kept in unknownFields and written back
 * out, so a decode and re-encode round trip keeps them.
 */
package instacart.fulfillment.public_apis.orders.order_status.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import kotlin.collections.joinToString
import okio.ByteString

class OrderDeliveryCard(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "orderDeliveryId",
    schemaIndex = 0,
  )
  val order_delivery_id: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    jsonName = "batchId",
    schemaIndex = 1,
  )
  val batch_id: Long? = null,
  @field:WireField(
    tag = 3,
    adapter = "instacart.fulfillment.public_apis.orders.order_status.v1.OrderDeliveryStatus#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "orderDeliveryStatus",
    schemaIndex = 2,
  )
  val order_delivery_status: OrderDeliveryStatus = OrderDeliveryStatus.ORDER_DELIVERY_STATUS_UNKNOWN,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<OrderDeliveryCard, Nothing>(ADAPTER, unknownFields) {
  /**
   * Calling this always throws; build new values with the constructor or copy instead.
   */
  @Deprecated("Builders are not available for this message")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is OrderDeliveryCard) return false
    // Preserved unknown bytes count toward equality, so two cards with the same three fields but
    // different unknownFields are not equal.
    if (unknownFields != other.unknownFields) return false
    if (order_delivery_id != other.order_delivery_id) return false
    if (batch_id != other.batch_id) return false
    if (order_delivery_status != other.order_delivery_status) return false
    return true
  }

  override fun hashCode(): Int {
    // The inherited hashCode field caches the result, and 0 means "not yet computed", so a hash
    // that happens to work out to 0 is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + order_delivery_id.hashCode()
      result = result * 37 + (batch_id?.hashCode() ?: 0)
      result = result * 37 + order_delivery_status.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """order_delivery_id=$order_delivery_id"""
    // batch_id is left out when null, so an absent batch and a batch id of 0 print differently,
    // e.g. OrderDeliveryCard{order_delivery_id=5,
    // order_delivery_status=ORDER_DELIVERY_STATUS_SHOPPING} has no batch.
    if (batch_id != null) result += """batch_id=$batch_id"""
    result += """order_delivery_status=$order_delivery_status"""
    return result.joinToString(prefix = "OrderDeliveryCard{", separator = ", ", postfix = "}")
  }

  fun copy(
    order_delivery_id: Long = this.order_delivery_id,
    batch_id: Long? = this.batch_id,
    order_delivery_status: OrderDeliveryStatus = this.order_delivery_status,
    unknownFields: ByteString = this.unknownFields,
  ): OrderDeliveryCard = OrderDeliveryCard(order_delivery_id, batch_id, order_delivery_status,
      unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<OrderDeliveryCard> = object : ProtoAdapter<OrderDeliveryCard>(
      FieldEncoding.LENGTH_DELIMITED, 
      OrderDeliveryCard::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.orders.order_status.v1.OrderDeliveryCard",
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/orders/order_status/v1/order_status.proto"
    ) {
      override fun encodedSize(value: OrderDeliveryCard): Int {
        // The size starts from the preserved unknown bytes, because encode writes them back out as
        // well.
        var size = value.unknownFields.size
        if (value.order_delivery_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.order_delivery_id)
        // batch_id goes through the wrapper adapter INT64_VALUE, so a present 0 is still sized and
        // written; only null is skipped, unlike field 1.
        if (value.batch_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(2, value.batch_id)
        if (value.order_delivery_status != OrderDeliveryStatus.ORDER_DELIVERY_STATUS_UNKNOWN) size += OrderDeliveryStatus.ADAPTER.encodedSizeWithTag(3, value.order_delivery_status)
        return size
      }

      override fun encode(writer: ProtoWriter, value: OrderDeliveryCard) {
        if (value.order_delivery_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.order_delivery_id)
        if (value.batch_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 2, value.batch_id)
        if (value.order_delivery_status != OrderDeliveryStatus.ORDER_DELIVERY_STATUS_UNKNOWN) OrderDeliveryStatus.ADAPTER.encodeWithTag(writer, 3, value.order_delivery_status)
        // Unknown fields follow the known fields in the output.
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: OrderDeliveryCard) {
        // The reverse writer fills its buffer from the end, so these steps run in the opposite
        // order to the forward encode and produce the same byte order: tags 1, 2, 3, then unknown
        // fields.
        writer.writeBytes(value.unknownFields)
        if (value.order_delivery_status != OrderDeliveryStatus.ORDER_DELIVERY_STATUS_UNKNOWN) OrderDeliveryStatus.ADAPTER.encodeWithTag(writer, 3, value.order_delivery_status)
        if (value.batch_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 2, value.batch_id)
        if (value.order_delivery_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.order_delivery_id)
      }

      override fun decode(reader: ProtoReader): OrderDeliveryCard {
        var order_delivery_id: Long = 0L
        var batch_id: Long? = null
        var order_delivery_status: OrderDeliveryStatus = OrderDeliveryStatus.ORDER_DELIVERY_STATUS_UNKNOWN
        // forEachTag returns the bytes gathered by readUnknownField and addUnknownField, which
        // become the card's unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A tag that appears twice overwrites the earlier value, so the last occurrence wins.
            1 -> order_delivery_id = ProtoAdapter.INT64.decode(reader)
            2 -> batch_id = ProtoAdapter.INT64_VALUE.decode(reader)
            3 -> try {
              order_delivery_status = OrderDeliveryStatus.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // For a status number with no matching constant, e.g. 9, the status keeps its
              // earlier value (UNKNOWN if none was read), and the raw number is kept as a varint
              // unknown field so re-encoding still emits it.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return OrderDeliveryCard(
          order_delivery_id = order_delivery_id,
          batch_id = batch_id,
          order_delivery_status = order_delivery_status,
          unknownFields = unknownFields
        )
      }

      // The id and status are kept as they are, the batch id goes through the INT64_VALUE
      // adapter's redact, and unknownFields are dropped.
      override fun redact(value: OrderDeliveryCard): OrderDeliveryCard = value.copy(
        batch_id = value.batch_id?.let { ProtoAdapter.INT64_VALUE.redact(it) },
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
