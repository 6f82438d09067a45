/*
 * Holds a warehouse's name, optional address and optional logo URL as an immutable proto3 message,
 * and converts it to and from protobuf bytes through the Wire runtime. Instances come from the
 * constructor, copy or decoding, because the builder path throws. The companion ADAPTER sizes,
 * encodes, decodes and redacts values, and the Message base class delegates byte conversion to it.
 * Fields holding their default (empty name, null address or logo URL) are left off the wire. Tags
 * the decoder does not know are kept in unknownFields and written back out on the next encode.
 */
package instacart.fulfillment.public_apis.delivery.delivery_order_summary.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.WireField.Label
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * The name uses OMIT_IDENTITY, so "" is never written. The logo URL uses the STRING_VALUE wrapper
 * instead, so null (absent) and "" (present but empty) stay distinct on the wire.
 */
class WarehouseLocationData(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = Label.OMIT_IDENTITY,
    jsonName = "warehouseName",
    schemaIndex = 0,
  )
  val warehouse_name: String = "",
  @field:WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.delivery.delivery_order_summary.v1.AddressDetails#ADAPTER",
    label = Label.OMIT_IDENTITY,
    jsonName = "warehouseAddress",
    schemaIndex = 1,
  )
  val warehouse_address: AddressDetails? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "warehouseLogoUrl",
    schemaIndex = 2,
  )
  val warehouse_logo_url: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<WarehouseLocationData, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Hidden from Kotlin callers and always throws AssertionError, so changed values must be made
   * with copy.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * unknownFields take part in equality, so two messages with identical known fields still differ
   * if they carried different unrecognized bytes.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is WarehouseLocationData) return false
    if (unknownFields != other.unknownFields) return false
    if (warehouse_name != other.warehouse_name) return false
    if (warehouse_address != other.warehouse_address) return false
    if (warehouse_logo_url != other.warehouse_logo_url) return false
    return true
  }

  /**
   * The result is cached in the base class, and 0 means not yet computed. A message whose hash
   * really is 0 is therefore recomputed on every call, and null address or URL each contribute 0
   * to the 37-based mix.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + warehouse_name.hashCode()
      result = result * 37 + (warehouse_address?.hashCode() ?: 0)
      result = result * 37 + (warehouse_logo_url?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * The name is always printed, even when empty, through sanitize. The address and URL appear only
   * when non-null, so a default instance prints as WarehouseLocationData{warehouse_name=}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """warehouse_name=${sanitize(warehouse_name)}"""
    if (warehouse_address != null) result += """warehouse_address=$warehouse_address"""
    if (warehouse_logo_url != null) result += """warehouse_logo_url=$warehouse_logo_url"""
    return result.joinToString(prefix = "WarehouseLocationData{", separator = ", ", postfix = "}")
  }

  /**
   * unknownFields carry over unless replaced, so a copied message re-emits any unrecognized bytes
   * the original held.
   */
  fun copy(
    warehouse_name: String = this.warehouse_name,
    warehouse_address: AddressDetails? = this.warehouse_address,
    warehouse_logo_url: String? = this.warehouse_logo_url,
    unknownFields: ByteString = this.unknownFields,
  ): WarehouseLocationData = WarehouseLocationData(warehouse_name, warehouse_address, warehouse_logo_url, unknownFields)

  companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<WarehouseLocationData> = object : ProtoAdapter<WarehouseLocationData>(
      FieldEncoding.LENGTH_DELIMITED, 
      WarehouseLocationData::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.delivery.delivery_order_summary.v1.WarehouseLocationData", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/delivery/delivery_order_summary/v1/get_delivery_summary.proto"
    ) {
      // The skip conditions must match both encode overloads exactly, or the length prefix written
      // for this message would disagree with the bytes actually emitted.
      override fun encodedSize(value: WarehouseLocationData): Int {
        var size = value.unknownFields.size
        if (value.warehouse_name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.warehouse_name)
        if (value.warehouse_address != null) size += AddressDetails.ADAPTER.encodedSizeWithTag(2, value.warehouse_address)
        if (value.warehouse_logo_url != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(3, value.warehouse_logo_url)
        return size
      }

      // Writes fields in ascending tag order, then appends the retained unknown bytes.
      override fun encode(writer: ProtoWriter, value: WarehouseLocationData) {
        if (value.warehouse_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.warehouse_name)
        if (value.warehouse_address != null) AddressDetails.ADAPTER.encodeWithTag(writer, 2, value.warehouse_address)
        if (value.warehouse_logo_url != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3, value.warehouse_logo_url)
        writer.writeBytes(value.unknownFields)
      }

      // A reverse writer fills its buffer from the end, so the steps run in the opposite order to
      // give the same byte layout as the forward encode.
      override fun encode(writer: ReverseProtoWriter, value: WarehouseLocationData) {
        writer.writeBytes(value.unknownFields)
        if (value.warehouse_logo_url != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3, value.warehouse_logo_url)
        if (value.warehouse_address != null) AddressDetails.ADAPTER.encodeWithTag(writer, 2, value.warehouse_address)
        if (value.warehouse_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.warehouse_name)
      }

      // Each field starts at its default, and a tag seen twice keeps its last value. forEachTag
      // returns the bytes of skipped unknown tags, which become unknownFields.
      override fun decode(reader: ProtoReader): WarehouseLocationData {
        var warehouse_name: String = ""
        var warehouse_address: AddressDetails? = null
        var warehouse_logo_url: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> warehouse_name = ProtoAdapter.STRING.decode(reader)
            2 -> warehouse_address = AddressDetails.ADAPTER.decode(reader)
            3 -> warehouse_logo_url = ProtoAdapter.STRING_VALUE.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return WarehouseLocationData(
          warehouse_name = warehouse_name,
          warehouse_address = warehouse_address,
          warehouse_logo_url = warehouse_logo_url,
          unknownFields = unknownFields
        )
      }

      // The name is kept unchanged, the address is redacted through its own adapter, and the logo
      // URL goes through the wrapper adapter's redact. Unknown bytes are dropped because their
      // contents cannot be inspected.
      override fun redact(value: WarehouseLocationData): WarehouseLocationData = value.copy(
        warehouse_address = value.warehouse_address?.let(AddressDetails.ADAPTER::redact),
        warehouse_logo_url = value.warehouse_logo_url?.let(ProtoAdapter.STRING_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
