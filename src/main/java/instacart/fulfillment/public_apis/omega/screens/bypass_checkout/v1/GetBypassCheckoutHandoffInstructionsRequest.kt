/*
 * Models a request as two int64 ids and converts it to and from proto3 wire bytes through the
 * companion ADAPTER. When decode meets a tag it does not know, it keeps those bytes in
 * unknownFields. equals, hashCode, both encode paths and the size calculation all take
 * unknownFields into account, so those bytes survive a decode-encode round trip unless redact is
 * applied. An id of 0 is treated as unset and is never written.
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

public class GetBypassCheckoutHandoffInstructionsRequest(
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
) : Message<GetBypassCheckoutHandoffInstructionsRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws, so a changed instance must be made with copy instead.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Two requests with the same ids still differ if their retained unknown bytes differ.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetBypassCheckoutHandoffInstructionsRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (batch_id != other.batch_id) return false
    if (order_delivery_id != other.order_delivery_id) return false
    return true
  }

  override fun hashCode(): Int {
    // super.hashCode caches the result, with 0 meaning "not yet computed". A message whose true
    // hash is 0 is therefore recomputed on every call. The cache is sound only because every
    // property is a val.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + batch_id.hashCode()
      result = result * 37 + order_delivery_id.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """batch_id=$batch_id"""
    result += """order_delivery_id=$order_delivery_id"""
    return result.joinToString(prefix = "GetBypassCheckoutHandoffInstructionsRequest{", separator =
        ", ", postfix = "}")
  }

  public fun copy(
    batch_id: Long = this.batch_id,
    order_delivery_id: Long = this.order_delivery_id,
    unknownFields: ByteString = this.unknownFields,
  ): GetBypassCheckoutHandoffInstructionsRequest = GetBypassCheckoutHandoffInstructionsRequest(batch_id,
      order_delivery_id, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetBypassCheckoutHandoffInstructionsRequest> = object :
        ProtoAdapter<GetBypassCheckoutHandoffInstructionsRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      GetBypassCheckoutHandoffInstructionsRequest::class,
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.bypass_checkout.v1.GetBypassCheckoutHandoffInstructionsRequest",
      Syntax.PROTO_3,
      null,
      "instacart/fulfillment/public_apis/omega/screens/bypass_checkout/v1/bypass_checkout_service.proto"
    ) {
      public override fun encodedSize(value: GetBypassCheckoutHandoffInstructionsRequest): Int {
        // The size is the unknown bytes plus the tag and varint of each non-zero id. A default
        // request with no unknown bytes sizes to 0 and encodes to an empty byte string.
        var size = value.unknownFields.size
        if (value.batch_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.batch_id)
        if (value.order_delivery_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2,
            value.order_delivery_id)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: GetBypassCheckoutHandoffInstructionsRequest) {
        // The forward writer emits field 1, then field 2, then the raw unknown bytes. This matches
        // encodedSize, which counts the same parts.
        if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.batch_id)
        if (value.order_delivery_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2,
            value.order_delivery_id)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, value: GetBypassCheckoutHandoffInstructionsRequest) {
        // ReverseProtoWriter fills its buffer from the end, so writing in the opposite order
        // (unknown bytes, field 2, field 1) yields the same byte layout as the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.order_delivery_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2,
            value.order_delivery_id)
        if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.batch_id)
      }

      public override fun decode(reader: ProtoReader): GetBypassCheckoutHandoffInstructionsRequest {
        // An id missing from the input stays 0. If a tag repeats, its last value wins because each
        // read overwrites the variable.
        var batch_id: Long = 0L
        var order_delivery_id: Long = 0L
        // forEachTag hands every other tag to readUnknownField and returns the bytes it collected,
        // which become unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> batch_id = ProtoAdapter.INT64.decode(reader)
            2 -> order_delivery_id = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetBypassCheckoutHandoffInstructionsRequest(
          batch_id = batch_id,
          order_delivery_id = order_delivery_id,
          unknownFields = unknownFields
        )
      }

      public override
          // Only the unknown bytes are cleared; both ids are kept as they are.
          fun redact(value: GetBypassCheckoutHandoffInstructionsRequest): GetBypassCheckoutHandoffInstructionsRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
