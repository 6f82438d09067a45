/*
 * Holds one warehouse location id as a proto3 message and converts it to and from protobuf bytes
 * through the companion ADAPTER. The constructor and copy build immutable instances. The ADAPTER's
 * size, encode and decode methods all treat a zero id as unset and leave it off the wire, so
 * decoding an empty payload yields id 0. Fields with unrecognized tags survive a decode and encode
 * round trip in unknownFields, which equals and hashCode also compare.
 */
package instacart.fulfillment.public_apis.lfw.stores.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class GetStoreBusynessRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    jsonName = "warehouseLocationId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  val warehouse_location_id: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<GetStoreBusynessRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * Calling this always throws AssertionError, so instances come from the constructor or copy; the
   * HIDDEN level keeps it out of reach of Kotlin callers.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  fun copy(warehouse_location_id: Int = this.warehouse_location_id,
      unknownFields: ByteString = this.unknownFields): GetStoreBusynessRequest =
      GetStoreBusynessRequest(warehouse_location_id, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetStoreBusynessRequest) return false
    // Unknown fields take part in equality, so two requests with the same id but different
    // preserved bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (warehouse_location_id != other.warehouse_location_id) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the base class's field, with 0 meaning not yet computed; a message
    // whose computed hash is exactly 0 is recomputed on every call and still gives the same
    // result.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + warehouse_location_id.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """warehouse_location_id=$warehouse_location_id"""
    return result.joinToString(prefix = "GetStoreBusynessRequest{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetStoreBusynessRequest> = object :
        ProtoAdapter<GetStoreBusynessRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetStoreBusynessRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.lfw.stores.v1.GetStoreBusynessRequest", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/lfw/stores/v1/stores.proto"
    ) {
      override fun encodedSize(value: GetStoreBusynessRequest): Int {
        var size = value.unknownFields.size
        // Worked size: id 5 costs one key byte plus one varint byte, 2 in total; a negative id
        // such as -1 is sign-extended to a 10-byte varint, 11 in total.
        if (value.warehouse_location_id != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.warehouse_location_id)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GetStoreBusynessRequest) {
        // The zero check must match encodedSize and the reverse encode, or the reported size would
        // disagree with the bytes written.
        if (value.warehouse_location_id != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.warehouse_location_id)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, value: GetStoreBusynessRequest) {
        // The reverse writer fills its buffer from the end, so writing unknownFields first places
        // them after the known field, the same bytes as the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.warehouse_location_id != 0) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.warehouse_location_id)
      }

      override fun decode(reader: ProtoReader): GetStoreBusynessRequest {
        var warehouse_location_id: Int = 0
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears more than once, the last value read wins.
            1 -> warehouse_location_id = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetStoreBusynessRequest(
          warehouse_location_id = warehouse_location_id,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields are cleared; the id is kept as it is.
      override fun redact(value: GetStoreBusynessRequest): GetStoreBusynessRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
