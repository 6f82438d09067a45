/*
 * Holds one help-type selection as a proto3 message and converts it to and from protobuf bytes
 * through the companion ADAPTER. On encode the adapter skips field 1 while it holds
 * HELP_TYPE_UNKNOWN, so a request left at the default encodes to no bytes for that field. Bytes
 * with tags it does not know are kept in unknownFields and written back out. equals, hashCode and
 * copy all take unknownFields into account, so two requests with the same help_type but different
 * kept bytes are not equal.
 */
package instacart.fulfillment.public_apis.lfw.help.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class GetHelpContentRequest(
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.lfw.help.v1.HelpType#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "helpType",
    schemaIndex = 0,
  )
  val help_type: HelpType = HelpType.HELP_TYPE_UNKNOWN,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetHelpContentRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws AssertionError; use copy to get a changed instance.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetHelpContentRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (help_type != other.help_type) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, with 0 meaning "not computed yet", so a
   * value whose hash really is 0 is computed again on every call.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + help_type.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * unknownFields are left out, but help_type is printed even when it is the default.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """help_type=$help_type"""
    return result.joinToString(prefix = "GetHelpContentRequest{", separator = ", ", postfix = "}")
  }

  fun copy(
    help_type: HelpType = this.help_type,
    unknownFields: ByteString = this.unknownFields,
  ): GetHelpContentRequest = GetHelpContentRequest(help_type, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetHelpContentRequest> = object : ProtoAdapter<GetHelpContentRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetHelpContentRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.lfw.help.v1.GetHelpContentRequest", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/lfw/help/v1/help_content.proto"
    ) {
      override fun encodedSize(value: GetHelpContentRequest): Int {
        var size = value.unknownFields.size
        // This must use the same skip test as encode, because the length prefix written for this
        // message comes from this size and would not match the bytes written otherwise.
        if (value.help_type != HelpType.HELP_TYPE_UNKNOWN) size += HelpType.ADAPTER.encodedSizeWithTag(1, value.help_type)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GetHelpContentRequest) {
        if (value.help_type != HelpType.HELP_TYPE_UNKNOWN) HelpType.ADAPTER.encodeWithTag(writer, 1, value.help_type)
        writer.writeBytes(value.unknownFields)
      }

      // A reverse writer fills its buffer from the back, so writing unknownFields first and field
      // 1 last gives the same byte order as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: GetHelpContentRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.help_type != HelpType.HELP_TYPE_UNKNOWN) HelpType.ADAPTER.encodeWithTag(writer, 1, value.help_type)
      }

      override fun decode(reader: ProtoReader): GetHelpContentRequest {
        var help_type: HelpType = HelpType.HELP_TYPE_UNKNOWN
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once, the last known value wins.
            1 -> try {
              help_type = HelpType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // A number HelpType does not define, such as 5, raises
              // EnumConstantNotFoundException. It is stored as a varint unknown field so it
              // survives re-encoding instead of failing the decode, and help_type keeps its
              // previous value.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return GetHelpContentRequest(
          help_type = help_type,
          unknownFields = unknownFields
        )
      }

      // Only the kept unknown bytes are dropped, and help_type stays as it is.
      override fun redact(value: GetHelpContentRequest): GetHelpContentRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
