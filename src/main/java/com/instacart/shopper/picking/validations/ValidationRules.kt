package com.instacart.shopper.picking.validations

/**
 * The full set: quantity, weight and price minimums and maximums, quantity and weight listed
 * maximums, both price relative rules, quantity and weight upper and lower warnings, and the
 * weight exact match warning.
 */
internal val defaultRules = listOf(
    QuantityMinRule,
    WeightMinRule,
    PriceMinRule,
    QuantityMaxRule,
    WeightMaxRule,
    PriceMaxRule,
    QuantityMaxListedRule,
    WeightMaxListedRule,
    PriceRelativePriceMaxDifference,
    PriceRelativeRule,
    QuantityRelativeUpperWarningRule,
    WeightRelativeUpperWarningRule,
    QuantityRelativeLowerWarningRule,
    WeightRelativeLowerWarningRule,
    WeightExactMatchWarningRule
)

/**
 * Holds only weight and price minimums plus two weight maximum rules, with no quantity rules.
 */
internal val boundRules = listOf(
    WeightMinRule,
    PriceMinRule,
    WeightMaxBoundRule,
    WeightMaxRule
)

/**
 * Matches the default set with every weight rule removed, keeping the same order.
 */
internal val priceEncodedDigitalScalesVariableItemBarcodeRules = listOf(
    QuantityMinRule,
    PriceMinRule,
    QuantityMaxRule,
    PriceMaxRule,
    QuantityMaxListedRule,
    PriceRelativePriceMaxDifference,
    PriceRelativeRule,
    QuantityRelativeUpperWarningRule,
    QuantityRelativeLowerWarningRule
)

/**
 * The [defaultRules] without the price relative rules.
 */
internal val reducedValidationsRules = listOf(
    QuantityMinRule,
    WeightMinRule,
    PriceMinRule,
    QuantityMaxRule,
    WeightMaxRule,
    PriceMaxRule,
    QuantityMaxListedRule,
    WeightMaxListedRule,
    QuantityRelativeUpperWarningRule,
    WeightRelativeUpperWarningRule,
    QuantityRelativeLowerWarningRule,
    WeightRelativeLowerWarningRule,
    WeightExactMatchWarningRule
)
