/*
 * Holds the internal state; its defaults are no guarantee, low-demand stores not hidden, and no
 * header text.
 */
package com.instacart.shopper.empty_state_recommendations.impl.usecase.state

data class InternalState(
    val guarantee: GuaranteeInternalState? = null,
    val areLowDemandStoresHidden: Boolean = false,
    val headerTextStates: HeaderTextState? = null
) {
    data class GuaranteeInternalState(
        val id: Long,
        val loading: Loading,
        val isExpanded: Boolean
    )

    enum class Loading {
        NONE,
        ACCEPT,
        DECLINE
    }

    data class TextPair(
        val title: String,
        val description: String?
    )

    /**
     * Holds one title and description pair for each value of areLowDemandStoresHidden.
     */
    data class HeaderTextState(
        val lowDemandStoresHiddenText: TextPair,
        val lowDemandStoresShowText: TextPair
    )
}
