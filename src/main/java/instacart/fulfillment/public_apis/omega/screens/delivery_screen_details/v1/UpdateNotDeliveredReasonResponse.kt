/*
 * Holds an empty proto3 response with no declared fields: its adapter reads every incoming tag as
 * an unknown field and writes those bytes back unchanged. Equality, hashing and size all depend
 * only on unknownFields, so a response built with no arguments equals one decoded from empty
 * input.
 */
package instacart.fulfillment.public_apis.omega.screens.delivery_screen_details.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

public class UpdateNotDeliveredReasonResponse(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<UpdateNotDeliveredReasonResponse, Nothing>(ADAPTER,
    unknownFields) {
  @Deprecated(message = "Builders are not available for this message")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(unknownFields: ByteString = this.unknownFields):
      UpdateNotDeliveredReasonResponse = UpdateNotDeliveredReasonResponse(
    unknownFields = unknownFields
  )

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UpdateNotDeliveredReasonResponse) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Not cached, unlike field-bearing messages; it is taken straight from unknownFields, which
   * matches equals.
   */
  public override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * The list stays empty, so this always returns UpdateNotDeliveredReasonResponse{}, whatever
   * unknown bytes are held.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    return result.joinToString(prefix = "UpdateNotDeliveredReasonResponse{", separator = ", ",
        postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<UpdateNotDeliveredReasonResponse> = object :
        ProtoAdapter<UpdateNotDeliveredReasonResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      UpdateNotDeliveredReasonResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.delivery_screen_details.v1.UpdateNotDeliveredReasonResponse",
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/delivery_screen_details/v1/delivery_screen_details.proto"
    ) {
      // The size is just the unknown byte count, so a default response encodes to zero bytes.
      public override fun encodedSize(`value`: UpdateNotDeliveredReasonResponse): Int {
        var size = value.unknownFields.size
        return size
      }

      public override fun encode(writer: ProtoWriter,
          `value`: UpdateNotDeliveredReasonResponse): Unit {
        writer.writeBytes(value.unknownFields)
      }

      // Only one write happens, so its order against the reverse writer needs no special handling.
      public override fun encode(writer: ReverseProtoWriter,
          `value`: UpdateNotDeliveredReasonResponse): Unit {
        writer.writeBytes(value.unknownFields)
      }

      public override
          fun decode(reader: ProtoReader): UpdateNotDeliveredReasonResponse {
        // Every tag goes to readUnknownField, so whatever fields the input carries end up as raw
        // bytes in unknownFields.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return UpdateNotDeliveredReasonResponse(
          unknownFields = unknownFields
        )
      }

      // Returns a response with empty unknownFields, which equals a default-constructed one.
      public override
          fun redact(`value`: UpdateNotDeliveredReasonResponse): UpdateNotDeliveredReasonResponse =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
