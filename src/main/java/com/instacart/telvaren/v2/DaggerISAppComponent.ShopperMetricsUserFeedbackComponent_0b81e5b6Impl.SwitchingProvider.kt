package com.instacart.telvaren.v2

import com.instacart.telvaren.v2.network.analytics.ISAnalyticsDataBuilderFactoryImpl
import com.instacart.shopper.api.analytics.ISAnalyticsApi
import com.instacart.shopper.performance.data.ISQualityFocusedShopperMetricsRepoApi
import com.instacart.shopper.performance.data.ISShopperMetricsEndpoint
import com.instacart.shopper.performance.feedback.ShopperMetricsUserFeedbackTranslator
import com.instacart.shopper.performance.feedback.ShopperMetricsUserFeedbackVM

import dagger.internal.Provider

import retrofit2.Retrofit

class `DaggerISAppComponent$ShopperMetricsUserFeedbackComponent_0b81e5b6Impl$SwitchingProvider`<T>(
        @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`
      ) : Provider<T> {
        override fun `get`(): T {
          // Each call creates a new endpoint from the shared Retrofit instance, so no endpoint or
          // repo is shared between view models.
          val endpoint: ISShopperMetricsEndpoint =
              (iSAppComponentImpl.provideRetrofitProvider.get() as Retrofit).create(ISShopperMetricsEndpoint::class.java)
          // Only the analytics API comes from the parent's provider; the repo, builder factory and
          // translator are new for each VM.
          return ShopperMetricsUserFeedbackVM(ISQualityFocusedShopperMetricsRepoApi(endpoint),
              iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as ISAnalyticsApi, ISAnalyticsDataBuilderFactoryImpl(),
              ShopperMetricsUserFeedbackTranslator()) as T
        }
      }
