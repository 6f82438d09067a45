/*
 * Holds a proto3 request carrying one 64-bit batch_id, plus the bytes of any unrecognized fields.
 * The companion ADAPTER writes batch_id as tag 1 only when it is non-zero and reads it back. Every
 * other tag is kept as unknown bytes and written out again on encode. copy, equals, hashCode and
 * toString work from the same two values, and redact keeps batch_id but clears the unknown bytes.
 */
package instacart.fulfillment.public_apis.omega.screens.runner_driver.wait_in_car.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class CallStoreRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "batchId",
    schemaIndex = 0,
  )
  val batch_id: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CallStoreRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(message = "Builders are deprecated and only available in a javaInterop build")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  fun copy(batch_id: Long = this.batch_id, unknownFields: ByteString = this.unknownFields):
      CallStoreRequest = CallStoreRequest(batch_id, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CallStoreRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (batch_id != other.batch_id) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the inherited field after the first call, with zero meaning not yet
    // computed. It is the unknown-bytes hash times 37, plus the batch_id hash.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + batch_id.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """batch_id=$batch_id"""
    return result.joinToString(prefix = "CallStoreRequest{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CallStoreRequest> = object :
        ProtoAdapter<CallStoreRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      CallStoreRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.runner_driver.wait_in_car.v1.CallStoreRequest",
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/runner_driver/wait_in_car/v1/wait_in_car.proto"
    ) {
      override fun encodedSize(value: CallStoreRequest): Int {
        var size = value.unknownFields.size
        // Zero is the proto3 default and adds nothing. A batch_id of 5 adds 2 bytes, one key byte
        // and one varint byte, while any negative value takes a 10-byte varint plus the key byte.
        if (value.batch_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.batch_id)
        return size
      }

      override fun encode(writer: ProtoWriter, value: CallStoreRequest) {
        if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.batch_id)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: CallStoreRequest) {
        // Unknown bytes are written first here so that, in the back-to-front output, they land
        // after tag 1, matching the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.batch_id)
      }

      override fun decode(reader: ProtoReader): CallStoreRequest {
        var batch_id: Long = 0L
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag 1 overwrites the earlier value, so the last one read wins.
            1 -> batch_id = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CallStoreRequest(
          batch_id = batch_id,
          unknownFields = unknownFields
        )
      }

      // batch_id is not redacted, and only the unknown bytes are removed.
      override fun redact(value: CallStoreRequest): CallStoreRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
