/*
 * Text and an optional image for an information sheet with one close button.
 */
package com.instacart.shopper.lfw

data class LfwInformationSheet(
    val title: String,
    val description: String,
    val imageUrl: String?,
    val closeButtonText: String
)
