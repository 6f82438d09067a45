package com.instacart.telvaren.v2

import com.instacart.shopper.BaseActivity
import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.diagnostic.tool.DiagnosticToolAnalyticsImpl
import com.instacart.shopper.diagnostic.tool.info_page.InfoPageVM
import com.instacart.shopper.diagnostic.tool.vm.DiagnosticToolVM
import com.instacart.shopper.location.LocationClient
import dagger.internal.Provider

/**
 * baseActivity is accepted but not stored, so only the app component is kept.
 */
public class `DaggerISAppComponent$DiagnosticToolComponent_ba0c97e1Impl`(
  @JvmField public val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
  baseActivity: BaseActivity?,
) {

  @JvmField
  public val diagnosticToolVMProvider: SwitchingProvider<DiagnosticToolVM>

  @JvmField
  public val infoPageVMProvider: SwitchingProvider<InfoPageVM>

  /**
   * Ids 0 and 1 must match the branches in get(); any other id throws AssertionError.
   */
  init {
    this.diagnosticToolVMProvider = SwitchingProvider<DiagnosticToolVM>(iSAppComponentImpl =
        iSAppComponentImpl, diagnosticToolComponent_ba0c97e1Impl =
        this, id = 0)
    this.infoPageVMProvider = SwitchingProvider<InfoPageVM>(iSAppComponentImpl = iSAppComponentImpl,
        diagnosticToolComponent_ba0c97e1Impl = this, id = 1)
  }

  public class SwitchingProvider<T>(
    @JvmField public val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
    @JvmField public val diagnosticToolComponent_ba0c97e1Impl: `DaggerISAppComponent$DiagnosticToolComponent_ba0c97e1Impl`,
    @JvmField public val id: Int,
  ) : Provider<T> {
    @Suppress("UNCHECKED_CAST")
    override fun get(): T = when (id) {
      // Each get() builds a new VM and analytics wrapper. The status stream and location client
      // come from app-level providers.
      0 -> DiagnosticToolVM(appStatusStream = iSAppComponentImpl.deviceStatusObservableImplProvider.get(),
          api = iSAppComponentImpl.diagnosticToolRepoApiImpl(), loactionClient =
          iSAppComponentImpl.locationClientImplProvider.get() as LocationClient, analyticsHandler =
          DiagnosticToolAnalyticsImpl(analyticsApi =
          diagnosticToolComponent_ba0c97e1Impl.iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as
          AnalyticsApi)) as T
      // InfoPageVM takes no dependencies, so this branch reads no component state.
      1 -> InfoPageVM() as T
      else -> throw AssertionError(id)
    }
  }
}
