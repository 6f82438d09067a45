/*
 * Represents a protobuf message holding a warehouse location id, a warehouse id, a logo URL string
 * and an optional payment method, plus unrecognized wire bytes in unknownFields. The first three
 * fields follow proto3 defaults. payment_method is carried as a google.protobuf.StringValue
 * wrapper, so null marks it as absent and an empty string stays distinct. The companion ADAPTER
 * sizes, encodes, decodes and redacts instances: encodedSize must agree with both encode
 * overloads, decode rebuilds through the constructor, and redact relies on copy.
 */
package instacart.fulfillment.public_apis.omega.screens.checkout.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * The two ids and logo_url use OMIT_IDENTITY, so 0 and the empty string are not written and an
 * absent field decodes back to them; unset and default look the same. payment_method has no such
 * label and defaults to null rather than to a string.
 */
class Warehouse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
    jsonName = "warehouseLocationId",
  )
  val warehouse_location_id: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
    jsonName = "warehouseId",
  )
  val warehouse_id: Long = 0L,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
    jsonName = "logoUrl",
  )
  val logo_url: String = "",
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    schemaIndex = 3,
    jsonName = "paymentMethod",
  )
  val payment_method: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Warehouse, Nothing>(ADAPTER, unknownFields) {
  /**
   * Always throws, because there is no Builder type here; build instances with the constructor or
   * copy.
   */
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Warehouse) return false
    // unknownFields are compared first; payment_method uses nullable equality, so null matches
    // only null.
    if (unknownFields != other.unknownFields) return false
    if (warehouse_location_id != other.warehouse_location_id) return false
    if (warehouse_id != other.warehouse_id) return false
    if (logo_url != other.logo_url) return false
    if (payment_method != other.payment_method) return false
    return true
  }

  override fun hashCode(): Int {
    // Caches the result in the inherited hashCode field, and 0 means not yet computed.
    // payment_method.hashCode() is Kotlin's nullable hashCode, which yields 0 for null, so a
    // missing payment method contributes only the multiplication by 37. Example: with both ids 0,
    // logo_url "" and payment_method null, the result is ((((u*37)*37)*37 + 0)*37) + 0, where u is
    // the unknownFields hash.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + warehouse_location_id.hashCode()
      result = result * 37 + warehouse_id.hashCode()
      result = result * 37 + logo_url.hashCode()
      result = result * 37 + payment_method.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """warehouse_location_id=$warehouse_location_id"""
    result += """warehouse_id=$warehouse_id"""
    result += """logo_url=${sanitize(logo_url)}"""
    // logo_url is always printed, even when empty, while payment_method appears only when it is
    // non-null.
    if (payment_method != null) result += """payment_method=$payment_method"""
    return result.joinToString(prefix = "Warehouse{", separator = ", ", postfix = "}")
  }

  /**
   * Each argument defaults to the current value, so copy(logo_url = "x") keeps both ids,
   * payment_method and unknownFields.
   */
  fun copy(
    warehouse_location_id: Long = this.warehouse_location_id,
    warehouse_id: Long = this.warehouse_id,
    logo_url: String = this.logo_url,
    payment_method: String? = this.payment_method,
    unknownFields: ByteString = this.unknownFields,
  ): Warehouse = Warehouse(warehouse_location_id, warehouse_id, logo_url, payment_method,
      unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Warehouse> = object : ProtoAdapter<Warehouse>(
      FieldEncoding.LENGTH_DELIMITED, 
      Warehouse::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.checkout.v1.Warehouse", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/checkout/v1/checkout_screen_detail_service.proto"
    ) {
      // Each OMIT_IDENTITY field counts only when it differs from its default, and payment_method
      // counts whenever it is non-null. Example: ids 7 and 0, logo_url "" and payment_method null
      // give 2 bytes (a tag plus a one-byte varint for 7) plus unknownFields.size. An empty but
      // non-null payment_method still adds its tag-4 entry, which keeps it distinct from null.
      override fun encodedSize(value: Warehouse): Int {
        var size = value.unknownFields.size
        if (value.warehouse_location_id != 0L) size +=
            ProtoAdapter.INT64.encodedSizeWithTag(1, value.warehouse_location_id)
        if (value.warehouse_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2,
            value.warehouse_id)
        if (value.logo_url != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.logo_url)
        if (value.payment_method != null) size +=
            ProtoAdapter.STRING_VALUE.encodedSizeWithTag(4, value.payment_method)
        return size
      }

      // Writes fields in tag order 1 to 4, skipping the same defaults that encodedSize skips, and
      // appends the preserved unknown bytes last.
      override fun encode(writer: ProtoWriter, `value`: Warehouse) {
        if (value.warehouse_location_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
            value.warehouse_location_id)
        if (value.warehouse_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.warehouse_id)
        if (value.logo_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.logo_url)
        if (value.payment_method != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 4,
            value.payment_method)
        writer.writeBytes(value.unknownFields)
      }

      // ReverseProtoWriter fills from the end, so fields go in reverse tag order and unknown bytes
      // first to produce the forward layout.
      override fun encode(writer: ReverseProtoWriter, `value`: Warehouse) {
        writer.writeBytes(value.unknownFields)
        if (value.payment_method != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 4,
            value.payment_method)
        if (value.logo_url != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.logo_url)
        if (value.warehouse_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.warehouse_id)
        if (value.warehouse_location_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1,
            value.warehouse_location_id)
      }

      override fun decode(reader: ProtoReader): Warehouse {
        var warehouse_location_id: Long = 0L
        var warehouse_id: Long = 0L
        var logo_url: String = ""
        var payment_method: String? = null
        // The locals start at the constructor defaults, so fields missing from the input keep
        // them. A tag-4 record sets a non-null String, so the presence of payment_method survives
        // a round trip. Repeated scalar tags keep their last value, and unrecognized tags are
        // collected into the returned bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> warehouse_location_id = ProtoAdapter.INT64.decode(reader)
            2 -> warehouse_id = ProtoAdapter.INT64.decode(reader)
            3 -> logo_url = ProtoAdapter.STRING.decode(reader)
            4 -> payment_method = ProtoAdapter.STRING_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Warehouse(
          warehouse_location_id = warehouse_location_id,
          warehouse_id = warehouse_id,
          logo_url = logo_url,
          payment_method = payment_method,
          unknownFields = unknownFields
        )
      }

      // Drops unknownFields and passes a non-null payment_method through the StringValue adapter's
      // redact. A null payment_method stays null, and both ids and logo_url are kept unchanged.
      override fun redact(`value`: Warehouse): Warehouse = value.copy(
        payment_method = value.payment_method?.let(ProtoAdapter.STRING_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
