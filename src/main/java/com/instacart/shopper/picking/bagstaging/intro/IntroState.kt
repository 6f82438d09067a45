/*
 * Describes what the screen shows: loading or error flags, data (null by default), and which
 * bottom button is visible.
 */
package com.instacart.shopper.picking.bagstaging.intro

data class IntroState(
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val data: IntroData? = null,
    val swipeToCompleteButtonVisible: Boolean = false,
    val nextButtonVisible: Boolean = false
)
