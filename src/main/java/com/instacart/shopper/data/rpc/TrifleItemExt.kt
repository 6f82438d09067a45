/*
 * Maps the shared Item message to ISItem. It translates the scale scan type, cost unit, request
 * unit and special item type into app values. Missing prices default to 0.0, and a missing display
 * name becomes an empty string.
 */
package com.instacart.shopper.data.rpc

import com.instacart.shopper.data.orderitem.CostUnit
import com.instacart.shopper.data.orderitem.CustomerRequestUnit
import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.data.orderitem.toDouble
import com.instacart.shopper.log.legacy.Timber
import instacart.fulfillment.public_apis.omega.screens.shared.v1.CostUnits
import instacart.fulfillment.public_apis.omega.screens.shared.v1.DigitalScaleScanType
import instacart.fulfillment.public_apis.omega.screens.shared.v1.Item
import instacart.fulfillment.public_apis.omega.screens.shared.v1.RequestUnits
import instacart.fulfillment.public_apis.omega.screens.shared.v1.SpecialItemType

fun Item.toISItem(): ISItem {
    // Every scan type except the three listed, including unrecognised values, becomes NONE.
    val scanType = when (digital_scale_scan_type) {
        DigitalScaleScanType.DIGITAL_SCALE_SCAN_TYPE_2_WEIGHT -> ISItem.DigitalScaleScanType.TYPE_2_WEIGHT
        DigitalScaleScanType.DIGITAL_SCALE_SCAN_TYPE_2_PRICE -> ISItem.DigitalScaleScanType.TYPE_2_PRICE
        DigitalScaleScanType.DIGITAL_SCALE_SCAN_TYPE_GS1DATABAR -> ISItem.DigitalScaleScanType.GS1DATABAR
        else -> ISItem.DigitalScaleScanType.NONE
    }

    // A missing cost price becomes 0.0, so a zero here can mean either a real zero or no value.
    val costPrice = cost_price_per_unit?.toDouble() ?: 0.0
    val costUnit = when (cost_unit) {
        CostUnits.COST_UNITS_EACH -> CostUnit.EACH
        CostUnits.COST_UNITS_LB -> CostUnit.LB
        CostUnits.COST_UNITS_KG -> CostUnit.KG
        else -> {
            Timber.w("cannot determine cost unit of ${cost_unit.name}")
            CostUnit.UNKNOWN
        }
    }

    val pricePerUnit = price_per_unit?.toDouble() ?: 0.0
    // This when has no else branch, so a new RequestUnits constant stops compilation until it is
    // mapped.
    val requestUnit = when (request_unit) {
        RequestUnits.REQUEST_UNITS_EACH -> CustomerRequestUnit.EACH
        RequestUnits.REQUEST_UNITS_LB -> CustomerRequestUnit.LB
        RequestUnits.REQUEST_UNITS_KG -> CustomerRequestUnit.KG
        RequestUnits.REQUEST_UNITS_PACKAGE -> CustomerRequestUnit.PACKAGE
        // The wire UNKNOWN value maps to UNSPECIFIED.
        RequestUnits.REQUEST_UNITS_UNKNOWN -> CustomerRequestUnit.UNSPECIFIED
    }

    return ISItem(
        id = id,
        name = display_name.orEmpty(),
        primaryImageUrl = primary_image_url,
        costPricePerUnit = costPrice,
        costUnit = costUnit,
        pricePerUnit = pricePerUnit,
        customerRequestUnit = requestUnit,
        isAlcoholic = special_item_type == SpecialItemType.SPECIAL_ITEM_TYPE_ALCOHOLIC,
        tobacco = special_item_type == SpecialItemType.SPECIAL_ITEM_TYPE_TOBACCO,
        restrictedOtc = special_item_type == SpecialItemType.SPECIAL_ITEM_TYPE_RESTRICTED_OTC,
        digitalScaleScanType = scanType,
    )
}
