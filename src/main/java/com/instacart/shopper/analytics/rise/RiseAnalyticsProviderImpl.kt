package com.instacart.shopper.analytics.rise

import androidx.appcompat.view.ContextThemeWrapper
import com.instacart.telvaren.v2.UserAgentProviderImpl
import com.instacart.shopper.common.ShoppingConfiguration
import dagger.Lazy
import javax.inject.Named
import okhttp3.OkHttpClient

/**
 * Overall configuration for RISE.
 */
class RiseAnalyticsProviderImpl(
    val context: ContextThemeWrapper,
    val configuration: ShoppingConfiguration,
    val userAgentProvider: UserAgentProviderImpl,
    @Named("rise")
    val okHttpClient: Lazy<OkHttpClient>
)
