package com.instacart.shopper.maps.utilities

/**
 * Marker tag carrying custom colors and an optional initial tooltip configuration.
 *
 * @param textColor accepts a color int value to customize the text color
 * @param backgroundColor accepts a color int value to customize the background color
 * @param initialTooltipConfig accepts [InitialTooltipConfig] which derives the initial state for the tooltip
 */
data class ISMarkerTag(
    val textColor: Int? = null,
    val backgroundColor: Int? = null,
    val initialTooltipConfig: InitialTooltipConfig? = null
) {
    /**
     * Starting tooltip state; only text is required, and either color may stay null when not
     * customized.
     */
    data class InitialTooltipConfig(
        val text: String,
        val textColor: Int? = null,
        val backgroundColor: Int? = null
    )
}
