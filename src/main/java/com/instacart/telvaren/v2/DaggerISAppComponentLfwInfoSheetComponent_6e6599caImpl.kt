package com.instacart.telvaren.v2

import android.content.Intent
import com.instacart.shopper.ids.proto.IdsTransformerImpl
import com.instacart.shopper.lfw.info.sheet.LfwInfoSheetActivity
import com.instacart.shopper.lfw.info.sheet.LfwInfoSheetVM
import com.instacart.shopper.lfw.info.sheet.repo.LfwInfoSheetRepoApiImpl
import com.instacart.shopper.lfw.info.sheet.repo.ProtoTransformerImpl
import com.instacart.shopper.lfw.info.sheet.ui.RenderModelTransformerImpl
import dagger.internal.Provider
import instacart.fulfillment.public_apis.lfw.help.v1.HelpContentServiceApi

/**
 * Only the app component is kept as a field; the activity and intent arguments are not stored.
 */
class `DaggerISAppComponent$LfwInfoSheetComponent_6e6599caImpl`(
  @JvmField val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
  activity: LfwInfoSheetActivity,
  intent: Intent,
) {
  /**
   * There is no id to switch on, so every get() builds an LfwInfoSheetVM.
   */
  @JvmField val lfwInfoSheetVMProvider: SwitchingProvider<LfwInfoSheetVM> =
      SwitchingProvider(this)

  @Suppress("UNCHECKED_CAST")
  class SwitchingProvider<T>(
    @JvmField val lfwInfoSheetComponent_6e6599caImpl: `DaggerISAppComponent$LfwInfoSheetComponent_6e6599caImpl`,
  ) : Provider<T> {
    // Each call builds a new view model, repo and HelpContentServiceApi client with an empty map.
    // Nothing is cached here, so a caller that needs one instance must hold it.
    @Suppress("UNCHECKED_CAST")
    public override fun `get`(): T = LfwInfoSheetVM(LfwInfoSheetRepoApiImpl(ProtoTransformerImpl(IdsTransformerImpl()),
        lfwInfoSheetComponent_6e6599caImpl.iSAppComponentImpl.providesShoppersRpcClientProvider.get().create(HelpContentServiceApi::class.java, emptyMap()),
        ISLiveModule_ProvidesIoDispatcherFactory.providesIoDispatcher()),
        RenderModelTransformerImpl()) as T
  }
}
