package com.instacart.telvaren.v2

import com.datadog.android.core.internal.metrics.BenchmarkUploads
import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.payment.card.page.CardPageContentTranslator
import com.instacart.shopper.payment.card.page.CardPageVM
import dagger.internal.Provider

/**
 * Each get() builds a new CardPageVM with its own translator. It also wraps the shared analytics
 * API in a new BenchmarkUploads.
 */
class `DaggerISAppComponent$CardPageComponentImpl$SwitchingProvider`<T>(
    @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
) : Provider<T> {
    /**
     * Unchecked cast. T must be CardPageVM or a supertype.
     */
    @Suppress("UNCHECKED_CAST")
    override fun get(): T {
        return CardPageVM(
            repo = iSAppComponentImpl.paymentCardsRepoImpl(),
            translator = CardPageContentTranslator(),
            benchmarkUploads = BenchmarkUploads(iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi)
        ) as T
    }
}
