/*
 * Holds a response made of two 64-bit ids and an optional deep-link string, and converts it to and
 * from proto3 protobuf bytes. The companion ADAPTER does all the wire work. It skips the ids when
 * they are 0, but the string belongs to the oneof named type and is written whenever it is
 * non-null, even when empty. decode starts from 0, 0 and null, sets each field as its tag arrives,
 * and keeps unrecognized tags as raw bytes in unknownFields, which encode writes back out. equals,
 * hashCode and toString depend on the same fields the adapter handles.
 */
package instacart.fulfillment.public_apis.omega.screens.checkout_self_resolution.v1.extra_items_screen_details.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * deep_link_to_navigate marks absence with null rather than an empty string. Callers can therefore
 * tell an empty link that was sent apart from one that was never set.
 */
public class ResolveResponse(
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
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    oneofName = "type",
    jsonName = "deepLinkToNavigate",
    schemaIndex = 2,
  )
  public val deep_link_to_navigate: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ResolveResponse, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws and is hidden from Kotlin, so use the constructor or copy.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Builds a new response, reusing this one's value for any argument left out, unknown bytes
   * included.
   */
  public fun copy(
    batch_id: Long = this.batch_id,
    order_delivery_id: Long = this.order_delivery_id,
    deep_link_to_navigate: String? = this.deep_link_to_navigate,
    unknownFields: ByteString = this.unknownFields,
  ): ResolveResponse = ResolveResponse(batch_id, order_delivery_id,
      deep_link_to_navigate, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ResolveResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (batch_id != other.batch_id) return false
    if (order_delivery_id != other.order_delivery_id) return false
    // Two null links count as equal, but a null link and an empty string do not.
    if (deep_link_to_navigate != other.deep_link_to_navigate) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + batch_id.hashCode()
      result = result * 37 + order_delivery_id.hashCode()
      // For a null link, Kotlin's nullable hashCode yields 0, so this step becomes result*37 + 0.
      result = result * 37 + deep_link_to_navigate.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """batch_id=$batch_id"""
    result += """order_delivery_id=$order_delivery_id"""
    // The link is left out of the text when it is null and passed through sanitize when present.
    if (deep_link_to_navigate != null) result +=
        """deep_link_to_navigate=${sanitize(deep_link_to_navigate)}"""
    return result.joinToString(prefix = "ResolveResponse{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ResolveResponse> = object : ProtoAdapter<ResolveResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      ResolveResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.checkout_self_resolution.v1.extra_items_screen_details.v1.ResolveResponse", 
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/checkout_self_resolution/v1/extra_items_screen_details/v1/self_resolution_extra_items_screen_details_service.proto"
    ) {
      override fun encodedSize(value: ResolveResponse): Int {
        var size = value.unknownFields.size
        if (value.batch_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.batch_id)
        if (value.order_delivery_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2,
            value.order_delivery_id)
        // There is no default check here. A null string adds 0 bytes, while an empty string still
        // adds its tag and a zero length.
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.deep_link_to_navigate)
        return size
      }

      override fun encode(writer: ProtoWriter, value: ResolveResponse) {
        if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.batch_id)
        if (value.order_delivery_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2,
            value.order_delivery_id)
        // Follows the same presence rule as encodedSize: null writes nothing, and any non-null
        // string, including an empty one, is written.
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.deep_link_to_navigate)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: ResolveResponse) {
        writer.writeBytes(value.unknownFields)
        // Runs in the reverse order of the forward encode because ReverseProtoWriter prepends, so
        // the finished bytes come out in ascending tag order.
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.deep_link_to_navigate)
        if (value.order_delivery_id != 0L)
            ProtoAdapter.INT64.encodeWithTag(writer, 2, value.order_delivery_id)
        if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.batch_id)
      }

      override fun decode(reader: ProtoReader): ResolveResponse {
        var batch_id: Long = 0L
        var order_delivery_id: Long = 0L
        var deep_link_to_navigate: String? = null
        // A repeated tag overwrites its earlier value. Unrecognized tags are captured and returned
        // as the unknownFields bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> batch_id = ProtoAdapter.INT64.decode(reader)
            2 -> order_delivery_id = ProtoAdapter.INT64.decode(reader)
            3 -> deep_link_to_navigate = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ResolveResponse(
          batch_id = batch_id,
          order_delivery_id = order_delivery_id,
          deep_link_to_navigate = deep_link_to_navigate,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped, so the ids and deep link stay in the redacted copy.
      override fun redact(value: ResolveResponse): ResolveResponse = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
