package com.instacart.telvaren.v2

import com.instacart.telvaren.v2.push.MediaPlayerRouletteImpl
import com.instacart.shopper.api.analytics.ISAnalyticsApi
import com.instacart.shopper.onboarding.walkthrough.Providers
import com.instacart.shopper.onboarding.walkthrough.WalkthroughAnalyticsImpl
import com.instacart.shopper.onboarding.walkthrough.WalkthroughData
import com.instacart.shopper.onboarding.walkthrough.WalkthroughEndpoint
import com.instacart.shopper.onboarding.walkthrough.WalkthroughVM
import dagger.internal.Provider
import retrofit2.Retrofit

/**
 * providers is accepted but not kept. Only data reaches the view model.
 */
class `DaggerISAppComponent$WalkthroughComponent_2fe3fc57Impl`(
    val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
    providers: Providers,
    val data: WalkthroughData
) {
    val walkthroughVMProvider: SwitchingProvider<WalkthroughVM> = SwitchingProvider(this)

    class SwitchingProvider<T>(
        val walkthroughComponent_2fe3fc57Impl: `DaggerISAppComponent$WalkthroughComponent_2fe3fc57Impl`
    ) : Provider<T> {
        @Suppress("UNCHECKED_CAST")
        override fun get(): T {
            val iSAppComponentImpl = walkthroughComponent_2fe3fc57Impl.iSAppComponentImpl
            // The app's Retrofit instance creates a WalkthroughEndpoint implementation on every
            // get(), and so does the analytics wrapper.
            return WalkthroughVM(
              walkthroughComponent_2fe3fc57Impl.data,
              WalkthroughAnalyticsImpl(
                iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as ISAnalyticsApi
              ),
              MediaPlayerRouletteImpl(
                (iSAppComponentImpl.provideRetrofitProvider.get() as Retrofit).create(WalkthroughEndpoint::class.java)
              )
            ) as T
        }
    }
}
