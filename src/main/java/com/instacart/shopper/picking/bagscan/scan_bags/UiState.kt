/*
 * Groups the footer spec and alcohol label flag nested inside State.
 */
package com.instacart.shopper.picking.bagscan.scan_bags

data class UiState(
    val footerSpec: FooterSpec? = null,
    val showAlcoholLabel: Boolean = false
)
