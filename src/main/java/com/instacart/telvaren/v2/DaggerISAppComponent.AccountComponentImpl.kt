package com.instacart.telvaren.v2

import com.instacart.shopper.account.AccountAnalyticsImpl
import com.instacart.shopper.account.AccountEndpoint
import com.instacart.shopper.account.AccountRepoImpl
import com.instacart.shopper.account.AccountVM
import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.api.auth.LogoutApi
import com.instacart.shopper.dao.ISSqlDelightDb
import dagger.internal.Provider
import retrofit2.Retrofit

class `DaggerISAppComponent$AccountComponentImpl`(
  @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`
) {

  /**
   * Nothing is cached, so every get() call runs the full construction below and returns a new
   * AccountVM.
   */
  @JvmField
  val accountVMProvider: SwitchingProvider<Any> = SwitchingProvider(iSAppComponentImpl, this)

  class SwitchingProvider<T>(
    @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
    @JvmField val accountComponentImpl: `DaggerISAppComponent$AccountComponentImpl`
  ) : Provider<T> {
    @Suppress("UNCHECKED_CAST")
    override fun get(): T {
      val componentImpl = accountComponentImpl.iSAppComponentImpl
      // Retrofit.create builds a fresh proxy on each call, so view models do not share an
      // endpoint.
      val endpoint: AccountEndpoint =
          (componentImpl.provideRetrofitProvider.get() as Retrofit).create(AccountEndpoint::class.java)
      // The database binding is resolved here but not passed to the view model.
      val db: ISSqlDelightDb = componentImpl.providesISSqlDelightDbProvider.get()
      // A new repo and analytics wrapper are made for each view model. Only the endpoint,
      // analytics and logout bindings come from the app component.
      val accountRepoImpl = AccountRepoImpl(endpoint)
      val analyticsApi = accountComponentImpl.iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi
      val accountAnalyticsImpl = AccountAnalyticsImpl(analyticsApi)
      val logoutApi = iSAppComponentImpl.logoutApiImplProvider.get() as LogoutApi
      // The unchecked cast lets one provider serve any T. A caller asking for an unrelated type
      // fails where the value is used, not here.
      return AccountVM(accountRepoImpl, accountAnalyticsImpl, logoutApi) as T
    }
  }
}
