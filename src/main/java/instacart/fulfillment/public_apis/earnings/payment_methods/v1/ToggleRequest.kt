/*
 * Carries a payment method identifier and a checked flag as a proto3 message, with the companion
 * ADAPTER reading and writing it in protobuf wire format. Each field is omitted from the encoding
 * when it holds its default, which is an empty string for the identifier and false for the flag. A
 * request with both defaults therefore encodes to nothing but its unknown bytes. Tags other than 1
 * and 2 are kept in unknownFields on decode and appended again on encode.
 */
package instacart.fulfillment.public_apis.earnings.payment_methods.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize

import okio.ByteString

public class ToggleRequest(
  @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      schemaIndex = 0,
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "paymentMethodId",
  )
  public val payment_method_id: String = "",
  @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      schemaIndex = 1,
      label = WireField.Label.OMIT_IDENTITY,
      jsonName = "isChecked",
  )
  public val is_checked: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ToggleRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Calling this always throws, so create requests with the constructor or with copy.
   */
  @Deprecated(message = "Shouldn't be used in Kotlin")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * The preserved unknown bytes are compared too, so two requests with the same id and flag can
   * still be unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ToggleRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (payment_method_id != other.payment_method_id) return false
    if (is_checked != other.is_checked) return false
    return true
  }

  /**
   * The hash is cached in the inherited hashCode field once it is non-zero, so a hash that works
   * out to 0 is recomputed on each call.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + payment_method_id.hashCode()
      result = result * 37 + is_checked.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * The id passes through sanitize before it is printed. Both fields are shown even when the id is
   * empty or the flag is false.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """payment_method_id=${sanitize(payment_method_id)}"""
    result += """is_checked=$is_checked"""
    return result.joinToString(prefix = "ToggleRequest{", separator = ", ", postfix = "}")
  }

  public fun copy(
    payment_method_id: String = this.payment_method_id,
    is_checked: Boolean = this.is_checked,
    unknownFields: ByteString = this.unknownFields,
  ): ToggleRequest = ToggleRequest(payment_method_id, is_checked, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ToggleRequest> = object : ProtoAdapter<ToggleRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      ToggleRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.earnings.payment_methods.v1.ToggleRequest",
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/earnings/payment_methods/v1/payment_methods_screen_details.proto"
    ) {
      // For example, id "abc" with is_checked true takes 1 tag byte, 1 length byte and 3
      // characters for field 1, plus 1 tag byte and 1 value byte for field 2. That gives 7 bytes,
      // plus any unknown bytes. The total must match what encode writes.
      public override fun encodedSize(`value`: ToggleRequest): Int {
        var size = value.unknownFields.size
        if (value.payment_method_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
            value.payment_method_id)
        if (value.is_checked != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(2,
            value.is_checked)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: ToggleRequest): Unit {
        if (value.payment_method_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.payment_method_id)
        if (value.is_checked != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.is_checked)
        writer.writeBytes(value.unknownFields)
      }

      // These steps run in reverse of the forward encode because ReverseProtoWriter builds its
      // output back to front, which gives the same final byte order.
      public override fun encode(writer: ReverseProtoWriter, `value`: ToggleRequest): Unit {
        writer.writeBytes(value.unknownFields)
        if (value.is_checked != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2,
            value.is_checked)
        if (value.payment_method_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.payment_method_id)
      }

      // A tag that never appears keeps its default, and a repeated tag leaves its last decoded
      // value.
      public override fun decode(reader: ProtoReader): ToggleRequest {
        var payment_method_id: String = ""
        var is_checked: Boolean = false
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> payment_method_id = ProtoAdapter.STRING.decode(reader)
            2 -> is_checked = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ToggleRequest(
          payment_method_id = payment_method_id,
          is_checked = is_checked,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are removed, so the id and the flag come through redaction
      // unchanged.
      public override fun redact(`value`: ToggleRequest): ToggleRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
