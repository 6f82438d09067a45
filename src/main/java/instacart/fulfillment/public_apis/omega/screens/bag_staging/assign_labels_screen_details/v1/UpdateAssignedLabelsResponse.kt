/*
 * Represents a proto3 response message that declares no fields, so its whole content is whatever
 * unknown bytes came off the wire. Decoding sends every tag into unknownFields, and both encode
 * paths write those bytes back unchanged. Equality and the hash depend on those bytes alone, and
 * redaction drops them, leaving an instance equal to one built with no arguments. As with the
 * other messages, newBuilder always throws, so copy is the only way to derive a changed instance.
 */
package instacart.fulfillment.public_apis.omega.screens.bag_staging.assign_labels_screen_details.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

class UpdateAssignedLabelsResponse(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<UpdateAssignedLabelsResponse, Nothing>(ADAPTER, unknownFields) {
  @Deprecated("Builders are not available for this message")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UpdateAssignedLabelsResponse) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * There is no caching here: the hash is simply that of unknownFields, so an empty response
   * hashes the same as ByteString.EMPTY.
   */
  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String {
    val result = mutableListOf<String>()
    // With no declared fields to list, this always returns just the class name and braces, even
    // when unknown bytes are held.
    return result.joinToString(prefix = "UpdateAssignedLabelsResponse{", separator = ", ", postfix =
        "}")
  }

  fun copy(unknownFields: ByteString = this.unknownFields): UpdateAssignedLabelsResponse =
      UpdateAssignedLabelsResponse(unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<UpdateAssignedLabelsResponse> =
        object : ProtoAdapter<UpdateAssignedLabelsResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      UpdateAssignedLabelsResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.bag_staging.assign_labels_screen_details.v1.UpdateAssignedLabelsResponse", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/bag_staging/assign_labels_screen_details/v1/assign_labels_screen_details.proto"
    ) {
      override fun encodedSize(value: UpdateAssignedLabelsResponse): Int {
        // The size equals the number of retained unknown bytes, so a response decoded from empty
        // input encodes to 0 bytes.
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: UpdateAssignedLabelsResponse) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: UpdateAssignedLabelsResponse) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): UpdateAssignedLabelsResponse {
        // Every tag, whatever its number, is read as unknown, so any fields this class does not
        // declare survive a decode followed by an encode.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return UpdateAssignedLabelsResponse(
          unknownFields = unknownFields
        )
      }

      // After redaction the result equals UpdateAssignedLabelsResponse(), because unknownFields is
      // the only state that equals compares.
      override fun redact(value: UpdateAssignedLabelsResponse): UpdateAssignedLabelsResponse =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
