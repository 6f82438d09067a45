/*
 * Turns the ordered and picked sides of an order item into ValidationItem values with price in
 * cents, quantity, weight, unit and item-type flags. toOrderedValidationItem reads the order item.
 * It switches to the customer's last replacement request when partial replacement is on and the
 * passed item is that replacement. toPickedValidationItem prices the shopper's selection from its
 * unit price. The extension functions at the end forward to these two, and their JvmName
 * annotations keep their JVM names apart.
 */
@file:JvmName("ValidationItemKt")

package com.instacart.shopper.picking.validations

import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.data.orderitem.ISOrderItemChange
import com.instacart.shopper.ext.NumberExt
import kotlin.math.roundToInt

/**
 * Returns null only when orderItem is null. orderedItem is used solely to compare its id with the
 * customer's replacement. isReplacement and isSnapEligible are always false on this side.
 */
fun toOrderedValidationItem(orderedItem: ISItem?, orderItem: ISOrderItem?, orderRequestQuantity: Int?, isPartialReplacement: Boolean): ValidationItem? {
    if (orderItem == null) {
        return null
    }

    val item = orderItem.item
    val includeSuggestedReplacements = isPartialReplacement
    val customerChangeRequests = orderItem.orderItemChanges

    val customerSelectedReplacement = if (includeSuggestedReplacements) {
        // When several user replacement requests exist, the last one in list order wins.
        customerChangeRequests.lastOrNull { it.request == ISOrderItemChange.Request.REPLACEMENT_REQUEST_BY_USER }
    } else {
        null
    }

    // This branch requires partial replacement and a user replacement whose item id equals the
    // passed item's id. Amounts, unit and type flags then come from the replacement. The price,
    // special-request flag and EBT flag still come from the order item.
    if (includeSuggestedReplacements && customerSelectedReplacement != null && orderedItem?.id == customerSelectedReplacement.item.id) {
        // The price still comes from the order item's total. The dollars are converted to cents
        // and rounded to the nearest cent, so 2.5 becomes 250.
        val cost = (orderItem.orderedTotalPrice * 100).roundToInt()
        val weight = customerSelectedReplacement.weight()
        val quantity = customerSelectedReplacement.quantity.toInt()
        val costUnit = customerSelectedReplacement.item.costUnit
        val isLooseWeightItem = customerSelectedReplacement.item.isLooseWeight()
        val isNormalItem = customerSelectedReplacement.item.isNormal()
        val isVariablePackageItem = customerSelectedReplacement.item.isVariablePackage()
        val isVariableEachItem = customerSelectedReplacement.item.isVariableEach()
        val isReplacement = false
        // The special-request flag follows the originally ordered item, not the replacement.
        val isSpecialRequest = item.isUnlisted
        val isSnapEligible = false
        val isEbtFunded = orderItem.isEbtFunded

        return ValidationItem(
            priceInCents = cost,
            weight = weight,
            quantity = quantity,
            unitType = costUnit,
            isNormalItem = isNormalItem,
            isLooseWeightItem = isLooseWeightItem,
            isVariablePackageItem = isVariablePackageItem,
            isVariableEachItem = isVariableEachItem,
            isReplacement = isReplacement,
            isSpecialRequest = isSpecialRequest,
            isSnapEligible = isSnapEligible,
            isEbtFunded = isEbtFunded,
        )
    }

    // The dollar total becomes cents by rounding to the nearest whole number. For example, 3.999 ×
    // 100 = 399.9, which rounds to 400.
    val cost = (orderItem.orderedTotalPrice * 100).roundToInt()
    // A supplied request quantity overrides the ordered one. Otherwise the ordered quantity is
    // truncated, so 2.7 becomes 2.
    val quantity = orderRequestQuantity ?: orderItem.orderedQuantity.toInt()
    val weight = orderItem.orderedWeight
    val costUnit = item.costUnit
    val isLooseWeightItem = item.isLooseWeight()
    val isNormalItem = item.isNormal()
    val isVariablePackageItem = item.isVariablePackage()
    val isVariableEachItem = item.isVariableEach()
    val isReplacement = false
    val isSpecialRequest = item.isUnlisted
    val isSnapEligible = false
    val isEbtFunded = orderItem.isEbtFunded

    return ValidationItem(
        priceInCents = cost,
        weight = weight,
        quantity = quantity,
        unitType = costUnit,
        isNormalItem = isNormalItem,
        isLooseWeightItem = isLooseWeightItem,
        isVariablePackageItem = isVariablePackageItem,
        isVariableEachItem = isVariableEachItem,
        isReplacement = isReplacement,
        isSpecialRequest = isSpecialRequest,
        isSnapEligible = isSnapEligible,
        isEbtFunded = isEbtFunded,
    )
}

fun toPickedValidationItem(shopperSelectedItem: ISItem, orderedItem: ISOrderItem?, shopperSelectedQuantity: Int?, shopperSelectedWeight: Double?): ValidationItem {
    // Null and -1 both become 0 for quantity, and the same holds for weight on the next line, so
    // neither value can go negative into the price.
    val quantity = if (shopperSelectedQuantity == null || shopperSelectedQuantity == -1) 0.0 else shopperSelectedQuantity.toDouble()
    val weight = if (shopperSelectedWeight == null || shopperSelectedWeight == -1.0) 0.0 else shopperSelectedWeight
    // Weight drives the price when the item uses weight as its unit; otherwise quantity does. That
    // amount is multiplied by costPricePerUnit, passed through NumberExt.round with 2, and then
    // converted to whole cents. For example, quantity 2 at 1.25 gives 2.5, which becomes 250.
    val cost = (NumberExt.round(
        (if (shopperSelectedItem.useWeightAsUnit()) weight else quantity) * shopperSelectedItem.costPricePerUnit,
        2,
    ) * 100).roundToInt()
    // Quantity came from an Int or 0, so converting back loses nothing.
    val quantityInt = quantity.toInt()
    val weightDouble = weight
    val isLooseWeightItem = shopperSelectedItem.isLooseWeight()
    val isNormalItem = shopperSelectedItem.isNormal()
    val isVariableEachItem = shopperSelectedItem.isVariableEach()
    val isVariablePackageItem = shopperSelectedItem.isVariablePackage()
    // A replacement means an ordered item exists whose productId differs from the selection. With
    // no ordered item, this is false.
    val isReplacement = orderedItem != null && orderedItem.item.productId != shopperSelectedItem.productId
    val isSpecialRequest = false
    // Unlike the ordered side, SNAP eligibility here is taken from the selected item.
    val isSnapEligible = shopperSelectedItem.isSnapEligible
    val unitType = shopperSelectedItem.costUnit
    // With no ordered item, EBT funding defaults to false.
    val isEbtFunded = orderedItem?.isEbtFunded ?: false

    return ValidationItem(
        priceInCents = cost,
        weight = weightDouble,
        quantity = quantityInt,
        unitType = unitType,
        isNormalItem = isNormalItem,
        isLooseWeightItem = isLooseWeightItem,
        isVariablePackageItem = isVariablePackageItem,
        isVariableEachItem = isVariableEachItem,
        isReplacement = isReplacement,
        isSpecialRequest = isSpecialRequest,
        isSnapEligible = isSnapEligible,
        isEbtFunded = isEbtFunded,
    )
}

/**
 * The ordered side for this item, as toOrderedValidationItem(orderedItem, ...) builds it.
 */
@JvmName("toOrderedValidationItemOf")
fun ISItem?.toOrderedValidationItem(orderItem: ISOrderItem?, orderRequestQuantity: Int?, isPartialReplacement: Boolean): ValidationItem? =
    toOrderedValidationItem(this, orderItem, orderRequestQuantity, isPartialReplacement)

/**
 * The picked side for this item, as toPickedValidationItem(shopperSelectedItem, ...) builds it.
 */
@JvmName("toPickedValidationItemOf")
fun ISItem.toPickedValidationItem(orderItem: ISOrderItem?, quantity: Int?, weight: Double?): ValidationItem =
    toPickedValidationItem(this, orderItem, quantity, weight)
