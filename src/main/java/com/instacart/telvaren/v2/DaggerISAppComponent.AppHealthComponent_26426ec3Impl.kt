package com.instacart.telvaren.v2

import androidx.appcompat.view.ContextThemeWrapper

import com.instacart.shopper.app.health.DiagnosticsBattery
import com.instacart.shopper.app.health.HealthDashboardApiImpl
import com.instacart.shopper.app.health.HealthDashboardEndpoint
import com.instacart.shopper.app.health.serveroutage.ServerOutageRepositoryImpl
import com.instacart.shopper.app.health.v2.AppHealthViewModel
import com.instacart.shopper.app.health.v2.BuildVersionProviderImpl
import com.instacart.shopper.app.health.v2.NetworkCheckApiImpl
import com.instacart.shopper.network.DiagnosticsNetwork
import com.instacart.shopper.notification.PushNotificationHelper

import dagger.internal.Provider

import okhttp3.Dns

import retrofit2.Retrofit

/**
 * Needs only the parent component. Every AppHealthViewModel dependency comes from it or is built
 * new.
 */
class `DaggerISAppComponent$AppHealthComponent_26426ec3Impl`(
  @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
) {
  @JvmField
  val appHealthViewModelProvider: SwitchingProvider<AppHealthViewModel> =
      SwitchingProvider(iSAppComponentImpl, this)

  class SwitchingProvider<T>(
    @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
    @JvmField val appHealthComponent_26426ec3Impl: `DaggerISAppComponent$AppHealthComponent_26426ec3Impl`,
  ) : Provider<T> {
    @Suppress("UNCHECKED_CAST")
    override fun get(): T {
      val iSAppComponentImpl = this.iSAppComponentImpl
      val context: ContextThemeWrapper = iSAppComponentImpl.context()
      val parentComponentImpl = appHealthComponent_26426ec3Impl.iSAppComponentImpl
      // Both contexts come from the same parent component, reached once through this provider's
      // field and once through the component's field.
      val dashboardContext: ContextThemeWrapper = parentComponentImpl.context()
      // A new endpoint proxy is created from the provided Retrofit on each get().
      val healthDashboard: HealthDashboardEndpoint =
          (parentComponentImpl.provideRetrofitProvider.get() as Retrofit)
            .create(HealthDashboardEndpoint::class.java)
      val pushNotificationHelper: PushNotificationHelper =
          parentComponentImpl.pushNotificationHelperImplProvider.get()
      val dns: Dns = parentComponentImpl.dnsImplProvider.get()
      // Wraps the parent's Dns in a new NetworkCheckApiImpl on every get().
      val networkCheckApi = NetworkCheckApiImpl(dns)
      val serverOutageRepository: ServerOutageRepositoryImpl = parentComponentImpl.serverOutageRepositoryImpl()
      val healthDashboardApi = HealthDashboardApiImpl(dashboardContext, healthDashboard, pushNotificationHelper,
          networkCheckApi, serverOutageRepository)
      val diagnosticsNetwork: DiagnosticsNetwork = iSAppComponentImpl.iSDiagnosticsNetworkProvider.get()
      // These two helpers take no inputs and are made new for each view model.
      val diagnosticsBattery = DiagnosticsBattery()
      val buildVersionProvider = BuildVersionProviderImpl()
      return AppHealthViewModel(context, healthDashboardApi, diagnosticsNetwork, diagnosticsBattery,
          buildVersionProvider) as T
    }
  }
}
