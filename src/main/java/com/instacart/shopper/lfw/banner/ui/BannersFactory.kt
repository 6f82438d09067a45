package com.instacart.shopper.lfw.banner.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The bottom and second-from-top banners that the batch list screens draw; BannersFactoryImpl
 * supplies them. The default banner and the carousel exist only on BannersFactoryImpl.
 */
interface BannersFactory {
    @Composable
    fun BottomBanner(modifier: Modifier, spec: BottomBannerSpec)

    @Composable
    fun SecondFromTopBanner(modifier: Modifier, spec: SecondFromTopBannerSpec)
}
