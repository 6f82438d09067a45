package com.instacart.telvaren.v2

import com.instacart.telvaren.v2.network.analytics.ISAnalyticsDataBuilderFactoryImpl
import com.instacart.shopper.api.analytics.ISAnalyticsApi
import com.instacart.shopper.batch_accept_iss.`BatchAcceptISSComponent$Parent`
import com.instacart.shopper.marqeta.landing.addToGPay.AddToGooglePayVM

import dagger.internal.Provider

/**
 * Id 0 builds a new AddToGooglePayVM on every call; nothing is cached.
 */
class `DaggerISAppComponent$AddToGooglePayComponent_f1815c5dImpl$SwitchingProvider`(
        @JvmField val iSAppComponentImpl: `BatchAcceptISSComponent$Parent`,
        @JvmField val id: Int,
      ) : Provider<Any> {
        override fun `get`(): Any {
          return when (id) {
            0 -> {
              // Throws ClassCastException if the parent is any other Parent implementation; only
              // id 0 needs the concrete app component.
              val appComponent = iSAppComponentImpl as `DaggerISAppComponent$ISAppComponentImpl`
              AddToGooglePayVM(appComponent.context(),
                appComponent.iSAnalyticsApiImplProvider.get() as ISAnalyticsApi,
                ISAnalyticsDataBuilderFactoryImpl())
            }
            // Any other id resolves the parent's legacy feature API.
            else -> iSAppComponentImpl.legacyFeatureApi()
          }
        }
      }
