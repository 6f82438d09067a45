/*
 * Turns the feature list into UI row specs and wires each row's check and variant callbacks to
 * send SetOverride events through the function given at construction. A row is hidden when its
 * name is in the local override set.
 */
package com.instacart.shopper.internaltools.developer.roulette.usecases

import com.instacart.shopper.internaltools.developer.roulette.models.DeveloperRouletteEvent
import com.instacart.shopper.internaltools.developer.roulette.ui.DeveloperRouletteRowSpec

class DeveloperRouletteTransformer(
    private val events: (DeveloperRouletteEvent) -> Unit
) {
    interface Factory {
        fun create(
            events: (DeveloperRouletteEvent) -> Unit
        ): DeveloperRouletteTransformer
    }

    fun transform(
        localOverrides: Set<String>,
        features: List<DeveloperRouletteFeatures.Feature>
    ): List<DeveloperRouletteRowSpec> {
        return features.map {
            // A row is checked when its value is Boolean true or any other non-null value, such as
            // a variant string; null or false leaves it unchecked. The variant is set only for
            // String values, so a Boolean-valued row has no variant.
            DeveloperRouletteRowSpec(
                name = it.name,

                isChecked = it.value?.let { enabled ->
                    (enabled !is Boolean) || enabled
                } ?: false,

                onCheckChanged = { enabled ->
                    events(
                        DeveloperRouletteEvent.SetOverride(
                            feature = it.name,
                            value = enabled
                        )
                    )
                },

                variant = (it.value as? String),

                onSetVariant = { value ->
                    events(
                        DeveloperRouletteEvent.SetOverride(
                            feature = it.name,
                            value = value
                        )
                    )
                },

                isVisible = !localOverrides.contains(it.name),

                isOverride = it.isOverride
            )
        }
    }
}
