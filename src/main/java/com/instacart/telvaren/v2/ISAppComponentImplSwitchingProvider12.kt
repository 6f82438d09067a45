package com.instacart.telvaren.v2

import androidx.activity.ComponentActivity

import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.api.orientation.ISOrientationCompletedRepoApi
import com.instacart.shopper.toolbar.compose.TopNavComposeVM
import com.instacart.shopper.toolbar.compose.TopNavComposeVMImpl

class `DaggerISAppComponent$ISAppComponentImpl$SwitchingProvider$TopNavComposeVMFactory`(
  @JvmField val switchingProvider: `DaggerISAppComponent$ISAppComponentImpl`.SwitchingProvider<*>
) : TopNavComposeVM.Factory {
  /**
   * Only the activity comes from the caller. Every other argument is read from the app component
   * at call time, in the constructor's order. The casts throw ClassCastException if those bindings
   * stop being these types.
   */
  override fun create(activity: ComponentActivity): TopNavComposeVMImpl =
      TopNavComposeVMImpl(activity, switchingProvider.iSAppComponentImpl.safetyToolkitLauncher(),
      switchingProvider.iSAppComponentImpl.iSBatchRepoApiImplProvider.get() as ISBatchRepoApi,
      switchingProvider.iSAppComponentImpl.communicationRepoImplProvider.get(),
      switchingProvider.iSAppComponentImpl.demoModeApiImplProvider.get(),
      switchingProvider.iSAppComponentImpl.safetyToolkitFeatureImpl(),
      switchingProvider.iSAppComponentImpl.resources(), switchingProvider.iSAppComponentImpl.intentProvider(),
      switchingProvider.iSAppComponentImpl.bindOrientationCompletedRepoApiProvider.get() as ISOrientationCompletedRepoApi,
      switchingProvider.iSAppComponentImpl.contactDispatchLauncherImpl())
}
