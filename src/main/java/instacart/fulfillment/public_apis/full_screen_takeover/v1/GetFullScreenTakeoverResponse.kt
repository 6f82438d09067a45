/*
 * Holds one proto3 enum field and turns it into protobuf bytes and back through the companion
 * ADAPTER, which the Message base class receives in the constructor. Encoding skips the field when
 * it equals TAKEOVER_SCREEN_UNKNOWN (number 0), so a default message encodes to nothing but its
 * unknown fields. Decoding starts from that same default, so an absent field and an explicit zero
 * read back as equal messages. Unrecognised tags, and enum numbers that TakeoverScreen does not
 * list, are kept in unknownFields so that re-encoding writes them out again.
 */
package instacart.fulfillment.public_apis.full_screen_takeover.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

@Suppress("ACTUAL_WITHOUT_EXPECT")
class GetFullScreenTakeoverResponse(
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.full_screen_takeover.v1.TakeoverScreen#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "takeoverScreen"
  )
  val takeover_screen: TakeoverScreen = TakeoverScreen.TAKEOVER_SCREEN_UNKNOWN,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<GetFullScreenTakeoverResponse, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws; to get a changed instance, call copy instead.
   */
  @Deprecated(message = "Builders are deprecated and only available in a javaInterop build")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetFullScreenTakeoverResponse) return false
    // Preserved unknown bytes count toward equality, so two messages with the same takeover_screen
    // but different unknownFields are not equal.
    if (unknownFields != other.unknownFields) return false
    if (takeover_screen != other.takeover_screen) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the base class, and 0 means "not yet computed", so a message whose
    // hash really is 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + takeover_screen.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    // unknownFields are left out of the text, so two unequal messages can print the same.
    val result = mutableListOf<String>()
    result += """takeover_screen=$takeover_screen"""
    return result.joinToString(prefix = "GetFullScreenTakeoverResponse{", separator = ", ", postfix =
        "}")
  }

  fun copy(takeover_screen: TakeoverScreen = this.takeover_screen, unknownFields: ByteString =
      this.unknownFields): GetFullScreenTakeoverResponse =
      GetFullScreenTakeoverResponse(takeover_screen, unknownFields)

  companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetFullScreenTakeoverResponse> = object :
        ProtoAdapter<GetFullScreenTakeoverResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetFullScreenTakeoverResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.full_screen_takeover.v1.GetFullScreenTakeoverResponse", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/full_screen_takeover/v1/full_screen_takeover.proto"
    ) {
      override fun encodedSize(value: GetFullScreenTakeoverResponse): Int {
        // The size starts from the raw unknownFields length, because encode writes those bytes
        // back verbatim.
        var size = value.unknownFields.size
        // For TAKEOVER_SCREEN_CLOCKING this adds 2 bytes: one tag byte for field 1 with varint
        // wire type, and one byte for the value 1.
        if (value.takeover_screen != TakeoverScreen.TAKEOVER_SCREEN_UNKNOWN) size += 
            TakeoverScreen.ADAPTER.encodedSizeWithTag(1, value.takeover_screen)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GetFullScreenTakeoverResponse) {
        if (value.takeover_screen != TakeoverScreen.TAKEOVER_SCREEN_UNKNOWN)
            TakeoverScreen.ADAPTER.encodeWithTag(writer, 1, value.takeover_screen)
        writer.writeBytes(value.unknownFields)
      }

      // A ReverseProtoWriter fills its buffer from the end, so the steps run in the opposite order
      // to the forward encode, and the unknown fields still land after field 1.
      override fun encode(writer: ReverseProtoWriter, value: GetFullScreenTakeoverResponse) {
        writer.writeBytes(value.unknownFields)
        if (value.takeover_screen != TakeoverScreen.TAKEOVER_SCREEN_UNKNOWN)
            TakeoverScreen.ADAPTER.encodeWithTag(writer, 1, value.takeover_screen)
      }

      override fun decode(reader: ProtoReader): GetFullScreenTakeoverResponse {
        var takeover_screen: TakeoverScreen = TakeoverScreen.TAKEOVER_SCREEN_UNKNOWN
        // forEachTag runs the block once for each tag and returns the bytes that readUnknownField
        // and addUnknownField collected. Those bytes become unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> try {
              takeover_screen = TakeoverScreen.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // A number with no TakeoverScreen constant, such as 7, leaves takeover_screen at its
              // earlier value. The 7 is kept as an unknown varint under tag 1, so it is written
              // back on encode.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return GetFullScreenTakeoverResponse(
          takeover_screen = takeover_screen,
          unknownFields = unknownFields
        )
      }

      // Only the preserved unknown bytes are dropped. takeover_screen is kept as it is.
      override fun redact(value: GetFullScreenTakeoverResponse): GetFullScreenTakeoverResponse =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
