/*
 * Defines a proto3 message with no declared fields; each instance only carries whatever
 * unrecognised bytes arrived with it, so those survive a decode and re-encode unchanged. The
 * companion ADAPTER sizes the message as the length of those bytes and writes them verbatim in
 * both encode methods. decode treats every tag as unknown, and redact clears the bytes.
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

/**
 * Since there are no fields, equality, hashing and size all depend only on unknownFields.
 */
public class GoOnlineRequest(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GoOnlineRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated("Builders are deprecated and only available in a javaInterop build")
  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Omitting the argument yields an equal copy, because unknownFields is the only state.
   */
  public fun copy(unknownFields: ByteString = this.unknownFields): GoOnlineRequest =
      GoOnlineRequest(unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GoOnlineRequest) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Computed on every call rather than cached, directly from the unknown bytes.
   */
  public override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * The list is never filled, so the result is always "GoOnlineRequest{}" and unknown bytes are
   * never printed.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    return result.joinToString(prefix = "GoOnlineRequest{", separator = ", ", postfix = "}")
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GoOnlineRequest> = object : ProtoAdapter<GoOnlineRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GoOnlineRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.lfw.go_online.v1.GoOnlineRequest",
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/lfw/go_online/v1/go_online.proto"
    ) {
      // An empty request encodes to zero bytes, so size here is just the unknown byte count.
      public override fun encodedSize(value: GoOnlineRequest): Int {
        var size = value.unknownFields.size
        return size
      }

      public override fun encode(writer: ProtoWriter, value: GoOnlineRequest) {
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, value: GoOnlineRequest) {
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): GoOnlineRequest {
        // Every tag read is stored as unknown, so any field sent by a newer schema is kept as raw
        // bytes.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return GoOnlineRequest(
          unknownFields = unknownFields
        )
      }

      // Clearing the unknown bytes leaves no state, so every redacted request is equal to every
      // other.
      public override fun redact(value: GoOnlineRequest): GoOnlineRequest = value.copy(unknownFields
          = ByteString.EMPTY)
    }

    /**
     * Fixed at 0 for Java serialisation of this type.
     */
    private const val serialVersionUID: Long = 0L
  }
}
