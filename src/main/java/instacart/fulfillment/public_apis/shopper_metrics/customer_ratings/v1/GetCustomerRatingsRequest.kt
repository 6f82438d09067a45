/*
 * Defines a request message that declares no fields, so any bytes it carries are kept as unknown
 * fields. The companion ADAPTER sizes, writes, reads and redacts the message by working only on
 * those bytes. Equality and hashing also look only at those bytes, so two requests are equal
 * exactly when their unknown-field bytes match.
 */
package instacart.fulfillment.public_apis.shopper_metrics.customer_ratings.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

public class GetCustomerRatingsRequest(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<GetCustomerRatingsRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Builders are not available in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * Every call throws AssertionError, so code has to build instances with the constructor or copy
   * instead.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetCustomerRatingsRequest) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * This matches equals, which compares nothing but unknownFields.
   */
  public override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * The output is always the same empty braces, even when unknown fields are present, so it cannot
   * tell two requests apart.
   */
  public override fun toString(): String = "GetCustomerRatingsRequest{}"

  public fun copy(unknownFields: ByteString = this.unknownFields): GetCustomerRatingsRequest = GetCustomerRatingsRequest(unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetCustomerRatingsRequest> = object :
        ProtoAdapter<GetCustomerRatingsRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetCustomerRatingsRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.shopper_metrics.customer_ratings.v1.GetCustomerRatingsRequest", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/shopper_metrics/customer_ratings/v1/customer_ratings.proto"
    ) {
      public override fun encodedSize(`value`: GetCustomerRatingsRequest): Int {
        // With no declared fields, the encoded size is just the raw length of the retained bytes,
        // for example 0 for a default request.
        var size = value.unknownFields.size
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: GetCustomerRatingsRequest) {
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: GetCustomerRatingsRequest) {
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): GetCustomerRatingsRequest {
        // Every tag goes to readUnknownField, and forEachTag returns all of those fields as one
        // ByteString, so fields from a newer schema survive a decode and re-encode.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            else -> reader.readUnknownField(tag)
          }
        }
        return GetCustomerRatingsRequest(
          unknownFields = unknownFields
        )
      }

      // Clearing the unknown bytes leaves a request that encodes to zero bytes.
      public override fun redact(`value`: GetCustomerRatingsRequest): GetCustomerRatingsRequest =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
