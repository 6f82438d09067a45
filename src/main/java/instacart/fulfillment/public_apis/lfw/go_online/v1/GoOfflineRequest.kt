/*
 * Represents a go-offline request as a proto3 message with no declared fields, so all of its
 * content is the unknownFields bytes. The ADAPTER's size, encode and decode methods only measure,
 * copy or collect those bytes. As a result, any fields present in the input pass through a decode
 * and re-encode unchanged.
 */
package instacart.fulfillment.public_apis.lfw.go_online.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

public class GoOfflineRequest(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GoOfflineRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(unknownFields: ByteString = this.unknownFields): GoOfflineRequest =
      GoOfflineRequest(unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GoOfflineRequest) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * This hash is not cached; it is simply the hash of the unknown bytes.
   */
  override fun hashCode(): Int = unknownFields.hashCode()

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The list is always empty, so this always returns GoOfflineRequest{}.
    return result.joinToString(prefix = "GoOfflineRequest{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GoOfflineRequest> = object :
        ProtoAdapter<GoOfflineRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GoOfflineRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.lfw.go_online.v1.GoOfflineRequest", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/lfw/go_online/v1/go_online.proto"
    ) {
      public override fun encodedSize(`value`: GoOfflineRequest): Int {
        // The size equals the unknown byte count, so a request with no unknown bytes encodes to
        // zero bytes.
        var size = value.unknownFields.size
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: GoOfflineRequest) {
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: GoOfflineRequest) {
        // This is the only write, so the reverse writer needs no reordering.
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): GoOfflineRequest {
        // Every tag goes to readUnknownField, so all input fields are kept as raw bytes.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return GoOfflineRequest(
          unknownFields = unknownFields
        )
      }

      // Clearing the unknown bytes leaves an empty request.
      public override fun redact(`value`: GoOfflineRequest): GoOfflineRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
