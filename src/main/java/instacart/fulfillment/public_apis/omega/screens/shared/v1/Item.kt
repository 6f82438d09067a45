/*
 * An immutable proto3 message describing an item, with its id, display name, image URL,
 * digital-scale scan type, cost and price with their units, and a special item type. The companion
 * ADAPTER turns an Item into wire bytes and back. Fields at their default value are skipped when
 * writing, and tags the schema doesn't know are kept in unknownFields so they survive being
 * re-encoded. equals and hashCode take in every field plus those retained bytes, and the hash is
 * cached after it is first computed.
 */
package instacart.fulfillment.public_apis.omega.screens.shared.v1

import com.google.type.Money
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
 * Each constructor default is the identity value the adapter skips when writing, so Item() encodes
 * to zero bytes. The two string fields use the STRING_VALUE wrapper adapter rather than plain
 * STRING, so null (absent) stays distinct from an empty string on the wire. unknownFields holds
 * raw tag/value bytes the decoder did not map to a field.
 */
class Item(
  /**
   * Id used to identify this item.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0,
  )
  val id: Long = 0L,
  /**
   * The name of the item.
   */
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "displayName",
    schemaIndex = 1,
  )
  val display_name: String? = null,
  /**
   * URL of the item image.
   */
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
    jsonName = "primaryImageUrl",
    schemaIndex = 2,
  )
  val primary_image_url: String? = null,
  /**
   * Defines how the item is scanned with a digital scale.
   */
  @field:WireField(
    tag = 4,
    adapter = "instacart.fulfillment.public_apis.omega.screens.shared.v1.DigitalScaleScanType#ADAPTER",
    jsonName = "digitalScaleScanType",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 3,
  )
  val digital_scale_scan_type: DigitalScaleScanType = DigitalScaleScanType.DIGITAL_SCALE_SCAN_TYPE_UNKNOWN,
  /**
   * The cost of the item per certain measurement unit.
   */
  @field:WireField(
    tag = 5,
    adapter = "com.google.type.Money#ADAPTER",
    jsonName = "costPricePerUnit",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 4,
  )
  val cost_price_per_unit: Money? = null,
  /**
   * The measurement unit used for cost_price_per_unit.
   */
  @field:WireField(
    tag = 6,
    adapter = "instacart.fulfillment.public_apis.omega.screens.shared.v1.CostUnits#ADAPTER",
    jsonName = "costUnit",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 5,
  )
  val cost_unit: CostUnits = CostUnits.COST_UNITS_UNKNOWN,
  /**
   * Price value per one request unit.
   */
  @field:WireField(
    tag = 7,
    adapter = "com.google.type.Money#ADAPTER",
    jsonName = "pricePerUnit",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 6,
  )
  val price_per_unit: Money? = null,
  /**
   * The measurement unit used for price_per_unit
   */
  @field:WireField(
    tag = 8,
    adapter = "instacart.fulfillment.public_apis.omega.screens.shared.v1.RequestUnits#ADAPTER",
    jsonName = "requestUnit",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 7,
  )
  val request_unit: RequestUnits = RequestUnits.REQUEST_UNITS_UNKNOWN,
  /**
   * Specifies the special item type of the item.
   */
  @field:WireField(
    tag = 9,
    adapter = "instacart.fulfillment.public_apis.omega.screens.shared.v1.SpecialItemType#ADAPTER",
    jsonName = "specialItemType",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 8,
  )
  val special_item_type: SpecialItemType = SpecialItemType.SPECIAL_ITEM_TYPE_UNKNOWN,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Item, Nothing>(ADAPTER, unknownFields) {
  // Hidden from Kotlin callers and always throws AssertionError. Change a field by calling copy
  // with named arguments instead.
  @Deprecated(
    message = "Builders are deprecated and only available in a javaInterop build",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  // Compares unknownFields first and then each declared field. Two items with identical fields but
  // different retained unknown bytes are not equal. Money values are compared through their own
  // equals.
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Item) return false
    if (unknownFields != other.unknownFields) return false
    if (id != other.id) return false
    if (display_name != other.display_name) return false
    if (primary_image_url != other.primary_image_url) return false
    if (digital_scale_scan_type != other.digital_scale_scan_type) return false
    if (cost_price_per_unit != other.cost_price_per_unit) return false
    if (cost_unit != other.cost_unit) return false
    if (price_per_unit != other.price_per_unit) return false
    if (request_unit != other.request_unit) return false
    if (special_item_type != other.special_item_type) return false
    return true
  }

  public override fun hashCode(): Int {
    // The base class stores the cached hash, and 0 means it has not been computed yet. A hash that
    // really comes out as 0 is therefore recomputed on every call, though the result is still
    // correct.
    var result = super.hashCode
    if (result != 0) return result
    result = unknownFields.hashCode()
    // Each step multiplies by 37 and adds the next field's hash, and a null field adds 0. Starting
    // from result r, id = 1 gives r*37 + 1, because Long.hashCode folds its high and low 32 bits
    // together.
    result = result * 37 + id.hashCode()
    result = result * 37 + (display_name?.hashCode() ?: 0)
    result = result * 37 + (primary_image_url?.hashCode() ?: 0)
    result = result * 37 + digital_scale_scan_type.hashCode()
    result = result * 37 + (cost_price_per_unit?.hashCode() ?: 0)
    result = result * 37 + cost_unit.hashCode()
    result = result * 37 + (price_per_unit?.hashCode() ?: 0)
    result = result * 37 + request_unit.hashCode()
    result = result * 37 + special_item_type.hashCode()
    // The result can only be cached safely because every field is a val and the object never
    // changes after construction.
    super.hashCode = result
    return result
  }

  // id and the four enum fields always appear, even at their defaults. The nullable fields appear
  // only when set, and unknownFields is never shown. Item(id = 5) renders as Item{id=5,
  // digital_scale_scan_type=DIGITAL_SCALE_SCAN_TYPE_UNKNOWN, cost_unit=COST_UNITS_UNKNOWN,
  // request_unit=REQUEST_UNITS_UNKNOWN, special_item_type=SPECIAL_ITEM_TYPE_UNKNOWN}.
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """id=$id"""
    if (display_name != null) result += """display_name=$display_name"""
    if (primary_image_url != null) result += """primary_image_url=$primary_image_url"""
    result += """digital_scale_scan_type=$digital_scale_scan_type"""
    if (cost_price_per_unit != null) result += """cost_price_per_unit=$cost_price_per_unit"""
    result += """cost_unit=$cost_unit"""
    if (price_per_unit != null) result += """price_per_unit=$price_per_unit"""
    result += """request_unit=$request_unit"""
    result += """special_item_type=$special_item_type"""
    return result.joinToString(prefix = "Item{", separator = ", ", postfix = "}")
  }

  // Any argument left out keeps this item's value, including unknownFields. Retained unknown bytes
  // therefore carry into the copy unless they are passed explicitly.
  public fun copy(
    id: Long = this.id,
    display_name: String? = this.display_name,
    primary_image_url: String? = this.primary_image_url,
    digital_scale_scan_type: DigitalScaleScanType = this.digital_scale_scan_type,
    cost_price_per_unit: Money? = this.cost_price_per_unit,
    cost_unit: CostUnits = this.cost_unit,
    price_per_unit: Money? = this.price_per_unit,
    request_unit: RequestUnits = this.request_unit,
    special_item_type: SpecialItemType = this.special_item_type,
    unknownFields: ByteString = this.unknownFields,
  ): Item = Item(id, display_name, primary_image_url, digital_scale_scan_type, cost_price_per_unit,
      cost_unit, price_per_unit, request_unit, special_item_type, unknownFields)

  public companion object {
    // LENGTH_DELIMITED is needed because an Item nested in another message is written as a
    // length-prefixed blob. The type URL identifies the message when it is packed into an Any, and
    // the last argument names its .proto source path.
    @JvmField
    public val ADAPTER: ProtoAdapter<Item> = object : ProtoAdapter<Item>(
      FieldEncoding.LENGTH_DELIMITED, 
      Item::class, 
      "type.googleapis.com/instacart.fulfillment.public_apis.omega.screens.shared.v1.Item", 
      Syntax.PROTO_3, 
      null, 
      "instacart/fulfillment/public_apis/omega/screens/shared/v1/item.proto"
    ) {
      // The skip conditions here must match encode exactly, field for field, or a length prefix
      // computed from this size would disagree with the bytes actually written. For example, id =
      // 300 adds 3 bytes: one for the tag, then two for the varint, since 300 needs more than 7
      // bits.
      public override fun encodedSize(`value`: Item): Int {
        var size = value.unknownFields.size
        if (value.id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.id)
        if (value.display_name != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(2,
            value.display_name)
        if (value.primary_image_url != null) size +=
            ProtoAdapter.STRING_VALUE.encodedSizeWithTag(3, value.primary_image_url)
        if (value.digital_scale_scan_type != DigitalScaleScanType.DIGITAL_SCALE_SCAN_TYPE_UNKNOWN) size += DigitalScaleScanType.ADAPTER.encodedSizeWithTag(4, value.digital_scale_scan_type)
        if (value.cost_price_per_unit != null) size += Money.ADAPTER.encodedSizeWithTag(5, value.cost_price_per_unit)
        if (value.cost_unit != CostUnits.COST_UNITS_UNKNOWN) size += CostUnits.ADAPTER.encodedSizeWithTag(6, value.cost_unit)
        if (value.price_per_unit != null) size += Money.ADAPTER.encodedSizeWithTag(7, value.price_per_unit)
        if (value.request_unit != RequestUnits.REQUEST_UNITS_UNKNOWN) size += RequestUnits.ADAPTER.encodedSizeWithTag(8, value.request_unit)
        if (value.special_item_type != SpecialItemType.SPECIAL_ITEM_TYPE_UNKNOWN) size += SpecialItemType.ADAPTER.encodedSizeWithTag(9, value.special_item_type)
        return size
      }

      // Writes the known fields in ascending tag order and then appends the retained unknown bytes
      // unchanged. A field equal to its default (0, null or the UNKNOWN constant) is left out, so
      // a reader rebuilds it from the same default.
      public override fun encode(writer: ProtoWriter, `value`: Item) {
        if (value.id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.id)
        if (value.display_name != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2,
            value.display_name)
        if (value.primary_image_url != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3,
            value.primary_image_url)
        if (value.digital_scale_scan_type != DigitalScaleScanType.DIGITAL_SCALE_SCAN_TYPE_UNKNOWN) DigitalScaleScanType.ADAPTER.encodeWithTag(writer, 4, value.digital_scale_scan_type)
        if (value.cost_price_per_unit != null) Money.ADAPTER.encodeWithTag(writer, 5, value.cost_price_per_unit)
        if (value.cost_unit != CostUnits.COST_UNITS_UNKNOWN) CostUnits.ADAPTER.encodeWithTag(writer, 6, value.cost_unit)
        if (value.price_per_unit != null) Money.ADAPTER.encodeWithTag(writer, 7, value.price_per_unit)
        if (value.request_unit != RequestUnits.REQUEST_UNITS_UNKNOWN) RequestUnits.ADAPTER.encodeWithTag(writer, 8, value.request_unit)
        if (value.special_item_type != SpecialItemType.SPECIAL_ITEM_TYPE_UNKNOWN) SpecialItemType.ADAPTER.encodeWithTag(writer, 9, value.special_item_type)
        writer.writeBytes(value.unknownFields)
      }

      // A reverse writer fills its buffer from the end toward the front. The steps therefore run
      // in the opposite order to the forward encoder, with unknown bytes first and tag 1 last, so
      // both encoders produce the same byte sequence.
      public override fun encode(writer: ReverseProtoWriter, `value`: Item) {
        writer.writeBytes(value.unknownFields)
        if (value.special_item_type != SpecialItemType.SPECIAL_ITEM_TYPE_UNKNOWN) SpecialItemType.ADAPTER.encodeWithTag(writer, 9, value.special_item_type)
        if (value.request_unit != RequestUnits.REQUEST_UNITS_UNKNOWN) RequestUnits.ADAPTER.encodeWithTag(writer, 8, value.request_unit)
        if (value.price_per_unit != null) Money.ADAPTER.encodeWithTag(writer, 7, value.price_per_unit)
        if (value.cost_unit != CostUnits.COST_UNITS_UNKNOWN) CostUnits.ADAPTER.encodeWithTag(writer, 6, value.cost_unit)
        if (value.cost_price_per_unit != null) Money.ADAPTER.encodeWithTag(writer, 5, value.cost_price_per_unit)
        if (value.digital_scale_scan_type != DigitalScaleScanType.DIGITAL_SCALE_SCAN_TYPE_UNKNOWN) DigitalScaleScanType.ADAPTER.encodeWithTag(writer, 4, value.digital_scale_scan_type)
        if (value.primary_image_url != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 3,
            value.primary_image_url)
        if (value.display_name != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2,
            value.display_name)
        if (value.id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.id)
      }

      // Every local starts at the constructor default, so any tag missing from the input decodes
      // to that default. When a tag repeats, each occurrence overwrites the local, and this
      // includes the two Money fields.
      public override fun decode(reader: ProtoReader): Item {
        var id: Long = 0L
        var display_name: String? = null
        var primary_image_url: String? = null
        var digital_scale_scan_type: DigitalScaleScanType = DigitalScaleScanType.DIGITAL_SCALE_SCAN_TYPE_UNKNOWN
        var cost_price_per_unit: Money? = null
        var cost_unit: CostUnits = CostUnits.COST_UNITS_UNKNOWN
        var price_per_unit: Money? = null
        var request_unit: RequestUnits = RequestUnits.REQUEST_UNITS_UNKNOWN
        var special_item_type: SpecialItemType = SpecialItemType.SPECIAL_ITEM_TYPE_UNKNOWN
        // forEachTag reads tags until the message ends and returns whatever bytes were recorded as
        // unknown along the way. Those bytes become the new item's unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> id = ProtoAdapter.INT64.decode(reader)
            2 -> display_name = ProtoAdapter.STRING_VALUE.decode(reader)
            3 -> primary_image_url = ProtoAdapter.STRING_VALUE.decode(reader)
            // A number that matches no DigitalScaleScanType constant leaves the field at its
            // default. The number is recorded as a varint unknown field under tag 4, so
            // re-encoding writes it back rather than dropping it.
            4 -> try {
              digital_scale_scan_type = DigitalScaleScanType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            5 -> cost_price_per_unit = Money.ADAPTER.decode(reader)
            // The same fallback as tag 4 applies: an unrecognized CostUnits number stays in
            // unknownFields under tag 6.
            6 -> try {
              cost_unit = CostUnits.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            7 -> price_per_unit = Money.ADAPTER.decode(reader)
            // An unrecognized RequestUnits number is kept under tag 8 instead of being lost, and
            // request_unit remains REQUEST_UNITS_UNKNOWN.
            8 -> try {
              request_unit = RequestUnits.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // An unrecognized SpecialItemType number is kept under tag 9, and special_item_type
            // remains SPECIAL_ITEM_TYPE_UNKNOWN.
            9 -> try {
              special_item_type = SpecialItemType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        // Named arguments tie each local to its matching constructor parameter.
        return Item(
          id = id,
          display_name = display_name,
          primary_image_url = primary_image_url,
          digital_scale_scan_type = digital_scale_scan_type,
          cost_price_per_unit = cost_price_per_unit,
          cost_unit = cost_unit,
          price_per_unit = price_per_unit,
          request_unit = request_unit,
          special_item_type = special_item_type,
          unknownFields = unknownFields
        )
      }

      // Passes both strings and both Money values through their adapters' redact and leaves id and
      // the four enums as they are. unknownFields is cleared because its bytes are opaque and
      // cannot be redacted field by field. Null fields stay null.
      public override fun redact(`value`: Item): Item = value.copy(
        display_name = value.display_name?.let(ProtoAdapter.STRING_VALUE::redact),
        primary_image_url = value.primary_image_url?.let(ProtoAdapter.STRING_VALUE::redact),
        cost_price_per_unit = value.cost_price_per_unit?.let(Money.ADAPTER::redact),
        price_per_unit = value.price_per_unit?.let(Money.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    // A fixed value for Java serialization of the message class.
    private const val serialVersionUID: Long = 0L
  }
}
