/*
 * Returns a copy of whichever primary action config variant this is, with only its loading state
 * replaced and the variant's other fields kept.
 */
package com.instacart.shopper.batch.acceptance.sheet

fun PrimaryActionConfig.setLoading(
    loading: PrimaryActionConfig.LoadingState
): PrimaryActionConfig {
    return when (val config = this) {
        is PrimaryActionConfig.Button -> {
            config.copy(loading = loading)
        }
        is PrimaryActionConfig.TimerButton -> {
            config.copy(loading = loading)
        }
    }
}
