/*
 * Carries a shopper_id string, an order_delivery_id long and a replace_existing_order flag, and
 * serializes them as a proto3 message. The companion ADAPTER sizes, writes, reads and redacts
 * instances, while the class gives value equality, a cached hash, toString and copy. Each field is
 * skipped on the wire when it holds its default (empty string, 0 or false), so decoding restores
 * those defaults for absent tags. Unrecognized tags survive a decode and re-encode as
 * unknownFields. The jsonName values give the camelCase keys used for JSON encoding.
 */
package instacart.fulfillment.public_apis.orders.order_status.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize

import okio.ByteString

public class AssignDeviceRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "shopperId",
    schemaIndex = 0,
  )
  public val shopper_id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "orderDeliveryId",
    schemaIndex = 1,
  )
  public val order_delivery_id: Long = 0L,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "replaceExistingOrder",
    schemaIndex = 2,
  )
  public val replace_existing_order: Boolean = false,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<AssignDeviceRequest, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws AssertionError; use copy to derive modified requests.
   */
  @Deprecated(message = "Builders are not available in this build")
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AssignDeviceRequest) return false
    // Unknown bytes are compared before the declared fields, so leftover tags alone make two
    // requests unequal.
    if (unknownFields != other.unknownFields) return false
    if (shopper_id != other.shopper_id) return false
    if (order_delivery_id != other.order_delivery_id) return false
    if (replace_existing_order != other.replace_existing_order) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is computed once and stored in the inherited hashCode field, with 0 meaning not yet
    // computed; each field folds in as result * 37 + its hash.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + shopper_id.hashCode()
      result = result * 37 + order_delivery_id.hashCode()
      result = result * 37 + replace_existing_order.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """shopper_id=${sanitize(shopper_id)}"""
    // Only shopper_id goes through sanitize; the number and the flag are printed directly.
    result += """order_delivery_id=$order_delivery_id"""
    result += """replace_existing_order=$replace_existing_order"""
    return result.joinToString(prefix = "AssignDeviceRequest{", separator = ", ", postfix = "}")
  }

  public fun copy(
    shopper_id: String = this.shopper_id,
    order_delivery_id: Long = this.order_delivery_id,
    replace_existing_order: Boolean = this.replace_existing_order,
    unknownFields: ByteString = this.unknownFields,
  ): AssignDeviceRequest = AssignDeviceRequest(shopper_id, order_delivery_id, replace_existing_order,
      unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<AssignDeviceRequest> = object : ProtoAdapter<AssignDeviceRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      AssignDeviceRequest::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.orders.order_status.v1.AssignDeviceRequest",
      PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/orders/order_status/v1/order_status.proto"
    ) {
      public override fun encodedSize(value: AssignDeviceRequest): Int {
        // Each non-default field adds its tag byte plus its payload. For example, an
        // order_delivery_id of 300 adds 3 (the tag plus a two-byte varint), true adds 2, and a
        // negative id adds 11 because an INT64 varint of a negative value takes ten bytes.
        var size = value.unknownFields.size
        if (value.shopper_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
            value.shopper_id)
        if (value.order_delivery_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2,
            value.order_delivery_id)
        // Comparing against false keeps a false flag off the wire, matching the skip in both
        // encode paths.
        if (value.replace_existing_order != false) size +=
            ProtoAdapter.BOOL.encodedSizeWithTag(3, value.replace_existing_order)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: AssignDeviceRequest) {
        if (value.shopper_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.shopper_id)
        if (value.order_delivery_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2,
            value.order_delivery_id)
        if (value.replace_existing_order != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3,
            value.replace_existing_order)
        // Unknown bytes are appended after the known fields exactly as they were decoded.
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, value: AssignDeviceRequest) {
        // The order here is unknown bytes, then tags 3, 2 and 1, because the reverse writer
        // prepends, which leaves tag 1 first in the output just as in the forward encode.
        writer.writeBytes(value.unknownFields)
        if (value.replace_existing_order != false) ProtoAdapter.BOOL.encodeWithTag(writer, 3,
            value.replace_existing_order)
        if (value.order_delivery_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2,
            value.order_delivery_id)
        if (value.shopper_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.shopper_id)
      }

      public override fun decode(reader: ProtoReader): AssignDeviceRequest {
        var shopper_id: String = ""
        var order_delivery_id: Long = 0L
        var replace_existing_order: Boolean = false
        // The locals start at proto3 defaults, so absent tags stay empty, 0 or false. A repeated
        // tag keeps its last value, and unrecognized tags are collected into the returned unknown
        // bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> shopper_id = ProtoAdapter.STRING.decode(reader)
            2 -> order_delivery_id = ProtoAdapter.INT64.decode(reader)
            3 -> replace_existing_order = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return AssignDeviceRequest(
          shopper_id = shopper_id,
          order_delivery_id = order_delivery_id,
          replace_existing_order = replace_existing_order,
          unknownFields = unknownFields
        )
      }

      // Redaction clears only the unknown bytes; all three declared fields are kept, since none is
      // marked for redaction.
      public override fun redact(value: AssignDeviceRequest): AssignDeviceRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    // Fixed serial version for the Java serialization that the inherited Message supports.
    private const val serialVersionUID: Long = 0L
  }
}
