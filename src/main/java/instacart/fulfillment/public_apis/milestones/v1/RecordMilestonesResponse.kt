/*
 * An empty proto3 message with no declared fields. Its only content is the bytes of any fields it
 * does not recognize, which it keeps so they survive a decode followed by an encode. The adapter
 * sizes and writes those bytes unchanged, and decode sends every tag to readUnknownField. Equality
 * and hash depend only on these bytes, and toString never shows them.
 */
package instacart.fulfillment.public_apis.milestones.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

public class RecordMilestonesResponse(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<RecordMilestonesResponse, Nothing>(ADAPTER, unknownFields) {
  public fun copy(unknownFields: ByteString = this.unknownFields): RecordMilestonesResponse =
      RecordMilestonesResponse(unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RecordMilestonesResponse) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Unlike the request class, the hash is not cached and is recomputed from the bytes on each
   * call.
   */
  override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * Prints the same text for every instance, whatever unknown bytes it holds.
   */
  override fun toString(): String = "RecordMilestonesResponse{}"

  @Deprecated("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<RecordMilestonesResponse> = object :
        ProtoAdapter<RecordMilestonesResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      RecordMilestonesResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.milestones.v1.RecordMilestonesResponse", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/milestones/v1/record_milestones.proto"
    ) {
      override fun encodedSize(value: RecordMilestonesResponse): Int {
        // The size is exactly the unknown-byte count, so an instance with none encodes to zero
        // bytes.
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: RecordMilestonesResponse) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: RecordMilestonesResponse) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): RecordMilestonesResponse {
        // There is no declared tag, so every field read is stored as an unknown field.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return RecordMilestonesResponse(
          unknownFields = unknownFields
        )
      }

      // Returns an instance with no content, the same as the default constructor.
      override fun redact(value: RecordMilestonesResponse): RecordMilestonesResponse =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
