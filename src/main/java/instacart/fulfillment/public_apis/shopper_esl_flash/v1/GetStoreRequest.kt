/*
 * Defines the request message for a store lookup, which carries one unsigned 64-bit id, and the
 * Wire ProtoAdapter that sizes, encodes, decodes and redacts it. The companion ADAPTER is the only
 * codec and is handed to the Message base class. encodedSize must match both encode paths byte for
 * byte. decode rebuilds an instance and keeps unrecognized tags as raw bytes in unknownFields, so
 * they survive a round trip.
 */
package instacart.fulfillment.public_apis.shopper_esl_flash.v1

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
 * Under proto3 OMIT_IDENTITY rules an id of 0 is never written, so a sent 0 and a missing field
 * both decode to 0L.
 */
public class GetStoreRequest(
  @WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "warehouseLocationId",
    schemaIndex = 0,
  )
  public val warehouse_location_id: Long = 0L,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetStoreRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws AssertionError, so new values must come from the constructor or copy.
   */
  @Deprecated(message = "Builders are deprecated")
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetStoreRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (warehouse_location_id != other.warehouse_location_id) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, and 0 means not yet computed, so a hash
   * that works out to 0 is recomputed on every call.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + warehouse_location_id.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """warehouse_location_id=$warehouse_location_id"""
    return result.joinToString(prefix = "GetStoreRequest{", separator = ", ", postfix = "}")
  }

  public fun copy(
    warehouse_location_id: Long = this.warehouse_location_id,
    unknownFields: ByteString = this.unknownFields,
  ): GetStoreRequest = GetStoreRequest(warehouse_location_id, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<GetStoreRequest> = object : ProtoAdapter<GetStoreRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetStoreRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.shopper_esl_flash.v1.GetStoreRequest"
        ,
      Syntax.PROTO_3
        ,
      null, 
      "instacart/fulfillment/public_apis/shopper_esl_flash/v1/shopper_esl_flash.proto"
    ) {
      override fun encodedSize(`value`: GetStoreRequest): Int {
        var size = value.unknownFields.size
        // Example: id 300 costs one key byte for tag 1 plus two varint bytes, adding 3 to the
        // unknown-field byte count, while id 0 adds nothing.
        if (value.warehouse_location_id != 0L) size +=
            ProtoAdapter.UINT64.encodedSizeWithTag(1, value.warehouse_location_id)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: GetStoreRequest) {
        if (value.warehouse_location_id != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 1,
            value.warehouse_location_id)
        writer.writeBytes(value.unknownFields)
      }

      override fun encode(writer: ReverseProtoWriter, `value`: GetStoreRequest) {
        // The reverse writer prepends, so writing the unknown bytes first and the field second
        // gives the same field-then-unknown order as the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.warehouse_location_id != 0L) ProtoAdapter.UINT64.encodeWithTag(writer, 1,
            value.warehouse_location_id)
      }

      override fun decode(reader: ProtoReader): GetStoreRequest {
        var warehouse_location_id: Long = 0L
        // An absent tag leaves 0L, a repeated tag 1 keeps the last value, and any other tag is
        // collected into the returned unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> warehouse_location_id = ProtoAdapter.UINT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetStoreRequest(
          warehouse_location_id = warehouse_location_id,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped; the id is kept unchanged.
      override fun redact(`value`: GetStoreRequest): GetStoreRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
