package com.instacart.shopper.navigation

import com.airbnb.deeplinkdispatch.DeepLinkSpec
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Runtime-retained marker registered with DeepLinkDispatch as a deep link spec; routes names the
 * link paths a method handles, where it names any.
 */
@Retention(AnnotationRetention.RUNTIME)
@DeepLinkSpec
annotation class ShopperDeepLink(val routes: Array<String> = [])
