/*
 * Exposes the banner composables as member functions, each of which forwards its modifier and spec
 * to a matching internal composable and keeps no state of its own.
 */
package com.instacart.shopper.lfw.banner.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class BannersFactoryImpl : BannersFactory {
    @Composable
    fun BottomBanner(modifier: Modifier, spec: BottomBannerSpec) {
        BottomBannerInternal(spec, modifier)
    }

    @Composable
    fun DefaultBanner(modifier: Modifier, spec: DefaultBannerSpec) {
        DefaultBannerInternal(spec, modifier)
    }

    @Composable
    fun BannerCarousel(modifier: Modifier, spec: BannerCarouselSpec) {
        BannerCarouselInternal(spec, modifier)
    }

    @Composable
    fun SecondFromTopBanner(modifier: Modifier, spec: SecondFromTopBannerSpec) {
        // Unlike the other three delegations, this one passes the modifier before the spec.
        SecondFromTopBannerInternal(modifier, spec)
    }
}
