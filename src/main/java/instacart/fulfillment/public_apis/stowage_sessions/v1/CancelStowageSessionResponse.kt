/*
 * Defines an empty proto3 message whose only state is unknownFields, with an adapter that passes
 * those bytes through untouched. decode sends every tag to readUnknownField, so all content of an
 * incoming message is kept as raw bytes, and encode writes them back verbatim. An empty instance
 * therefore encodes to zero bytes.
 */
package instacart.fulfillment.public_apis.stowage_sessions.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

class CancelStowageSessionResponse(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CancelStowageSessionResponse, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws AssertionError; copy is the way to derive an instance.
   */
  @Deprecated("Builders are not available in Kotlin")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; " +
      "see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(unknownFields: ByteString = this.unknownFields): CancelStowageSessionResponse =
      CancelStowageSessionResponse(unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CancelStowageSessionResponse) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Unlike the messages with fields, this hash is not cached and is recomputed from the unknown
   * bytes on each call.
   */
  public override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * The text is fixed, so two responses that differ in unknown bytes print alike yet are not
   * equal.
   */
  public override fun toString(): String = "CancelStowageSessionResponse{}"

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CancelStowageSessionResponse> = object :
        ProtoAdapter<CancelStowageSessionResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      CancelStowageSessionResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.stowage_sessions.v1.CancelStowageSessionResponse", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/stowage_sessions/v1/stowage_sessions.proto"
    ) {
      public override fun encodedSize(value: CancelStowageSessionResponse): Int {
        // The size is exactly the retained unknown byte count, matching what both encode methods
        // write.
        var size = value.unknownFields.size
        return size
      }

      public override fun encode(writer: ProtoWriter, value: CancelStowageSessionResponse) {
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, value: CancelStowageSessionResponse) {
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): CancelStowageSessionResponse {
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return CancelStowageSessionResponse(
          unknownFields = unknownFields
        )
      }

      // Redaction yields an instance with no bytes, equal to a freshly constructed response.
      public override fun redact(value: CancelStowageSessionResponse): CancelStowageSessionResponse
          = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
