/*
 * A request message with no declared fields. On decode, every tag read goes into unknownFields,
 * and encode writes those bytes back unchanged. As a result, the encoded size is exactly
 * unknownFields.size, which is zero for an instance built with defaults. Equality, hashing and
 * copy all depend only on those preserved bytes, while toString always prints the same text.
 */
package instacart.fulfillment.public_apis.heavy_order_preferences.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

@Suppress("ACTUAL_WITHOUT_EXPECT")
class GetHeavyOrderPreferencesRequest @JvmOverloads constructor(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<GetHeavyOrderPreferencesRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws; to get a changed instance, call copy.
   */
  @Deprecated(message = "Builders are deprecated and only available in a javaInterop build")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetHeavyOrderPreferencesRequest) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Unlike the messages that have fields, this hash is not cached and is recomputed from
   * unknownFields on every call.
   */
  override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * The output never changes, because unknownFields are not printed.
   */
  override fun toString(): String = "GetHeavyOrderPreferencesRequest{}"

  fun copy(unknownFields: ByteString = this.unknownFields): GetHeavyOrderPreferencesRequest =
      GetHeavyOrderPreferencesRequest(unknownFields)

  companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetHeavyOrderPreferencesRequest> = object :
        ProtoAdapter<GetHeavyOrderPreferencesRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetHeavyOrderPreferencesRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.heavy_order_preferences.v1.GetHeavyOrderPreferencesRequest", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/heavy_order_preferences/v1/heavy_order_preferences.proto"
    ) {
      override fun encodedSize(value: GetHeavyOrderPreferencesRequest): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: GetHeavyOrderPreferencesRequest) {
        writer.writeBytes(value.unknownFields)
      }

      // Only one block of bytes is written, so the reverse writer's back-to-front order changes
      // nothing here.
      override fun encode(writer: ReverseProtoWriter, value: GetHeavyOrderPreferencesRequest) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): GetHeavyOrderPreferencesRequest {
        // Every tag, including tag 1, is read as unknown, so any field a sender includes survives
        // a decode and re-encode.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return GetHeavyOrderPreferencesRequest(
          unknownFields = unknownFields
        )
      }

      // Drops all preserved bytes, leaving a message that encodes to zero bytes.
      override fun redact(value: GetHeavyOrderPreferencesRequest):
          GetHeavyOrderPreferencesRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
