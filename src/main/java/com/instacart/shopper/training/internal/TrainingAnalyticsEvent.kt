/*
 * Builds analytics payloads for training checklist events, turning string maps into JSON text and
 * merging fixed and caller-supplied properties into an AnalyticsEvent.
 */
package com.instacart.shopper.training.internal

import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.api.analytics.ISAnalytics

// Serializes the entries as a flat JSON object; numeric values are left unquoted.
internal fun Map<String, String>.asAnalyticsProp(): String {
    // A value counts as numeric when toFloatOrNull parses it: "3.5" gives "k":3.5, while "abc"
    // gives "k":"abc".
    return entries
            .map { (key, value) -> if (value.toFloatOrNull() != null) """"$key":$value""" else """"$key":"$value"""" }
            .joinToString(separator = ",", prefix = "{", postfix = "}")
}

/**
 * Props from function are added last, so one named training_type or options replaces that value.
 */
internal fun trainingEvent(
        action: String,
        trainingType: String,
        options: String,
        category: String,
        function: () -> Map<ISAnalytics.Prop, Any> = { emptyMap() }
) =
        AnalyticsEvent(
                event = "training_checklist.$action",
                action = category,
                properties = mapOf(
                        ISAnalytics.Prop("training_type") to trainingType,
                        ISAnalytics.Prop("options") to options
                )
                        .plus(function())
                        .mapKeys { it.key.name }
        )
