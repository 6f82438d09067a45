package com.instacart.telvaren.v2

import com.instabug.library.util.filters.Filters
import com.instacart.telvaren.v2.network.analytics.ISAnalyticsDataBuilderFactoryImpl
import com.instacart.roulette.RouletteClient
import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.api.analytics.ISAnalyticsApi
import com.instacart.shopper.dao.driver.CountryDaoImpl
import com.instacart.shopper.login.sms.LoginRouletteImpl
import com.instacart.shopper.login.sms.LoginVM
import com.instacart.shopper.login.utils.PasskeyAnalyticsImpl
import com.instacart.shopper.util.LoginTimeFormatterImpl

import dagger.internal.DoubleCheck
import dagger.internal.Preconditions
import dagger.internal.Provider

import io.reactivex.rxjava3.schedulers.Schedulers

import kotlinx.serialization.json.JsonElementSerializersKt

/**
 * isSignupFlow is fixed per component instance, and every LoginVM this component builds receives
 * that same value.
 */
class LoginSmsComponentImpl(
    val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
    val isSignupFlow: Boolean
) {
    /**
     * The provider is typed Any, and the unchecked cast in get is erased at runtime, so a LoginVM
     * is only checked where the caller uses the result.
     */
    val loginVMProvider: SwitchingProvider<Any> = SwitchingProvider(iSAppComponentImpl, this)

    class SwitchingProvider<T>(
        val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
        val loginSmsComponent_86a87eaaImpl: LoginSmsComponentImpl
    ) : Provider<T> {
        // Each get builds a new LoginVM with its own Filters, CountryDaoImpl and analytics
        // factory. Only twilioVerifyClient is lazy, so the SMS auth provider is not resolved until
        // LoginVM first uses it, and DoubleCheck then caches that result.
        @Suppress("UNCHECKED_CAST")
        override fun get(): T = LoginVM(
            twilioVerifyClient = DoubleCheck.lazy(iSAppComponentImpl.smsAuthApiImplProvider),
            context = iSAppComponentImpl.context(),
            authenticationRepoApi = iSAppComponentImpl.authenticationRepoApiImpl(),
            deviceProfiler = iSAppComponentImpl.tmxDeviceProfilerProvider.get(),
            ISAnalyticsApi = iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as ISAnalyticsApi,
            eventCollector = iSAppComponentImpl.provideEventCollectorProvider.get(),
            filters = Filters(
                countryDao = CountryDaoImpl(
                    iSAppComponentImpl.providesISSqlDelightDbProvider.get(),
                    Preconditions.checkNotNullFromProvides(Schedulers.io())
                )
            ),
            iSDiagnosticsNetwork = iSAppComponentImpl.iSDiagnosticsNetworkProvider.get(),
            rouletteApi = iSAppComponentImpl.rouletteApiImplProvider.get(),
            analyticsDataFactory = ISAnalyticsDataBuilderFactoryImpl(),
            passkeyAuthenticator = iSAppComponentImpl.credentialManagerPasskeyAuthenticator(),
            passkeyFeatureSwitch = iSAppComponentImpl.passkeyFeatureSwitchImpl(),
            passkeyAnalytics = PasskeyAnalyticsImpl(iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi),
            preferenceBackedShopperConfig = iSAppComponentImpl.preferenceBackedShopperConfig(),
            loginRoulette = LoginRouletteImpl(loginSmsComponent_86a87eaaImpl.iSAppComponentImpl.rouletteClientImplProvider.get() as RouletteClient),
            loginTimeFormatter = LoginTimeFormatterImpl(iSAppComponentImpl.iSTrueTimeImpl()),
            computationScheduler = Preconditions.checkNotNullFromProvides(Schedulers.computation()),
            isSignupFlow = loginSmsComponent_86a87eaaImpl.isSignupFlow,
            json = run {
                // the context is requested again here; its result is not used
                loginSmsComponent_86a87eaaImpl.iSAppComponentImpl.context()
                JsonElementSerializersKt()
            },
        ) as T
    }
}
