package com.instacart.telvaren.v2

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.login.email.LoginEmailVM
import com.instacart.shopper.util.LoginTimeFormatterImpl
import dagger.internal.DoubleCheck
import dagger.internal.Preconditions
import dagger.internal.Provider
import io.reactivex.rxjava3.schedulers.Schedulers

@Suppress("UNCHECKED_CAST")
class `DaggerISAppComponent$LoginEmailComponent_d4527805Impl$SwitchingProvider`<T>(
  @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
) : Provider<T> {
  /**
   * DoubleCheck.lazy wraps the email auth provider, so it is fetched on first use and then reused.
   * Schedulers.computation() goes through checkNotNullFromProvides, which throws if it is null.
   */
  @Suppress("UNCHECKED_CAST")
  public override fun `get`(): T = LoginEmailVM(DoubleCheck.lazy(iSAppComponentImpl.emailAuthApiImplProvider),
      iSAppComponentImpl.authenticationRepoApiImpl(), Preconditions.checkNotNullFromProvides(Schedulers.computation()),
      LoginTimeFormatterImpl(iSAppComponentImpl.iSTrueTimeImpl()),
      iSAppComponentImpl.tmxDeviceProfilerProvider.get(), iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi) as T
}
