/*
 * Holds one inventory record that pairs a product, a location, an inventory item, a quantity and a
 * list of expiration dates, and turns it into protobuf bytes and back through the companion
 * ADAPTER. The constructor takes the date list into an immutable list. Equality, hashing and
 * printing all use the five fields plus any unknown fields kept from decoding. The adapter writes
 * a field only when it differs from its proto3 default and reads fields back in any tag order. Its
 * redact step clears unknown fields and redacts the nested messages.
 */
package instacart.fulfillment.public_apis.wms.locate.v1

import com.google.type.Date
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import instacart.fulfillment.public_apis.wms.shared.v1.InventoryItem
import instacart.fulfillment.public_apis.wms.shared.v1.Location
import instacart.fulfillment.public_apis.wms.shared.v1.ProductDetails
import okio.ByteString

/**
 * Represents an inventory item quantity with details on where it is located.
 */
class InventoryItemLocation(
  @field:WireField(
    tag = 1,
    adapter = "instacart.fulfillment.public_apis.wms.shared.v1.ProductDetails#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val product: ProductDetails? = null,
  @field:WireField(
    tag = 2,
    adapter = "instacart.fulfillment.public_apis.wms.shared.v1.Location#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  val location: Location? = null,
  @field:WireField(
    tag = 3,
    adapter = "instacart.fulfillment.public_apis.wms.shared.v1.InventoryItem#ADAPTER",
    jsonName = "inventoryItem",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2,
  )
  val inventory_item: InventoryItem? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  val quantity: Double = 0.0,
  expiration_dates: List<Date> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<InventoryItemLocation, Nothing>(ADAPTER, unknownFields) {
  /**
   * The constructor argument is copied into an immutable list, so later changes to the caller's
   * list never show up here; the field is repeated, so each date travels as its own tag-5 entry.
   */
  @field:WireField(
    tag = 5,
    adapter = "com.google.type.Date#ADAPTER",
    jsonName = "expirationDates",
    label = WireField.Label.REPEATED,
    schemaIndex = 4,
  )
  val expiration_dates: List<Date> = immutableCopyOf("expiration_dates", expiration_dates)

  /**
   * Always throws AssertionError; derive changed instances with copy instead.
   */
  @Deprecated(message = "Builders are not supported")
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Unknown fields take part, so two messages with the same five fields but different preserved
   * unknown bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is InventoryItemLocation) return false
    if (unknownFields != other.unknownFields) return false
    if (product != other.product) return false
    if (location != other.location) return false
    if (inventory_item != other.inventory_item) return false
    if (quantity != other.quantity) return false
    if (expiration_dates != other.expiration_dates) return false
    return true
  }

  /**
   * The hash is cached in super.hashCode, where 0 means "not yet computed"; a message whose hash
   * really is 0 is recomputed on every call.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (product?.hashCode() ?: 0)
      result = result * 37 + (location?.hashCode() ?: 0)
      result = result * 37 + (inventory_item?.hashCode() ?: 0)
      result = result * 37 + quantity.hashCode()
      result = result * 37 + expiration_dates.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Null messages and an empty date list are left out, but quantity always prints, so a default
   * instance shows as InventoryItemLocation{quantity=0.0}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (product != null) result += """product=$product"""
    if (location != null) result += """location=$location"""
    if (inventory_item != null) result += """inventory_item=$inventory_item"""
    result += """quantity=$quantity"""
    if (expiration_dates.isNotEmpty()) result += """expiration_dates=$expiration_dates"""
    return result.joinToString(prefix = "InventoryItemLocation{", separator = ", ", postfix = "}")
  }

  /**
   * The new instance goes through the constructor, so a passed date list is copied again and the
   * caller's list stays independent.
   */
  fun copy(
    product: ProductDetails? = this.product,
    location: Location? = this.location,
    inventory_item: InventoryItem? = this.inventory_item,
    quantity: Double = this.quantity,
    expiration_dates: List<Date> = this.expiration_dates,
    unknownFields: ByteString = this.unknownFields,
  ): InventoryItemLocation = InventoryItemLocation(product, location, inventory_item, quantity,
      expiration_dates, unknownFields)

  companion object {
    private const val serialVersionUID: Long = 0L

    // The type URL and the proto source path identify this message; LENGTH_DELIMITED is the
    // encoding used when it is nested inside another message.
    @JvmField
    val ADAPTER: ProtoAdapter<InventoryItemLocation> = object : ProtoAdapter<InventoryItemLocation>(
      FieldEncoding.LENGTH_DELIMITED,
      InventoryItemLocation::class,
      "type.googleapis.com/instacart.fulfillment.public_apis.wms.locate.v1.InventoryItemLocation",
      Syntax.PROTO_3,
      null,
      "instacart/fulfillment/public_apis/wms/locate/v1/locate.proto"
    ) {
      // Must give exactly the byte count that encode writes: the unknown bytes plus every field
      // that encode would emit, each with its tag.
      override fun encodedSize(value: InventoryItemLocation): Int {
        var size = value.unknownFields.size
        if (value.product != null) size += ProductDetails.ADAPTER.encodedSizeWithTag(1, value.product)
        if (value.location != null) size += Location.ADAPTER.encodedSizeWithTag(2, value.location)
        if (value.inventory_item != null) size += InventoryItem.ADAPTER.encodedSizeWithTag(3,
            value.inventory_item)
        // equals is used rather than != so that -0.0, which is numerically equal to 0.0, still
        // counts as set and is written, while plain 0.0 is skipped.
        if (!value.quantity.equals(0.0)) size += ProtoAdapter.DOUBLE.encodedSizeWithTag(4, value.quantity)
        // The repeated adapter writes nothing for an empty list and one tagged entry for each date
        // otherwise.
        size += Date.ADAPTER.asRepeated().encodedSizeWithTag(5, value.expiration_dates)
        return size
      }

      // Fields go out in tag order 1 to 5, and the preserved unknown bytes come last.
      override fun encode(writer: ProtoWriter, value: InventoryItemLocation) {
        if (value.product != null) ProductDetails.ADAPTER.encodeWithTag(writer, 1, value.product)
        if (value.location != null) Location.ADAPTER.encodeWithTag(writer, 2, value.location)
        if (value.inventory_item != null) InventoryItem.ADAPTER.encodeWithTag(writer, 3,
            value.inventory_item)
        if (!value.quantity.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 4, value.quantity)
        Date.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.expiration_dates)
        writer.writeBytes(value.unknownFields)
      }

      // A reverse writer fills its buffer from the end, so the steps run in the opposite order of
      // the forward encode to produce the same byte layout.
      override fun encode(writer: ReverseProtoWriter, value: InventoryItemLocation) {
        writer.writeBytes(value.unknownFields)
        Date.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.expiration_dates)
        if (!value.quantity.equals(0.0)) ProtoAdapter.DOUBLE.encodeWithTag(writer, 4, value.quantity)
        if (value.inventory_item != null) InventoryItem.ADAPTER.encodeWithTag(writer, 3,
            value.inventory_item)
        if (value.location != null) Location.ADAPTER.encodeWithTag(writer, 2, value.location)
        if (value.product != null) ProductDetails.ADAPTER.encodeWithTag(writer, 1, value.product)
      }

      // Each local starts at its proto3 default, and a tag that never appears leaves it there.
      override fun decode(reader: ProtoReader): InventoryItemLocation {
        var product: ProductDetails? = null
        var location: Location? = null
        var inventory_item: InventoryItem? = null
        var quantity: Double = 0.0
        val expiration_dates = mutableListOf<Date>()
        // forEachTag gathers the bytes of tags handled by readUnknownField and returns them, so
        // re-encoding keeps fields this class does not know.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If a singular tag appears more than once, the later value replaces the earlier one.
            1 -> product = ProductDetails.ADAPTER.decode(reader)
            2 -> location = Location.ADAPTER.decode(reader)
            3 -> inventory_item = InventoryItem.ADAPTER.decode(reader)
            4 -> quantity = ProtoAdapter.DOUBLE.decode(reader)
            // Each tag-5 occurrence appends one date, so the list keeps the order the dates had on
            // the wire.
            5 -> expiration_dates.add(Date.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return InventoryItemLocation(
          product = product,
          location = location,
          inventory_item = inventory_item,
          quantity = quantity,
          expiration_dates = expiration_dates,
          unknownFields = unknownFields
        )
      }

      // Returns a copy with the nested messages and each date redacted by their own adapters and
      // the unknown bytes dropped; quantity passes through unchanged.
      override fun redact(value: InventoryItemLocation): InventoryItemLocation = value.copy(
        product = value.product?.let(ProductDetails.ADAPTER::redact),
        location = value.location?.let(Location.ADAPTER::redact),
        inventory_item = value.inventory_item?.let(InventoryItem.ADAPTER::redact),
        expiration_dates = value.expiration_dates.redactElements(Date.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
