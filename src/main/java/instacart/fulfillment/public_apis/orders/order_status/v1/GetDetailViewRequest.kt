/*
 * Models a protobuf request holding an int64 order delivery id and an optional wrapped int64 batch
 * id, plus any unrecognized field bytes. The companion ADAPTER sizes, writes, reads and redacts
 * it. Decoding gathers fields into locals and then builds an immutable instance. Encoding skips a
 * zero id and a null batch id, and writes the unknown bytes back out so they survive a round trip.
 * Equality, hashing and copy all take the unknown bytes into account.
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
import okio.ByteString

/**
 * A zero order_delivery_id is never written, so after decoding a zero id and an absent one look
 * the same. batch_id uses the wrapper adapter, so null (absent) and 0 stay distinct.
 */
public class GetDetailViewRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "orderDeliveryId",
    schemaIndex = 0,
  )
  public val order_delivery_id: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
    jsonName = "batchId",
    schemaIndex = 1,
  )
  public val batch_id: Long? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetDetailViewRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * @deprecated Builders are deprecated and only available in a javaInterop build; see
   * https://square.github.io/wire/wire_compiler/#kotlin
   */
  @Deprecated(
    message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
    level = DeprecationLevel.ERROR,
  )
  /**
   * This always throws, so new values must come from copy or the constructor.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetDetailViewRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (order_delivery_id != other.order_delivery_id) return false
    if (batch_id != other.batch_id) return false
    return true
  }

  override fun hashCode(): Int {
    // The inherited hashCode field caches the result, with 0 meaning not yet computed. A message
    // whose real hash is 0 is therefore recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + order_delivery_id.hashCode()
      result = result * 37 + (batch_id?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """order_delivery_id=$order_delivery_id"""
    // A null batch id is left out of the text, while the order id is always shown, even when it is
    // 0.
    if (batch_id != null) result += """batch_id=$batch_id"""
    return result.joinToString(prefix = "GetDetailViewRequest{", separator = ", ", postfix = "}")
  }

  public fun copy(
    order_delivery_id: Long = this.order_delivery_id,
    batch_id: Long? = this.batch_id,
    unknownFields: ByteString = this.unknownFields,
  ): GetDetailViewRequest = GetDetailViewRequest(order_delivery_id, batch_id, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetDetailViewRequest> = object :
        ProtoAdapter<GetDetailViewRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetDetailViewRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.orders.order_status.v1.GetDetailViewRequest", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/orders/order_status/v1/order_status.proto"
    ) {
      override fun encodedSize(`value`: GetDetailViewRequest): Int {
        // The size starts at the length of the unknown bytes because both encoders append them
        // unchanged.
        var size = value.unknownFields.size
        if (value.order_delivery_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1,
            value.order_delivery_id)
        if (value.batch_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(2,
            value.batch_id)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: GetDetailViewRequest) {
        if (value.order_delivery_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
            value.order_delivery_id)
        if (value.batch_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 2, value.batch_id)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so steps run in the opposite order:
      // unknown bytes, then tag 2, then tag 1. This yields the same byte layout as the forward
      // encoder.
      override fun encode(writer: ReverseProtoWriter, value: GetDetailViewRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.batch_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 2, value.batch_id)
        if (value.order_delivery_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.order_delivery_id)
      }

      override fun decode(reader: ProtoReader): GetDetailViewRequest {
        var order_delivery_id: Long = 0L
        var batch_id: Long? = null
        // forEachTag visits every field. If a tag repeats, the later assignment overwrites the
        // earlier one. Unrecognized tags are kept and returned as unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> order_delivery_id = ProtoAdapter.INT64.decode(reader)
            2 -> batch_id = ProtoAdapter.INT64_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetDetailViewRequest(
          order_delivery_id = order_delivery_id,
          batch_id = batch_id,
          unknownFields = unknownFields
        )
      }

      // The order id is kept as is, the batch id goes through the wrapper adapter's redact, and
      // the unknown bytes are dropped.
      override fun redact(`value`: GetDetailViewRequest): GetDetailViewRequest = value.copy(
        batch_id = value.batch_id?.let(ProtoAdapter.INT64_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // A fixed value for Java serialization, so that instance compatibility does not depend on a
    // generated identifier.
    private const val serialVersionUID: Long = 0L
  }
}
