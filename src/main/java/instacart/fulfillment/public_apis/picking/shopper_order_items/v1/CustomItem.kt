/*
 * Defines a proto3 custom-item message carrying a display name, an alcohol flag, a cost per unit
 * with its cost unit, a request unit, an optional UPC and a product type, along with any
 * unrecognized wire bytes kept as unknownFields. The companion ADAPTER does all binary work:
 * encodedSize and both encode methods skip each field that holds its default, while decode starts
 * from those same defaults and overwrites them as tags arrive. Equality, hashing and copy all
 * include unknownFields, so bytes kept during decoding are written out again on re-encode unless
 * redact clears them.
 */
package instacart.fulfillment.public_apis.picking.shopper_order_items.v1

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import instacart.fulfillment.public_apis.picking.shared.v1.CostUnits
import instacart.fulfillment.public_apis.picking.shared.v1.ProductTypes
import instacart.fulfillment.public_apis.picking.shared.v1.RequestUnits
import okio.ByteString

/**
 * Fields marked OMIT_IDENTITY are left off the wire when they equal their default; upc has no such
 * label and uses a nullable string wrapper, so null means absent while an empty string is still
 * written.
 */
public class CustomItem(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "displayName",
    schemaIndex = 0,
  )
  public val display_name: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "isAlcoholic",
    schemaIndex = 1,
  )
  public val is_alcoholic: Boolean = false,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#DOUBLE",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "costPricePerUnit",
    schemaIndex = 2,
  )
  public val cost_price_per_unit: Double = 0.0,
  @field:WireField(
    tag = 4,
    adapter =
        "instacart.fulfillment.public_apis.picking.shared.v1.CostUnits#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "costUnit",
    schemaIndex = 3,
  )
  public val cost_unit: CostUnits = CostUnits.COST_UNITS_UNKNOWN,
  @field:WireField(
    tag = 5,
    adapter =
        "instacart.fulfillment.public_apis.picking.shared.v1.RequestUnits#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "requestUnit",
    schemaIndex = 4,
  )
  public val request_unit: RequestUnits = RequestUnits.REQUEST_UNITS_UNKNOWN,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    schemaIndex = 5,
  )
  public val upc: String? = null,
  @field:WireField(
    tag = 7,
    adapter =
        "instacart.fulfillment.public_apis.picking.shared.v1.ProductTypes#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "productType",
    schemaIndex = 6,
  )
  public val product_type: ProductTypes = ProductTypes.PRODUCT_TYPES_UNKNOWN,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CustomItem, Nothing>(ADAPTER, unknownFields) {
  // Always throws, so the class has no builder; build changed values with copy instead.
  @Deprecated(message = "Builders are not available in Kotlin")
  public override fun newBuilder(): Nothing =
        throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // Each parameter defaults to the current value, so copy(upc = null) changes only the UPC and
  // keeps the existing unknownFields bytes.
  public fun copy(
    display_name: String = this.display_name,
    is_alcoholic: Boolean = this.is_alcoholic,
    cost_price_per_unit: Double = this.cost_price_per_unit,
    cost_unit: CostUnits = this.cost_unit,
    request_unit: RequestUnits = this.request_unit,
    upc: String? = this.upc,
    product_type: ProductTypes = this.product_type,
    unknownFields: ByteString = this.unknownFields,
  ): CustomItem = CustomItem(display_name, is_alcoholic, cost_price_per_unit, cost_unit,
      request_unit, upc, product_type, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CustomItem) return false
    // unknownFields is compared first, so two items whose seven declared fields all match are
    // still unequal if they kept different unrecognized bytes.
    if (unknownFields != other.unknownFields) return false
    if (display_name != other.display_name) return false
    if (is_alcoholic != other.is_alcoholic) return false
    if (cost_price_per_unit != other.cost_price_per_unit) return false
    if (cost_unit != other.cost_unit) return false
    if (request_unit != other.request_unit) return false
    if (upc != other.upc) return false
    if (product_type != other.product_type) return false
    return true
  }

  public override fun hashCode(): Int {
    // The cached value lives in the inherited hashCode field, where 0 means not yet computed; a
    // hash that really comes out as 0 is simply recomputed on each call.
    var result = hashCode
    if (result == 0) {
      // Each step multiplies the running result by 37 and adds the next field's hash; a null upc
      // adds 0.
      result = unknownFields.hashCode()
      result = result * 37 + display_name.hashCode()
      result = result * 37 + is_alcoholic.hashCode()
      result = result * 37 + cost_price_per_unit.hashCode()
      result = result * 37 + cost_unit.hashCode()
      result = result * 37 + request_unit.hashCode()
      result = result * 37 + (upc?.hashCode() ?: 0)
      result = result * 37 + product_type.hashCode()
      hashCode = result
    }
    return result
  }

  // display_name goes through sanitize, upc is listed only when non-null, and unknownFields is
  // never shown, giving output like CustomItem{display_name=..., is_alcoholic=false, ...}.
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """display_name=${sanitize(display_name)}"""
    result += """is_alcoholic=$is_alcoholic"""
    result += """cost_price_per_unit=$cost_price_per_unit"""
    result += """cost_unit=$cost_unit"""
    result += """request_unit=$request_unit"""
    if (upc != null) result += """upc=$upc"""
    result += """product_type=$product_type"""
    return result.joinToString(prefix = "CustomItem{", separator = ", ", postfix = "}")
  }

  public companion object {
    /**
     * Length-delimited proto3 adapter; the type URL and .proto path passed here name the message
     * for schema and Any handling.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<CustomItem> = object : ProtoAdapter<CustomItem>(
      FieldEncoding.LENGTH_DELIMITED, 
      CustomItem::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.picking.shopper_order_items.v1.CustomItem",
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/picking/shopper_order_items/v1/shopper_order_items.proto"
    ) {
      public override fun encodedSize(value: CustomItem): Int {
        // The size begins with the kept unknown bytes and adds a tagged size only for non-default
        // fields; these conditions must stay the same as in both encode methods, or the computed
        // length will not match the bytes written.
        var size = value.unknownFields.size
        if (value.display_name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
            value.display_name)
        if (value.is_alcoholic != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(2,
            value.is_alcoholic)
        if (value.cost_price_per_unit != 0.0) size +=
            ProtoAdapter.DOUBLE.encodedSizeWithTag(3, value.cost_price_per_unit)
        if (value.cost_unit != CostUnits.COST_UNITS_UNKNOWN) size +=
            CostUnits.ADAPTER.encodedSizeWithTag(4, value.cost_unit)
        if (value.request_unit != RequestUnits.REQUEST_UNITS_UNKNOWN) size +=
            RequestUnits.ADAPTER.encodedSizeWithTag(5, value.request_unit)
        if (value.upc != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(6, value.upc)
        if (value.product_type != ProductTypes.PRODUCT_TYPES_UNKNOWN) size +=
            ProductTypes.ADAPTER.encodedSizeWithTag(7, value.product_type)
        return size
      }

      // Writes present fields in ascending tag order, then the kept unknown bytes last.
      public override fun encode(writer: ProtoWriter, value: CustomItem) {
        if (value.display_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.display_name)
        if (value.is_alcoholic != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2,
            value.is_alcoholic)
        if (value.cost_price_per_unit != 0.0) ProtoAdapter.DOUBLE.encodeWithTag(writer, 3,
            value.cost_price_per_unit)
        if (value.cost_unit != CostUnits.COST_UNITS_UNKNOWN) CostUnits.ADAPTER.encodeWithTag(writer,
            4, value.cost_unit)
        if (value.request_unit != RequestUnits.REQUEST_UNITS_UNKNOWN)
            RequestUnits.ADAPTER.encodeWithTag(writer, 5, value.request_unit)
        if (value.upc != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 6, value.upc)
        if (value.product_type != ProductTypes.PRODUCT_TYPES_UNKNOWN)
            ProductTypes.ADAPTER.encodeWithTag(writer, 7, value.product_type)
        writer.writeBytes(value.unknownFields)
      }

      // A reverse writer fills its buffer from the end, so the steps run in the opposite order
      // (unknown bytes, then tag 7 down to tag 1) to produce the same byte layout as the forward
      // encode.
      public override fun encode(writer: ReverseProtoWriter, value: CustomItem) {
        writer.writeBytes(value.unknownFields)
        if (value.product_type != ProductTypes.PRODUCT_TYPES_UNKNOWN)
            ProductTypes.ADAPTER.encodeWithTag(writer, 7, value.product_type)
        if (value.upc != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 6, value.upc)
        if (value.request_unit != RequestUnits.REQUEST_UNITS_UNKNOWN)
            RequestUnits.ADAPTER.encodeWithTag(writer, 5, value.request_unit)
        if (value.cost_unit != CostUnits.COST_UNITS_UNKNOWN)
            CostUnits.ADAPTER.encodeWithTag(writer, 4, value.cost_unit)
        if (value.cost_price_per_unit != 0.0)
            ProtoAdapter.DOUBLE.encodeWithTag(writer, 3, value.cost_price_per_unit)
        if (value.is_alcoholic != false) ProtoAdapter.BOOL.encodeWithTag(writer, 2,
            value.is_alcoholic)
        if (value.display_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.display_name)
      }

      // Every local starts at the same default the encoder omits, so an absent tag leaves the
      // default in place, and when a tag repeats, the last value read wins.
      public override fun decode(reader: ProtoReader): CustomItem {
        var display_name: String = ""
        var is_alcoholic: Boolean = false
        var cost_price_per_unit: Double = 0.0
        var cost_unit: CostUnits = CostUnits.COST_UNITS_UNKNOWN
        var request_unit: RequestUnits = RequestUnits.REQUEST_UNITS_UNKNOWN
        var upc: String? = null
        var product_type: ProductTypes = ProductTypes.PRODUCT_TYPES_UNKNOWN
        // forEachTag runs the block once per field and returns the bytes collected through
        // addUnknownField and readUnknownField, which become the new message's unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> display_name = ProtoAdapter.STRING.decode(reader)
            2 -> is_alcoholic = ProtoAdapter.BOOL.decode(reader)
            3 -> cost_price_per_unit = ProtoAdapter.DOUBLE.decode(reader)
            // A number with no matching CostUnits constant leaves cost_unit unchanged and is
            // stored as a varint unknown field under tag 4, so re-encoding writes that number back
            // out.
            4 -> try {
              cost_unit = CostUnits.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            5 -> try {
              request_unit = RequestUnits.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // Since upc is a wrapper, any occurrence of tag 6 makes it non-null, even when the
            // wrapped string is empty.
            6 -> upc = ProtoAdapter.STRING_VALUE.decode(reader)
            7 -> try {
              product_type = ProductTypes.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return CustomItem(
          display_name = display_name,
          is_alcoholic = is_alcoholic,
          cost_price_per_unit = cost_price_per_unit,
          cost_unit = cost_unit,
          request_unit = request_unit,
          upc = upc,
          product_type = product_type,
          unknownFields = unknownFields
        )
      }

      // Returns a copy whose upc has been passed through the wrapper adapter's redact when
      // present, and whose unknown bytes are dropped; all other fields are copied unchanged.
      public override fun redact(value: CustomItem): CustomItem = value.copy(
        upc = value.upc?.let(ProtoAdapter.STRING_VALUE::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * A fixed serialization version for the message class.
     */
    private const val serialVersionUID: Long = 0L
  }
}
