package com.instacart.telvaren.v2

import android.app.Application

import com.instabug.library.util.filters.Filters
import com.instacart.telvaren.v2.network.analytics.ISAnalyticsDataBuilderFactoryImpl
import com.instacart.shopper.api.analytics.ISAnalyticsApi
import com.instacart.shopper.common.ShoppingConfiguration
import com.instacart.shopper.dao.driver.CountryDaoImpl
import com.instacart.shopper.login.password.PasswordLoginActivity
import com.instacart.shopper.login.password.PasswordLoginVM

import dagger.internal.Preconditions
import dagger.internal.Provider

import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * phoneNumber may be null and is passed to the VM as is.
 */
class PasswordLoginComponent_0ec03df9Impl(
  iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
  val phoneNumber: String?,
  activity: PasswordLoginActivity
) {
  val passwordLoginVMProvider: SwitchingProvider<PasswordLoginVM> = SwitchingProvider(iSAppComponentImpl,
      this)

  class SwitchingProvider<T : Any>(
    val iSAppComponentImpl: DaggerISAppComponent.ISAppComponentImpl,
    val passwordLoginComponent_0ec03df9Impl: PasswordLoginComponent_0ec03df9Impl
  ) : Provider<T> {
    // Each get() builds a new VM. Filters gets a new CountryDaoImpl over the shared SqlDelight
    // database, using the io scheduler. checkNotNullFromProvides throws if Schedulers.io() returns
    // null.
    override fun `get`(): T = PasswordLoginVM(
        application = (this.iSAppComponentImpl.appProvider.instance as Application),
        authenticationRepo = this.iSAppComponentImpl.authenticationRepoApiImpl(),
        deviceProfiler = this.iSAppComponentImpl.tmxDeviceProfilerProvider.get(),
        analyticsApi = (this.iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as ISAnalyticsApi),
        eventCollector = this.iSAppComponentImpl.provideEventCollectorProvider.get(),
        filters =
            Filters(
            CountryDaoImpl(this.iSAppComponentImpl.providesISSqlDelightDbProvider.get(),
            Preconditions.checkNotNullFromProvides(Schedulers.io()))),
        networkDiagnostics = this.iSAppComponentImpl.iSDiagnosticsNetworkProvider.get(),
        builderFactory = ISAnalyticsDataBuilderFactoryImpl(),
        configuration = (this.iSAppComponentImpl.iSConfigurationProvider.get() as ShoppingConfiguration),
        notificationHelper =
            this.iSAppComponentImpl.pushNotificationHelperImplProvider.get(),
        phoneNumber = this.passwordLoginComponent_0ec03df9Impl.phoneNumber
        ) as T
  }
}
