/*
 * Holds a batch id and a string-to-string parking map as an immutable proto3 message, and turns it
 * to and from wire bytes through the companion ADAPTER. The equals, hashCode and toString methods
 * work from the two fields plus any unknown fields kept from decoding. Both encode paths skip a
 * zero batch id, so a zero id and an absent id look the same on the wire. Decode merges the map
 * entries it reads and keeps unrecognised tags in unknownFields so they are written out again on
 * encode.
 */
package instacart.fulfillment.public_apis.omega.screens.runner_driver.notify_store.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * Request to send parking information.
 */
class SendParkingInfoRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "batchId",
    schemaIndex = 0,
  )
  val batch_id: Long = 0L,
  @field:WireField(
    tag = 2,
    keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "parkingInfo",
    schemaIndex = 1,
  )
  parking_info: Map<String, String> = emptyMap(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<SendParkingInfoRequest, Nothing>(ADAPTER, unknownFields) {
  val parking_info: Map<String, String> = com.squareup.wire.internal.immutableCopyOf("parking_info", parking_info)

  @Deprecated(
    message = "Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin",
    level = DeprecationLevel.ERROR,
  )
  /**
   * Every call throws; the ERROR-level deprecation also makes Kotlin call sites fail to compile,
   * so copy is how a changed instance is made.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  fun copy(
    batch_id: Long = this.batch_id,
    parking_info: Map<String, String> = this.parking_info,
    unknownFields: ByteString = this.unknownFields,
  ): SendParkingInfoRequest = SendParkingInfoRequest(batch_id, parking_info, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SendParkingInfoRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (batch_id != other.batch_id) return false
    if (parking_info != other.parking_info) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in super.hashCode, with 0 meaning "not yet computed", so a message whose
    // hash really is 0 is recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + batch_id.hashCode()
      result = result * 37 + parking_info.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """batch_id=$batch_id"""
    // The batch id is always printed, but the map only when it is non-empty, e.g. batch_id 5 with
    // an empty map prints "SendParkingInfoRequest{batch_id=5}".
    if (parking_info.isNotEmpty()) result += """parking_info=$parking_info"""
    return result.joinToString(prefix = "SendParkingInfoRequest{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SendParkingInfoRequest> = object : ProtoAdapter<SendParkingInfoRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      SendParkingInfoRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.runner_driver.notify_store.v1.SendParkingInfoRequest", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/runner_driver/notify_store/v1/notify_store.proto"
    ) {
      // The map adapter is built on first use and reads and writes each key/value entry of field 2
      // as a string pair.
      private val parking_infoAdapter: ProtoAdapter<Map<String, String>> by lazy {
        ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING)
      }

      override fun encodedSize(value: SendParkingInfoRequest): Int {
        var size = value.unknownFields.size
        // This must skip a zero id exactly as encode does; otherwise the reported size would not
        // match the bytes written.
        if (value.batch_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.batch_id)
        size += parking_infoAdapter.encodedSizeWithTag(2, value.parking_info)
        return size
      }

      override fun encode(writer: ProtoWriter, value: SendParkingInfoRequest) {
        if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.batch_id)
        parking_infoAdapter.encodeWithTag(writer, 2, value.parking_info)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills from the end backwards, so the steps run in the opposite order to
      // the forward encode and produce the same byte layout: field 1, then field 2, then unknown
      // fields.
      override fun encode(writer: ReverseProtoWriter, value: SendParkingInfoRequest) {
        writer.writeBytes(value.unknownFields)
        parking_infoAdapter.encodeWithTag(writer, 2, value.parking_info)
        if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.batch_id)
      }

      override fun decode(reader: ProtoReader): SendParkingInfoRequest {
        var batch_id: Long = 0L
        val parking_info = mutableMapOf<String, String>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> batch_id = ProtoAdapter.INT64.decode(reader)
            // Map entries can arrive as separate field-2 records, so putAll merges them, and a
            // repeated key keeps the value read last.
            2 -> parking_info.putAll(parking_infoAdapter.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return SendParkingInfoRequest(
          batch_id = batch_id,
          parking_info = parking_info,
          unknownFields = unknownFields
        )
      }

      // Redaction clears only the unknown fields; batch_id and the parking map are kept unchanged.
      override fun redact(value: SendParkingInfoRequest): SendParkingInfoRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
