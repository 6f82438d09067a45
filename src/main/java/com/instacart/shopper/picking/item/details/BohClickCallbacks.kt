package com.instacart.shopper.picking.item.details

/**
 * Extras of the "confirm_unavailable" click: how long the balance-on-hand modal was shown, in
 * whole seconds.
 */
internal class BohCantFindItemClickCallback(
    private val totalTimeOnBohModalSecs: Long
) : () -> Map<String, Any> {
    override fun invoke(): Map<String, Any> = mapOf("total_time_on_boh_modal_secs" to totalTimeOnBohModalSecs)
}

/**
 * Extras of the "keep_looking" click: how long the balance-on-hand modal was shown, in whole
 * seconds.
 */
internal class BohKeepLookingButtonClickCallback(
    private val totalTimeOnBohModalSecs: Long
) : () -> Map<String, Any> {
    override fun invoke(): Map<String, Any> = mapOf("total_time_on_boh_modal_secs" to totalTimeOnBohModalSecs)
}
