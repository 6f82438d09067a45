/*
 * Models the request that names one payment method to remove, holding its id as a proto3 string
 * with the companion ADAPTER handling wire conversion. An empty id is never written, so the
 * receiver sees the same message whether the id was empty or absent. Unrecognised tags read during
 * decode are stored in unknownFields, included in equality and hashing, and appended again on
 * encode. copy is the only way to derive a modified request, because newBuilder always throws.
 */
package instacart.fulfillment.public_apis.earnings.payment_methods.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Request to remove a payment method.
 */
class RemovePaymentMethodRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "paymentMethodId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val payment_method_id: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<RemovePaymentMethodRequest, Nothing>(ADAPTER, unknownFields) {
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  fun copy(payment_method_id: String = this.payment_method_id, unknownFields: ByteString =
      this.unknownFields): RemovePaymentMethodRequest =
      RemovePaymentMethodRequest(payment_method_id, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RemovePaymentMethodRequest) return false
    // Unknown bytes are compared before the id, so messages differing only in unrecognised fields
    // are not equal.
    if (unknownFields != other.unknownFields) return false
    if (payment_method_id != other.payment_method_id) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is computed once and stored in super.hashCode; a stored zero is treated as "not
    // computed", so such a value is rebuilt each time.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Combines fields with the multiplier 37 in declaration order, unknown bytes first.
      result = result * 37 + payment_method_id.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Unknown bytes are left out of the text; the id passes through sanitize.
    result += """payment_method_id=${sanitize(payment_method_id)}"""
    return result.joinToString(prefix = "RemovePaymentMethodRequest{", separator = ", ", postfix =
        "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<RemovePaymentMethodRequest> = object :
        ProtoAdapter<RemovePaymentMethodRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      RemovePaymentMethodRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.earnings.payment_methods.v1.RemovePaymentMethodRequest",
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/earnings/payment_methods/v1/payment_methods_screen_details.proto"
    ) {
      override fun encodedSize(value: RemovePaymentMethodRequest): Int {
        // Must agree with what encode writes: unknown bytes plus the tagged id only when it is
        // non-empty.
        var size = value.unknownFields.size
        if (value.payment_method_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
            value.payment_method_id)
        return size
      }

      override fun encode(writer: ProtoWriter, value: RemovePaymentMethodRequest) {
        if (value.payment_method_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.payment_method_id)
        // Unknown bytes go after the known field, so re-encoding keeps them at the end of the
        // message.
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: RemovePaymentMethodRequest) {
        // Reverse writing emits the message back to front, so unknown bytes come first here and
        // still end up last in the output.
        writer.writeBytes(value.unknownFields)
        if (value.payment_method_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.payment_method_id)
      }

      override fun decode(reader: ProtoReader): RemovePaymentMethodRequest {
        var payment_method_id: String = ""
        // Any tag other than 1 is read as an unknown field and gathered into the returned bytes; a
        // later tag 1 replaces an earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> payment_method_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return RemovePaymentMethodRequest(
          payment_method_id = payment_method_id,
          unknownFields = unknownFields
        )
      }

      // Redaction removes the unknown bytes and leaves the payment method id untouched.
      override fun redact(value: RemovePaymentMethodRequest): RemovePaymentMethodRequest =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
