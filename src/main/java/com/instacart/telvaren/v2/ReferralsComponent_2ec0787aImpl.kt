package com.instacart.telvaren.v2

import androidx.webkit.internal.WebkitToCompatConverter

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.api.driver.ISDriverRepoApi
import com.instacart.shopper.referrals.ReferralsAnalyticsImpl
import com.instacart.shopper.referrals.ReferralsEndpoint
import com.instacart.shopper.referrals.ReferralsHistoryTranslator
import com.instacart.shopper.referrals.ReferralsHistoryVM
import com.instacart.shopper.referrals.ReferralsVM

import dagger.internal.Provider

import retrofit2.Retrofit

/**
 * Holds only the app component, because the referral view models need no screen-specific inputs.
 */
class `DaggerISAppComponent$ReferralsComponent_2ec0787aImpl`(
    @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`
) {
    @JvmField
    val referralsVMProvider: SwitchingProvider<Any> =
        SwitchingProvider<Any>(
            iSAppComponentImpl,
            this, 0
        )

    @JvmField
    val referralsHistoryVMProvider: SwitchingProvider<Any> =
        SwitchingProvider<Any>(
            iSAppComponentImpl,
            this, 1
        )

    class SwitchingProvider<T>(
        @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
        @JvmField val referralsComponent_2ec0787aImpl: `DaggerISAppComponent$ReferralsComponent_2ec0787aImpl`,
        @JvmField val id: Int
    ) : Provider<T> {
        // Id 0 gives ReferralsVM, id 1 gives ReferralsHistoryVM, and any other id throws
        // AssertionError.
        override fun get(): T {
            when (id) {
                // Each call asks Retrofit for a new ReferralsEndpoint and wraps it, so this view
                // model and the history one never share an endpoint instance.
                0 -> return ReferralsVM(
                    iSAppComponentImpl.context(),
                    iSAppComponentImpl.iSDriverRepoApiImplProvider.get() as ISDriverRepoApi,
                    ReferralsAnalyticsImpl(referralsComponent_2ec0787aImpl.iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi),
                    WebkitToCompatConverter(
                        (referralsComponent_2ec0787aImpl.iSAppComponentImpl
                            .provideRetrofitProvider.get() as Retrofit)
                            .create(ReferralsEndpoint::class.java)
                    )
                ) as T

                1 -> return ReferralsHistoryVM(
                    WebkitToCompatConverter(
                        (referralsComponent_2ec0787aImpl.iSAppComponentImpl
                            .provideRetrofitProvider.get() as Retrofit)
                            .create(ReferralsEndpoint::class.java)
                    ),
                    ReferralsHistoryTranslator(referralsComponent_2ec0787aImpl.iSAppComponentImpl.resources())
                ) as T

                else -> throw AssertionError(id)
            }
        }
    }
}
