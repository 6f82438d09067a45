/*
 * Holds one enum context for a status query and converts it to and from protobuf bytes through the
 * companion ADAPTER, which the Message base class uses for encoding. Bytes read under any tag
 * other than 1 are kept in unknownFields, so encoding a decoded message writes them back after the
 * known field. The class is immutable, and copy is the way to derive a changed instance.
 */
package instacart.fulfillment.public_apis.selfie_check.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

// Contains the context of the selfie check.
public class GetCheckStatusRequest(
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.selfie_check.v1.CheckContext#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  public val context: CheckContext = CheckContext.CONTEXT_UNKNOWN,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetCheckStatusRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, so callers must use the constructor or copy instead of a builder.
   */
  @Deprecated(message = "Builders are not available for this message")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(context: CheckContext = this.context, unknownFields: ByteString = this.unknownFields):
      GetCheckStatusRequest = GetCheckStatusRequest(context, unknownFields)

  /**
   * Unknown fields count toward equality, so two requests with the same context but different
   * retained bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetCheckStatusRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (context != other.context) return false
    return true
  }

  /**
   * The hash is cached in the base class field, where zero means not yet computed, so a hash that
   * works out to zero is recomputed on every call; the value is the unknownFields hash times 37
   * plus the context hash.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + context.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """context=$context"""
    return result.joinToString(prefix = "GetCheckStatusRequest{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetCheckStatusRequest> = object :
        ProtoAdapter<GetCheckStatusRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetCheckStatusRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.selfie_check.v1.GetCheckStatusRequest", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/selfie_check/v1/selfie_check.proto"
    ) {
      // Must agree byte for byte with encode, because a writer relies on this size when it
      // length-prefixes the message; CONTEXT_UNKNOWN is the proto3 default and adds nothing.
      override fun encodedSize(value: GetCheckStatusRequest): Int {
        var size = value.unknownFields.size
        if (value.context != CheckContext.CONTEXT_UNKNOWN) size += CheckContext.ADAPTER.encodedSizeWithTag(1, value.context)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GetCheckStatusRequest) {
        if (value.context != CheckContext.CONTEXT_UNKNOWN) CheckContext.ADAPTER.encodeWithTag(writer, 1, value.context)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so the steps run in the opposite order:
      // unknown bytes first, then tag 1, which gives the same byte layout as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: GetCheckStatusRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.context != CheckContext.CONTEXT_UNKNOWN) CheckContext.ADAPTER.encodeWithTag(writer, 1, value.context)
      }

      override fun decode(reader: ProtoReader): GetCheckStatusRequest {
        var context: CheckContext = CheckContext.CONTEXT_UNKNOWN
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // An enum number with no matching constant is stored as an unknown varint field
            // instead of failing the decode, so it survives a decode and re-encode while context
            // stays CONTEXT_UNKNOWN.
            1 -> try {
              context = CheckContext.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return GetCheckStatusRequest(
          context = context,
          unknownFields = unknownFields
        )
      }

      // Only the retained unknown bytes are dropped; context is kept unchanged.
      override fun redact(value: GetCheckStatusRequest): GetCheckStatusRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
