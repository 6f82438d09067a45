/*
 * Defines a request message with no declared fields, so it carries nothing beyond any
 * unknown-field bytes preserved from the sender. ADAPTER decodes every tag as unknown, writes
 * those bytes back verbatim on encode, and clears them on redact. Equality and hashing depend only
 * on those bytes.
 */
package instacart.fulfillment.public_apis.heavy_pay.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax

import okio.ByteString

class GetHeavyPayPolicyRequest(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<GetHeavyPayPolicyRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * This always throws. Instances are made with the constructor, whose default gives an empty
   * request, or with copy.
   */
  @Deprecated("Builders are not available in this build")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetHeavyPayPolicyRequest) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * toString never shows the unknown bytes, so two unequal requests can print identically.
   */
  override fun toString(): String = "GetHeavyPayPolicyRequest{}"

  fun copy(unknownFields: ByteString = this.unknownFields): GetHeavyPayPolicyRequest =
      GetHeavyPayPolicyRequest(unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetHeavyPayPolicyRequest> = object :
        ProtoAdapter<GetHeavyPayPolicyRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetHeavyPayPolicyRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.heavy_pay.v1.GetHeavyPayPolicyRequest",
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/heavy_pay/v1/heavy_pay.proto"
    ) {
      override fun encodedSize(`value`: GetHeavyPayPolicyRequest): Int = value.unknownFields.size

      override fun encode(writer: ProtoWriter, `value`: GetHeavyPayPolicyRequest) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: GetHeavyPayPolicyRequest) {
        writer.writeBytes(value.unknownFields)
      }

      // The loop stops only when nextTag returns -1. No tag is recognised, so a non-empty payload
      // ends up entirely in unknownFields.
      override fun decode(reader: ProtoReader): GetHeavyPayPolicyRequest {
        var unknownFields: ByteString
        val token = reader.beginMessage()
        while (true) {
          when (val tag = reader.nextTag()) {
            -1 -> break
            else -> reader.readUnknownField(tag)
          }
        }
        unknownFields = reader.endMessageAndGetUnknownFields(token)
        return GetHeavyPayPolicyRequest(
            unknownFields = unknownFields
        )
      }

      // After redaction the request is always equal to a default-constructed one.
      override fun redact(`value`: GetHeavyPayPolicyRequest): GetHeavyPayPolicyRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
