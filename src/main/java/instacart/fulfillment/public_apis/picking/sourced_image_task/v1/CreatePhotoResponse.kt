/*
 * Defines a protobuf message with no declared fields, whose only content is whatever unrecognised
 * bytes were read, together with a companion ADAPTER for proto3 wire encoding.
 */
package instacart.fulfillment.public_apis.picking.sourced_image_task.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * An instance built with the default argument is empty and encodes to zero bytes.
 */
class CreatePhotoResponse(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<CreatePhotoResponse, Nothing>(ADAPTER, unknownFields) {
  @Deprecated("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  fun copy(unknownFields: ByteString = this.unknownFields): CreatePhotoResponse =
      CreatePhotoResponse(unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CreatePhotoResponse) return false
    // Equality therefore depends only on the retained unknown bytes.
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Unlike CreatePhotoRequest, the hash is recomputed on every call rather than cached.
   */
  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The list is never filled, so this always yields "CreatePhotoResponse{}".
    return result.joinToString(prefix = "CreatePhotoResponse{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CreatePhotoResponse> = object :
        ProtoAdapter<CreatePhotoResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      CreatePhotoResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.picking.sourced_image_task.v1.CreatePhotoResponse", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/picking/sourced_image_task/v1/sourced_image_task.proto"
    ) {
      // Size equals the retained byte count, for example 0 for a freshly constructed response.
      override fun encodedSize(`value`: CreatePhotoResponse): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: CreatePhotoResponse) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: CreatePhotoResponse) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): CreatePhotoResponse {
        // Every tag is treated as unknown and stored, so a newer payload's fields are kept and
        // written back unchanged by encode.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return CreatePhotoResponse(
          unknownFields = unknownFields
        )
      }

      // Clearing unknown bytes leaves an empty response, since there are no declared fields to
      // keep.
      override fun redact(`value`: CreatePhotoResponse): CreatePhotoResponse = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
