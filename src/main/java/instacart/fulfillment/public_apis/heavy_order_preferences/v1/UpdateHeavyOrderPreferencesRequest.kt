/*
 * Carries one proto3 bool, allow_heavy_orders, and converts it to protobuf bytes and back through
 * the companion ADAPTER. The value false is never written, so a default request encodes to just
 * its unknown fields, and a missing field decodes as false. Tags other than 1 are kept in
 * unknownFields and written back after the known field. equals, hashCode and copy all account for
 * those preserved bytes, and redact strips them.
 */
package instacart.fulfillment.public_apis.heavy_order_preferences.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

@Suppress("ACTUAL_WITHOUT_EXPECT")
class UpdateHeavyOrderPreferencesRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "allowHeavyOrders"
  )
  val allow_heavy_orders: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<UpdateHeavyOrderPreferencesRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws; to get a changed instance, call copy.
   */
  @Deprecated(message = "Builders are deprecated and only available in a javaInterop build")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UpdateHeavyOrderPreferencesRequest) return false
    if (unknownFields != other.unknownFields) return false
    // Preserved unknown bytes also count, so the same flag with different unknownFields is not
    // equal.
    if (allow_heavy_orders != other.allow_heavy_orders) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the base class, with 0 meaning "not computed". It equals
    // unknownFields.hashCode() * 37 plus the Boolean hash, which is 1231 for true and 1237 for
    // false.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + allow_heavy_orders.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // unknownFields are left out of the printed text.
    result += """allow_heavy_orders=$allow_heavy_orders"""
    return result.joinToString(prefix = "UpdateHeavyOrderPreferencesRequest{", separator = ", ",
        postfix = "}")
  }

  fun copy(allow_heavy_orders: Boolean = this.allow_heavy_orders, unknownFields: ByteString =
      this.unknownFields): UpdateHeavyOrderPreferencesRequest =
      UpdateHeavyOrderPreferencesRequest(allow_heavy_orders, unknownFields)

  companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<UpdateHeavyOrderPreferencesRequest> = object :
        ProtoAdapter<UpdateHeavyOrderPreferencesRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      UpdateHeavyOrderPreferencesRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.heavy_order_preferences.v1.UpdateHeavyOrderPreferencesRequest", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/heavy_order_preferences/v1/heavy_order_preferences.proto"
    ) {
      override fun encodedSize(value: UpdateHeavyOrderPreferencesRequest): Int {
        var size = value.unknownFields.size
        // When true, this adds 2 bytes: one tag byte for field 1 with varint wire type, and one
        // byte for the value 1. When false, it adds nothing.
        if (value.allow_heavy_orders != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(1,
            value.allow_heavy_orders)
        return size
      }

      override fun encode(writer: ProtoWriter, value: UpdateHeavyOrderPreferencesRequest) {
        if (value.allow_heavy_orders != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1,
            value.allow_heavy_orders)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so the unknown fields are written first
      // here to land after field 1, matching the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: UpdateHeavyOrderPreferencesRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.allow_heavy_orders != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1,
            value.allow_heavy_orders)
      }

      override fun decode(reader: ProtoReader): UpdateHeavyOrderPreferencesRequest {
        // The field starts at false, so a message without tag 1 decodes as false. If tag 1 appears
        // more than once, the last value read wins.
        var allow_heavy_orders: Boolean = false
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> allow_heavy_orders = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return UpdateHeavyOrderPreferencesRequest(
          allow_heavy_orders = allow_heavy_orders,
          unknownFields = unknownFields
        )
      }

      // Drops only the preserved unknown bytes and keeps allow_heavy_orders.
      override fun redact(value: UpdateHeavyOrderPreferencesRequest):
          UpdateHeavyOrderPreferencesRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
