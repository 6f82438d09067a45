/*
 * Defines the proto3 request to accept add-on orders, holding a batch id and a list of order
 * delivery ids plus any unrecognized wire fields. The list is copied into an immutable list when
 * the message is built, so the message cannot change afterwards. The companion `ADAPTER` writes
 * the batch id only when it is nonzero and writes the id list in packed form. Decoding appends
 * each id it reads to the list, so values from several occurrences of the field accumulate in
 * order.
 */
package instacart.fulfillment.public_apis.orders.runner_addon_orders.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import okio.ByteString

/**
 * The constructor takes `order_delivery_ids` as a plain parameter so the stored property below can
 * hold a copy rather than the caller's list.
 */
class AcceptAddonOrdersRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "batchId",
    schemaIndex = 0
  )
  val batch_id: Long = 0L,
  order_delivery_ids: List<Long> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<AcceptAddonOrdersRequest, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.PACKED,
    jsonName = "orderDeliveryIds",
    schemaIndex = 1
  )
  /**
   * Copying here means later changes to the list passed in do not affect this message, and the
   * stored list cannot be modified.
   */
  val order_delivery_ids: List<Long> = immutableCopyOf("order_delivery_ids", order_delivery_ids)

  @Deprecated(
    message = "Builders are not available in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * Always throws AssertionError and is hidden from Kotlin; derive changed requests with `copy`.
   */
  override fun newBuilder(): Nothing = throw AssertionError(
      "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  fun copy(
    batch_id: Long = this.batch_id,
    order_delivery_ids: List<Long> = this.order_delivery_ids,
    unknownFields: ByteString = this.unknownFields
  ): AcceptAddonOrdersRequest = AcceptAddonOrdersRequest(batch_id, order_delivery_ids,
      unknownFields)

  /**
   * Lists are compared element by element in order, and unknown field bytes also count, so the
   * same ids in a different order make the requests unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AcceptAddonOrdersRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (batch_id != other.batch_id) return false
    if (order_delivery_ids != other.order_delivery_ids) return false
    return true
  }

  /**
   * Caches the hash in the base class with 0 meaning not yet computed; the value combines the
   * unknown bytes, `batch_id` and the list hash, each step multiplying by 37.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + batch_id.hashCode()
      result = result * 37 + order_delivery_ids.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * `batch_id` is always shown, even when 0; the id list is shown only when it is not empty.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """batch_id=$batch_id"""
    if (order_delivery_ids.isNotEmpty()) result += """order_delivery_ids=$order_delivery_ids"""
    return result.joinToString(prefix = "AcceptAddonOrdersRequest{", separator = ", ", postfix =
        "}")
  }

  // Holds the adapter that reads and writes this message in the proto wire format.
  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<AcceptAddonOrdersRequest> = object :
        ProtoAdapter<AcceptAddonOrdersRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      AcceptAddonOrdersRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.orders.runner_addon_orders.v1.AcceptAddonOrdersRequest", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/orders/runner_addon_orders/v1/runner_addon_orders.proto"
    ) {
      // The id list is not checked for emptiness here; its size, like in both `encode` methods, is
      // left to the packed INT64 adapter so all three agree.
      override fun encodedSize(`value`: AcceptAddonOrdersRequest): Int {
        var size = value.unknownFields.size
        if (value.batch_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.batch_id)
        size += ProtoAdapter.INT64.asPacked().encodedSizeWithTag(2, value.order_delivery_ids)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: AcceptAddonOrdersRequest) {
        if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.batch_id)
        ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 2, value.order_delivery_ids)
        writer.writeBytes(value.unknownFields)
      }

      // Steps run in reverse (unknown bytes, then tag 2, then tag 1) because the reverse writer
      // fills its output from the end, so the final bytes match the forward `encode`.
      override fun encode(writer: ReverseProtoWriter, `value`: AcceptAddonOrdersRequest) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.INT64.asPacked().encodeWithTag(writer, 2, value.order_delivery_ids)
        if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.batch_id)
      }

      // The id list starts empty and only grows, so a request with no tag 2 decodes with an empty
      // list; if tag 1 appears more than once, the last value overwrites the earlier ones.
      override fun decode(reader: ProtoReader): AcceptAddonOrdersRequest {
        var batch_id: Long = 0L
        val order_delivery_ids = mutableListOf<Long>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> batch_id = ProtoAdapter.INT64.decode(reader)
            2 -> order_delivery_ids.add(ProtoAdapter.INT64.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return AcceptAddonOrdersRequest(
          batch_id = batch_id,
          order_delivery_ids = order_delivery_ids,
          unknownFields = unknownFields
        )
      }

      // Keeps the batch id and all ids unchanged and drops only the unknown field bytes.
      override fun redact(`value`: AcceptAddonOrdersRequest): AcceptAddonOrdersRequest =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
