/*
 * Defines an empty proto3 message whose only content is whatever unknown fields a sender included.
 * ADAPTER decodes by collecting every tag into those bytes and encodes by writing them back out
 * unchanged. Equality and hashing compare only those bytes, while toString never shows them.
 */
package instacart.fulfillment.public_apis.omega.screens.runner_driver.notify_store.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

/**
 * Response to a parking information send; carries no fields.
 */
class SendParkingInfoResponse(
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<SendParkingInfoResponse, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
    level = DeprecationLevel.ERROR,
  )
  /**
   * Every call throws; the ERROR-level deprecation blocks Kotlin callers at compile time, leaving
   * copy as the way to build a variant.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  fun copy(unknownFields: ByteString = this.unknownFields): SendParkingInfoResponse =
      SendParkingInfoResponse(unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SendParkingInfoResponse) return false
    if (unknownFields != other.unknownFields) return false
    return true
  }

  /**
   * The hash is computed straight from the unknown-field bytes on each call, with no caching.
   */
  override fun hashCode(): Int = unknownFields.hashCode()

  /**
   * The output is the same for every instance, so two unequal responses, which differ only in
   * unknown fields, print identically.
   */
  override fun toString(): String = "SendParkingInfoResponse{}"

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SendParkingInfoResponse> = object :
        ProtoAdapter<SendParkingInfoResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      SendParkingInfoResponse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.runner_driver.notify_store.v1.SendParkingInfoResponse", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/runner_driver/notify_store/v1/notify_store.proto"
    ) {
      override fun encodedSize(value: SendParkingInfoResponse): Int {
        var size = value.unknownFields.size
        return size
      }

      override fun encode(writer: ProtoWriter, value: SendParkingInfoResponse) {
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: SendParkingInfoResponse) {
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): SendParkingInfoResponse {
        // With no known fields, every tag is read as unknown, so fields from a newer schema
        // survive a decode followed by an encode.
        val unknownFields = reader.forEachTag(reader::readUnknownField)
        return SendParkingInfoResponse(
          unknownFields = unknownFields
        )
      }

      // After redaction, the result equals a freshly constructed response with no arguments.
      override fun redact(value: SendParkingInfoResponse): SendParkingInfoResponse = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
