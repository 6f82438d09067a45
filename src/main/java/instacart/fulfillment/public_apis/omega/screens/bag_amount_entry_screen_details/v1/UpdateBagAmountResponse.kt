/*
 * Defines a proto3 response message that declares no fields, so its only state is whatever unknown
 * field bytes it was decoded with. The companion adapter sizes, encodes and decodes only those
 * bytes, so data under unrecognised tags survives a decode and encode round trip, and redact drops
 * it.
 */
package instacart.fulfillment.public_apis.omega.screens.bag_amount_entry_screen_details.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

class UpdateBagAmountResponse(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<UpdateBagAmountResponse, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(message = "Builders are deprecated and only available in a javaInterop build")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public fun copy(unknownFields: ByteString = this.unknownFields): UpdateBagAmountResponse =
      UpdateBagAmountResponse(unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UpdateBagAmountResponse) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * The hash is not cached here. It comes directly from unknownFields, the same value that equals
   * compares.
   */
  public override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * Always prints the same text, because the unknown bytes are never shown.
   */
  public override fun toString(): String = "UpdateBagAmountResponse{}"

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<UpdateBagAmountResponse> = object :
        ProtoAdapter<UpdateBagAmountResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      UpdateBagAmountResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.bag_amount_entry_screen_details.v1.UpdateBagAmountResponse", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/bag_amount_entry_screen_details/v1/bag_amount_entry_screen_details.proto"
    ) {
      // The size equals the unknown byte count, so an instance built with the defaults encodes to
      // zero bytes.
      public override fun encodedSize(value: UpdateBagAmountResponse): Int {
        var _size = value.unknownFields.size
        return _size
      }

      // Both encode methods write only the unknown bytes, so forward and reverse output are
      // identical.
      public override fun encode(writer: ProtoWriter, value: UpdateBagAmountResponse) {
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, value: UpdateBagAmountResponse) {
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): UpdateBagAmountResponse {
        // Every tag counts as unknown here, so readUnknownField is passed straight to forEachTag
        // and every field that is read is kept.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return UpdateBagAmountResponse(
          unknownFields = unknownFields
        )
      }

      // After redaction the result equals UpdateBagAmountResponse(), since unknownFields is its
      // only state.
      public override fun redact(value: UpdateBagAmountResponse): UpdateBagAmountResponse =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
