package com.instacart.telvaren.v2

import com.datadog.android.core.internal.metrics.BenchmarkUploads
import com.instacart.roulette.RouletteClient
import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.api.driver.ISDriverRepoApi
import com.instacart.shopper.common.ShoppingConfiguration
import com.instacart.shopper.payment.cards.PaymentCardsHelperImpl
import com.instacart.shopper.payment.cards.page.CardsPageContentTranslator
import com.instacart.shopper.payment.cards.page.CardsPageVM
import com.instacart.shopper.payment.cards.page.CardsRouletteImpl
import dagger.internal.Provider

/**
 * Takes no inputs of its own. Everything the cards page needs comes from the app-level component.
 */
class `DaggerISAppComponent$CardsPageComponent_9d04c218Impl`(
    @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`
) {

    @JvmField
    val cardsPageVMProvider = SwitchingProvider<Any>(iSAppComponentImpl, this)

    /**
     * The component passes its own iSAppComponentImpl in, so both references below point to the
     * same app component.
     */
    class SwitchingProvider<T>(
        @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
        @JvmField val cardsPageComponent_9d04c218Impl: `DaggerISAppComponent$CardsPageComponent_9d04c218Impl`
    ) : Provider<T> {
        // Unchecked cast. T must be CardsPageVM or a supertype.
        @Suppress("UNCHECKED_CAST")
        override fun get(): T {
            // Per get(), the translator, cards helper, BenchmarkUploads and roulette wrapper are
            // new. The repo, driver repo, configuration and roulette client come from the app
            // component.
            return CardsPageVM(
                    paymentCardsRepo = iSAppComponentImpl.paymentCardsRepoImpl(),
                    translator = CardsPageContentTranslator(cardsPageComponent_9d04c218Impl.iSAppComponentImpl.resources()),
                    iSDriverRepoApi = iSAppComponentImpl.iSDriverRepoApiImplProvider.get() as ISDriverRepoApi,
                    paymentCardsHelper = PaymentCardsHelperImpl(
                        shoppingConfiguration = iSAppComponentImpl.iSConfigurationProvider.get() as ShoppingConfiguration,
                        context = iSAppComponentImpl.context()),
                    benchmarkUploads = BenchmarkUploads(iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi),
                    roulette = CardsRouletteImpl(iSAppComponentImpl.rouletteClientImplProvider.get() as RouletteClient))
                as T
        }
    }
}
