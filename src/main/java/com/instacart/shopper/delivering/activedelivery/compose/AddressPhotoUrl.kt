/*
 * Pairs an address photo URL with its tap handler.
 */
package com.instacart.shopper.delivering.activedelivery.compose

data class AddressPhotoUrl(val addressPhotoUrl: String, val onClick: () -> Unit)
