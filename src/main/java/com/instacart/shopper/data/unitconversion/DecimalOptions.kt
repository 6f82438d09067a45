package com.instacart.shopper.data.unitconversion

/**
 * Settings for BaseUnitConverter.format: the number of decimal digits, and whether values above
 * one are shown whole.
 */
data class DecimalOptions(val decimalPlace: Int = 1, val skipDecimalIfOverOne: Boolean = true)
