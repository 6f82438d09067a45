/*
 * Defines a proto3 request message that declares no fields, so an instance carries only the
 * unknown bytes it was decoded with. The companion ADAPTER works entirely on those bytes: the size
 * is their length, both encode paths write them unchanged, and decode routes every tag into them.
 * Two instances are therefore equal exactly when their unknown bytes match.
 */
package instacart.fulfillment.public_apis.shopper_metrics.shopping_efficiency.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

class GetShoppingEfficiencyRequest(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetShoppingEfficiencyRequest, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing =
      throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetShoppingEfficiencyRequest) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Computed on every call from unknownFields, with no caching.
   */
  override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * The list is never filled, so the result is always GetShoppingEfficiencyRequest{}, whatever
   * unknown bytes are held.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    return result.joinToString(prefix = "GetShoppingEfficiencyRequest{", separator = ", ", postfix =
        "}")
  }

  fun copy(unknownFields: ByteString = this.unknownFields): GetShoppingEfficiencyRequest =
      GetShoppingEfficiencyRequest(unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetShoppingEfficiencyRequest> = object :
        ProtoAdapter<GetShoppingEfficiencyRequest>(
      FieldEncoding.LENGTH_DELIMITED,
      GetShoppingEfficiencyRequest::class,
      "type.googleapis.com/instacart.fulfillment.public_apis.shopper_metrics.shopping_efficiency.v1.GetShoppingEfficiencyRequest",
      Syntax.PROTO_3,
      null,
      "instacart/fulfillment/public_apis/shopper_metrics/shopping_efficiency/v1/shopping_efficiency.proto"
    ) {
      override fun encodedSize(`value`: GetShoppingEfficiencyRequest): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: GetShoppingEfficiencyRequest) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: GetShoppingEfficiencyRequest) {
        writer.writeBytes(value.unknownFields)
      }

      // Every tag falls to the else branch, so all input ends up in unknownFields. Empty input
      // yields an instance equal to the default.
      override fun decode(reader: ProtoReader): GetShoppingEfficiencyRequest {
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return GetShoppingEfficiencyRequest(
          unknownFields = unknownFields
        )
      }

      // Clearing unknownFields leaves nothing, so the result always equals a default instance.
      override fun redact(`value`: GetShoppingEfficiencyRequest): GetShoppingEfficiencyRequest =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixes the serialization version for this message type.
    private const val serialVersionUID: Long = 0L
  }
}
