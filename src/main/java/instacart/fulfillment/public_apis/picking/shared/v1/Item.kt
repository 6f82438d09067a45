/*
 * Defines Item, an immutable proto3 message with fields on tags 1 through 43, and the Wire
 * ProtoAdapter that sizes, writes, reads and redacts it in the protobuf binary format. The
 * constructor and copy both send each repeated field through immutableCopyOf, and equals and
 * hashCode walk every declared field plus unknownFields in tag order. The companion ADAPTER has
 * two encoders, one forward and one backward, and both must skip exactly the fields that
 * encodedSize skips so that computed lengths match the written bytes. Unrecognised tags and
 * unrecognised enum numbers met while decoding go into unknownFields and are written back after
 * the known fields.
 */
package instacart.fulfillment.public_apis.picking.shared.v1

import com.google.type.Money
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoAdapter.EnumConstantNotFoundException
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import instacart.fulfillment.public_apis.picking.shared.v1.CostUnits.COST_UNITS_UNKNOWN
import instacart.fulfillment.public_apis.picking.shared.v1.DigitalScaleScanType.DIGITAL_SCALE_SCAN_TYPE_UNKNOWN
import instacart.fulfillment.public_apis.picking.shared.v1.HeaderInfoIconType.HEADER_INFO_ICON_TYPE_UNKNOWN
import instacart.fulfillment.public_apis.picking.shared.v1.ProductTypes.PRODUCT_TYPES_UNKNOWN
import instacart.fulfillment.public_apis.picking.shared.v1.QualityCheckType.QUALITY_CHECK_TYPE_UNKNOWN
import instacart.fulfillment.public_apis.picking.shared.v1.RequestUnits.REQUEST_UNITS_UNKNOWN
import instacart.fulfillment.public_apis.picking.shared.v1.StorageTemp.STORAGE_TEMP_UNKNOWN
import okio.ByteString

/**
 * Fields fall into three kinds by adapter. Nullable fields read through INT64_VALUE, STRING_VALUE
 * or DOUBLE_VALUE use protobuf wrapper messages, so null is absent while 0 or an empty string is
 * still written: aisle_id = 0L is sent under tag 1 and reads back as 0L, not null. Fields marked
 * OMIT_IDENTITY with a non-null default (plain strings, longs, the boolean and the enums) are left
 * out when they hold that default: id = 0L writes nothing and reads back as 0L. Nested message
 * fields are nullable and are written only when non-null. Each schemaIndex is the tag minus one.
 */
class Item(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
        jsonName = "aisleId",
        schemaIndex = 0
    )
    val aisle_id: Long? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        jsonName = "brandName",
        schemaIndex = 1
    )
    val brand_name: String? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.google.type.Money#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "costPricePerUnit",
        schemaIndex = 2
    )
    val cost_price_per_unit: Money? = null,
    @field:WireField(
        tag = 4,
        adapter = "instacart.fulfillment.public_apis.picking.shared.v1.CostUnits#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "costUnit",
        schemaIndex = 3
    )
    val cost_unit: CostUnits = COST_UNITS_UNKNOWN,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#INT64_VALUE",
        jsonName = "departmentId",
        schemaIndex = 4
    )
    val department_id: Long? = null,
    @field:WireField(
        tag = 6,
        adapter = "instacart.fulfillment.public_apis.picking.shared.v1.DigitalScaleScanType#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "digitalScaleScanType",
        schemaIndex = 5
    )
    val digital_scale_scan_type: DigitalScaleScanType = DIGITAL_SCALE_SCAN_TYPE_UNKNOWN,
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        jsonName = "displayName",
        schemaIndex = 6
    )
    val display_name: String? = null,
    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        jsonName = "displaySize",
        schemaIndex = 7
    )
    val display_size: String? = null,
    @field:WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "headerName",
        schemaIndex = 8
    )
    val header_name: String = "",
    @field:WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 9
    )
    val id: Long = 0L,
    @field:WireField(
        tag = 11,
        adapter = "instacart.fulfillment.public_apis.picking.shared.v1.ItemLocationOnMap#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "itemLocationOnMap",
        schemaIndex = 10
    )
    val item_location_on_map: ItemLocationOnMap? = null,
    @field:WireField(
        tag = 12,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        jsonName = "largeImageUrl",
        schemaIndex = 11
    )
    val large_image_url: String? = null,
    @field:WireField(
        tag = 13,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        jsonName = "localizedSizeUomVariable",
        schemaIndex = 12
    )
    val localized_size_uom_variable: String? = null,
    @Deprecated(message = "location_color is deprecated")
    @field:WireField(
        tag = 14,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        jsonName = "locationColor",
        schemaIndex = 13
    )
    val location_color: String? = null,
    @Deprecated(message = "location_name is deprecated")
    @field:WireField(
        tag = 15,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "locationName",
        schemaIndex = 14
    )
    val location_name: String = "",
    @field:WireField(
        tag = 16,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        jsonName = "lowAvailabilityItemMessage",
        schemaIndex = 15
    )
    val low_availability_item_message: String? = null,
    @field:WireField(
        tag = 17,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        jsonName = "lowAvailabilityVariant",
        schemaIndex = 16
    )
    val low_availability_variant: String? = null,
    @Deprecated(message = "name is deprecated")
    @field:WireField(tag = 18, adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE", schemaIndex = 17)
    val name: String? = null,
    @field:WireField(
        tag = 19,
        adapter = "com.squareup.wire.ProtoAdapter#DOUBLE_VALUE",
        jsonName = "parWeight",
        schemaIndex = 18
    )
    val par_weight: Double? = null,
    plu_array: List<String> = emptyList(),
    @field:WireField(
        tag = 21,
        adapter = "com.google.type.Money#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "pricePerUnit",
        schemaIndex = 20
    )
    val price_per_unit: Money? = null,
    @field:WireField(
        tag = 22,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        jsonName = "primaryImageUrl",
        schemaIndex = 21
    )
    val primary_image_url: String? = null,
    @field:WireField(
        tag = 23,
        adapter = "instacart.fulfillment.public_apis.picking.shared.v1.ProductCategory#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "productCategory",
        schemaIndex = 22
    )
    val product_category: ProductCategory? = null,
    product_codes: List<String> = emptyList(),
    @field:WireField(
        tag = 25,
        adapter = "instacart.fulfillment.public_apis.picking.shared.v1.ProductTypes#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "productType",
        schemaIndex = 24
    )
    val product_type: ProductTypes = PRODUCT_TYPES_UNKNOWN,
    @field:WireField(
        tag = 26,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "productId",
        schemaIndex = 25
    )
    val product_id: Long = 0L,
    @field:WireField(
        tag = 27,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
        label = WireField.Label.OMIT_IDENTITY,
        schemaIndex = 26
    )
    val rank: Long = 0L,
    @field:WireField(
        tag = 28,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        schemaIndex = 27
    )
    val sku: String? = null,
    @field:WireField(
        tag = 29,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        jsonName = "specialInstructions",
        schemaIndex = 28
    )
    val special_instructions: String? = null,
    @field:WireField(
        tag = 30,
        adapter = "instacart.fulfillment.public_apis.picking.shared.v1.StorageTemp#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "storageTemp",
        schemaIndex = 29
    )
    val storage_temp: StorageTemp = STORAGE_TEMP_UNKNOWN,
    tags: List<String> = emptyList(),
    @field:WireField(
        tag = 32,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        jsonName = "userDescription",
        schemaIndex = 31
    )
    val user_description: String? = null,
    variants: List<Variant> = emptyList(),
    flags: List<ItemFlag> = emptyList(),
    @field:WireField(
        tag = 35,
        adapter = "instacart.fulfillment.public_apis.picking.shared.v1.HeaderInfoIconType#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "headerInfoIconType",
        schemaIndex = 34
    )
    val header_info_icon_type: HeaderInfoIconType = HEADER_INFO_ICON_TYPE_UNKNOWN,
    @field:WireField(
        tag = 36,
        adapter = "instacart.fulfillment.public_apis.picking.shared.v1.RequestUnits#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "requestUnit",
        schemaIndex = 35
    )
    val request_unit: RequestUnits = REQUEST_UNITS_UNKNOWN,
    @field:WireField(
        tag = 37,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "displayRequestUnit",
        schemaIndex = 36
    )
    val display_request_unit: String = "",
    @Deprecated(message = "aisle_or_top_level_location_name is deprecated")
    @field:WireField(
        tag = 38,
        adapter = "com.squareup.wire.ProtoAdapter#STRING_VALUE",
        jsonName = "aisleOrTopLevelLocationName",
        schemaIndex = 37
    )
    val aisle_or_top_level_location_name: String? = null,
    @field:WireField(
        tag = 39,
        adapter = "instacart.fulfillment.public_apis.picking.shared.v1.QualityCheckType#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "qualityCheckType",
        schemaIndex = 38
    )
    val quality_check_type: QualityCheckType = QUALITY_CHECK_TYPE_UNKNOWN,
    validation_rules: List<ValidationRule> = emptyList(),
    @field:WireField(
        tag = 41,
        adapter = "instacart.fulfillment.public_apis.picking.shared.v1.ItemLocationDetails#ADAPTER",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "itemLocationDetails",
        schemaIndex = 40
    )
    val item_location_details: ItemLocationDetails? = null,
    @field:WireField(
        tag = 42,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "requiresItemImageMatch",
        schemaIndex = 41
    )
    val requires_item_image_match: Boolean = false,
    product_images: List<ProductImage> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<Item, Nothing>(ADAPTER, unknownFields) {

    // The repeated fields are declared as body properties because the constructor parameters of
    // the same names are only inputs. Each property holds what immutableCopyOf returns for the
    // argument, with the field name passed along, rather than the caller's list reference.
    // plu_array is a list of plain strings, and Wire's asRepeated writes one tag 20 entry per
    // element.
    @field:WireField(
        tag = 20,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED,
        jsonName = "pluArray",
        schemaIndex = 19
    )
    // Element order is kept. equals and hashCode rely on List equality and List hashing, so two
    // items holding the same strings in a different order are unequal.
    val plu_array: List<String> = immutableCopyOf("plu_array", plu_array)

    @field:WireField(
        tag = 24,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED,
        jsonName = "productCodes",
        schemaIndex = 23
    )
    // Decoding appends one element for each tag 24 entry in the order it is met. Duplicate strings
    // stay as separate elements and are not merged.
    val product_codes: List<String> = immutableCopyOf("product_codes", product_codes)

    @field:WireField(
        tag = 31,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED,
        schemaIndex = 30
    )
    // As with the other string lists, an empty tags list writes no bytes and is left out of
    // toString, so after a round trip an empty list and one that was never set look the same.
    val tags: List<String> = immutableCopyOf("tags", tags)

    @field:WireField(
        tag = 33,
        adapter = "instacart.fulfillment.public_apis.picking.shared.v1.Variant#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 32
    )
    // Variant elements are nested messages. encodedSize and both encoders hand each element to
    // Variant.ADAPTER, and redact replaces the list with its elements passed through
    // Variant.ADAPTER's redact.
    val variants: List<Variant> = immutableCopyOf("variants", variants)

    @field:WireField(
        tag = 34,
        adapter = "instacart.fulfillment.public_apis.picking.shared.v1.ItemFlag#ADAPTER",
        label = WireField.Label.REPEATED,
        schemaIndex = 33
    )
    // ItemFlag entries are read with tryDecode inside a catch for EnumConstantNotFoundException.
    // An entry whose number has no constant in this build goes to unknownFields under tag 34
    // instead of into this list. redact does not touch flags.
    val flags: List<ItemFlag> = immutableCopyOf("flags", flags)

    @field:WireField(
        tag = 40,
        adapter = "instacart.fulfillment.public_apis.picking.shared.v1.ValidationRule#ADAPTER",
        label = WireField.Label.REPEATED,
        jsonName = "validationRules",
        schemaIndex = 39
    )
    // Each validation rule is a nested message decoded whole per tag 40 entry. redact replaces
    // every element with ValidationRule.ADAPTER's redacted form.
    val validation_rules: List<ValidationRule> = immutableCopyOf("validation_rules", validation_rules)

    @field:WireField(
        tag = 43,
        adapter = "instacart.fulfillment.public_apis.picking.shared.v1.ProductImage#ADAPTER",
        label = WireField.Label.REPEATED,
        jsonName = "productImages",
        schemaIndex = 42
    )
    // product_images has the highest tag, so the forward encoder writes it last among known fields
    // and the reverse encoder writes it first, right after unknownFields.
    val product_images: List<ProductImage> = immutableCopyOf("product_images", product_images)

    // Every call throws AssertionError. The return type Nothing tells the compiler that control
    // does not go past the call, so callers change values through copy or the constructor instead.
    @Deprecated(message = "Builders are deprecated")
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    // Each parameter defaults to this instance's current value, so item.copy(rank = 5L) gives an
    // Item equal to the original in every field, unknownFields included, except rank. The result
    // is built through the primary constructor, which means any list passed in goes through
    // immutableCopyOf again.
    fun copy(
        aisle_id: Long? = this.aisle_id,
        brand_name: String? = this.brand_name,
        cost_price_per_unit: Money? = this.cost_price_per_unit,
        cost_unit: CostUnits = this.cost_unit,
        department_id: Long? = this.department_id,
        digital_scale_scan_type: DigitalScaleScanType = this.digital_scale_scan_type,
        display_name: String? = this.display_name,
        display_size: String? = this.display_size,
        header_name: String = this.header_name,
        id: Long = this.id,
        item_location_on_map: ItemLocationOnMap? = this.item_location_on_map,
        large_image_url: String? = this.large_image_url,
        localized_size_uom_variable: String? = this.localized_size_uom_variable,
        location_color: String? = this.location_color,
        location_name: String = this.location_name,
        low_availability_item_message: String? = this.low_availability_item_message,
        low_availability_variant: String? = this.low_availability_variant,
        name: String? = this.name,
        par_weight: Double? = this.par_weight,
        plu_array: List<String> = this.plu_array,
        price_per_unit: Money? = this.price_per_unit,
        primary_image_url: String? = this.primary_image_url,
        product_category: ProductCategory? = this.product_category,
        product_codes: List<String> = this.product_codes,
        product_type: ProductTypes = this.product_type,
        product_id: Long = this.product_id,
        rank: Long = this.rank,
        sku: String? = this.sku,
        special_instructions: String? = this.special_instructions,
        storage_temp: StorageTemp = this.storage_temp,
        tags: List<String> = this.tags,
        user_description: String? = this.user_description,
        variants: List<Variant> = this.variants,
        flags: List<ItemFlag> = this.flags,
        header_info_icon_type: HeaderInfoIconType = this.header_info_icon_type,
        request_unit: RequestUnits = this.request_unit,
        display_request_unit: String = this.display_request_unit,
        aisle_or_top_level_location_name: String? = this.aisle_or_top_level_location_name,
        quality_check_type: QualityCheckType = this.quality_check_type,
        validation_rules: List<ValidationRule> = this.validation_rules,
        item_location_details: ItemLocationDetails? = this.item_location_details,
        requires_item_image_match: Boolean = this.requires_item_image_match,
        product_images: List<ProductImage> = this.product_images,
        unknownFields: ByteString = this.unknownFields
    ): Item = Item(aisle_id, brand_name, cost_price_per_unit, cost_unit, department_id, digital_scale_scan_type, display_name, display_size, header_name, id, item_location_on_map, large_image_url, localized_size_uom_variable, location_color, location_name, low_availability_item_message, low_availability_variant, name, par_weight, plu_array, price_per_unit, primary_image_url, product_category, product_codes, product_type, product_id, rank, sku, special_instructions, storage_temp, tags, user_description, variants, flags, header_info_icon_type, request_unit, display_request_unit, aisle_or_top_level_location_name, quality_check_type, validation_rules, item_location_details, requires_item_image_match, product_images, unknownFields)

    // Two values are equal only when both are Item and every declared field and unknownFields
    // match. An item decoded from bytes that carried an unrecognised tag therefore differs from
    // one built in code with the same known values. The checks return at the first mismatch, so
    // their order affects speed but not the result.
    override fun equals(other: Any?): Boolean {
        // The reference check lets an instance match itself without going through the field
        // comparisons.
        if (other === this) return true
        if (other !is Item) return false
        // unknownFields is compared as bytes before any declared field. Raw data kept from
        // unrecognised tags or enum numbers counts toward equality just like a known field.
        if (unknownFields != other.unknownFields) return false
        if (aisle_id != other.aisle_id) return false
        if (brand_name != other.brand_name) return false
        if (cost_price_per_unit != other.cost_price_per_unit) return false
        if (cost_unit != other.cost_unit) return false
        if (department_id != other.department_id) return false
        if (digital_scale_scan_type != other.digital_scale_scan_type) return false
        if (display_name != other.display_name) return false
        if (display_size != other.display_size) return false
        if (header_name != other.header_name) return false
        if (id != other.id) return false
        if (item_location_on_map != other.item_location_on_map) return false
        if (large_image_url != other.large_image_url) return false
        if (localized_size_uom_variable != other.localized_size_uom_variable) return false
        if (location_color != other.location_color) return false
        if (location_name != other.location_name) return false
        if (low_availability_item_message != other.low_availability_item_message) return false
        if (low_availability_variant != other.low_availability_variant) return false
        if (name != other.name) return false
        if (par_weight != other.par_weight) return false
        // List fields compare by size and then element by element in order, using each element's
        // own equals. Nested messages such as Variant and ValidationRule are compared by their own
        // equals methods.
        if (plu_array != other.plu_array) return false
        if (price_per_unit != other.price_per_unit) return false
        if (primary_image_url != other.primary_image_url) return false
        if (product_category != other.product_category) return false
        if (product_codes != other.product_codes) return false
        if (product_type != other.product_type) return false
        if (product_id != other.product_id) return false
        if (rank != other.rank) return false
        if (sku != other.sku) return false
        if (special_instructions != other.special_instructions) return false
        if (storage_temp != other.storage_temp) return false
        if (tags != other.tags) return false
        if (user_description != other.user_description) return false
        if (variants != other.variants) return false
        if (flags != other.flags) return false
        if (header_info_icon_type != other.header_info_icon_type) return false
        if (request_unit != other.request_unit) return false
        if (display_request_unit != other.display_request_unit) return false
        if (aisle_or_top_level_location_name != other.aisle_or_top_level_location_name) return false
        if (quality_check_type != other.quality_check_type) return false
        if (validation_rules != other.validation_rules) return false
        if (item_location_details != other.item_location_details) return false
        if (requires_item_image_match != other.requires_item_image_match) return false
        if (product_images != other.product_images) return false
        return true
    }

    // The hash is computed from the same fields equals compares, in tag order after unknownFields,
    // so equal items give equal hashes.
    override fun hashCode(): Int {
        // hashCode here is the cache field inherited from the Wire Message base class, not a call
        // to this method. It holds 0 until the first computation stores a value.
        var result = hashCode
        // A cache of 0 means the hash has not been computed yet. An item whose combined result
        // happens to be exactly 0 is recomputed on each call, and each pass gives the same value.
        if (result == 0) {
            // Starting from unknownFields means items that differ only in their unknown bytes will
            // usually hash apart, which agrees with equals comparing those bytes first.
            result = unknownFields.hashCode()
            // Each step multiplies the running value by 37 and adds the next field's hash, with 0
            // for null. For example, a running value of 2 followed by a null aisle_id gives 2 * 37
            // + 0 = 74. Int overflow wraps around, which only changes the number produced.
            result = result * 37 + (aisle_id?.hashCode() ?: 0)
            result = result * 37 + (brand_name?.hashCode() ?: 0)
            result = result * 37 + (cost_price_per_unit?.hashCode() ?: 0)
            result = result * 37 + cost_unit.hashCode()
            result = result * 37 + (department_id?.hashCode() ?: 0)
            result = result * 37 + digital_scale_scan_type.hashCode()
            result = result * 37 + (display_name?.hashCode() ?: 0)
            result = result * 37 + (display_size?.hashCode() ?: 0)
            result = result * 37 + header_name.hashCode()
            result = result * 37 + id.hashCode()
            result = result * 37 + (item_location_on_map?.hashCode() ?: 0)
            result = result * 37 + (large_image_url?.hashCode() ?: 0)
            result = result * 37 + (localized_size_uom_variable?.hashCode() ?: 0)
            result = result * 37 + (location_color?.hashCode() ?: 0)
            result = result * 37 + location_name.hashCode()
            result = result * 37 + (low_availability_item_message?.hashCode() ?: 0)
            result = result * 37 + (low_availability_variant?.hashCode() ?: 0)
            result = result * 37 + (name?.hashCode() ?: 0)
            result = result * 37 + (par_weight?.hashCode() ?: 0)
            result = result * 37 + plu_array.hashCode()
            result = result * 37 + (price_per_unit?.hashCode() ?: 0)
            result = result * 37 + (primary_image_url?.hashCode() ?: 0)
            result = result * 37 + (product_category?.hashCode() ?: 0)
            result = result * 37 + product_codes.hashCode()
            result = result * 37 + product_type.hashCode()
            result = result * 37 + product_id.hashCode()
            result = result * 37 + rank.hashCode()
            result = result * 37 + (sku?.hashCode() ?: 0)
            result = result * 37 + (special_instructions?.hashCode() ?: 0)
            result = result * 37 + storage_temp.hashCode()
            result = result * 37 + tags.hashCode()
            result = result * 37 + (user_description?.hashCode() ?: 0)
            result = result * 37 + variants.hashCode()
            result = result * 37 + flags.hashCode()
            result = result * 37 + header_info_icon_type.hashCode()
            result = result * 37 + request_unit.hashCode()
            result = result * 37 + display_request_unit.hashCode()
            result = result * 37 + (aisle_or_top_level_location_name?.hashCode() ?: 0)
            result = result * 37 + quality_check_type.hashCode()
            result = result * 37 + validation_rules.hashCode()
            result = result * 37 + (item_location_details?.hashCode() ?: 0)
            result = result * 37 + requires_item_image_match.hashCode()
            result = result * 37 + product_images.hashCode()
            // Storing the result relies on every property being a val assigned once during
            // construction, so later calls can return the cached value without recomputing.
            hashCode = result
        }
        return result
    }

    // Builds a one-line text form from the declared fields in tag order. unknownFields is not
    // printed, so two unequal items can print the same text.
    override fun toString(): String {
        val result = mutableListOf<String>()
        // A nullable field appears only when it is non-null. A missing aisle_id leaves no
        // "aisle_id=" entry at all, rather than printing "aisle_id=null".
        aisle_id?.let { result += """aisle_id=$it""" }
        brand_name?.let { result += """brand_name=$it""" }
        cost_price_per_unit?.let { result += """cost_price_per_unit=$it""" }
        // Enum, plain string, long and boolean fields are printed even when they hold their
        // defaults. An Item built with no arguments still lists 14 entries, from cost_unit through
        // requires_item_image_match.
        result += """cost_unit=$cost_unit"""
        department_id?.let { result += """department_id=$it""" }
        result += """digital_scale_scan_type=$digital_scale_scan_type"""
        display_name?.let { result += """display_name=$it""" }
        display_size?.let { result += """display_size=$it""" }
        // Only the plain String fields and the string lists go through sanitize. The nullable
        // string fields are interpolated as they stand.
        result += """header_name=${sanitize(header_name)}"""
        result += """id=$id"""
        item_location_on_map?.let { result += """item_location_on_map=$it""" }
        large_image_url?.let { result += """large_image_url=$it""" }
        localized_size_uom_variable?.let { result += """localized_size_uom_variable=$it""" }
        location_color?.let { result += """location_color=$it""" }
        result += """location_name=${sanitize(location_name)}"""
        low_availability_item_message?.let { result += """low_availability_item_message=$it""" }
        low_availability_variant?.let { result += """low_availability_variant=$it""" }
        name?.let { result += """name=$it""" }
        par_weight?.let { result += """par_weight=$it""" }
        // List fields appear only when non-empty. Message lists such as variants are printed
        // through List.toString, which calls each element's own toString.
        if (plu_array.isNotEmpty()) result += """plu_array=${sanitize(plu_array)}"""
        price_per_unit?.let { result += """price_per_unit=$it""" }
        primary_image_url?.let { result += """primary_image_url=$it""" }
        product_category?.let { result += """product_category=$it""" }
        if (product_codes.isNotEmpty()) result += """product_codes=${sanitize(product_codes)}"""
        result += """product_type=$product_type"""
        result += """product_id=$product_id"""
        result += """rank=$rank"""
        sku?.let { result += """sku=$it""" }
        special_instructions?.let { result += """special_instructions=$it""" }
        result += """storage_temp=$storage_temp"""
        if (tags.isNotEmpty()) result += """tags=${sanitize(tags)}"""
        user_description?.let { result += """user_description=$it""" }
        if (variants.isNotEmpty()) result += """variants=$variants"""
        if (flags.isNotEmpty()) result += """flags=$flags"""
        result += """header_info_icon_type=$header_info_icon_type"""
        result += """request_unit=$request_unit"""
        result += """display_request_unit=${sanitize(display_request_unit)}"""
        aisle_or_top_level_location_name?.let { result += """aisle_or_top_level_location_name=$it""" }
        result += """quality_check_type=$quality_check_type"""
        if (validation_rules.isNotEmpty()) result += """validation_rules=$validation_rules"""
        item_location_details?.let { result += """item_location_details=$it""" }
        result += """requires_item_image_match=$requires_item_image_match"""
        if (product_images.isNotEmpty()) result += """product_images=$product_images"""
        // Entries are joined with ", " between "Item{" and "}". A field that is skipped leaves no
        // empty slot.
        return result.joinToString(prefix = "Item{", separator = ", ", postfix = "}")
    }

    // serialVersionUID sits here next to the single shared ADAPTER instance that every Item passes
    // to its Message base constructor.
    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Item> = object : ProtoAdapter<Item>(
            FieldEncoding.LENGTH_DELIMITED,
            Item::class,
            "type.googleapis.com/instacart.fulfillment.public_apis.picking.shared.v1.Item",
            Syntax.PROTO_3,
            null,
            "instacart/fulfillment/public_apis/picking/shared/v1/item.proto"
        ) {
            // Adds the raw length of unknownFields to the tag-plus-value size of each field that
            // encode would write. Each skip condition here has to match the one in both encoders.
            // If one side wrote a field the other skipped, a length prefix computed from this size
            // would disagree with the bytes that follow it.
            override fun encodedSize(value: Item): Int {
                var size = value.unknownFields.size
                // A non-null wrapper field is counted even when its value is 0 or empty, because
                // the wrapper message itself is still written. Only null leaves the field out.
                if (value.aisle_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(1, value.aisle_id)
                if (value.brand_name != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(2, value.brand_name)
                if (value.cost_price_per_unit != null) size += Money.ADAPTER.encodedSizeWithTag(3, value.cost_price_per_unit)
                // Enum fields are left out when they hold their UNKNOWN constant, so an Item with
                // the default cost_unit adds nothing for tag 4.
                if (value.cost_unit != COST_UNITS_UNKNOWN) size += CostUnits.ADAPTER.encodedSizeWithTag(4, value.cost_unit)
                if (value.department_id != null) size += ProtoAdapter.INT64_VALUE.encodedSizeWithTag(5, value.department_id)
                if (value.digital_scale_scan_type != DIGITAL_SCALE_SCAN_TYPE_UNKNOWN) size += DigitalScaleScanType.ADAPTER.encodedSizeWithTag(6, value.digital_scale_scan_type)
                if (value.display_name != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(7, value.display_name)
                if (value.display_size != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(8, value.display_size)
                // Plain strings are left out when empty and plain longs when 0L. This matches the
                // OMIT_IDENTITY label and the decode defaults, so such a value survives a round
                // trip without being written.
                if (value.header_name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.header_name)
                if (value.id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(10, value.id)
                if (value.item_location_on_map != null) size += ItemLocationOnMap.ADAPTER.encodedSizeWithTag(11, value.item_location_on_map)
                if (value.large_image_url != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(12, value.large_image_url)
                if (value.localized_size_uom_variable != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(13, value.localized_size_uom_variable)
                if (value.location_color != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(14, value.location_color)
                if (value.location_name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(15, value.location_name)
                if (value.low_availability_item_message != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(16, value.low_availability_item_message)
                if (value.low_availability_variant != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(17, value.low_availability_variant)
                if (value.name != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(18, value.name)
                if (value.par_weight != null) size += ProtoAdapter.DOUBLE_VALUE.encodedSizeWithTag(19, value.par_weight)
                // Repeated fields are sized with no guard because an empty list contributes 0
                // bytes. A two-element plu_array contributes two tagged entries.
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(20, value.plu_array)
                if (value.price_per_unit != null) size += Money.ADAPTER.encodedSizeWithTag(21, value.price_per_unit)
                if (value.primary_image_url != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(22, value.primary_image_url)
                if (value.product_category != null) size += ProductCategory.ADAPTER.encodedSizeWithTag(23, value.product_category)
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(24, value.product_codes)
                if (value.product_type != PRODUCT_TYPES_UNKNOWN) size += ProductTypes.ADAPTER.encodedSizeWithTag(25, value.product_type)
                if (value.product_id != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(26, value.product_id)
                if (value.rank != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(27, value.rank)
                if (value.sku != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(28, value.sku)
                if (value.special_instructions != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(29, value.special_instructions)
                if (value.storage_temp != STORAGE_TEMP_UNKNOWN) size += StorageTemp.ADAPTER.encodedSizeWithTag(30, value.storage_temp)
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(31, value.tags)
                if (value.user_description != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(32, value.user_description)
                size += Variant.ADAPTER.asRepeated().encodedSizeWithTag(33, value.variants)
                size += ItemFlag.ADAPTER.asRepeated().encodedSizeWithTag(34, value.flags)
                if (value.header_info_icon_type != HEADER_INFO_ICON_TYPE_UNKNOWN) size += HeaderInfoIconType.ADAPTER.encodedSizeWithTag(35, value.header_info_icon_type)
                if (value.request_unit != REQUEST_UNITS_UNKNOWN) size += RequestUnits.ADAPTER.encodedSizeWithTag(36, value.request_unit)
                if (value.display_request_unit != "") size += ProtoAdapter.STRING.encodedSizeWithTag(37, value.display_request_unit)
                if (value.aisle_or_top_level_location_name != null) size += ProtoAdapter.STRING_VALUE.encodedSizeWithTag(38, value.aisle_or_top_level_location_name)
                if (value.quality_check_type != QUALITY_CHECK_TYPE_UNKNOWN) size += QualityCheckType.ADAPTER.encodedSizeWithTag(39, value.quality_check_type)
                size += ValidationRule.ADAPTER.asRepeated().encodedSizeWithTag(40, value.validation_rules)
                if (value.item_location_details != null) size += ItemLocationDetails.ADAPTER.encodedSizeWithTag(41, value.item_location_details)
                // The boolean counts only when true. false is its default and is never written.
                if (value.requires_item_image_match != false) size += ProtoAdapter.BOOL.encodedSizeWithTag(42, value.requires_item_image_match)
                size += ProductImage.ADAPTER.asRepeated().encodedSizeWithTag(43, value.product_images)
                return size
            }

            // Writes known fields in ascending tag order under the same guards as encodedSize,
            // then appends unknownFields. The result is one concatenated sequence of tagged
            // entries with no outer length prefix.
            override fun encode(writer: ProtoWriter, value: Item) {
                if (value.aisle_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1, value.aisle_id)
                if (value.brand_name != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.brand_name)
                if (value.cost_price_per_unit != null) Money.ADAPTER.encodeWithTag(writer, 3, value.cost_price_per_unit)
                // An enum at its UNKNOWN constant is not written. A reader that finds no tag 4
                // therefore restores COST_UNITS_UNKNOWN.
                if (value.cost_unit != COST_UNITS_UNKNOWN) CostUnits.ADAPTER.encodeWithTag(writer, 4, value.cost_unit)
                if (value.department_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 5, value.department_id)
                if (value.digital_scale_scan_type != DIGITAL_SCALE_SCAN_TYPE_UNKNOWN) DigitalScaleScanType.ADAPTER.encodeWithTag(writer, 6, value.digital_scale_scan_type)
                if (value.display_name != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 7, value.display_name)
                if (value.display_size != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 8, value.display_size)
                if (value.header_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 9, value.header_name)
                if (value.id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 10, value.id)
                if (value.item_location_on_map != null) ItemLocationOnMap.ADAPTER.encodeWithTag(writer, 11, value.item_location_on_map)
                if (value.large_image_url != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 12, value.large_image_url)
                if (value.localized_size_uom_variable != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 13, value.localized_size_uom_variable)
                if (value.location_color != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 14, value.location_color)
                if (value.location_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 15, value.location_name)
                if (value.low_availability_item_message != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 16, value.low_availability_item_message)
                if (value.low_availability_variant != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 17, value.low_availability_variant)
                if (value.name != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 18, value.name)
                if (value.par_weight != null) ProtoAdapter.DOUBLE_VALUE.encodeWithTag(writer, 19, value.par_weight)
                // The list adapter writes nothing for an empty list and one tag 20 entry per
                // element otherwise, in list order. Decoding rebuilds the same order.
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 20, value.plu_array)
                if (value.price_per_unit != null) Money.ADAPTER.encodeWithTag(writer, 21, value.price_per_unit)
                if (value.primary_image_url != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 22, value.primary_image_url)
                if (value.product_category != null) ProductCategory.ADAPTER.encodeWithTag(writer, 23, value.product_category)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 24, value.product_codes)
                if (value.product_type != PRODUCT_TYPES_UNKNOWN) ProductTypes.ADAPTER.encodeWithTag(writer, 25, value.product_type)
                if (value.product_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 26, value.product_id)
                if (value.rank != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 27, value.rank)
                if (value.sku != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 28, value.sku)
                if (value.special_instructions != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 29, value.special_instructions)
                if (value.storage_temp != STORAGE_TEMP_UNKNOWN) StorageTemp.ADAPTER.encodeWithTag(writer, 30, value.storage_temp)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 31, value.tags)
                if (value.user_description != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 32, value.user_description)
                // Each Variant is written under tag 33 through its own adapter, which sizes the
                // nested message to produce its length prefix.
                Variant.ADAPTER.asRepeated().encodeWithTag(writer, 33, value.variants)
                ItemFlag.ADAPTER.asRepeated().encodeWithTag(writer, 34, value.flags)
                if (value.header_info_icon_type != HEADER_INFO_ICON_TYPE_UNKNOWN) HeaderInfoIconType.ADAPTER.encodeWithTag(writer, 35, value.header_info_icon_type)
                if (value.request_unit != REQUEST_UNITS_UNKNOWN) RequestUnits.ADAPTER.encodeWithTag(writer, 36, value.request_unit)
                if (value.display_request_unit != "") ProtoAdapter.STRING.encodeWithTag(writer, 37, value.display_request_unit)
                if (value.aisle_or_top_level_location_name != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 38, value.aisle_or_top_level_location_name)
                if (value.quality_check_type != QUALITY_CHECK_TYPE_UNKNOWN) QualityCheckType.ADAPTER.encodeWithTag(writer, 39, value.quality_check_type)
                ValidationRule.ADAPTER.asRepeated().encodeWithTag(writer, 40, value.validation_rules)
                if (value.item_location_details != null) ItemLocationDetails.ADAPTER.encodeWithTag(writer, 41, value.item_location_details)
                // requires_item_image_match is written only when true, so a decoded false and an
                // absent field are the same.
                if (value.requires_item_image_match != false) ProtoAdapter.BOOL.encodeWithTag(writer, 42, value.requires_item_image_match)
                ProductImage.ADAPTER.asRepeated().encodeWithTag(writer, 43, value.product_images)
                // Unknown bytes are copied as they are after all known fields. A value that was
                // kept as unknown during decoding therefore reappears after the known fields, not
                // in its original position.
                writer.writeBytes(value.unknownFields)
            }

            // ReverseProtoWriter fills its buffer from the end backwards, so the steps run in
            // exactly the reverse of the forward encoder. Writing unknownFields first puts them
            // last in the output, and the final bytes come out in the same order as the forward
            // encode. Any field added to one encoder has to be added to the other in the mirrored
            // position.
            override fun encode(writer: ReverseProtoWriter, value: Item) {
                writer.writeBytes(value.unknownFields)
                ProductImage.ADAPTER.asRepeated().encodeWithTag(writer, 43, value.product_images)
                if (value.requires_item_image_match != false) ProtoAdapter.BOOL.encodeWithTag(writer, 42, value.requires_item_image_match)
                if (value.item_location_details != null) ItemLocationDetails.ADAPTER.encodeWithTag(writer, 41, value.item_location_details)
                ValidationRule.ADAPTER.asRepeated().encodeWithTag(writer, 40, value.validation_rules)
                if (value.quality_check_type != QUALITY_CHECK_TYPE_UNKNOWN) QualityCheckType.ADAPTER.encodeWithTag(writer, 39, value.quality_check_type)
                if (value.aisle_or_top_level_location_name != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 38, value.aisle_or_top_level_location_name)
                if (value.display_request_unit != "") ProtoAdapter.STRING.encodeWithTag(writer, 37, value.display_request_unit)
                if (value.request_unit != REQUEST_UNITS_UNKNOWN) RequestUnits.ADAPTER.encodeWithTag(writer, 36, value.request_unit)
                if (value.header_info_icon_type != HEADER_INFO_ICON_TYPE_UNKNOWN) HeaderInfoIconType.ADAPTER.encodeWithTag(writer, 35, value.header_info_icon_type)
                ItemFlag.ADAPTER.asRepeated().encodeWithTag(writer, 34, value.flags)
                Variant.ADAPTER.asRepeated().encodeWithTag(writer, 33, value.variants)
                if (value.user_description != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 32, value.user_description)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 31, value.tags)
                if (value.storage_temp != STORAGE_TEMP_UNKNOWN) StorageTemp.ADAPTER.encodeWithTag(writer, 30, value.storage_temp)
                if (value.special_instructions != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 29, value.special_instructions)
                if (value.sku != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 28, value.sku)
                if (value.rank != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 27, value.rank)
                if (value.product_id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 26, value.product_id)
                if (value.product_type != PRODUCT_TYPES_UNKNOWN) ProductTypes.ADAPTER.encodeWithTag(writer, 25, value.product_type)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 24, value.product_codes)
                if (value.product_category != null) ProductCategory.ADAPTER.encodeWithTag(writer, 23, value.product_category)
                if (value.primary_image_url != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 22, value.primary_image_url)
                if (value.price_per_unit != null) Money.ADAPTER.encodeWithTag(writer, 21, value.price_per_unit)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 20, value.plu_array)
                if (value.par_weight != null) ProtoAdapter.DOUBLE_VALUE.encodeWithTag(writer, 19, value.par_weight)
                if (value.name != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 18, value.name)
                if (value.low_availability_variant != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 17, value.low_availability_variant)
                if (value.low_availability_item_message != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 16, value.low_availability_item_message)
                if (value.location_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 15, value.location_name)
                if (value.location_color != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 14, value.location_color)
                if (value.localized_size_uom_variable != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 13, value.localized_size_uom_variable)
                if (value.large_image_url != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 12, value.large_image_url)
                if (value.item_location_on_map != null) ItemLocationOnMap.ADAPTER.encodeWithTag(writer, 11, value.item_location_on_map)
                if (value.id != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 10, value.id)
                if (value.header_name != "") ProtoAdapter.STRING.encodeWithTag(writer, 9, value.header_name)
                if (value.display_size != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 8, value.display_size)
                if (value.display_name != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 7, value.display_name)
                if (value.digital_scale_scan_type != DIGITAL_SCALE_SCAN_TYPE_UNKNOWN) DigitalScaleScanType.ADAPTER.encodeWithTag(writer, 6, value.digital_scale_scan_type)
                if (value.department_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 5, value.department_id)
                if (value.cost_unit != COST_UNITS_UNKNOWN) CostUnits.ADAPTER.encodeWithTag(writer, 4, value.cost_unit)
                if (value.cost_price_per_unit != null) Money.ADAPTER.encodeWithTag(writer, 3, value.cost_price_per_unit)
                if (value.brand_name != null) ProtoAdapter.STRING_VALUE.encodeWithTag(writer, 2, value.brand_name)
                // aisle_id is written last here, so it lands first in the output, just as tag 1
                // leads in the forward encoder.
                if (value.aisle_id != null) ProtoAdapter.INT64_VALUE.encodeWithTag(writer, 1, value.aisle_id)
            }

            // Reads tagged entries until the message ends, puts each known tag into a local, and
            // then builds the Item in one constructor call.
            override fun decode(reader: ProtoReader): Item {
                // Each local starts at the same default the constructor uses. A field missing from
                // the input therefore ends up exactly as if the constructor had been called
                // without it.
                var aisle_id: Long? = null
                var brand_name: String? = null
                var cost_price_per_unit: Money? = null
                var cost_unit: CostUnits = COST_UNITS_UNKNOWN
                var department_id: Long? = null
                var digital_scale_scan_type: DigitalScaleScanType = DIGITAL_SCALE_SCAN_TYPE_UNKNOWN
                var display_name: String? = null
                var display_size: String? = null
                var header_name: String = ""
                var id: Long = 0L
                var item_location_on_map: ItemLocationOnMap? = null
                var large_image_url: String? = null
                var localized_size_uom_variable: String? = null
                var location_color: String? = null
                var location_name: String = ""
                var low_availability_item_message: String? = null
                var low_availability_variant: String? = null
                var name: String? = null
                var par_weight: Double? = null
                // Repeated fields collect into mutable lists that are passed to the constructor,
                // which runs them through immutableCopyOf.
                val plu_array = mutableListOf<String>()
                var price_per_unit: Money? = null
                var primary_image_url: String? = null
                var product_category: ProductCategory? = null
                val product_codes = mutableListOf<String>()
                var product_type: ProductTypes = PRODUCT_TYPES_UNKNOWN
                var product_id: Long = 0L
                var rank: Long = 0L
                var sku: String? = null
                var special_instructions: String? = null
                var storage_temp: StorageTemp = STORAGE_TEMP_UNKNOWN
                val tags = mutableListOf<String>()
                var user_description: String? = null
                val variants = mutableListOf<Variant>()
                val flags = mutableListOf<ItemFlag>()
                var header_info_icon_type: HeaderInfoIconType = HEADER_INFO_ICON_TYPE_UNKNOWN
                var request_unit: RequestUnits = REQUEST_UNITS_UNKNOWN
                var display_request_unit: String = ""
                var aisle_or_top_level_location_name: String? = null
                var quality_check_type: QualityCheckType = QUALITY_CHECK_TYPE_UNKNOWN
                val validation_rules = mutableListOf<ValidationRule>()
                var item_location_details: ItemLocationDetails? = null
                var requires_item_image_match: Boolean = false
                val product_images = mutableListOf<ProductImage>()
                // Enum values this build doesn't know are kept as unknown varint fields.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A singular field that appears more than once keeps its last value. Two
                        // tag 1 entries holding 3 and then 9 leave aisle_id at 9.
                        1 -> aisle_id = ProtoAdapter.INT64_VALUE.decode(reader)
                        2 -> brand_name = ProtoAdapter.STRING_VALUE.decode(reader)
                        // Nested message fields are also replaced as a whole by a later occurrence
                        // of their tag, not merged field by field.
                        3 -> cost_price_per_unit = Money.ADAPTER.decode(reader)
                        // If the number read has no CostUnits constant, the adapter throws and
                        // cost_unit keeps COST_UNITS_UNKNOWN. The raw number saved in
                        // unknownFields is then written back under tag 4 after the known fields on
                        // the next encode.
                        4 -> try {
                            cost_unit = CostUnits.ADAPTER.decode(reader)
                        } catch (e: EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        5 -> department_id = ProtoAdapter.INT64_VALUE.decode(reader)
                        6 -> try {
                            digital_scale_scan_type = DigitalScaleScanType.ADAPTER.decode(reader)
                        } catch (e: EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        7 -> display_name = ProtoAdapter.STRING_VALUE.decode(reader)
                        8 -> display_size = ProtoAdapter.STRING_VALUE.decode(reader)
                        9 -> header_name = ProtoAdapter.STRING.decode(reader)
                        10 -> id = ProtoAdapter.INT64.decode(reader)
                        11 -> item_location_on_map = ItemLocationOnMap.ADAPTER.decode(reader)
                        12 -> large_image_url = ProtoAdapter.STRING_VALUE.decode(reader)
                        13 -> localized_size_uom_variable = ProtoAdapter.STRING_VALUE.decode(reader)
                        14 -> location_color = ProtoAdapter.STRING_VALUE.decode(reader)
                        15 -> location_name = ProtoAdapter.STRING.decode(reader)
                        16 -> low_availability_item_message = ProtoAdapter.STRING_VALUE.decode(reader)
                        17 -> low_availability_variant = ProtoAdapter.STRING_VALUE.decode(reader)
                        18 -> name = ProtoAdapter.STRING_VALUE.decode(reader)
                        19 -> par_weight = ProtoAdapter.DOUBLE_VALUE.decode(reader)
                        // Each tag 20 entry holds one string and adds one element. Interleaving
                        // with other tags does not matter, because entries land in the order they
                        // are met.
                        20 -> plu_array.add(ProtoAdapter.STRING.decode(reader))
                        21 -> price_per_unit = Money.ADAPTER.decode(reader)
                        22 -> primary_image_url = ProtoAdapter.STRING_VALUE.decode(reader)
                        23 -> product_category = ProductCategory.ADAPTER.decode(reader)
                        24 -> product_codes.add(ProtoAdapter.STRING.decode(reader))
                        25 -> try {
                            product_type = ProductTypes.ADAPTER.decode(reader)
                        } catch (e: EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        26 -> product_id = ProtoAdapter.INT64.decode(reader)
                        27 -> rank = ProtoAdapter.INT64.decode(reader)
                        28 -> sku = ProtoAdapter.STRING_VALUE.decode(reader)
                        29 -> special_instructions = ProtoAdapter.STRING_VALUE.decode(reader)
                        30 -> try {
                            storage_temp = StorageTemp.ADAPTER.decode(reader)
                        } catch (e: EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        31 -> tags.add(ProtoAdapter.STRING.decode(reader))
                        32 -> user_description = ProtoAdapter.STRING_VALUE.decode(reader)
                        33 -> variants.add(Variant.ADAPTER.decode(reader))
                        // tryDecode adds what it reads to the flags list. When a number has no
                        // ItemFlag constant, the catch keeps that number as an unknown varint
                        // under tag 34 and the other flags are unaffected.
                        34 -> try {
                            ItemFlag.ADAPTER.tryDecode(reader, flags)
                        } catch (e: EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        35 -> try {
                            header_info_icon_type = HeaderInfoIconType.ADAPTER.decode(reader)
                        } catch (e: EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        36 -> try {
                            request_unit = RequestUnits.ADAPTER.decode(reader)
                        } catch (e: EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        37 -> display_request_unit = ProtoAdapter.STRING.decode(reader)
                        38 -> aisle_or_top_level_location_name = ProtoAdapter.STRING_VALUE.decode(reader)
                        39 -> try {
                            quality_check_type = QualityCheckType.ADAPTER.decode(reader)
                        } catch (e: EnumConstantNotFoundException) {
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        // Each tag 40 entry is a complete nested ValidationRule decoded by its own
                        // adapter and appended in input order.
                        40 -> validation_rules.add(ValidationRule.ADAPTER.decode(reader))
                        41 -> item_location_details = ItemLocationDetails.ADAPTER.decode(reader)
                        // A present tag 42 is read as a plain boolean, and the last occurrence
                        // wins.
                        42 -> requires_item_image_match = ProtoAdapter.BOOL.decode(reader)
                        43 -> product_images.add(ProductImage.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Going through the public constructor gives the decoded lists the same
                // immutableCopyOf handling as any other Item. unknownFields holds what forEachTag
                // gathered from the else branch's readUnknownField and from the enum catches.
                return Item(
                    aisle_id = aisle_id,
                    brand_name = brand_name,
                    cost_price_per_unit = cost_price_per_unit,
                    cost_unit = cost_unit,
                    department_id = department_id,
                    digital_scale_scan_type = digital_scale_scan_type,
                    display_name = display_name,
                    display_size = display_size,
                    header_name = header_name,
                    id = id,
                    item_location_on_map = item_location_on_map,
                    large_image_url = large_image_url,
                    localized_size_uom_variable = localized_size_uom_variable,
                    location_color = location_color,
                    location_name = location_name,
                    low_availability_item_message = low_availability_item_message,
                    low_availability_variant = low_availability_variant,
                    name = name,
                    par_weight = par_weight,
                    plu_array = plu_array,
                    price_per_unit = price_per_unit,
                    primary_image_url = primary_image_url,
                    product_category = product_category,
                    product_codes = product_codes,
                    product_type = product_type,
                    product_id = product_id,
                    rank = rank,
                    sku = sku,
                    special_instructions = special_instructions,
                    storage_temp = storage_temp,
                    tags = tags,
                    user_description = user_description,
                    variants = variants,
                    flags = flags,
                    header_info_icon_type = header_info_icon_type,
                    request_unit = request_unit,
                    display_request_unit = display_request_unit,
                    aisle_or_top_level_location_name = aisle_or_top_level_location_name,
                    quality_check_type = quality_check_type,
                    validation_rules = validation_rules,
                    item_location_details = item_location_details,
                    requires_item_image_match = requires_item_image_match,
                    product_images = product_images,
                    unknownFields = unknownFields
                )
            }

            // Returns a copy in which each nullable wrapper field and nested message field is
            // passed through its adapter's redact, the variants, validation_rules and
            // product_images lists have each element redacted, and unknownFields is emptied. Null
            // fields stay null because ?.let skips the call. Fields not named keep their values
            // unchanged: enums, plain strings, id, product_id, rank, the boolean, the string lists
            // and flags.
            override fun redact(value: Item): Item = value.copy(
                aisle_id = value.aisle_id?.let(ProtoAdapter.INT64_VALUE::redact),
                brand_name = value.brand_name?.let(ProtoAdapter.STRING_VALUE::redact),
                cost_price_per_unit = value.cost_price_per_unit?.let(Money.ADAPTER::redact),
                department_id = value.department_id?.let(ProtoAdapter.INT64_VALUE::redact),
                display_name = value.display_name?.let(ProtoAdapter.STRING_VALUE::redact),
                display_size = value.display_size?.let(ProtoAdapter.STRING_VALUE::redact),
                item_location_on_map = value.item_location_on_map?.let(ItemLocationOnMap.ADAPTER::redact),
                large_image_url = value.large_image_url?.let(ProtoAdapter.STRING_VALUE::redact),
                localized_size_uom_variable = value.localized_size_uom_variable?.let(ProtoAdapter.STRING_VALUE::redact),
                location_color = value.location_color?.let(ProtoAdapter.STRING_VALUE::redact),
                low_availability_item_message = value.low_availability_item_message?.let(ProtoAdapter.STRING_VALUE::redact),
                low_availability_variant = value.low_availability_variant?.let(ProtoAdapter.STRING_VALUE::redact),
                name = value.name?.let(ProtoAdapter.STRING_VALUE::redact),
                par_weight = value.par_weight?.let(ProtoAdapter.DOUBLE_VALUE::redact),
                price_per_unit = value.price_per_unit?.let(Money.ADAPTER::redact),
                primary_image_url = value.primary_image_url?.let(ProtoAdapter.STRING_VALUE::redact),
                product_category = value.product_category?.let(ProductCategory.ADAPTER::redact),
                sku = value.sku?.let(ProtoAdapter.STRING_VALUE::redact),
                special_instructions = value.special_instructions?.let(ProtoAdapter.STRING_VALUE::redact),
                user_description = value.user_description?.let(ProtoAdapter.STRING_VALUE::redact),
                variants = value.variants.redactElements(Variant.ADAPTER),
                aisle_or_top_level_location_name = value.aisle_or_top_level_location_name?.let(ProtoAdapter.STRING_VALUE::redact),
                validation_rules = value.validation_rules.redactElements(ValidationRule.ADAPTER),
                item_location_details = value.item_location_details?.let(ItemLocationDetails.ADAPTER::redact),
                product_images = value.product_images.redactElements(ProductImage.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Java serialization reads this constant as the stream version id for Item, so it is not
         * derived from the class shape at runtime.
         */
        private const val serialVersionUID: Long = 0L
    }
}
