/*
 * Orientation content with an id, optional text and image, and two button labels.
 */
package com.instacart.shopper.lfw

data class LfwOrientation(
    val id: String,
    val title: String?,
    val description: String?,
    val imageUrl: String?,
    val primaryButtonText: String,
    val secondaryButtonText: String,
)
