/*
 * Models a response message that declares no fields of its own. It carries only the bytes of
 * fields it does not recognize. The companion ADAPTER sizes, encodes, decodes and redacts those
 * bytes. Equality, hashing and copying all depend on those unknown bytes alone.
 */
package instacart.fulfillment.public_apis.onboarding.vehicle_capture.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * An instance built with the defaults holds an empty ByteString, so it encodes to zero bytes and
 * equals every other default instance.
 */
class PostBigBulkyToggleResponse(
  unknownFields: ByteString = ByteString.EMPTY
) : Message<PostBigBulkyToggleResponse, Nothing>(ADAPTER, unknownFields) {
  /**
   * Every call throws, so new values come from the constructor or copy, never from a builder.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Two responses are equal exactly when their unknown-field bytes match, since there is nothing
   * else to compare.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PostBigBulkyToggleResponse) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * Computed fresh on each call rather than cached, and consistent with equals because both look
   * only at unknownFields.
   */
  public override fun hashCode(): Int = unknownFields.hashCode()

  public override fun toString(): String = "PostBigBulkyToggleResponse{}"

  public fun copy(unknownFields: ByteString = this.unknownFields): PostBigBulkyToggleResponse =
      PostBigBulkyToggleResponse(unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<PostBigBulkyToggleResponse> = object :
        ProtoAdapter<PostBigBulkyToggleResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      PostBigBulkyToggleResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.onboarding.vehicle_capture.v1.PostBigBulkyToggleResponse",
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/onboarding/vehicle_capture/v1/toggle_submission.proto"
    ) {
      // The size is just the length of the kept unknown bytes. For example, 5 retained bytes give
      // 5, and a default instance gives 0.
      public override fun encodedSize(`value`: PostBigBulkyToggleResponse): Int {
        var size = value.unknownFields.size
        return size
      }

      public override
          fun encode(writer: ProtoWriter, `value`: PostBigBulkyToggleResponse): Unit {
        // The retained bytes are written back verbatim, so fields this type does not declare
        // survive a decode followed by an encode.
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: PostBigBulkyToggleResponse):
          Unit {
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): PostBigBulkyToggleResponse {
        // Every tag falls to readUnknownField, so any field present on the wire ends up in
        // unknownFields.
        val unknownFields = reader.forEachTag { tag -> reader.readUnknownField(tag) }
        return PostBigBulkyToggleResponse(
          unknownFields = unknownFields
        )
      }

      public override
          // Clearing the unknown bytes leaves nothing, so a redacted value equals a
          // default-constructed one.
          fun redact(`value`: PostBigBulkyToggleResponse): PostBigBulkyToggleResponse =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
