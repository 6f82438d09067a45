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
            DeveloperRouletteRowSpec(
                name = it.name,

                isEnabled = it.value?.let { enabled ->
                    (enabled !is Boolean) || enabled
                } ?: false,

                toggleOnOff = { enabled ->
                    events(
                        DeveloperRouletteEvent.SetOverride(
                            name = it.name,
                            value = enabled
                        )
                    )
                },

                selectableValue = (it.value as? String),

                toggleSelectableValue = { value ->
                    events(
                        DeveloperRouletteEvent.SetOverride(
                            name = it.name,
                            value = value
                        )
                    )
                },

                isClickable = !localOverrides.contains(it.name),

                isOverridden = it.isOverride
            )
        }
    }
}
