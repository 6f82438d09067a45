package com.instacart.telvaren.v2

import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.lfw.LfwAnalytics
import com.instacart.shopper.lfw.dashboard.LfwDashboardTransformer
import com.instacart.shopper.lfw.dashboard.LfwDashboardVM
import com.instacart.shopper.location.LocationClient
import com.instacart.shopper.location.LocationDependencyManager
import com.instacart.shopper.notification.NotificationApiImpl
import com.instacart.shopper.orientation.OrientationCompletedApi

import dagger.internal.Preconditions
import dagger.internal.Provider

import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Scope for the Lfw dashboard. It holds only the app component.
 */
class `DaggerISAppComponent$LfwComponent_036a3ee6Impl`(
  @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`
) {

  @JvmField
  val lfwDashboardVMProvider = SwitchingProvider<LfwDashboardVM>(iSAppComponentImpl, this)

  class SwitchingProvider<T>(
    @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
    @JvmField val lfwComponentImpl: `DaggerISAppComponent$LfwComponent_036a3ee6Impl`
  ) : Provider<T> {

    // Each call builds a new LfwDashboardVM, along with fresh NotificationApiImpl, LfwAnalytics
    // and LfwDashboardTransformer instances.
    @Suppress("UNCHECKED_CAST")
    override fun get(): T {
      return LfwDashboardVM(
        iSAppComponentImpl.resources(),
        iSAppComponentImpl.lfwGoOnlineRepoImplProvider.get(),
        `DaggerISAppComponent$ISAppComponentImpl`.`_$$Nest$mvehicleSelectionDataSource`(iSAppComponentImpl),
        iSAppComponentImpl.locationDependencyManagerImplProvider.get() as LocationDependencyManager,
        NotificationApiImpl(iSAppComponentImpl.context()),
        LfwAnalytics(
          lfwComponentImpl.iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi,
          lfwComponentImpl.iSAppComponentImpl.locationClientImplProvider.get() as LocationClient
        ),
        iSAppComponentImpl.mapLayerInteractionsImplProvider.get(),
        Preconditions.checkNotNullFromProvides(Schedulers.COMPUTATION),
        iSAppComponentImpl.bindOrientationCompletedRepoApiProvider.get() as OrientationCompletedApi,
        LfwDashboardTransformer()
      ) as T
    }
  }
}
