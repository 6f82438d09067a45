/*
 * Bundles loading-dot sizes, which the caller supplies, with icon sizes that are always
 * IconSizesConfig.Default, and compares configs by both parts. Default wires in
 * LoadingDotsConfig.Default.
 */
package com.instacart.design.compose.foundation.theme

import androidx.compose.runtime.Immutable

@Immutable
class SizesConfig(
    val loading: LoadingDotsConfig
) {
    /**
     * This is not a constructor parameter, so two configs can differ only when their loading
     * configs differ.
     */
    val icons: IconSizesConfig = IconSizesConfig.Default

    override fun toString(): String {
        return "SizesConfig(" +
                "icons=$icons, " +
                "loading=$loading" +
                ")"
    }

    override fun hashCode(): Int {
        var result = icons.hashCode()
        result = 31 * result + loading.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is SizesConfig) return false

        if (icons != other.icons) return false
        if (loading != other.loading) return false

        return true
    }

    companion object {
        val Default =
            SizesConfig(
                loading = LoadingDotsConfig.Default,
            )
    }
}
