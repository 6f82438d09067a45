/*
 * Holds the outcome of one payment attempt for an order delivery as an immutable proto3 message,
 * and converts it to and from bytes with the Wire runtime. The companion ADAPTER does all the byte
 * work: it measures size, encodes forward or in reverse, decodes and redacts. The nested
 * PaymentAttemptResult enum has its own adapter, which ADAPTER uses for tag 2. Fields at their
 * proto3 default (0, UNKNOWN or null) are never written, so encodedSize and both encode paths must
 * check the same conditions. Tags that decode does not recognize are kept in unknownFields, and
 * equals, hashCode and encode carry them along.
 */
package instacart.fulfillment.public_apis.omega.screens.checkout.v1

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import okio.ByteString

/**
 * Each constructor default equals the value decode produces for an absent tag, so a freshly built
 * instance encodes to empty bytes. The url field uses STRING_VALUE, so null and an empty string
 * are different states.
 */
public class GetPaymentAttemptResponse(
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
    adapter = "instacart.fulfillment.public_apis.omega.screens.checkout.v1.GetPaymentAttemptResponse${'$'}PaymentAttemptResult#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "paymentAttemptResult",
    schemaIndex = 1,
  )
  public val payment_attempt_result: PaymentAttemptResult =
      GetPaymentAttemptResponse.PaymentAttemptResult.PAYMENT_ATTEMPT_RESULT_UNKNOWN,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "paymentFailureResolutionUrl",
    schemaIndex = 2,
  )
  public val payment_failure_resolution_url: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "instacart.fulfillment.public_apis.omega.screens.checkout.v1.PaymentAttemptFailureDetails#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "failureDetails",
    schemaIndex = 3,
  )
  public val failure_details: PaymentAttemptFailureDetails? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetPaymentAttemptResponse, Nothing>(ADAPTER, unknownFields) {
  /**
   * Each constant's value is the number written on the wire for tag 2.
   */
  public enum class PaymentAttemptResult(
    override val `value`: Int,
  ) : WireEnum {
    /**
     * Zero is the proto3 identity. It is never encoded, and it is what a missing tag 2 decodes to.
     */
    PAYMENT_ATTEMPT_RESULT_UNKNOWN(0),
    PAYMENT_ATTEMPT_RESULT_SUCCESS(1),
    PAYMENT_ATTEMPT_RESULT_FAILURE(2),
    ;

    public companion object {
      /**
       * UNKNOWN is passed as the identity value. fromValue returning null makes decoding raise
       * EnumConstantNotFoundException, which decode below catches.
       */
      @JvmField
      public val ADAPTER: ProtoAdapter<PaymentAttemptResult> = object :
          EnumAdapter<PaymentAttemptResult>(
          PaymentAttemptResult::class, 
          Syntax.PROTO_3, 
          PAYMENT_ATTEMPT_RESULT_UNKNOWN
      ) {
        override fun fromValue(`value`: Int): PaymentAttemptResult? = PaymentAttemptResult.fromValue(value)
      }

      @JvmStatic
      public fun fromValue(`value`: Int): PaymentAttemptResult? = when (value) {
        0 -> PAYMENT_ATTEMPT_RESULT_UNKNOWN
        1 -> PAYMENT_ATTEMPT_RESULT_SUCCESS
        2 -> PAYMENT_ATTEMPT_RESULT_FAILURE
        else -> null
      }
    }
  }

  /**
   * Builds a new instance, keeping every argument not passed. unknownFields are kept unless they
   * are replaced on purpose.
   */
  public fun copy(
    order_delivery_id: Long = this.order_delivery_id,
    payment_attempt_result: PaymentAttemptResult = this.payment_attempt_result,
    payment_failure_resolution_url: String? = this.payment_failure_resolution_url,
    failure_details: PaymentAttemptFailureDetails? = this.failure_details,
    unknownFields: ByteString = this.unknownFields,
  ): GetPaymentAttemptResponse = GetPaymentAttemptResponse(order_delivery_id,
      payment_attempt_result, payment_failure_resolution_url, failure_details, unknownFields)

  /**
   * unknownFields are compared first, so two messages with equal known fields but different
   * preserved extra bytes are not equal.
   */
  override fun equals(`other`: Any?): Boolean {
    if (other === this) return true
    if (other !is GetPaymentAttemptResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (order_delivery_id != other.order_delivery_id) return false
    if (payment_attempt_result != other.payment_attempt_result) return false
    if (payment_failure_resolution_url != other.payment_failure_resolution_url) return false
    if (failure_details != other.failure_details) return false
    return true
  }

  override fun hashCode(): Int {
    // The cached value in the inherited hashCode field uses 0 to mean "not computed". A message
    // whose real hash is 0 is therefore recomputed on each call, with the same result.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + order_delivery_id.hashCode()
      result = result * 37 + payment_attempt_result.hashCode()
      result = result * 37 + (payment_failure_resolution_url?.hashCode() ?: 0)
      result = result * 37 + (failure_details?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Null optional fields are left out, but the two non-null fields always appear, even at their
   * defaults. An empty message prints as GetPaymentAttemptResponse{order_delivery_id=0,
   * payment_attempt_result=PAYMENT_ATTEMPT_RESULT_UNKNOWN}. unknownFields are never shown.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """order_delivery_id=$order_delivery_id"""
    result += """payment_attempt_result=$payment_attempt_result"""
    payment_failure_resolution_url?.let { result += """payment_failure_resolution_url=$it""" }
    failure_details?.let { result += """failure_details=$it""" }
    return result.joinToString(prefix = "GetPaymentAttemptResponse{", separator = ", ", postfix =
        "}")
  }

  @Deprecated(
    message = "Builders are unavailable in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws, and is hidden from Kotlin callers. Use copy instead.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public companion object {
    // The type URL and proto file path passed here identify this message to the Wire runtime. The
    // null argument is the identity value, since a whole message has none.
    @JvmField
    public val ADAPTER: ProtoAdapter<GetPaymentAttemptResponse> = object :
        ProtoAdapter<GetPaymentAttemptResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetPaymentAttemptResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.checkout.v1.GetPaymentAttemptResponse",
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/checkout/v1/checkout_payment_attempt_service.proto"
    ) {
      // Must stay in step with encode. For example, order_delivery_id = 5 with everything else at
      // default gives 1 key byte + 1 varint byte = 2, plus the length of unknownFields.
      override fun encodedSize(`value`: GetPaymentAttemptResponse): Int {
        var size = value.unknownFields.size
        if (value.order_delivery_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1,
            value.order_delivery_id)
        if (value.payment_attempt_result !=
            GetPaymentAttemptResponse.PaymentAttemptResult.PAYMENT_ATTEMPT_RESULT_UNKNOWN)
            size += GetPaymentAttemptResponse.PaymentAttemptResult.ADAPTER.encodedSizeWithTag(2,
            value.payment_attempt_result)
        if (value.payment_failure_resolution_url != null) size +=
            ProtoAdapter.STRING_VALUE.encodedSizeWithTag(3, value.payment_failure_resolution_url)
        if (value.failure_details != null) size +=
            PaymentAttemptFailureDetails.ADAPTER.encodedSizeWithTag(4, value.failure_details)
        return size
      }

      // Writes the known tags in ascending order, then appends the raw unknownFields bytes
      // unchanged.
      override fun encode(writer: ProtoWriter, `value`: GetPaymentAttemptResponse): Unit {
        if (value.order_delivery_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
            value.order_delivery_id)
        if (value.payment_attempt_result !=
            GetPaymentAttemptResponse.PaymentAttemptResult.PAYMENT_ATTEMPT_RESULT_UNKNOWN)
            GetPaymentAttemptResponse.PaymentAttemptResult.ADAPTER.encodeWithTag(writer, 2,
            value.payment_attempt_result)
        if (value.payment_failure_resolution_url != null)
            ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3,
            value.payment_failure_resolution_url)
        if (value.failure_details != null) PaymentAttemptFailureDetails.ADAPTER.encodeWithTag(writer,
            4, value.failure_details)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so the steps run in the opposite order.
      // The final bytes then match the forward encode: tags 1 to 4, then unknownFields.
      override fun encode(writer: ReverseProtoWriter, `value`: GetPaymentAttemptResponse): Unit {
        writer.writeBytes(value.unknownFields)
        if (value.failure_details != null)
            PaymentAttemptFailureDetails.ADAPTER.encodeWithTag(writer, 4, value.failure_details)
        if (value.payment_failure_resolution_url != null)
            ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3,
            value.payment_failure_resolution_url)
        if (value.payment_attempt_result !=
            GetPaymentAttemptResponse.PaymentAttemptResult.PAYMENT_ATTEMPT_RESULT_UNKNOWN)
            GetPaymentAttemptResponse.PaymentAttemptResult.ADAPTER.encodeWithTag(writer, 2,
            value.payment_attempt_result)
        if (value.order_delivery_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
            value.order_delivery_id)
      }

      // Every local starts at the default the constructor uses. If a tag appears more than once,
      // the later value replaces the earlier one, and tag 4 is replaced rather than merged.
      override fun decode(reader: ProtoReader): GetPaymentAttemptResponse {
        var order_delivery_id: Long = 0L
        var payment_attempt_result: GetPaymentAttemptResponse.PaymentAttemptResult =
            GetPaymentAttemptResponse.PaymentAttemptResult.PAYMENT_ATTEMPT_RESULT_UNKNOWN
        var payment_failure_resolution_url: String? = null
        var failure_details: PaymentAttemptFailureDetails? = null
        // forEachTag returns the bytes of every field routed to addUnknownField or
        // readUnknownField during the loop.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> order_delivery_id = ProtoAdapter.INT64.decode(reader)
            2 -> try {
              payment_attempt_result =
                  GetPaymentAttemptResponse.PaymentAttemptResult.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // An enum number this code does not know is kept as a VARINT unknown field, so
              // re-encoding writes it back. The property keeps its earlier value, which is UNKNOWN
              // if no valid tag 2 came before.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            3 -> payment_failure_resolution_url = ProtoAdapter.STRING_VALUE.decode(reader)
            4 -> failure_details = PaymentAttemptFailureDetails.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetPaymentAttemptResponse(
          order_delivery_id = order_delivery_id,
          payment_attempt_result = payment_attempt_result,
          payment_failure_resolution_url = payment_failure_resolution_url,
          failure_details = failure_details,
          unknownFields = unknownFields
        )
      }

      // Returns a copy with unknownFields dropped. Each non-null nested value is passed through
      // its own adapter's redact, and the two non-null fields are left as they are.
      override fun redact(`value`: GetPaymentAttemptResponse): GetPaymentAttemptResponse =
          value.copy(
        payment_failure_resolution_url = value.payment_failure_resolution_url?.let(ProtoAdapter.STRING_VALUE::redact),
        failure_details = value.failure_details?.let(PaymentAttemptFailureDetails.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixed serialization version for the companion's Java serialization support.
    private const val serialVersionUID: Long = 0L
  }
}
