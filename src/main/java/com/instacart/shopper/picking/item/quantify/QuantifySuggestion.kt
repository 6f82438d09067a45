/*
 * Sealed variants of suggestion text; getString turns any variant into display text from Android
 * string and plural resources, adding the caller's unit of measure for ThresholdUnit.
 */
package com.instacart.shopper.picking.item.quantify

import android.content.res.Resources

import java.text.DecimalFormat

sealed class QuantifySuggestion {

    data class Simple(val resource: Int) : QuantifySuggestion()

    data class Threshold(
        val resource: Int,
        val value: Double
    ) : QuantifySuggestion()

    data class ThresholdUnit(
        val resource: Int,
        val value: Double
    ) : QuantifySuggestion()

    data class ThresholdPluralUnit(
        val resource: Int,
        val pluralResource: Int,
        val value: Int
    ) : QuantifySuggestion()

    data class Hydra(
        val message: String
    ) : QuantifySuggestion()

    object Empty : QuantifySuggestion()

    object NoSuggestion : QuantifySuggestion()

    /**
     * Empty and NoSuggestion both yield an empty string, and Hydra returns its message without
     * touching resources.
     */
    fun getString(resources: Resources, unitOfMeasure: String): String {
        return when (val unit = this) {
            is Simple -> resources.getString(unit.resource)
            is Threshold -> resources.getString(unit.resource, unit.value)
            is ThresholdUnit -> resources.getString(unit.resource, DecimalFormat("0.###").format(unit.value), unitOfMeasure)
            is ThresholdPluralUnit -> resources.getString(
                unit.resource,
                resources.getQuantityString(unit.pluralResource, unit.value, unit.value)
            )
            is NoSuggestion, is Empty -> ""
            is Hydra -> unit.message
        }
    }
}
