package com.instacart.shopper.delivering.activedelivery

/**
 * What the screen's click handlers send their events to (the view model's processInput).
 */
typealias EventConsumer = (Event) -> Unit
