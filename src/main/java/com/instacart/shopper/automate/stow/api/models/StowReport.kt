/*
 * Holds the outcome of a stow: scanned location code and color, stowed quantity, reported item
 * count.
 */
package com.instacart.shopper.automate.stow.api.models

data class StowReport(
    val scannedLocationCode: String,
    val scannedLocationColor: Int,
    val stowedQuantity: Double,
    val reportedItemsCount: Double
)
