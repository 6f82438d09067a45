/*
 * Turns a quantify suggestion into display text for the design system's text atoms, and reports
 * whether a suggestion has a message.
 */
package com.instacart.shopper.picking.item.quantify

import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.internal.ResourceTextWithFormatArgs
import com.instacart.design.compose.atoms.text.internal.ValueText
import java.text.DecimalFormat

/**
 * Picks a text type for each suggestion kind: resource text with or without format arguments, a
 * plural-aware spec, the raw message, or an empty value. ThresholdUnit formats with "0.###", so
 * 2.5 shows as "2.5" and 3.0 as "3".
 */
fun QuantifySuggestion.toTextSpec(): TextSpec =
    when (this) {
        is QuantifySuggestion.Simple ->
            ResourceText(resource)
        is QuantifySuggestion.Threshold ->
            ResourceTextWithFormatArgs(resource, listOf(value))
        is QuantifySuggestion.ThresholdUnit ->
            ResourceTextWithFormatArgs(resource, listOf(DecimalFormat("0.###").format(value), ""))
        is QuantifySuggestion.ThresholdPluralUnit ->
            ThresholdPluralUnitTextSpec(resource = resource, pluralResource = pluralResource, value = value)
        is QuantifySuggestion.Hydra ->
            ValueText(message)
        is QuantifySuggestion.NoSuggestion,
        is QuantifySuggestion.Empty ->
            ValueText("")
    }

/**
 * Empty and NoSuggestion carry no message; every other suggestion does.
 */
fun QuantifySuggestion.hasMessage(): Boolean = vetSuggestion() != null
