/*
 * Lists the banners for the carousel; each one may carry a key that requests a scroll to it.
 */
package com.instacart.shopper.lfw.banner.ui

data class BannerCarouselSpec(
    val elements: ArrayList<Element>
) {
    data class Element(
        val spec: DefaultBannerSpec,
        val scrollToKey: Long?
    )
}
