/*
 * Price states: loading with an optional description, and Loading is the shared instance without
 * one.
 */
package com.instacart.design.compose.atoms.text

sealed class PriceSpec {

    enum class Separator {
        Space
    }

    data class LoadingWithDescription(
        val contentDescription: String? = null
    ) : PriceSpec()

    companion object {
        val Loading = LoadingWithDescription()
    }
}
