/*
 * Holds a blocking sheet's title, optional subtitle, titled action strings and live-signals
 * visibility level.
 */
package com.instacart.shopper.lfw

data class LfwBlockingSheet(
    val title: String,
    val subtitle: String?,
    val actions: List<Action>,
    val liveSignalsVisibilityLevel: LfwLiveSignals,
) {
    data class Action(
        val action: String,
        val title: String,
    )
}
