package com.instacart.telvaren.v2

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.api.analytics.ISAnalyticsApi
import com.instacart.shopper.api.driver.ISDriverRepoApi
import com.instacart.shopper.common.ShoppingConfiguration
import com.instacart.shopper.consent.support.ui.banner.ConsentBannerSheetDelegateFactoryImpl
import com.instacart.shopper.consent.support.ui.banner.GetConsentBannerDataImpl
import com.instacart.shopper.dao.driver.CountryDaoImpl
import com.instacart.shopper.data.driver.DriverProvider
import com.instacart.shopper.payment.cards.PaymentCardsHelperImpl
import com.instacart.shopper.splash.screen.OnboardingUninstallerImpl
import com.instacart.shopper.splash.screen.PrivacyOptOutRepoImpl
import com.instacart.shopper.splash.screen.PrivacyPreferenceServiceProvider
import com.instacart.shopper.splash.screen.SplashAnalyticsImpl
import com.instacart.shopper.splash.screen.SplashConfigManagerImpl
import com.instacart.shopper.splash.screen.SplashDriverFetcherImpl
import com.instacart.shopper.splash.screen.SplashRouteManagerImpl
import com.instacart.shopper.splash.screen.SplashVM
import com.instacart.shopper.splash.screen.UnauthenticatedPrivacyPreferencesService

import dagger.internal.Preconditions
import dagger.internal.Provider

import instacart.fulfillment.public_apis.privacy_preference_choices.v1.PrivacyPreferencesServiceApi

import io.reactivex.rxjava3.schedulers.Schedulers

import retrofit2.Retrofit

/**
 * Splash subcomponent. It keeps the parent component and exposes a provider for SplashVM. The
 * PrivacyPreferenceServiceProvider argument is accepted but never stored.
 */
class `DaggerISAppComponent$SplashComponent_770c3008Impl` constructor(
  @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
  @Suppress("UNUSED_PARAMETER") provider: PrivacyPreferenceServiceProvider
) {
  /**
   * Built once per component, but this provider does not cache, so each get() returns a new
   * SplashVM.
   */
  @JvmField val splashVMProvider: SwitchingProvider<SplashVM> =
      SwitchingProvider(iSAppComponentImpl, this)

  class SwitchingProvider<T> constructor(
    @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
    @JvmField val splashComponent_770c3008Impl: `DaggerISAppComponent$SplashComponent_770c3008Impl`
  ) : Provider<T> {
    // The unchecked cast to T holds only because this provider is typed
    // SwitchingProvider<SplashVM>. The same iSDriverRepoApiImplProvider is cast to both
    // ISDriverRepoApi and DriverProvider, so its object must implement both or a
    // ClassCastException is thrown. Every helper built with "new" here is created fresh on each
    // call. checkNotNullFromProvides throws if Schedulers.io() returns null.
    @Suppress("UNCHECKED_CAST")
    override fun `get`(): T = SplashVM(
        SplashDriverFetcherImpl(
            iSAppComponentImpl.iSDriverRepoApiImplProvider.get() as ISDriverRepoApi,
            iSAppComponentImpl.tokenStoreProvider.get()),
        iSAppComponentImpl.iSDriverRepoApiImplProvider.get() as DriverProvider,
        SplashConfigManagerImpl(
            iSAppComponentImpl.iSConfigurationProvider.get() as ShoppingConfiguration,
            iSAppComponentImpl.preferenceBackedShopperConfig()),
        SplashRouteManagerImpl(
            iSAppComponentImpl.tokenStoreProvider.get(),
            PaymentCardsHelperImpl(
            iSAppComponentImpl.iSConfigurationProvider.get() as ShoppingConfiguration,
            iSAppComponentImpl.context()),
            iSAppComponentImpl.passkeyStoreImpl(),
            iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as ISAnalyticsApi,
            OnboardingUninstallerImpl(iSAppComponentImpl.context())),
        iSAppComponentImpl.authenticationRepoApiImpl(),
            CountryDaoImpl(iSAppComponentImpl.providesISSqlDelightDbProvider.get(),
            Preconditions.checkNotNullFromProvides(Schedulers.io())),
            PrivacyOptOutRepoImpl(
                iSAppComponentImpl.preferenceBackedShopperConfig(),
            (iSAppComponentImpl.provideRetrofitProvider.get() as Retrofit)
                .create(UnauthenticatedPrivacyPreferencesService::class.java),
                iSAppComponentImpl.providesShoppersRpcClientProvider.get().create(PrivacyPreferencesServiceApi::class.java,
                emptyMap()), ISLiveModule_ProvidesIoDispatcherFactory.providesIoDispatcher(),
            iSAppComponentImpl.tokenStoreProvider.get()),
            iSAppComponentImpl.preferenceBackedShopperConfig(),
            SplashAnalyticsImpl(iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as
            AnalyticsApi), iSAppComponentImpl.liveAgentSupportImplProvider.get(),
            ConsentBannerSheetDelegateFactoryImpl(
            GetConsentBannerDataImpl(iSAppComponentImpl.iSDriverRepoApiImplProvider.get() as DriverProvider),
            iSAppComponentImpl.consentedCategoriesRepoImpl())) as
          T
  }
}
