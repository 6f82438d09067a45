/*
 * Converts between the app's order-item model and the generated picking RPC types in both
 * directions. The String extensions turn the model's text values into RPC enums. Each one falls
 * back to the enum's UNKNOWN constant and logs a warning when nothing matches. Item.toISItem
 * builds an ISItem from an RPC Item: it substitutes defaults for absent values, turns the flags
 * list into separate booleans, and maps nested messages and enums onto model types. The only
 * shared state is the logger getter, which looks up the owner team on every log call.
 */
package com.instacart.shopper.data.rpc

import com.instacart.shopper.data.orderitem.CostUnit
import com.instacart.shopper.data.orderitem.CustomerRequestUnit
import com.instacart.shopper.data.orderitem.HydraValidationRule
import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.data.orderitem.ItemLocation
import com.instacart.shopper.data.orderitem.ItemLocationDetails
import com.instacart.shopper.data.orderitem.ItemLocationMap
import com.instacart.shopper.data.orderitem.ItemVariant
import com.instacart.shopper.data.orderitem.OriientLocation
import com.instacart.shopper.data.orderitem.ProductCategory
import com.instacart.shopper.data.orderitem.TaxonomyArea
import com.instacart.shopper.data.orderitem.toDouble
import com.instacart.shopper.data.scan.BarcodeEncoding
import com.instacart.shopper.log.Codeowner_sharedshopper_data_rpcpublic
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.log.TimberLogger

import instacart.fulfillment.public_apis.picking.shared.v1.BarcodeType
import instacart.fulfillment.public_apis.picking.shared.v1.CostUnits
import instacart.fulfillment.public_apis.picking.shared.v1.DigitalScaleScanType
import instacart.fulfillment.public_apis.picking.shared.v1.HeaderInfoIconType
import instacart.fulfillment.public_apis.picking.shared.v1.Item
import instacart.fulfillment.public_apis.picking.shared.v1.ItemFlag
import instacart.fulfillment.public_apis.picking.shared.v1.ProductTypes
import instacart.fulfillment.public_apis.picking.shared.v1.RequestUnits
import instacart.fulfillment.public_apis.picking.shared.v1.StorageTemp
import instacart.fulfillment.public_apis.picking.shared.v1.ThresholdType
import instacart.fulfillment.public_apis.picking.shared.v1.ValidationType
import instacart.fulfillment.public_apis.picking.shopper_order_items.v1.PickedVia

// Logger of this module's code owner team, or the default logger when no owner is set.
private inline val logger: Logger
    get() {
        val team: Team? = Codeowner_sharedshopper_data_rpcpublic.CODEOWNER
        // The map must contain an entry for the owner team. If it does not, `!!` throws a
        // NullPointerException on any warning path below, not just when the logger is first set
        // up.
        return if (team != null) teamTimberLoggers[team]!! else TimberLogger
    }

/**
 * Lowercases the receiver, then compares it with each CostUnit value. A value that matches none of
 * EACH, LB or KG, including an empty string, yields COST_UNITS_UNKNOWN instead of throwing.
 */
fun String.toHydraCostUnit(): CostUnits {
    val cu = lowercase()
    return when (cu) {
        CostUnit.EACH.value -> CostUnits.COST_UNITS_EACH
        CostUnit.LB.value -> CostUnits.COST_UNITS_LB
        CostUnit.KG.value -> CostUnits.COST_UNITS_KG
        else -> CostUnits.COST_UNITS_UNKNOWN.also {
            // Inside `also`, `this` is still the receiver string, so the warning shows the input
            // as given, before lowercasing.
            logger.w("cannot determine cost units of $this")
        }
    }
}

/**
 * Same lowercase matching as toHydraCostUnit, with PACKAGE as a fourth recognised unit. Unmatched
 * text maps to REQUEST_UNITS_UNKNOWN and is logged.
 */
fun String.toHydraRequestUnit(): RequestUnits {
    val cu = lowercase()
    return when (cu) {
        CustomerRequestUnit.EACH.value -> RequestUnits.REQUEST_UNITS_EACH
        CustomerRequestUnit.LB.value -> RequestUnits.REQUEST_UNITS_LB
        CustomerRequestUnit.KG.value -> RequestUnits.REQUEST_UNITS_KG
        CustomerRequestUnit.PACKAGE.value -> RequestUnits.REQUEST_UNITS_PACKAGE
        else -> RequestUnits.REQUEST_UNITS_UNKNOWN.also {
            logger.w("cannot determine request units of $this")
        }
    }
}

/**
 * These literal strings are the same ones toISItem writes back into ISItem.productType. A known
 * type therefore survives a round trip, as long as both lists change together.
 */
fun String.toHydraProductType(): ProductTypes = when (lowercase()) {
    "normal" -> ProductTypes.PRODUCT_TYPES_NORMAL
    "promo" -> ProductTypes.PRODUCT_TYPES_PROMO
    "looseweight" -> ProductTypes.PRODUCT_TYPES_LOOSEWEIGHT
    "variable" -> ProductTypes.PRODUCT_TYPES_VARIABLE
    else -> {
        ProductTypes.PRODUCT_TYPES_UNKNOWN.also {
            logger.w("cannot determine product types of $this")
        }
    }
}

/**
 * A null receiver stays null after `?.lowercase()`, matches no branch, and takes the else path. It
 * returns PICKED_VIA_UNKNOWN and logs "null".
 */
fun String?.toHydraPickedVia() = when (this?.lowercase()) {
    ISOrderItem.OrderItemSetVia.SCANNER.value -> PickedVia.PICKED_VIA_SCANNER
    ISOrderItem.OrderItemSetVia.BUTTON.value -> PickedVia.PICKED_VIA_BUTTON
    ISOrderItem.OrderItemSetVia.FORCE_BUTTON.value -> PickedVia.PICKED_VIA_FORCE_BUTTON
    ISOrderItem.OrderItemSetVia.ADMIN.value -> PickedVia.PICKED_VIA_ADMIN
    else -> PickedVia.PICKED_VIA_UNKNOWN.also {
        logger.w("cannot determine picked via of $this")
    }
}

/**
 * Finds the first BarcodeEncoding whose key or enum name equals the receiver exactly; unlike the
 * functions above, there is no lowercasing. No match gives null, which takes the else branch. So
 * does any BarcodeEncoding entry not listed here.
 */
fun String.toHydraBarcodeType(): BarcodeType = when (BarcodeEncoding.entries.find { it.key == this || it.name == this }) {
    BarcodeEncoding.CODE_128 -> BarcodeType.BARCODE_TYPE_CODE128
    BarcodeEncoding.CODE_25_INTERLEAVED -> BarcodeType.BARCODE_TYPE_CODE25_INTERLEAVED
    BarcodeEncoding.CODE_39 -> BarcodeType.BARCODE_TYPE_CODE39
    BarcodeEncoding.EAN_13 -> BarcodeType.BARCODE_TYPE_EAN13
    BarcodeEncoding.EAN_8 -> BarcodeType.BARCODE_TYPE_EAN8
    BarcodeEncoding.GS1_DATABAR -> BarcodeType.BARCODE_TYPE_GS1_DATABAR
    BarcodeEncoding.GS1_DATABAR_EXPANDED -> BarcodeType.BARCODE_TYPE_GS1_DATABAR_EXPANDED
    BarcodeEncoding.GS1_DATABAR_LIMITED -> BarcodeType.BARCODE_TYPE_GS1_DATABAR_LIMITED
    BarcodeEncoding.PDF_417 -> BarcodeType.BARCODE_TYPE_PDF417
    BarcodeEncoding.UPC_A -> BarcodeType.BARCODE_TYPE_UPCA
    BarcodeEncoding.UPC_E -> BarcodeType.BARCODE_TYPE_UPCE
    BarcodeEncoding.QR_CODE -> BarcodeType.BARCODE_TYPE_QR
    BarcodeEncoding.DATA_MATRIX -> BarcodeType.BARCODE_TYPE_DATAMATRIX
    BarcodeEncoding.AZTEC -> BarcodeType.BARCODE_TYPE_AZTEC
    else -> BarcodeType.BARCODE_TYPE_UNKNOWN.also {
        // The warning carries an UnknownBarcodeEncodingException built from the unmatched string,
        // rather than a plain message.
        logger.w(UnknownBarcodeEncodingException(this))
    }
}

/**
 * Absent numbers become zero: parWeight 0.0, aisleId 0L, departmentId 0L, and both prices 0.0. A
 * missing value therefore looks the same as a real zero to later code. currency is null whenever
 * price_per_unit is absent. The four taxonomy-area coordinates go into TaxonomyArea by position,
 * so their order must follow that constructor's parameters. Every flag-based boolean is simply
 * whether the flags list contains that ItemFlag, so duplicate flags change nothing.
 */
fun Item.toISItem() = ISItem(
    id = id,
    brandName = brand_name,
    name = name,
    displayName = display_name ?: "",
    displaySize = display_size,
    userDescription = user_description,
    tags = tags,
    largeImageUrl = large_image_url,
    rank = rank,
    sku = sku,
    variants = variants.map { ItemVariant(it.name, it.value_) },
    headerName = header_name,
    sizeUomVariable = localized_size_uom_variable,
    locationColorHex = location_color,
    productCodes = product_codes,
    productId = product_id,
    itemLocationMap = item_location_on_map?.let { location ->
        ItemLocationMap(
            location = OriientLocation(
                department = location.oriient_department,
                taxonomyArea = TaxonomyArea(
                    location.oriient_taxonomy_area_lower_left_x,
                    location.oriient_taxonomy_area_lower_left_y,
                    location.oriient_taxonomy_area_lower_upper_x,
                    location.oriient_taxonomy_area_lower_upper_y
                )
            ),
        )
    },
    pluArray = plu_array,
    primaryImageUrl = primary_image_url,
    digitalScaleScanType = when (digital_scale_scan_type) {
        // Any other scan type, including unknown values, quietly becomes NONE, without a warning.
        DigitalScaleScanType.DIGITAL_SCALE_SCAN_TYPE_2_WEIGHT -> ISItem.DigitalScaleScanType.TYPE_2_WEIGHT
        DigitalScaleScanType.DIGITAL_SCALE_SCAN_TYPE_2_PRICE -> ISItem.DigitalScaleScanType.TYPE_2_PRICE
        DigitalScaleScanType.DIGITAL_SCALE_SCAN_TYPE_GS1DATABAR -> ISItem.DigitalScaleScanType.GS1DATABAR
        else -> ISItem.DigitalScaleScanType.NONE
    },
    parWeight = par_weight ?: 0.0,
    aisleId = aisle_id ?: 0L,
    departmentId = department_id ?: 0L,
    shouldScan = flags.contains(ItemFlag.ITEM_FLAG_SHOULD_SCAN),
    shouldScanMultiplePackage = flags.contains(ItemFlag.ITEM_FLAG_SHOULD_SCAN_MULTIPLE_PACKAGES),
    isShopperAdded = flags.contains(ItemFlag.ITEM_FLAG_SHOPPER_ADDED),
    isUserAdded = flags.contains(ItemFlag.ITEM_FLAG_USER_ADDED),
    isUnlisted = flags.contains(ItemFlag.ITEM_FLAG_UNLISTED),
    isSnapEligible = flags.contains(ItemFlag.ITEM_FLAG_IS_SNAP_ELIGIBLE),
    canSeparateBunches = flags.contains(ItemFlag.ITEM_FLAG_CAN_SEPARATE_BUNCHES),
    tobacco = flags.contains(ItemFlag.ITEM_FLAG_TOBACCO),
    restrictedOtc = flags.contains(ItemFlag.ITEM_FLAG_RESTRICTED_OTC),
    isAlcoholic = flags.contains(ItemFlag.ITEM_FLAG_ALCOHOLIC),
    locationName = location_name,
    aisleOrTopLevelLocationName = aisle_or_top_level_location_name,
    pricePerUnit = price_per_unit?.toDouble() ?: 0.0,
    costPricePerUnit = cost_price_per_unit?.toDouble() ?: 0.0,
    costUnit = when (cost_unit) {
        // Only this field logs on an unmapped enum. Among the other enum fields, some fall back to
        // a neutral constant and some to null, all silently.
        CostUnits.COST_UNITS_EACH -> CostUnit.EACH
        CostUnits.COST_UNITS_LB -> CostUnit.LB
        CostUnits.COST_UNITS_KG -> CostUnit.KG
        else -> CostUnit.UNKNOWN.also {
            // Logs the enum constant's name, for example COST_UNITS_UNKNOWN, because the original
            // text is not available here.
            logger.w("cannot determine cost unit of ${cost_unit.name}")
        }
    },
    storageTemp = when (storage_temp) {
        // The RPC and model names differ: CHILLED becomes REFRIGERATED, ROOM becomes SHELF, and
        // HEATED becomes HOT. Anything else becomes UNCATEGORIZED.
        StorageTemp.STORAGE_TEMP_FROZEN -> com.instacart.shopper.data.orderitem.StorageTemp.FROZEN
        StorageTemp.STORAGE_TEMP_CHILLED -> com.instacart.shopper.data.orderitem.StorageTemp.REFRIGERATED
        StorageTemp.STORAGE_TEMP_ROOM -> com.instacart.shopper.data.orderitem.StorageTemp.SHELF
        StorageTemp.STORAGE_TEMP_HEATED -> com.instacart.shopper.data.orderitem.StorageTemp.HOT
        else -> com.instacart.shopper.data.orderitem.StorageTemp.UNCATEGORIZED
    },
    productType = when (product_type) {
        // This is the reverse of toHydraProductType. An unrecognised type becomes null here, not
        // an UNKNOWN value.
        ProductTypes.PRODUCT_TYPES_NORMAL -> "normal"
        ProductTypes.PRODUCT_TYPES_PROMO -> "promo"
        ProductTypes.PRODUCT_TYPES_LOOSEWEIGHT -> "looseweight"
        ProductTypes.PRODUCT_TYPES_VARIABLE -> "variable"
        else -> null
    },
    currency = price_per_unit?.currency_code,
    headerInfoIconType = when (header_info_icon_type){
        // Only ADD_ON_ITEM has a model counterpart. Every other icon type, unspecified included,
        // gives a null headerInfoIconType.
        HeaderInfoIconType.HEADER_INFO_ICON_TYPE_ADD_ON_ITEM -> com.instacart.shopper.data.orderitem.HeaderInfoIconType.ADD_ON_ITEM
        else -> null
    },
    customerRequestUnit = when (request_unit) {
        // This `when` has no else, so it compiles only while every RequestUnits constant has a
        // branch. Adding a constant to the RPC enum therefore needs a new branch here.
        // REQUEST_UNITS_UNKNOWN maps to UNSPECIFIED without logging.
        RequestUnits.REQUEST_UNITS_KG -> CustomerRequestUnit.KG
        RequestUnits.REQUEST_UNITS_LB -> CustomerRequestUnit.LB
        RequestUnits.REQUEST_UNITS_EACH -> CustomerRequestUnit.EACH
        RequestUnits.REQUEST_UNITS_PACKAGE -> CustomerRequestUnit.PACKAGE
        RequestUnits.REQUEST_UNITS_UNKNOWN -> CustomerRequestUnit.UNSPECIFIED
    },
    displayRequestUnit = display_request_unit,
    productCategory = product_category?.let {
        // Copies all six category levels, names and ids, exactly as received. Absent levels keep
        // whatever the RPC message holds, and an absent product_category leaves the whole field
        // null.
        ProductCategory(
            l1Category = it.l1_category,
            l1CategoryId = it.l1_category_id,
            l2Category = it.l2_category,
            l2CategoryId = it.l2_category_id,
            l3Category = it.l3_category,
            l3CategoryId = it.l3_category_id,
            l4Category = it.l4_category,
            l4CategoryId = it.l4_category_id,
            l5Category = it.l5_category,
            l5CategoryId = it.l5_category_id,
            l6Category = it.l6_category,
            l6CategoryId = it.l6_category_id
        )
    },
    needPluValidation = flags.contains(ItemFlag.ITEM_FLAG_NEEDS_PLU_VALIDATION),
    validationRules = validation_rules.map { rule ->
        HydraValidationRule(
            validationType = when (rule.validation_type) {
                // Exhaustive without an else, like request_unit. A new ValidationType constant
                // will not compile until it is mapped here.
                ValidationType.VALIDATION_TYPE_PRICE -> HydraValidationRule.ValidationType.VALIDATION_TYPE_PRICE
                ValidationType.VALIDATION_TYPE_WEIGHT -> HydraValidationRule.ValidationType.VALIDATION_TYPE_WEIGHT
                ValidationType.VALIDATION_TYPE_QUANTITY -> HydraValidationRule.ValidationType.VALIDATION_TYPE_QUANTITY
                ValidationType.VALIDATION_TYPE_UNKNOWN -> HydraValidationRule.ValidationType.VALIDATION_TYPE_UNKNOWN
            },
            thresholdType = when (rule.threshold_type) {
                // Also exhaustive without an else. threshold, isError and validationMessage,
                // below, are copied unchanged from each rule, in the rules' original order.
                ThresholdType.THRESHOLD_TYPE_MIN -> HydraValidationRule.ThresholdType.THRESHOLD_TYPE_MIN
                ThresholdType.THRESHOLD_TYPE_MAX -> HydraValidationRule.ThresholdType.THRESHOLD_TYPE_MAX
                ThresholdType.THRESHOLD_TYPE_EQUAL -> HydraValidationRule.ThresholdType.THRESHOLD_TYPE_EQUAL
                ThresholdType.THRESHOLD_TYPE_UNKNOWN -> HydraValidationRule.ThresholdType.THRESHOLD_TYPE_UNKNOWN
            },
            threshold = rule.threshold,
            isError = rule.is_error,
            validationMessage = rule.validation_message
        )
    },
    itemLocationDetails = item_location_details?.let { itemLocationDetails ->
        ItemLocationDetails(
            headerName = itemLocationDetails.header_name,
            itemLocations = itemLocationDetails.item_locations.map { itemLocation ->
                ItemLocation(
                    locationName = itemLocation.location_name,
                    locationColorHex = itemLocation.location_color,
                    aisleOrTopLevelLocationName = itemLocation.aisle_or_top_level_location_name
                )
            }
        )
    },
    requiresItemImageMatch = requires_item_image_match
)
