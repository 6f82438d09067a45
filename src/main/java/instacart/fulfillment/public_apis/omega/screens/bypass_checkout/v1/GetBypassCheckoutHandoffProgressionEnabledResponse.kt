/*
 * Holds a single Boolean flag, is_enabled, as an immutable proto3 message and converts it to and
 * from protobuf bytes through the companion ADAPTER. false is the default and is not written, so a
 * response with is_enabled false encodes to nothing but its unknown bytes, and an empty payload
 * decodes to false. Tags the adapter does not recognise are kept in unknownFields through decode
 * and re-encode, and they take part in equals and hashCode.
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

public class GetBypassCheckoutHandoffProgressionEnabledResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "isEnabled",
    schemaIndex = 0,
  )
  public val is_enabled: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetBypassCheckoutHandoffProgressionEnabledResponse, Nothing>(ADAPTER, unknownFields) {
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
   * Responses with the same flag but different preserved unknown bytes compare unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetBypassCheckoutHandoffProgressionEnabledResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (is_enabled != other.is_enabled) return false
    return true
  }

  /**
   * The hash is cached in the base class field after the first call; a computed value of 0 is
   * indistinguishable from "not cached" and is recomputed each time.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + is_enabled.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * unknownFields are left out of the text, so two unequal responses can print the same.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """is_enabled=$is_enabled"""
    return result.joinToString(prefix = "GetBypassCheckoutHandoffProgressionEnabledResponse{", separator = ", ", postfix = "}")
  }

  public fun copy(is_enabled: Boolean = this.is_enabled, unknownFields: ByteString = this.unknownFields):
      GetBypassCheckoutHandoffProgressionEnabledResponse =
      GetBypassCheckoutHandoffProgressionEnabledResponse(is_enabled, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetBypassCheckoutHandoffProgressionEnabledResponse> = object :
        ProtoAdapter<GetBypassCheckoutHandoffProgressionEnabledResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      GetBypassCheckoutHandoffProgressionEnabledResponse::class,
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.bypass_checkout.v1.GetBypassCheckoutHandoffProgressionEnabledResponse",
      Syntax.PROTO_3,
      null,
      "instacart/fulfillment/public_apis/omega/screens/bypass_checkout/v1/bypass_checkout_service.proto"
    ) {
      // Must agree with encode. With is_enabled true, the field costs 2 bytes, one tag byte (8)
      // and one value byte (1); with false it adds nothing.
      override fun encodedSize(`value`: GetBypassCheckoutHandoffProgressionEnabledResponse): Int {
        var size = value.unknownFields.size
        if (value.is_enabled != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(1,
            value.is_enabled)
        return size
      }

      override fun encode(writer: ProtoWriter,
          `value`: GetBypassCheckoutHandoffProgressionEnabledResponse) {
        // The field goes before the unknown bytes, the same order the reverse writer produces.
        if (value.is_enabled != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.is_enabled)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills from the end, so writing unknown bytes first places them after
      // the flag in the final output.
      override fun encode(writer: ReverseProtoWriter,
          `value`: GetBypassCheckoutHandoffProgressionEnabledResponse) {
        writer.writeBytes(value.unknownFields)
        if (value.is_enabled != false) ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.is_enabled)
      }

      override fun decode(reader: ProtoReader): GetBypassCheckoutHandoffProgressionEnabledResponse {
        var is_enabled: Boolean = false
        // A repeated tag 1 overwrites the earlier value, so the last occurrence decides the flag;
        // other tags are collected into unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> is_enabled = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetBypassCheckoutHandoffProgressionEnabledResponse(
          is_enabled = is_enabled,
          unknownFields = unknownFields
        )
      }

      // Redaction only drops the unknown bytes; the flag itself is kept.
      override fun redact(`value`: GetBypassCheckoutHandoffProgressionEnabledResponse):
          GetBypassCheckoutHandoffProgressionEnabledResponse = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
