/*
 * Holds the bottom banner's inputs, and every field may be null.
 */
package com.instacart.shopper.lfw.banner.ui

data class BottomBannerSpec(
    val title: String?,
    val subtitle: String?,
    val iconUrl: String?,
    val action: String?,
    val onClick: (()-> Unit)?,
)
