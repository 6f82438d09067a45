package com.instacart.telvaren.v2

import com.instacart.telvaren.v2.util.StrictModeLoggerAdapter
import com.instacart.telvaren.v2.util.StrictModeSupportImpl
import com.instacart.telvaren.v2.util.ToolsSupportImpl
import com.instacart.shopper.api.driver.ISDriverRepoApi
import com.instacart.shopper.common.ShoppingConfiguration
import com.instacart.shopper.core.utils.android.MainThreadCheckerImpl
import com.instacart.shopper.core.utils.android.copy.CopyToClipboardImpl
import com.instacart.shopper.internaltools.InternalToolsTransformer
import com.instacart.shopper.internaltools.InternalToolsVM
import com.instacart.shopper.internaltools.proxyresponses.ResponsesProxyVM

import dagger.internal.DoubleCheck
import dagger.internal.Preconditions
import dagger.internal.Provider

import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * enabledResponseIds and redirectDeeplink are read only by ResponsesProxyVM; InternalToolsVM never
 * uses them.
 */
class `DaggerISAppComponent$InternalToolsComponent_10099b28Impl`(val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
      val enabledResponseIds: List<String>,
      val redirectDeeplink: String) {
  /**
   * These ids must match the branches in get(). Any other id is accepted here and fails only when
   * get() is called.
   */
  val internalToolsVMProvider: SwitchingProvider<InternalToolsVM> = SwitchingProvider<InternalToolsVM>(iSAppComponentImpl, this, 0)

  val responsesProxyVMProvider: SwitchingProvider<ResponsesProxyVM> = SwitchingProvider<ResponsesProxyVM>(iSAppComponentImpl, this, 1)

  class SwitchingProvider<T>(val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
      val internalToolsComponent_10099b28Impl: `DaggerISAppComponent$InternalToolsComponent_10099b28Impl`,
      val id: Int) : Provider<T> {
    // id 0 builds InternalToolsVM, id 1 builds ResponsesProxyVM
    override fun get(): T = when (id) {
      // DoubleCheck.lazy defers reading the strict-mode prefs until first use, then reuses that
      // value. The configuration, driver repo and developer-flags providers are each queried twice
      // in this one construction. Schedulers.io() is null-checked before being passed on.
      0 -> InternalToolsVM(iSAppComponentImpl.impersonatorImplProvider.get(),
              ToolsSupportImpl(iSAppComponentImpl.context(), iSAppComponentImpl.preferenceBackedShopperConfig(), iSAppComponentImpl.iSDriverRepoApiImplProvider.get() as ISDriverRepoApi,
                  iSAppComponentImpl.diskLogUploaderImpl(),
                  iSAppComponentImpl.communicationRepoImplProvider.get(),
                  iSAppComponentImpl.developerFlagsImplProvider.get()),
              StrictModeSupportImpl(StrictModeLoggerAdapter(iSAppComponentImpl.sentryTreeProvider.get()),
              MainThreadCheckerImpl(), DoubleCheck.lazy(iSAppComponentImpl.providesStrictModePrefsRxProvider)),
              iSAppComponentImpl.developerFlagsImplProvider.get(),
              iSAppComponentImpl.iSConfigurationProvider.get() as ShoppingConfiguration,
              iSAppComponentImpl.iSDriverRepoApiImplProvider.get() as ISDriverRepoApi,
              InternalToolsTransformer(internalToolsComponent_10099b28Impl.iSAppComponentImpl.iSConfigurationProvider.get() as ShoppingConfiguration),
              iSAppComponentImpl.clientMonitoringApiProvider.get(),
              iSAppComponentImpl.deviceIdHolderImpl(),
              CopyToClipboardImpl(iSAppComponentImpl.context()),
              Preconditions.checkNotNullFromProvides(Schedulers.io())) as T
      // The list and deeplink are passed as given; an empty list or string is not rejected here.
      1 -> ResponsesProxyVM(iSAppComponentImpl.responsesProxyCollectionImplProvider.get(),
              internalToolsComponent_10099b28Impl.enabledResponseIds,
              internalToolsComponent_10099b28Impl.redirectDeeplink) as T
      else -> throw AssertionError(id)
    }
  }
}
