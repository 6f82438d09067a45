/*
 * Defines a proto3 response message that holds one optional CommonScreenComponents value, and
 * converts it to and from protobuf bytes through the companion ADAPTER. Decoding walks the tags,
 * keeps tag 1 as the components and collects every other field into unknownFields, so encoding
 * writes those bytes back and unrecognised fields survive a round trip. Equality, hashing and copy
 * all take unknownFields into account, while redact drops them and redacts the nested components.
 * The hash is computed lazily and cached in the base class.
 */
package instacart.fulfillment.public_apis.heavy_pay.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class GetHeavyPayPolicyResponse(
  /**
   * The screen components of the heavy pay policy
   */
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.heavy_pay.v1.CommonScreenComponents#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val components: CommonScreenComponents? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<GetHeavyPayPolicyResponse, Nothing>(ADAPTER, unknownFields) {
  public fun copy(components: CommonScreenComponents? = this.components,
      unknownFields: ByteString = this.unknownFields): GetHeavyPayPolicyResponse =
      GetHeavyPayPolicyResponse(components, unknownFields)

  /**
   * unknownFields is compared first, so two responses with equal components but different
   * unrecognised bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetHeavyPayPolicyResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (components != other.components) return false
    return true
  }

  /**
   * A cached value of zero means "not computed yet", so a hash that really works out to zero is
   * recomputed on every call. For example, with empty unknownFields hashing to h and null
   * components, the result is h * 37 + 0.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (components?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // A null components value is left out, so an empty response prints as
    // GetHeavyPayPolicyResponse{}.
    if (components != null) result += """components=$components"""
    return result.joinToString(prefix = "GetHeavyPayPolicyResponse{", separator = ", ", postfix =
        "}")
  }

  @Deprecated("This type is deprecated")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<GetHeavyPayPolicyResponse> = object :
        ProtoAdapter<GetHeavyPayPolicyResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetHeavyPayPolicyResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.heavy_pay.v1.GetHeavyPayPolicyResponse", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/heavy_pay/v1/heavy_pay.proto"
    ) {
      // The size must match the bytes the encode methods write. A null components value adds
      // nothing here and is skipped by encodeWithTag.
      override fun encodedSize(`value`: GetHeavyPayPolicyResponse): Int {
        var size = value.unknownFields.size
        size += CommonScreenComponents.ADAPTER.encodedSizeWithTag(1, value.components)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: GetHeavyPayPolicyResponse) {
        CommonScreenComponents.ADAPTER.encodeWithTag(writer, 1, value.components)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills its buffer from back to front, so the unknown fields are written
      // first to land after tag 1 in the output, the same order as the forward writer.
      override fun encode(writer: ReverseProtoWriter, `value`: GetHeavyPayPolicyResponse) {
        writer.writeBytes(value.unknownFields)
        CommonScreenComponents.ADAPTER.encodeWithTag(writer, 1, value.components)
      }

      override fun decode(reader: ProtoReader): GetHeavyPayPolicyResponse {
        var components: CommonScreenComponents? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> components = CommonScreenComponents.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetHeavyPayPolicyResponse(
          components = components,
          unknownFields = unknownFields
        )
      }

      // The result carries no unrecognised bytes, and its components, if present, pass through
      // their own adapter's redact.
      override fun redact(`value`: GetHeavyPayPolicyResponse): GetHeavyPayPolicyResponse = 
          value.copy(
        components = value.components?.let(CommonScreenComponents.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
