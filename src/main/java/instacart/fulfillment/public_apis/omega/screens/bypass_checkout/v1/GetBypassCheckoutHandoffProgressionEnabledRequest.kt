/*
 * Holds a request made of two 64-bit ids, batch_id and order_delivery_id, as an immutable proto3
 * message and converts it to and from protobuf bytes through the companion ADAPTER. Decoding walks
 * the tags into local variables and then builds one instance. Encoding writes only the fields that
 * differ from zero, so an id of 0 and an absent field read back the same. Tags the adapter does
 * not recognise are kept as raw bytes in unknownFields and written back out, so they survive a
 * decode and re-encode. equals, hashCode and copy all carry those bytes along with the ids.
 */
package instacart.fulfillment.public_apis.omega.screens.bypass_checkout.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

public class GetBypassCheckoutHandoffProgressionEnabledRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "batchId",
    schemaIndex = 0,
  )
  public val batch_id: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "orderDeliveryId",
    schemaIndex = 1,
  )
  public val order_delivery_id: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetBypassCheckoutHandoffProgressionEnabledRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws, so instances come only from the constructor or copy.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Two requests are equal only when both ids and the preserved unknown bytes match, so a decoded
   * message with extra tags differs from one built with the same ids.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetBypassCheckoutHandoffProgressionEnabledRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (batch_id != other.batch_id) return false
    if (order_delivery_id != other.order_delivery_id) return false
    return true
  }

  /**
   * The hash is computed once and cached in the base class field, where 0 means "not yet
   * computed"; a message whose real hash is 0 recomputes it on every call.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + batch_id.hashCode()
      result = result * 37 + order_delivery_id.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * unknownFields are left out of the text, so two unequal messages can print the same.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """batch_id=$batch_id"""
    result += """order_delivery_id=$order_delivery_id"""
    return result.joinToString(prefix = "GetBypassCheckoutHandoffProgressionEnabledRequest{", separator = ", ", postfix = "}")
  }

  public fun copy(
    batch_id: Long = this.batch_id,
    order_delivery_id: Long = this.order_delivery_id,
    unknownFields: ByteString = this.unknownFields,
  ): GetBypassCheckoutHandoffProgressionEnabledRequest =
      GetBypassCheckoutHandoffProgressionEnabledRequest(batch_id, order_delivery_id, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetBypassCheckoutHandoffProgressionEnabledRequest> = object :
        ProtoAdapter<GetBypassCheckoutHandoffProgressionEnabledRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      GetBypassCheckoutHandoffProgressionEnabledRequest::class,
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.bypass_checkout.v1.GetBypassCheckoutHandoffProgressionEnabledRequest",
      Syntax.PROTO_3,
      null,
      "instacart/fulfillment/public_apis/omega/screens/bypass_checkout/v1/bypass_checkout_service.proto"
    ) {
      // Must agree byte for byte with encode. For example, batch_id 5 with order_delivery_id 0
      // costs one tag byte (8) plus one varint byte, 2 bytes in all, plus any unknown bytes; a
      // negative id takes a 10-byte varint.
      override fun encodedSize(`value`: GetBypassCheckoutHandoffProgressionEnabledRequest): Int {
        var size = value.unknownFields.size
        if (value.batch_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.batch_id)
        if (value.order_delivery_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2,
            value.order_delivery_id)
        return size
      }

      override fun encode(writer: ProtoWriter,
          `value`: GetBypassCheckoutHandoffProgressionEnabledRequest) {
        // Zero ids are skipped under proto3 default rules, matching the size computed in
        // encodedSize.
        if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.batch_id)
        if (value.order_delivery_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2,
            value.order_delivery_id)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so it writes unknown bytes first and
      // tags in descending order, yielding the same byte layout as the forward encode.
      override fun encode(writer: ReverseProtoWriter,
          `value`: GetBypassCheckoutHandoffProgressionEnabledRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.order_delivery_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2,
            value.order_delivery_id)
        if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.batch_id)
      }

      override fun decode(reader: ProtoReader): GetBypassCheckoutHandoffProgressionEnabledRequest {
        var batch_id: Long = 0L
        var order_delivery_id: Long = 0L
        // If a tag appears more than once, the last value wins; unmatched tags are gathered and
        // returned as the unknownFields bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> batch_id = ProtoAdapter.INT64.decode(reader)
            2 -> order_delivery_id = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetBypassCheckoutHandoffProgressionEnabledRequest(
          batch_id = batch_id,
          order_delivery_id = order_delivery_id,
          unknownFields = unknownFields
        )
      }

      // Redaction only drops the unknown bytes; both ids pass through unchanged.
      override fun redact(`value`: GetBypassCheckoutHandoffProgressionEnabledRequest):
          GetBypassCheckoutHandoffProgressionEnabledRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
