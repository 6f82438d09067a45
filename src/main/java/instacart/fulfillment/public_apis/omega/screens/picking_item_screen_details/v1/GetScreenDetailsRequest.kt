/*
 * Represents a proto3 request that names a batch, an order item and a location code, and converts
 * it to and from the wire format through the companion ADAPTER. Each field is written only when it
 * differs from its default, so 0 and the empty string are never sent and decode back to those same
 * defaults. Tags the decoder does not know are kept as bytes: they are written again on encode,
 * counted in equality and hashing, and dropped by redact. Instances are immutable and are changed
 * through copy.
 */
package instacart.fulfillment.public_apis.omega.screens.picking_item_screen_details.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Request for getting screen details for a specific item
 */
class GetScreenDetailsRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "batchId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val batch_id: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    jsonName = "orderItemId",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val order_item_id: Long = 0L,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    jsonName = "locationCode",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val location_code: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<GetScreenDetailsRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Builders are deprecated and only available in a javaInterop build; see " +
        "https://square.github.io/wire/wire_compiler/#kotlin",
    level = DeprecationLevel.ERROR,
  )
  /**
   * Always throws AssertionError; use copy to derive a changed request.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Any argument left out keeps this message's value, including the unknown-field bytes.
   */
  fun copy(
    batch_id: Long = this.batch_id,
    order_item_id: Long = this.order_item_id,
    location_code: String = this.location_code,
    unknownFields: ByteString = this.unknownFields
  ): GetScreenDetailsRequest = GetScreenDetailsRequest(batch_id, order_item_id, location_code, unknownFields)

  /**
   * The unknown-field bytes are compared first, so two requests with equal ids and codes still
   * differ if one carries extra retained tags.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetScreenDetailsRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (batch_id != other.batch_id) return false
    if (order_item_id != other.order_item_id) return false
    if (location_code != other.location_code) return false
    return true
  }

  /**
   * Caches the result in the inherited hashCode field, where 0 means not yet computed. The
   * multiplier 37 mixes unknownFields, batch_id, order_item_id and location_code, in that order.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + batch_id.hashCode()
      result = result * 37 + order_item_id.hashCode()
      result = result * 37 + location_code.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Unlike the wire encoding, every field is printed, even when it is 0 or empty.
    result += """batch_id=$batch_id"""
    result += """order_item_id=$order_item_id"""
    result += """location_code=${sanitize(location_code)}"""
    return result.joinToString(prefix = "GetScreenDetailsRequest{", separator = ", ", postfix = "}")
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GetScreenDetailsRequest> = object : ProtoAdapter<GetScreenDetailsRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      GetScreenDetailsRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.picking_item_screen_details.v1.GetScreenDetailsRequest", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/picking_item_screen_details/v1/picking_item_screen_details.proto"
    ) {
      // Worked example: batch_id 0, order_item_id 5 and location_code "A1" give 0 bytes for tag 1,
      // 2 bytes for tag 2 (a key byte plus one varint byte) and 4 bytes for tag 3 (key, length and
      // two characters). That totals 6 plus the unknown-field size. A negative id takes a ten-byte
      // varint under INT64.
      override fun encodedSize(value: GetScreenDetailsRequest): Int {
        var size = value.unknownFields.size
        if (value.batch_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.batch_id)
        if (value.order_item_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.order_item_id)
        if (value.location_code != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.location_code)
        return size
      }

      override fun encode(writer: ProtoWriter, value: GetScreenDetailsRequest) {
        if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.batch_id)
        if (value.order_item_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.order_item_id)
        if (value.location_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.location_code)
        writer.writeBytes(value.unknownFields)
      }

      // Mirrors the forward encode; because it writes from the end, the order here is the unknown
      // bytes, then tag 3, then 2, then 1.
      override fun encode(writer: ReverseProtoWriter, value: GetScreenDetailsRequest) {
        writer.writeBytes(value.unknownFields)
        if (value.location_code != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.location_code)
        if (value.order_item_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.order_item_id)
        if (value.batch_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.batch_id)
      }

      override fun decode(reader: ProtoReader): GetScreenDetailsRequest {
        var batch_id: Long = 0L
        var order_item_id: Long = 0L
        var location_code: String = ""
        // Tags other than 1 to 3 are kept through readUnknownField and returned by forEachTag; a
        // repeated known tag overwrites its earlier value.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> batch_id = ProtoAdapter.INT64.decode(reader)
            2 -> order_item_id = ProtoAdapter.INT64.decode(reader)
            3 -> location_code = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return GetScreenDetailsRequest(
          batch_id = batch_id,
          order_item_id = order_item_id,
          location_code = location_code,
          unknownFields = unknownFields
        )
      }

      // Leaves the ids and location code as they are; only the retained unknown-field bytes are
      // cleared.
      override fun redact(value: GetScreenDetailsRequest): GetScreenDetailsRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
