/*
 * Holds delivery-level settings: whether digital scale scanning is enabled.
 */
package com.instacart.shopper.picking.flows.navigation.core

data class DeliveryContext(
    val enablesDigitalScaleScan: Boolean
)
