/*
 * Models a protobuf request message for the clocking screen with no declared fields, built on the
 * Wire runtime. The only state is the unknownFields byte string. The companion ADAPTER decode
 * routes every incoming tag into that byte string. encodedSize and both encode overloads write
 * those bytes back unchanged, so tags this class does not declare survive a decode and re-encode
 * round trip.
 */
package instacart.fulfillment.public_apis.full_screen_takeover.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

public class GetClockingScreenRequest(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetClockingScreenRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Kotlin code creates instances through the constructor or copy instead. This builder hook
   * always throws, and the HIDDEN level keeps it out of Kotlin source.
   */
  public override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetClockingScreenRequest) return false
    // With no declared fields, two requests are equal only when their retained unknown bytes match
    // exactly.
    if (unknownFields != other.unknownFields) return false
    return true
  }

  public override fun hashCode(): Int = unknownFields.hashCode()

  public override fun toString(): String = "GetClockingScreenRequest{}"

  public fun copy(unknownFields: ByteString = this.unknownFields):
      GetClockingScreenRequest = GetClockingScreenRequest(unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetClockingScreenRequest> =
        object : ProtoAdapter<GetClockingScreenRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetClockingScreenRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.full_screen_takeover.v1.GetClockingScreenRequest", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/full_screen_takeover/v1/full_screen_takeover.proto"
    ) {
      public override fun encodedSize(value: GetClockingScreenRequest): Int {
        var size = value.unknownFields.size
        return size
      }

      public override fun encode(writer: ProtoWriter, value: GetClockingScreenRequest): Unit {
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, value: GetClockingScreenRequest):
          Unit {
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): GetClockingScreenRequest {
        // Every tag is read as unknown, so an empty input gives ByteString.EMPTY and an instance
        // equal to the default one.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return GetClockingScreenRequest(
          unknownFields = unknownFields
        )
      }

      // Redaction replaces the unknown bytes with an empty string, so a redacted request encodes
      // to zero bytes.
      public override fun redact(value: GetClockingScreenRequest): GetClockingScreenRequest =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
